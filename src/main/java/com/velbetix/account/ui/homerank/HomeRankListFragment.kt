/*
 * Shows a home-screen ranking of up to ten trading pairs for one sort and order. A pair list is
 * fetched into mRankList, then turned into the newest market rows through PairsMarketManager.
 * onStartRefresh keeps those rows current in one of two ways: a one-second polling loop for
 * NEW_COIN and HOLD_COIN, or an APIBooster push subscription for the other sorts. onStopRefresh
 * and onDestroyView end whichever is running. Every path rewrites the shared mDatas list and then
 * notifies mAdapter. While the user touches or scrolls, updates are held back unless the list is
 * still empty. The EventBus handlers only receive events between onViewCreated and onDestroyView.
 */
package com.velbetix.account.ui.homerank

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.account.R
import com.velbetix.apibooster.core.APIBooster
import com.velbetix.apibooster.data.MarketPushType
import com.velbetix.apibooster.data.bean.MarketData
import com.velbetix.apibooster.ipc.callback.SubscribeDataCallback
import com.velbetix.apibooster.ipc.data.MarketDataListWrapper
import com.velbetix.apibooster.ipc.fetch.DataSubscriber
import com.velbetix.apibooster.ipc.param.subscribe.SubscribeMarketDataParam
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.base.BaseRefreshFragment
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.base.MainPresenter
import com.velbetix.lib.callback.ScrollStopListener
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.LogUtils
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.eventbus.AccountEventMsg
import com.velbetix.lib.eventbus.CurrencyUnitChangedEvent
import com.velbetix.lib.eventbus.GotAllPairsEvent
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.manager.MarketTreeManager
import com.velbetix.lib.model.AllPairsBean.PairList
import com.velbetix.lib.model.MarketBean
import com.velbetix.lib.model.MarketBean.ResultBean
import com.velbetix.lib.model.NullItem
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.CurrencyUtils
import com.velbetix.lib.utils.HandlerManager
import com.velbetix.lib.utils.ShenCeUtils.TrackPage
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager.Order.DESC
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager.Sort
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager.Sort.DEAL_VOLUME
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager.Sort.HOLD_COIN
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager.Sort.NEW_COIN
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager.Sort.PRICE_CHANGE
import com.velbetix.lib.widget.MarketPopWindows
import com.velbetix.lib.widget.NullDelegate
import com.trello.rxlifecycle3.LifecycleTransformer
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * sort and order are held as constructor properties rather than read from arguments, and
 * newInstance attaches an empty Bundle.
 */
class HomeRankListFragment(val sort: Sort, val order: PairsMarketManager.Order) : BaseRefreshFragment(), IBaseView {

    companion object {
        /**
         * Every path trims rows to min(10, size), so 25 pairs show as 10 rows and 4 pairs show as
         * 4.
         */
        const val HOME_RANKING_LIST_SIZE = 10
        fun newInstance(sort: Sort, order: PairsMarketManager.Order): HomeRankListFragment {
            val bundle = Bundle()
            val fragment = HomeRankListFragment(sort, order)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * isRvScrolling is set by the scroll listener and isRvTouch by the row touch listener. mTouchX
     * is the x of the last ACTION_DOWN and positions the long-press popup.
     */
    private var isRvScrolling = false
    private var isRvTouch = false
    private var mTouchX = 0
    /**
     * Non-null only while a push subscription is active, so stopSocketRefresh can tell whether
     * there is anything to cancel.
     */
    private var mDataSubscriber: DataSubscriber? = null
    private var disposable: Disposable? = null
    /**
     * The adapter's backing list. It holds either a single NullItem placeholder or ResultBean
     * rows, and every refresh path clears it and refills it.
     */
    private var mDatas: MutableList<Any> = ArrayList()
    private var nullBean: NullItem = NullItem()

    private var ll_titles: View? = null
    private var nHomeTabMarketRecy: RecyclerView? = null
    private var tv_ranking_list_title3: TextView? = null

    /**
     * The pair list that rows are derived from. It is null before the first fetch and is reset to
     * null by onLoginEvent.
     */
    private var mRankList: PairList? = null

    /**
     * Built on first use, which must happen once a context exists. NullDelegate draws the
     * placeholder and HomeRankDelegate draws market rows. The delegate gets the touch listener, so
     * each press updates isRvTouch and mTouchX.
     */
    private val mAdapter by lazy {
        val multiAdapter: MultiItemTypeAdapter<Any> = MultiItemTypeAdapter(context, mDatas)
        multiAdapter.addItemViewDelegate(NullDelegate())
        val mMarketDelegate = mMarketDelegate
        mMarketDelegate.onTouch = getOnItemTouchListener()
        multiAdapter.addItemViewDelegate(mMarketDelegate as ItemViewDelegate<Any>)
        return@lazy multiAdapter
    }

    /**
     * requireContext throws if this is first touched while the fragment is detached.
     */
    private val mMarketDelegate by lazy { HomeRankDelegate(requireContext(), sort) }

    private val popWindows by lazy {
        MarketPopWindows(requireContext())
    }

    /**
     * Picks the data source by sort. Only the MainPresenter paths receive isUseCache.
     */
    @SuppressLint("CheckResult")
    private fun getRankList(isUseCache: Boolean) {
        when (sort) {
            HOLD_COIN -> {
                // Holdings come from MarketTreeManager's pair list for the area id "-1" and are
                // redrawn on every callback.
                MarketTreeManager.getAreaPairList("-1") {
                    mRankList = it as PairList?
                    updateListImmediately()
                }
            }
            NEW_COIN -> {
                // For NEW_COIN, every emission redraws the rows, even when rows are already shown.
                MainPresenter.getRankList(sort.by, order.by, this, isUseCache).subscribe {
                    mRankList = it as PairList?
                    updateListImmediately()
                }
            }
            else -> {
                // mRankList is still replaced here even when drawing is skipped, so
                // onGotAllPairsEvent sees the newest list.
                val observable = MainPresenter.getRankList(sort.by, order.by, this, isUseCache)
                observable.subscribe {
                    mRankList = it as PairList
                    // 列表已有数据时不再立即刷新
                    if (mAdapter.itemCount != 0) return@subscribe
                    updateListImmediately()
                }
            }
        }
    }

    override fun initToolbar() {
    }

    /**
     * 初始化默认显示项
     */
    override fun initViews(state: Bundle?) {
        ll_titles = v(R.id.ll_titles)
        tv_ranking_list_title3 = v(R.id.tv_ranking_list_title3) as TextView?
        nHomeTabMarketRecy = v(R.id.n_home_tab_market_recy) as RecyclerView?
        nHomeTabMarketRecy?.let {
            // Mirrors the scrolling state into isRvScrolling so that polling and push updates skip
            // redraws while the list moves.
            val onScrollListener = ScrollStopListener()
            onScrollListener.CHECK_TIME = 200
            onScrollListener.onScrolling = { isScrolling ->
                onScrollListener.isScroll = isScrolling
                isRvScrolling = isScrolling
            }
            it.addOnScrollListener(onScrollListener)
        }
        // The third column header reads as the 24h deal amount in the current currency for
        // DEAL_VOLUME and as the 24h change otherwise. onCurrencyUnitChanged refreshes the
        // currency variant.
        if (sort === DEAL_VOLUME) {
            tv_ranking_list_title3!!.text = getString(R.string.bac_24h_deal_amount, CurrencyUtils.getName())
        } else {
            tv_ranking_list_title3!!.setText(R.string.bcm_24h_change)
        }
        initAdapter()
        // A logged-out holdings list shows only the placeholder and never fetches. Every other
        // case clears the rows and fetches, allowing cached data.
        if (!isLogin && sort === HOLD_COIN) {
            setEmpty(true)
        } else {
            setEmpty(false)
            getRankList(true)
        }
    }

    private fun initAdapter() {
        nHomeTabMarketRecy!!.layoutManager = LinearLayoutManager(context)
        nHomeTabMarketRecy!!.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder?, position: Int) {
                // Clicks on views whose tag is not a ResultBean, such as the placeholder, are
                // ignored.
                val bean = view.tag as? MarketBean.ResultBean ?: return
                // Non-holdings rows open the portrait K-line screen and holdings rows open
                // trading. In both, pair_type 4 selects the contract account and anything else
                // selects the token account. For example, coin "BTC" with currency "USDT" becomes
                // "BTC/USDT".
                if (sort !== Sort.HOLD_COIN) {
                    Router.getKlineService().startPortraitKline(
                        context,
                        String.format("%s/%s", bean.getCoin_symbol(), bean.getCurrency_symbol()),
                        if (bean.getPair_type() == 4)
                            TradeEnumType.AccountType.CONTRACT.getFlag()
                        else
                            TradeEnumType.AccountType.TOKEN.getFlag(), TrackPage.HOME_PAGE
                    )
                } else {
                    TradeUtils.toTrade(
                        context,
                        if (bean.getPair_type() == 4)
                            TradeEnumType.AccountType.CONTRACT
                        else
                            TradeEnumType.AccountType.TOKEN,
                        String.format("%s/%s", bean.getCoin_symbol(), bean.getCurrency_symbol()),
                        true
                    )
                }
            }

            // Always returns true, consuming the long press even when the tag is missing. The
            // popup is placed at the last touch x and 50dp above the row's top edge on screen.
            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
                val bean = view.tag as? MarketBean.ResultBean ?: return true
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                popWindows.show(view, bean, mTouchX, (location[1] - ScreenUtils.dp2Px(BaseApplication.getInstance(), 50f)).toInt())
                return true
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    fun getOnItemTouchListener(): View.OnTouchListener {
        // Returning false leaves the event unconsumed, so normal click and long-click handling
        // still runs after the flags are recorded.
        return View.OnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    mTouchX = event.x.toInt()
                    isRvTouch = true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    isRvTouch = false
                }
            }
            return@OnTouchListener false
        }
    }

    override fun getLayoutId() = R.layout.bac_fragment_home_rank_list

    override fun <T> bindLifecycle(): LifecycleTransformer<T> = bindUntilDestroy()

    override fun initData() {
    }

    /**
     * With no threadMode given, EventBus calls this on the posting thread, and it only rewrites
     * the header for DEAL_VOLUME.
     */
    @Subscribe
    fun onCurrencyUnitChanged(event: CurrencyUnitChangedEvent) {
        if (sort === DEAL_VOLUME) {
            tv_ranking_list_title3!!.text = getString(R.string.bac_24h_deal_amount, CurrencyUtils.getName())
        }
    }

    /**
     * Refresh is stopped before unregistering, so no polling or push updates keep writing rows
     * after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onStopRefresh()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering after the view is created pairs with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
    }

    /**
     * Fills the rows once when all pairs arrive, but only if nothing is shown yet and a non-empty
     * rank list exists. The zero-delay post defers the work to a later main-loop pass instead of
     * running it inside event delivery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGotAllPairsEvent(gotAllPairsEvent: GotAllPairsEvent) {
        HandlerManager.getMainHandler().postDelayed({
            if (mAdapter.itemCount != 0) return@postDelayed
            if (CollectionUtils.isEmpty(mRankList)) return@postDelayed
            val newestMarket: List<ResultBean> = PairsMarketManager.getInstance().getNewestMarket(mRankList!!)
            if (newestMarket.isEmpty()) return@postDelayed
            mDatas.clear()
            // Trims to at most HOME_RANKING_LIST_SIZE rows, matching the other refresh paths.
            mDatas.addAll(newestMarket.subList(0, Math.min(HOME_RANKING_LIST_SIZE, newestMarket.size)))
            mAdapter.notifyDataSetChanged()
            ll_titles?.visibility = View.VISIBLE
        }, 0)
    }

    /**
     * Always hides the column titles. Passing true leaves exactly one placeholder row, and false
     * leaves an empty list.
     */
    private fun setEmpty(isShowEmptyView: Boolean) {
        ll_titles?.visibility = View.GONE
        mDatas.clear()
        if (isShowEmptyView) mDatas.add(nullBean)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Ticks immediately and then every 1000 ms. The mapping runs on a single-thread scheduler and
     * the rows are applied on the main thread.
     */
    private fun startMarketRefresh() {
        // Disposes any previous loop first, so repeated starts don't stack timers.
        stopMarketRefresh()
        disposable = Flowable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .map {
                // A local copy prevents a null written from the main thread by onLoginEvent from
                // landing between the emptiness check and its use.
                val rankList = mRankList
                return@map if (CollectionUtils.isEmpty(rankList)) emptyList()
                else {
                    val newestMarket: List<ResultBean> = PairsMarketManager.getInstance().getNewestMarket(rankList!!)
                    newestMarket.subList(0, Math.min(HOME_RANKING_LIST_SIZE, newestMarket.size))
                }
            }
            .subscribeOn(ExecutorUtils.getRxJavaSchedulerSingle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // An empty result leaves the current rows untouched.
                if (it.isEmpty()) return@subscribe
                // && binds tighter than ||, so rows are redrawn either when no touch, inner scroll
                // or outer scroll is active, or when the list is empty whatever the user is doing.
                if (!isRvTouch && !isRvScrolling && !isOutSideScrolling || mAdapter.itemCount == 0) {
                    mDatas.clear()
                    mDatas.addAll(it)
                    mAdapter.notifyDataSetChanged()
                    ll_titles?.visibility = View.VISIBLE
                }
            }
    }

    /**
     * Only DEAL_VOLUME and PRICE_CHANGE subscribe. Every other sort returns before any subscriber
     * is created.
     */
    private fun startSocketRefresh() {
        stopSocketRefresh()
        val param: SubscribeMarketDataParam = SubscribeMarketDataParam()
        // setMinInterval is given 500 and setMarketPushTypeExtra is given "10".
        param.setMinInterval(500)
        param.setMarketPushTypeExtra("10")
        if (sort === DEAL_VOLUME) {
            param.setMarketPushType(MarketPushType.VOL_EQ)
        } else if (sort === PRICE_CHANGE) {
            if (order === DESC) {
                param.setMarketPushType(MarketPushType.CHANGE_DESC)
            } else {
                param.setMarketPushType(MarketPushType.CHANGE_ASC)
            }
        } else {
            return
        }
        val callback: SubscribeDataCallback<MarketDataListWrapper<MarketData>> =
            object : SubscribeDataCallback<MarketDataListWrapper<MarketData>>() {
                override fun onSubscribedData(data: MarketDataListWrapper<MarketData>) {
                    // Applies the same rule as the polling loop: pushes are dropped during touch
                    // or scroll unless the list is empty.
                    if ((isRvTouch || isRvScrolling || isOutSideScrolling) && mAdapter.itemCount != 0) return
                    val datas: MutableList<ResultBean> = ArrayList()
                    // Each pushed MarketData is copied field by field into a ResultBean. The slash
                    // form of the pair replaces underscores, so "btc_usdt" becomes "btc/usdt".
                    for (marketData in data.getDataList()) {
                        val resultBean = ResultBean()
                        resultBean.setId(marketData.getID())
                        resultBean.setPairWithUnderline(marketData.getPair())
                        resultBean.setPairWithSlash(marketData.getPair().replace("_", "/"))
                        resultBean.setPair_type(marketData.getPairType())
                        resultBean.setArea_id(marketData.getAreaID())
                        resultBean.setCoin_symbol(marketData.getCoinSymbol())
                        resultBean.setCurrency_symbol(marketData.getCurrencySymbol())
                        resultBean.setLast(marketData.getLast())
                        resultBean.setHigh(marketData.getHigh())
                        resultBean.setLow(marketData.getLow())
                        resultBean.setPercent(marketData.getPercent())
                        resultBean.setVol24H(marketData.getVol24H())
                        resultBean.setAmount(marketData.getAmount())
                        resultBean.setUpTime(marketData.getUpdateTime())
                        resultBean.setColorStatus(marketData.getColorStatus())
                        datas.add(resultBean)
                    }
                    mDatas.clear()
                    mDatas.addAll(datas.subList(0, Math.min(HOME_RANKING_LIST_SIZE, datas.size)))
                    mAdapter.notifyDataSetChanged()
                    ll_titles?.visibility = View.VISIBLE
                }
            }
        // The subscriber is kept so that stopSocketRefresh unsubscribes this same instance.
        mDataSubscriber = DataSubscriber(param, callback)
        APIBooster.getInstance().subscribeData(mDataSubscriber)
    }

    private fun stopMarketRefresh() {
        RxJavaUtils.dispose(disposable)
    }

    private fun stopSocketRefresh() {
        // Repeated calls are harmless because the field is cleared after the first unsubscribe.
        if (mDataSubscriber == null) return
        APIBooster.getInstance().unsubscribeData(mDataSubscriber)
        mDataSubscriber = null
    }


    /**
     * 请求行情列表成功后，无论是通过刷新还是交易对通知，都会马上发出一次行情更新，而不是等待行情刷新开关打开
     */
    private fun updateListImmediately() {
        // A missing or empty rank list shows the placeholder. A non-empty list with no market data
        // yet returns and leaves the existing rows as they are.
        if (CollectionUtils.isEmpty(mRankList)) {
            setEmpty(true)
            return
        }

        val newestMarket = PairsMarketManager.getInstance().getNewestMarket(mRankList!!)
        if (newestMarket.isEmpty()) return
        // mDatas is replaced right away, while the adapter is notified later through the main
        // handler queue.
        mDatas.clear()
        mDatas.addAll(newestMarket.subList(0, Math.min(HOME_RANKING_LIST_SIZE, newestMarket.size)))
        HandlerManager.getMainHandler().post {
            mAdapter.notifyDataSetChanged()
            ll_titles?.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(accountEventMsg: AccountEventMsg?) {
        // Only the holdings list reacts. The cached holdings and mRankList are dropped, so stale
        // rows can't be rebuilt from them.
        if (sort != HOLD_COIN) return
        MarketTreeManager.clearHoldCoinPairCache()
        mRankList = null
        // When logged in, the list is fetched again without the cache. Otherwise only the
        // placeholder is shown.
        if (AccountManager.getInstance().isLogin()) {
            setEmpty(false)
            getRankList(false)
        } else {
            setEmpty(true)
        }
    }

    /**
     * NEW_COIN and HOLD_COIN fetch a fresh list and start polling. DEAL_VOLUME and PRICE_CHANGE
     * rely on the push subscription, having taken their first rows from the cached fetch in
     * initViews.
     */
    override fun onStartRefresh(isPullDownRefresh: Boolean) {
        super.onStartRefresh(isPullDownRefresh)
        LogUtils.d("refreshStateChange", "rank onStartRefresh, $order, $sort")
        if (sort == NEW_COIN || sort == HOLD_COIN) {
            getRankList(false)
            startMarketRefresh()
        } else {
            startSocketRefresh()
        }
    }

    /**
     * Stops whichever mechanism onStartRefresh started for this sort.
     */
    override fun onStopRefresh() {
        super.onStopRefresh()
        LogUtils.d("refreshStateChange", "rank onStopRefresh,$order,$sort")
        if (sort == NEW_COIN || sort == HOLD_COIN) {
            stopMarketRefresh()
        } else {
            stopSocketRefresh()
        }
    }
}
