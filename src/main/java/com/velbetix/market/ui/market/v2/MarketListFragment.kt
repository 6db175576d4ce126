/*
 * Shows a live market list of trading pairs for one area and redraws it once per second while the
 * page is in refresh state. getAreaPairList loads the pair list for areaId into mDataList. A timer
 * in interval() turns that list into rows through marketDataList, which looks up live details and
 * applies the sort bar's order. notifyDatesetChanged then swaps the adapter data on the main
 * thread, but skips the redraw while the user presses, scrolls or swipes pages. onStartRefresh
 * starts the timer and onStopRefresh stops it, and EventBus is registered in onViewCreated and
 * unregistered in onDestroyView.
 */
package com.velbetix.market.ui.market.v2

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.base.BaseRefreshFragment
import com.velbetix.lib.callback.ScrollStopListener
import com.velbetix.lib.common.utils.LogUtils
import com.velbetix.lib.common.utils.PairCorrectUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.eventbus.AccountEventMsg
import com.velbetix.lib.eventbus.FavoriteDataChangedEvent
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.manager.GetAllPairsModel
import com.velbetix.lib.manager.MarketTreeManager
import com.velbetix.lib.model.AllPairsBean
import com.velbetix.lib.model.MarketBean
import com.velbetix.lib.model.NullItem
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.product.IProduct
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.SortHelper
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.viewbinding.viewBinding
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import com.velbetix.lib.widget.LayoutType
import com.velbetix.lib.widget.MarketPopWindows
import com.velbetix.lib.widget.NullDelegate
import com.velbetix.market.R
import com.velbetix.market.databinding.BmkFragmentMarketListBinding
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class MarketListFragment(
    val marketPairType: MarketTreeManager.MarketPairType,
    val isInHomePage: Boolean = false
) : BaseRefreshFragment() {
    //区域id
    var areaId: String = ""

    val binding: BmkFragmentMarketListBinding by viewBinding(
        BmkFragmentMarketListBinding::bind
    )

    /**
     * Rows are either a NullItem placeholder or MarketBean.ResultBean entries. Building the
     * adapter also builds both lazy delegates, which call requireContext, so it must first be
     * touched while the fragment is attached.
     */
    open val mAdapter: MultiItemTypeAdapter<Any> by lazy {
        MultiItemTypeAdapter<Any>(
            context, ArrayList()
        ).apply {
            addItemViewDelegate(NullDelegate())
            addItemViewDelegate(mMarketNewCoinDelegate)
            addItemViewDelegate(mMarketDelegate)
        }
    }

    /**
     * Both delegates get listeners from getOnItemTouchListener, so mTouchX and isTouch always
     * describe the row that was pressed last.
     */
    val mMarketDelegate: MarketDelegate by lazy {
        MarketDelegate(
            requireContext()
        ).apply {
            setOnTouch(
                getOnItemTouchListener()
            )
        }
    }

    /**
     * X coordinate of the last ACTION_DOWN inside a row, used as the horizontal anchor of the
     * long-press popup.
     */
    var mTouchX: Int = 0

    val mMarketNewCoinDelegate: MarketNewCoinDelegate by lazy {
        MarketNewCoinDelegate(
            requireContext()
        ).apply {
            onTouch = getOnItemTouchListener()
        }
    }

    /**
     * Returning false leaves the event unconsumed, so the adapter's click and long-click handlers
     * still fire. isTouch stays true from DOWN until UP or CANCEL, which blocks redraws in
     * notifyDatesetChanged while a finger is down.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun getOnItemTouchListener(): View.OnTouchListener {
        return View.OnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mTouchX = event.x.toInt()
                    isTouch = true
                }
                MotionEvent.ACTION_UP -> {
                    isTouch = false
                }
                MotionEvent.ACTION_CANCEL -> {
                    isTouch = false
                }
            }
            false
        }
    }

    /**
     * Set by the sort bar callback. A null order keeps rows in pair-list order.
     */
    var order: SortHelper.MarketOrder? = null

    var isDesc: Boolean = false

    /**
     * Placeholder row for an empty list. If it is set to null, an empty list shows no rows at all.
     */
    var nullBean: NullItem? = NullItem()

    //列表滑动状态，滑动时不刷新列表
    private var isScroll = false
    //页面滑动状态，页面滑动时不刷新列表
    private var isPageScroll = false
    private val popWindows: MarketPopWindows by lazy { MarketPopWindows(requireContext()) }

    //按下status
    private var isTouch: Boolean = false

    init {
        isVisible = false
    }

    override fun getLayoutId(): Int {
        return R.layout.bmk_fragment_market_list
    }

    override fun getTrackPage(): ShenCeUtils.TrackPage {
        return ShenCeUtils.TrackPage.MARKET_PAGE
    }

    override fun initData() {
        useCacheView = true
        // The request is asynchronous: mDataList is filled later, and the next timer tick shows
        // it.
        getAreaPairList()
    }

    override fun initToolbar() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.nHomeTabMarketRecy.layoutManager =
            LinearLayoutManager(context)
        binding.refreshLayout.setOnRefreshListener {
            //刷新当前页面数据即可
            binding.refreshLayout.finishRefresh(200)
            isPageScroll = false
            isScroll = false
            onStartRefresh(true)
            // Besides the local reload, asks the shared all-pairs model and the push subscriptions
            // to refresh.
            GetAllPairsModel.updateMarketAll()
            PairsMarketManager.getInstance().refreshRegister()
        }
        // Stays in the loading state until the first notifyDatesetChanged switches it to NOR.
        binding.nHomeTabMarketLayt.change(
            LayoutType.LOADING
        )

        // isScroll follows the listener's scrolling callback, so ticks that arrive during a scroll
        // are skipped.
        binding.nHomeTabMarketRecy.addOnScrollListener(ScrollStopListener().apply {
            CHECK_TIME = 200
            onScrolling = {
                isScroll = it
            }
        })


        binding.nHomeTabMarketRecy.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // The row's bean comes from view.tag. Placeholder or untagged rows are ignored.
                val bean = view.tag
                if (bean == null || bean !is MarketBean.ResultBean) {
                    return
                }

                val type = IProduct.getInstance(bean.pair_type)
                // Area "-1" opens the trade screen directly. Any other area opens the portrait
                // kline page and records a symbol view.
                if (areaId != "-1") {
                    ShenCeUtils.trackViewSymbol(context, bean.getSlashPair(), "token")

                    // If USDT_USDC has no market detail, the kline for "USDC/USDT" is opened
                    // instead.
                    if (bean.getRequestPair()
                            .equals("USDT_USDC") && PairsMarketManager.getInstance()
                            .getMarketDetail("USDT_USDC") == null
                    ) {
                        Router.getKlineService().startPortraitKline(
                            context, "USDC/USDT",
                            type.getAccountType().getFlag(), mTrackPage, marketPairType
                        )
                    } else {
                        Router.getKlineService().startPortraitKline(
                            context, bean.getSlashPair(),
                            type.getAccountType().getFlag(), mTrackPage, marketPairType
                        )
                    }
                } else {
                    TradeUtils.toTrade(
                        context, type.getAccountType(),
                        bean.getSlashPair(), true
                    )
                }
                // The click is tracked with the contract-corrected request pair.
                val params: MutableMap<String, Any> =
                    LinkedHashMap()
                params["pair"] =
                    PairCorrectUtils.correctRequestContractPair(bean.getRequestPair())
                ShenCeUtils.trackBtnClick(mTrackPage, ShenCeUtils.TrackBtn.PAIR_ITEM_BTN, params)
            }

            override fun onItemLongClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ): Boolean {

                val result = view.tag
                // The method returns true on every path, non-market rows included, so a long press
                // never also triggers a click.
                if (result == null || result !is MarketBean.ResultBean) return true
                val location = IntArray(2)
                //获取在整个屏幕内的绝对坐标
                view.getLocationOnScreen(location)
                // Popup y is the row's top on screen minus 50 dp. For example, a row at 900 px on
                // a density-3 screen, where 50 dp is 150 px, gives 750.
                var offsetY = location[1]
                popWindows.show(
                    view, result, mTouchX,
                    (offsetY - ScreenUtils.dp2Px(BaseApplication.getInstance(), 50f)).toInt()
                )
                // Both delegates store the pressed position so that row can be drawn in edit
                // state. The dismiss callback resets it to -1 and redraws every row.
                mMarketNewCoinDelegate.inEditFavoriteStatusItemPosition = position
                mMarketDelegate.setInEditFavoriteStatusItemPosition(position)
                view.isSelected = true
                popWindows.setOnDismissCallback {
                    mMarketNewCoinDelegate.inEditFavoriteStatusItemPosition = -1
                    mMarketDelegate.setInEditFavoriteStatusItemPosition(-1)
                    view.isSelected = false
                    mAdapter.notifyDataSetChanged()
                }
                return true
            }

        })
        // The new order is applied only when there is more than one row, since a single row or the
        // placeholder alone has nothing to sort. onStartRefresh(false) restarts the timer, whose
        // first tick has zero delay, so the sorted list appears at once.
        binding.sortbar.mOrderCallback = { order, isDesc ->
            this@MarketListFragment.order = order
            this@MarketListFragment.isDesc = isDesc
            if (mAdapter.datas.size > 1) {
                onStartRefresh(false)
            }
        }


    }

    internal var mDisposable: Disposable? = null

    /**
     * Any previous timer is cancelled first, so only one runs. Ticks start immediately and repeat
     * every 1000 ms, and onBackpressureLatest drops stale ticks if the main thread falls behind.
     * marketDataList is built before observeOn, so off the main thread, and the result is
     * delivered on the main thread.
     */
    open fun interval() {
        cancelInterval()
        mDisposable =
            Flowable.interval(0, 1000, TimeUnit.MILLISECONDS).onBackpressureLatest()
                .map { item -> marketDataList }
                .subscribeOn(ExecutorUtils.getRxJavaSchedulerSingle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { items ->
                    notifyDatesetChanged(
                        items
                    )
                }
    }

    fun cancelInterval() {
        RxJavaUtils.dispose(mDisposable)
    }


    /**
     * Pair list for the current area. It is filled asynchronously by getAreaPairList and cleared
     * by onLoginEvent.
     */
    private var mDataList: AllPairsBean.PairList? = null

    /**
     * Rebuilt on every read. Pairs that have no market detail yet are skipped, so ten pairs with
     * seven known details give seven rows. Sorting happens only when the result is non-empty and
     * an order is set.
     */
    open val marketDataList: List<MarketBean.ResultBean>
        get() {
            val remoteDataList = ArrayList<MarketBean.ResultBean>()
            mDataList?.let {
                for (item in it) {
                    val bean = PairsMarketManager.getInstance().getMarketDetail(item.pair)
                    if (bean != null) {
                        remoteDataList.add(bean)
                    }
                }
            }
            if (remoteDataList.isEmpty()) {
                return remoteDataList
            }
            return if (order != null) {
                SortHelper.instance.sort(remoteDataList, order, isDesc)
            } else remoteDataList
        }

    /**
     * The sort bar is hidden when items is empty. Once the adapter holds anything, including the
     * placeholder, the redraw is skipped during list scroll, page swipe, touch or the inherited
     * isOutSideScrolling. The first fill always goes through. Exceptions are caught and only
     * printed.
     */
    fun notifyDatesetChanged(items: List<Any>) {
        try {
            if (items.isEmpty()) {
                binding.sortbar.visibility = View.GONE

            } else {
                binding.sortbar.visibility = View.VISIBLE

            }
            if (!mAdapter.datas.isEmpty()) {
                if (isScroll || isPageScroll || isTouch || isOutSideScrolling) {
                    //如果scroll或者页面滑动状态 不允许刷新
                    return
                }
            }
            binding.nHomeTabMarketLayt.change(
                binding.nHomeTabMarketRecy,
                LayoutType.NOR
            )

            mAdapter.datas.clear()

            // An empty result becomes the single placeholder row.
            if (items.isEmpty()) {
                nullBean?.let {
                    mAdapter.datas.add(it)
                }
            } else {
                mAdapter.datas.addAll(items)
            }
            mAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so events follow the view's lifetime.
        EventBus.getDefault().unregister(this)
    }

    /**
     * In refresh state the timer is restarted. The list is then redrawn at once, still subject to
     * the scroll and touch checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteDataChanged(event: FavoriteDataChangedEvent?) {
        //处于刷新状态时重新开始轮询
        if (isInRefreshStatus) {
            interval()
        }
        notifyDatesetChanged(marketDataList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onLoginEvent(accountEventMsg: AccountEventMsg?) {
        // Only area "-1" reacts to account changes. Clearing mDataList empties the list on the
        // next tick, and the list is reloaded only when the user is logged in, so after logout it
        // stays empty.
        if (areaId != "-1") {
            return
        }
        MarketTreeManager.clearHoldCoinPairCache()
        mDataList = null
        if (AccountManager.getInstance().isLogin) {
            getAreaPairList()
        }
    }


    override fun onStartRefresh(isPullDownRefresh: Boolean) {
        super.onStartRefresh(isPullDownRefresh)
        LogUtils.d("refreshStateChange", "onStartRefresh, isInHomePage:$isInHomePage, areaId:$areaId")
        // The timer always restarts. The pair list is reloaded only on pull-down, or always for
        // area "-1", whose list depends on the account.
        interval()
        if (isPullDownRefresh || areaId == "-1") {
            getAreaPairList()
        }
    }

    override fun onStopRefresh() {
        super.onStopRefresh()
        LogUtils.d("refreshStateChange", "onStopRefresh, isInHomePage:$isInHomePage, areaId:$areaId")
        // Stopping the timer means rows are not updated while the page is out of refresh state.
        cancelInterval()
    }

    /**
     * 根据 areaId 拉取交易对 list
     */
    open fun getAreaPairList() {
        // An empty areaId skips the request and leaves mDataList unchanged.
        if (TextUtils.isEmpty(areaId)) {
            return
        }
        // The callback replaces mDataList, and the next timer tick displays it.
        MarketTreeManager.getAreaPairList(areaId) { pairList ->
            mDataList = pairList
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * 记录页面左右滑动状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pageScroll(event: MarketV2ScrollBean) {
        // Set from page-swipe events. While it is true, notifyDatesetChanged leaves a filled list
        // unchanged.
        isPageScroll = event.isScroll
    }
}
