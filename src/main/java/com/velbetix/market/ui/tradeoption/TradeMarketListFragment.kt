/*
 * Shows a live list of trading pairs for one market area and routes a tapped row to a K-line
 * screen, a trade screen or an activity result. getAreaPairList stores the area's pair list in
 * mDataList. While refresh is active, interval() polls getMarketDataList once a second on a
 * single-thread scheduler. That method builds and sorts the rows, and notifyDatesetChanged applies
 * them on the main thread. Replacing the rows is skipped while isScroll, isPageScroll or isTouch
 * is set. These flags come from the scroll listener, an EventBus event and the row touch listener.
 * onStartRefresh starts the polling, and onStopRefresh disposes it.
 */
package com.velbetix.market.ui.tradeoption

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.base.BaseRefreshFragment
import com.velbetix.lib.callback.ScrollStopListener
import com.velbetix.lib.common.java8.Action
import com.velbetix.lib.common.utils.LogUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.eventbus.FavoriteDataChangedEvent
import com.velbetix.lib.manager.GetAllPairsModel
import com.velbetix.lib.manager.MaginPairManager
import com.velbetix.lib.manager.MarketTreeManager
import com.velbetix.lib.model.AllPairsBean
import com.velbetix.lib.model.MarketBean
import com.velbetix.lib.model.NullItem
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.product.IProduct
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.SortHelper
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import com.velbetix.lib.widget.MarketPopWindows
import com.velbetix.lib.widget.NullDelegate
import com.velbetix.market.R
import com.velbetix.market.databinding.BmkFragmentTradeMarketListBinding
import com.velbetix.market.ui.coinoption.v2.TradeMarketDelegate
import com.velbetix.market.ui.market.v2.TradeMarketFactoryBean
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * marketPairType picks the trade route in goTrade and is passed on to the K-line service in
 * goKLine.
 */
open class TradeMarketListFragment(val marketPairType: MarketTreeManager.MarketPairType) : BaseRefreshFragment() {
    /**
     * Subclasses can override this with false, so that onItemLongClick returns false without
     * opening the popup.
     */
    open val mIsAllowItemLongClick: Boolean = true

    /**
     * Stops the once-per-second polling subscription that interval() creates.
     */
    fun cancelInterval() {
        RxJavaUtils.dispose(mDisposable)
    }

    /**
     * With a blank areaId nothing is requested and mDataList keeps its old value. The callback
     * only stores the list, and getMarketDataList reads it on the next tick.
     */
    open fun getAreaPairList() {
        if (TextUtils.isEmpty(areaId)) {
            return
        }
        MarketTreeManager.getAreaPairList(areaId) {
            mDataList = it
        }
    }

    /**
     * Only stores the flag; the new order shows up the next time getMarketDataList runs.
     */
    fun setDesc(isDesc: Boolean) {
        this.isDesc = isDesc
    }

    fun isDesc(): Boolean {
        return isDesc
    }

    override fun getLayoutId(): Int {
        return R.layout.bmk_fragment_trade_market_list
    }


    /**
     * The result extra and the K-line symbol are both built as coin/currency, for example "BTC"
     * and "USDT" give "BTC/USDT". The account type flag comes from the product matching
     * bean.pair_type.
     */
    open fun goKLine(bean: MarketBean.ResultBean) {
        val intent = Intent()
        intent.putExtra("intent_code", "${bean.coin_symbol}/${bean.currency_symbol}")
        activity?.setResult(Activity.RESULT_OK, intent)
        val instance = IProduct.getInstance(bean.pair_type)
        Router.getKlineService().startPortraitKline(mActivity,
                "${bean.coin_symbol}/${bean.currency_symbol}", instance.getAccountType().flag, mTrackPage,marketPairType
        )
    }

    /**
     * Picks the trade screen from marketPairType. Contract, spot and all go through the product's
     * switchCoin, and the fixed and cross margin types go to TradeUtils with their account type.
     */
    open fun goTrade(bean: MarketBean.ResultBean, isCharts: Boolean) {
        val instance = IProduct.getInstance(bean.pair_type)
        val s = "${bean.coin_symbol}/${bean.currency_symbol}"
        when (marketPairType) {
            MarketTreeManager.MarketPairType.CONTRACT, MarketTreeManager.MarketPairType.SPOT, MarketTreeManager.MarketPairType.ALL -> instance.switchCoin(
                    mTrackPage,
                    s,
                    true,
                    isCharts
            )
            MarketTreeManager.MarketPairType.MARGIN_FIXED -> TradeUtils.toTrade(
                    context,
                    TradeEnumType.AccountType.MARGIN,
                    s,
                    true,
                    isCharts
            )
            MarketTreeManager.MarketPairType.MARGIN_CROSS -> TradeUtils.toTrade(
                    context,
                    TradeEnumType.AccountType.MARGIN_CROSS,
                    s,
                    true,
                    isCharts
            )
            // For MARGIN the pair's own type decides: 1 opens MARGIN, 2 opens MARGIN_CROSS, and 3
            // opens MARGIN_CROSS only when isShowMarginCross is true. Any other value falls back
            // to switchCoin.
            MarketTreeManager.MarketPairType.MARGIN -> {
                when (MaginPairManager.getInstance().getPairType(s)) {
                    1 -> TradeUtils.toTrade(
                            context,
                            TradeEnumType.AccountType.MARGIN,
                            s,
                            true,
                            isCharts
                    )
                    2 -> TradeUtils.toTrade(
                            context,
                            TradeEnumType.AccountType.MARGIN_CROSS,
                            s,
                            true,
                            isCharts
                    )
                    3 -> TradeUtils.toTrade(
                            context,
                            if (SharedStatusUtils.isShowMarginCross()) TradeEnumType.AccountType.MARGIN_CROSS else TradeEnumType.AccountType.MARGIN,
                            s,
                            true,
                            isCharts
                    )
                    else -> instance.switchCoin(
                            mTrackPage,
                            s,
                            true,
                            isCharts
                    )
                }

            }
        }
    }

    /**
     * Polling does not start here; it begins when onStartRefresh calls interval().
     */
    override fun initData() {
        useCacheView = true
        getAreaPairList()

    }

    /**
     * When the adapter is empty and the area matches (spot with areaId "35" or contract with
     * "36"), the rows are filled synchronously first. Example: 20 rows are shown at once, so the
     * first timer tick waits 1000 ms; with no rows it fires at 0 ms.
     */
    private fun interval() {
        val accountTypeFrom = mFactoryBean?.mAccountTypeFrom
        val hasAreaData = (accountTypeFrom != null
                && (accountTypeFrom.isSpot && "35" == areaId))
                || (accountTypeFrom != null
                && (accountTypeFrom.isContract && "36" == areaId))
        var interval = 0L
        if (mAdapter.datas.isEmpty() && hasAreaData) {
            notifyDatesetChanged(getMarketDataList())
            interval = if (!mAdapter.datas.isEmpty()) {
                1000L
            } else {
                0L
            }
        }
        // Disposing first keeps a second call from leaving two timers running.
        cancelInterval()
        // onBackpressureLatest drops queued ticks if building the list takes longer than a second,
        // so only the newest one is mapped.
        mDisposable = Flowable.interval(interval, 1000L, TimeUnit.MILLISECONDS)
                .onBackpressureLatest()
                .map { getMarketDataList() }
                .subscribeOn(ExecutorUtils.getRxJavaSchedulerSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { notifyDatesetChanged(it) }
    }


    override fun initToolbar() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.nHomeTabMarketRecy.layoutManager = LinearLayoutManager(context)
        // The loading state lasts until notifyDatesetChanged reports success or failure.
        binding.nHomeTabMarketLayt.onLoading()
        binding.nHomeTabMarketRecy.addOnScrollListener(ScrollStopListener().apply {
            CHECK_TIME = 200L
            // isScroll, set here, stops notifyDatesetChanged from swapping rows under a moving
            // list.
            onScrolling = {
                isScroll = it
            }
        })
        binding.nHomeTabMarketRecy.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder?, position: Int) {
                // A row whose tag is not a ResultBean gives null. Then nothing opens, but cases
                // 222 and 333 still finish the activity.
                val bean = view.tag as? MarketBean.ResultBean
                when (mTargetPage) {
                    // Opens the K-line screen and then finishes. activity!! throws if the fragment
                    // is detached.
                    111 -> {
                        bean?.apply {
                            goKLine(this)
                            activity!!.finish()
                        }
                    }
                    222 -> {
                        bean?.apply {
                            goTrade(this, false)
                        }
                        activity?.finish()
                    }
                    333 -> {
                        bean?.apply {
                            goTrade(this, true)
                        }
                        activity?.finish()
                    }
                    else -> {
                        bean?.apply {
                            val intent = Intent()
                            intent.putExtra("intent_code", "${coin_symbol}/${currency_symbol}")
                            activity!!.setResult(Activity.RESULT_OK, intent)
                            activity!!.finish()
                        }
                    }
                }
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onItemLongClick(
                    view: View,
                    holder: RecyclerView.ViewHolder?,
                    position: Int
            ): Boolean {
                if (!mIsAllowItemLongClick) {
                    return false
                }
                // Rows without a bean, such as the placeholder, consume the long press without
                // showing the popup.
                val bean = view.tag as? MarketBean.ResultBean ?: return true
                val viewLocation = IntArray(2)
                view.getLocationOnScreen(viewLocation)
                // The popup's x is the finger position from the last ACTION_DOWN. Its y is the
                // row's screen top minus 80 dp in pixels, for example 500 px minus 240 px at
                // density 3 gives 260.
                popWindows.show(
                        view, bean, mTouchX, (viewLocation[1] - ScreenUtils.dp2Px(
                        BaseApplication.getInstance(), 80f
                )).toInt()
                )
                //选择进入编辑自选状态的Item位置
                mTradeMarketDelegate.inEditFavoriteStatusItemPosition = position
                view.isSelected = true
                // Clears the edit position and refreshes every row, so the delegate drops its edit
                // styling from the row.
                popWindows.setOnDismissCallback {
                    //退出编辑自选状态，重置状态
                    mTradeMarketDelegate.inEditFavoriteStatusItemPosition = -1
                    view.isSelected = false
                    mAdapter.notifyDataSetChanged()
                }
                return true
            }
        })

        binding.sortbar.setPriceAndChangeMergeStyle()
        // A sort change refreshes at once only with more than one row, since one row or the
        // placeholder alone would look the same.
        binding.sortbar.mOrderCallback = { order, isDesc ->
            this.order = order
            this.isDesc = isDesc
            if (mAdapter.datas.size > 1) {
                onStartRefresh(false)
            }
        }
        // Ends the pull indicator after 200 ms and clears both scroll flags so the next tick can
        // replace rows. It then restarts polling with a pair-list reload and refreshes all pairs
        // and the push registrations.
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.finishRefresh(200)
            isPageScroll = false
            isScroll = false
            onStartRefresh(true)
            GetAllPairsModel.updateMarketAll()
            PairsMarketManager.getInstance().refreshRegister()

        }
    }

    /**
     * Records the press x for the popup and holds isTouch while a finger is down. It returns false
     * so the press still reaches click and long-click handling.
     */
    @get:SuppressLint("ClickableViewAccessibility")
    private val onItemTouchListener: View.OnTouchListener
        get() = View.OnTouchListener { _, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mTouchX = event.x.toInt()
                        isTouch = true
                    }
                    MotionEvent.ACTION_UP -> {
                        isTouch = false
                    }
                    MotionEvent.ACTION_CANCEL -> isTouch = false
                    else -> {
                    }
                }
                false
            }

    /**
     * mPair is copied once, on first access, so later changes to mPair do not reach the delegate.
     */
    val mTradeMarketDelegate by lazy {
        TradeMarketDelegate(requireContext()).apply {
            mTokenPair = mPair
            onTouch = onItemTouchListener
        }
    }

    val nullBean by lazy {
        NullItem()
    }

    /**
     * Starts with an empty list, so the first notifyDatesetChanged always replaces the rows.
     */
    open val mAdapter: MultiItemTypeAdapter<Any> by lazy {
        MultiItemTypeAdapter<Any>(context, ArrayList<Any>()).apply {
            addItemViewDelegate(
                    NullDelegate()
            )
            addItemViewDelegate(mTradeMarketDelegate)
        }
    }

    val binding: BmkFragmentTradeMarketListBinding by FragmentViewBindingProperty { fragment: Fragment ->
        BmkFragmentTradeMarketListBinding.bind(fragment.requireView())
    }

    private var mDataList: AllPairsBean.PairList? = null
    /**
     * Pairs without market detail are skipped, and an empty result returns emptyList. With order
     * null the rows keep the pair-list order; otherwise SortHelper sorts them by order and isDesc.
     */
    open fun getMarketDataList(): List<MarketBean.ResultBean> {
        return ArrayList<MarketBean.ResultBean>().apply {
            mDataList?.forEach { pair ->
                PairsMarketManager.getInstance().getMarketDetail(pair.pair)?.let {
                    add(it)
                }
            }
        }.takeIf {
            it.isNotEmpty()
        } ?.let { temp ->
            order?.let {
                SortHelper.instance.sort(temp, it, isDesc)
            } ?: temp
        } ?: emptyList()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyDatesetChanged(items: List<Any>) {
        try {
            if (items.isEmpty()) {
                if (!isReloading) {
                    if (isLoaded()) {
                        binding.nHomeTabMarketLayt.onSuccess()
                    } else {
                        binding.nHomeTabMarketLayt.onFailure(onFailureAction)
                    }
                }
                binding.sortbar.visibility = View.GONE
            } else {
                binding.sortbar.visibility = View.VISIBLE
            }
            // If the rows are held back while scrolling or touching, the next tick tries again
            // with fresh data.
            if (mAdapter.datas.isEmpty() || (!isScroll && !isPageScroll && !isTouch)) {
                mAdapter.apply {
                    datas.clear()
                    // An empty list becomes the single placeholder row, so after the first call
                    // the adapter is never empty.
                    if (items.isEmpty()) {
                        datas.add(nullBean)
                    } else {
                        binding.nHomeTabMarketLayt.onSuccess()
                        datas.addAll(items)
                    }
                    notifyDataSetChanged()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    var mDisposable: Disposable? = null
    /**
     * While this retry waits 3000 ms, isReloading keeps empty ticks from replacing the loading
     * state. The action passes itself on again, so failures can be retried repeatedly.
     */
    private var onFailureAction: Action = Action {
        isReloading = true
        binding.nHomeTabMarketLayt.onLoading()
        binding.nHomeTabMarketLayt.postDelayed({
            isReloading = false
            if (isLoaded()) {
                binding.nHomeTabMarketLayt.onSuccess()
            } else {
                binding.nHomeTabMarketLayt.onFailure(onFailureAction)
            }
        }, 3000)
        onStartRefresh(true)
    }
    /**
     * Stays blank until set from outside, and until then getAreaPairList requests nothing.
     */
    var areaId = ""
    var order: SortHelper.MarketOrder? = null
    private var isPageScroll = false
    var mTouchX = 0
    private var isTouch = false

    private val popWindows: MarketPopWindows by lazy {
        MarketPopWindows(requireContext())
    }

    /**
     * The default 222 opens the trade screen without charts and finishes the activity.
     */
    var mTargetPage = 222
    var mFactoryBean: TradeMarketFactoryBean? = null
    private var isReloading = false
    var mPair: String? = null
    private var isScroll = false
    private var isDesc = false

    init {
        isVisible = false
    }

    /**
     * Both conditions are needed: the all-pairs fetch has finished and this area's list has
     * arrived.
     */
    open fun isLoaded(): Boolean {
        return GetAllPairsModel.isFetchedMarketAll() && mDataList != null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so the handlers run only while the
        // view and binding exist.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Restarts polling only while in refresh status, but always repaints at once with the current
     * data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteDataChanged(any: FavoriteDataChangedEvent?) {
        if (isInRefreshStatus) {
            interval()
        }
        notifyDatesetChanged(getMarketDataList())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pageScroll(event: TradeMarketScrollBean) {
        isPageScroll = event.isScroll
    }

    /**
     * The pair list is reloaded on pull-down or when areaId is "-1"; otherwise the stored list is
     * reused.
     */
    override fun onStartRefresh(isPullDownRefresh: Boolean) {
        super.onStartRefresh(isPullDownRefresh)
        LogUtils.d("refreshStateChange", "onStartRefresh, areaId:$areaId")
        interval()
        if (isPullDownRefresh) {
            getAreaPairList()
        }else if (areaId == "-1"){
            getAreaPairList()
        }
    }

    /**
     * Stopping refresh cancels polling, so no ticks run while refresh is stopped.
     */
    override fun onStopRefresh() {
        super.onStopRefresh()
        LogUtils.d("refreshStateChange", "onStopRefresh, areaId:$areaId")
        cancelInterval()
    }

    companion object {
        /**
         * Returns the plain fragment; areaId, mTargetPage and the other fields must be set by the
         * caller afterwards.
         */
        fun newInstance(marketPairType: MarketTreeManager.MarketPairType): Fragment {
            return TradeMarketListFragment(marketPairType)
        }
    }

}
