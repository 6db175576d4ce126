/*
 * Shows a header and the latest trades for one coin/currency pair, fed by a DEAL subscription
 * through APIBooster. setPair picks the pair, rewrites the header units and re-subscribes.
 * Visibility changes subscribe or unsubscribe automatically unless that is disabled, while pause
 * and resume always do. Each delivery is cached in mLastData and drawn at once unless a scroll is
 * in progress, in which case setIsInScrollState draws the cache when scrolling ends.
 */
package com.velbetix.kline.widget.deals

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.apibooster.core.APIBooster
import com.velbetix.apibooster.data.DataType
import com.velbetix.apibooster.data.bean.DealData
import com.velbetix.apibooster.ipc.callback.SubscribeDataCallback
import com.velbetix.apibooster.ipc.data.DataListWrapper
import com.velbetix.apibooster.ipc.fetch.DataSubscriber
import com.velbetix.apibooster.ipc.param.subscribe.SubscribeDataParam
import com.velbetix.kline.PauseableView
import com.velbetix.kline.R
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.product.IProduct
import com.velbetix.lib.utils.adapter.IFragmentBean

@SuppressLint("CheckResult")
class DealsView : LinearLayout, IFragmentBean, PauseableView {
    var name: String? = null
    lateinit var tvPrice: TextView
    lateinit var tvAmount: TextView
    lateinit var rvDeals: RecyclerView
    private var mTokenPair = "BTC/USDT"
    private var mCoin: String = "BTC"
    private var mCurrency: String = "USDT"
    private lateinit var mAdapter: DealsAdapter
    private var product: IProduct? = null
    /**
     * When false, calls made with isAutoRegister true (visibility changes and the end of setPair)
     * do nothing; pause and resume still act.
     */
    private var mIsAllowAutoRegister = true

    /**
     * Latest delivered list, kept even while scrolling so it can be drawn afterwards; setPair
     * clears it so trades from a previous pair are not redrawn.
     */
    private var mLastData: ArrayList<DealData>? = null
    private var mIsInScrollState = false
    /**
     * Starts true, so a scroll ending before the first resume does not redraw.
     */
    private var mIsPaused = true

    private var mDealDataSubscriber: DataSubscriber? = null
    private var format: String = "%s(%s)"

    private fun initView() {
        inflate(context, R.layout.bkl_widget_deals, this)
        orientation = VERTICAL
        tvPrice = findViewById(R.id.tv_widget_deals_price)
        tvAmount = findViewById(R.id.tv_widget_deals_amount)
        rvDeals = findViewById(R.id.rv_widget_deals)
        mAdapter = DealsAdapter(context)
        rvDeals.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        rvDeals.adapter = mAdapter
    }

    private fun isValidPair(pair: String?): Boolean {
        return pair != null && pair.isNotEmpty() && pair.contains("/")
    }

    private fun refreshDealsData(data: List<DealData>?) {
        if (data != null) {
            mAdapter.setData(data, true)
            mAdapter.notifyDataSetChanged()
        }
    }

    // Invalid input is currently not reported
    private fun throwException(msg: String = "Please check the data") {
    }


    private fun register(isAutoRegister: Boolean) {
        if (!mIsAllowAutoRegister && isAutoRegister) {
            return
        }

        // Drops any existing subscription first so one view never holds two live subscribers.
        unregister(isAutoRegister)
        val subscribeDataParam = SubscribeDataParam(DataType.DEAL)
        subscribeDataParam.coin = (mCoin)
        subscribeDataParam.currency = (mCurrency)
        subscribeDataParam.minInterval = 500

        val subscribeDataCallback = object : SubscribeDataCallback<DataListWrapper<DealData>>() {
            override fun onSubscribedData(data: DataListWrapper<DealData>?) {
                // The cache is updated on every delivery, including a null wrapper, which clears
                // it and leaves the list as last drawn.
                mLastData = data?.dataList
                if (!mIsInScrollState) {
                    refreshDealsData(mLastData)
                }
            }
        }

        mDealDataSubscriber = DataSubscriber(subscribeDataParam, subscribeDataCallback)
        APIBooster.getInstance().subscribeData(mDealDataSubscriber)
    }

    private fun unregister(isAutoRegister: Boolean) {
        if (!mIsAllowAutoRegister && isAutoRegister) {
            return
        }

        APIBooster.getInstance().unsubscribeData(mDealDataSubscriber)
    }

    override fun getmFragment(): RxBaseFragment? {
        return null
    }

    override fun getmTitle(): String? {
        return name
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(
        context, attrs, defStyleAttr
    ) {
        initView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Leaving the window unsubscribes regardless of the auto-registration setting and marks
        // the view paused.
        pause()
    }

    /**
     * Counts as an automatic call, so it has no effect when auto registration is disabled.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            register(true)
        } else {
            unregister(true)
        }
    }

    override fun pause() {
        unregister(false)
        mIsPaused = true
    }

    override fun resume() {
        register(false)
        mIsPaused = false
    }

    fun setIsAllowAutoRegister(isAllowAutoRegister: Boolean) {
        mIsAllowAutoRegister = isAllowAutoRegister
    }

    fun setIsInScrollState(isInScrollState: Boolean) {
        // Only transitions act; on leaving scroll state with a cached list and the view not
        // paused, the cache is drawn.
        if (mIsInScrollState == isInScrollState) {
            return
        }

        mIsInScrollState = isInScrollState
        if (mLastData != null && !mIsPaused && !isInScrollState) {
            refreshDealsData(mLastData)
        }
    }

    fun setPair(pair: String, product: IProduct) {
        mLastData = null
        if (!isValidPair(pair)) {
            val errMsg = "无效币种对 $pair"
            throwException(errMsg)
        }

        // Unsubscribes the old pair with a non-automatic call so it happens even when auto
        // registration is off; the closing register(true) is automatic, so such a view stays
        // unsubscribed until resume.
        unregister(false)
        mTokenPair = pair
        this.product = product
        // For "ETH/USDT" mCoin becomes ETH and mCurrency USDT, and the price header reads the
        // price label followed by (USDT) through format.
        mCoin = pair.split("/")[0]
        mCurrency = mTokenPair.split("/")[1]
        tvPrice.text = String.format(format, context.getString(R.string.bkl_price), mCurrency)

        // The amount header uses the product's amount unit for the pair, mapped through
        // AliasManager, rather than mCoin.
        val symbol = AliasManager.getAliasSymbol(product.getAmountUnit(mTokenPair))
        tvAmount.text = String.format(format, context.getString(R.string.bkl_amount), symbol)
        register(true)
    }
}
