/*
 * Charts SafeMarginItemBean amounts over time in the tabbed layout of PremiumLineWidget. The list
 * arrives through setmData. requestLineData, reached from initData or a tab change, only records
 * the day count in size and re-slices the stored list into the single adapter, which is refilled
 * in place. initData drops the stored list first, so the chart stays empty until setmData runs
 * again.
 */
package com.velbetix.trade.activity.rate.chart

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.view.chart.line.LineChartAdapter
import com.velbetix.trade.contract.orders.bean.SafeMarginItemBean
import java.text.DateFormat
import java.text.SimpleDateFormat

class CoinInsuranceLineWidget : PremiumLineWidget {

    /**
     * Entry limit, which stays 0 until requestLineData runs. A non-empty list set before then
     * shows nothing, because subList(0, 0) is empty.
     */
    var size = 0

    private var mDataList: List<SafeMarginItemBean>? = null

    val mAdapter: PremiumKLineAdapter by lazy {
        PremiumKLineAdapter(arrayListOf())
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        lineChartView!!.setPriceFormat("#0.00")
    }

    override fun initData(slashPair: String?) {
        mDataList = null
        super.initData(slashPair)
    }

    fun isEmpty(): Boolean {
        return  CollectionUtils.isEmpty(mDataList)
    }

    fun notifyItemChanged() {
        // Re-assigns the same adapter, as setmData does, for use after mAdapter.list has been
        // edited directly.
        lineChartView!!.setAdapter(mAdapter);
    }

    override fun requestLineData(slashPair: String?, days: Int) {
        super.requestLineData(slashPair, days)
        size = days
        setmData(mDataList)
    }

    fun setmData(list: List<SafeMarginItemBean>?) {
        mDataList = list
        mAdapter.list.clear()
        // Shows at most the first `size` entries, in reverse order
        if (mDataList != null) {
            if (size >= mDataList!!.size) {
                mAdapter.list.addAll(mDataList!!.reversed())
            } else {
                // With size 7 and 10 entries, indices 6 down to 0 are charted.
                mAdapter.list.addAll(mDataList!!.subList(0, size).reversed())
            }
        }
        lineChartView!!.setAdapter(mAdapter);
    }

    class PremiumKLineAdapter(val list: MutableList<SafeMarginItemBean>) : LineChartAdapter() {

        override fun getCount(): Int {
            return list.size
        }

        override fun getDate(position: Int): Long {
            return list.get(position).createdAt
        }

        @SuppressLint("SimpleDateFormat")
        override fun getAxisDate(position: Int): String {
            val sdf: DateFormat = SimpleDateFormat.getInstance()
            (sdf as SimpleDateFormat).applyPattern("MM-dd")
            // Labels only every third of the data range
            val interval = list.size / 3
            // Fewer than 3 entries give an interval of 0, so this return avoids a modulo by zero
            // and leaves the axis blank. 30 entries give an interval of 10, which labels positions
            // 0, 10 and 20.
            if(interval == 0) return ""
            if(position % interval == 0) {
                return sdf.format(getDate(position))
            }
            return ""
        }

        override fun getValues(position: Int): FloatArray {
            return floatArrayOf(list.get(position).amount.toFloat())
        }
    }
}
