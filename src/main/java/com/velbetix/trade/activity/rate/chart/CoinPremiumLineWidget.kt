/*
 * Charts FundRateBean funding rates over time in the tabbed layout of PremiumLineWidget. As in the
 * insurance chart, the list comes in through setmData, and requestLineData only resizes the window
 * over it, refilling the one lazily built adapter in place. initData clears the stored list first.
 */
package com.velbetix.trade.activity.rate.chart

import android.content.Context
import android.util.AttributeSet
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.view.chart.line.LineChartAdapter
import com.velbetix.trade.activity.rate.bean.FundRateBean

class CoinPremiumLineWidget : PremiumLineWidget {

    var size = 0

    private var mDataList: List<FundRateBean>? = null

    val mAdapter: PremiumKLineAdapter by lazy {
        PremiumKLineAdapter(arrayListOf())
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun initData(slashPair: String?) {
        mDataList = null
        super.initData(slashPair)
    }

    fun isEmpty(): Boolean {
        return  CollectionUtils.isEmpty(mDataList)
    }

    override fun requestLineData(slashPair: String?, days: Int) {
        super.requestLineData(slashPair, days)
        // Three entries per selected day: 7 days keep 21 entries, and 30 days keep 90, which is
        // the page size queryPremiumIndex requests.
        size = days * 3
        setmData(mDataList)
    }

    fun setmData(list: List<FundRateBean>?) {
        mDataList = list
        mAdapter.list.clear()
        // Keeps only the last `size` entries, in their original order
        if (mDataList != null) {
            if (size >= mDataList!!.size) {
                mAdapter.list.addAll(mDataList!!)
            } else {
                // With 100 entries and size 21, entries 79 to 99 are charted in index order.
                mAdapter.list.addAll(mDataList!!.reversed().subList(0, size).reversed())
            }
        }
        lineChartView!!.setAdapter(mAdapter);
    }

    class PremiumKLineAdapter(val list: MutableList<FundRateBean>) : LineChartAdapter() {

        override fun getCount(): Int {
            return list.size
        }

        override fun getDate(position: Int): Long {
            return list.get(position).fundingTime.toLong()
        }

        override fun getValues(position: Int): FloatArray {
            return floatArrayOf(list.get(position).fundingRate.toFloat())
        }
    }
}
