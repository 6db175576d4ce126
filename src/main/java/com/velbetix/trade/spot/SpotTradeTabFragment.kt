/*
 * Runs the spot trading screen: a header with the selected pair and its 24h change, an order panel
 * (vertical or landscape child fragment), a chart child fragment behind a second tab, and a list
 * of pending, history and asset rows. The presenter must be set through bindPresenter before
 * initViews runs, because initViews dereferences it with !!. After that the presenter pushes data
 * back through setPendData, addPend, deletePend, updateTicker and setTopView. Lifecycle and
 * visibility callbacks stop the presenter's channel when the screen is hidden and rebind it when
 * it returns. onViewCreated and onDestroyView register and remove the EventBus subscription and
 * the scroll listeners as a pair. The list's rows live in one adapter that holds a single
 * placeholder item whenever there is nothing to show.
 */
package com.velbetix.trade.spot

import com.jcodecraeer.xrecyclerview.ProgressStyle
import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.HandlerCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.velbetix.apibooster.data.bean.TickerData
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.callback.ScrollStopListener
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.common.helper.FragmentHelper
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.MyLog
import com.velbetix.lib.common.utils.PairUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.config.ValueConstant
import com.velbetix.lib.dialog.TwoBtnDialog
import com.velbetix.lib.eventbus.CurrencyUnitChangedEvent
import com.velbetix.lib.eventbus.FavoriteDataChangedEvent
import com.velbetix.lib.eventbus.SpotTradeTabSwitchEvent
import com.velbetix.lib.eventbus.TokenScrenChange
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.manager.GetAllPairsModel
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.manager.MarketTreeManager
import com.velbetix.lib.manager.PairsInfoManager
import com.velbetix.lib.product.IProduct
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.HandlerManager
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.utils.UrlUtils
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import com.velbetix.lib.widget.EmptyDelegate
import com.velbetix.lib.widget.MyAppBarLayoutBehavior
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.model.ItemDelagateTokenLimit
import com.velbetix.trade.bean.BergPendBean
import com.velbetix.trade.bean.DynamicPendBean
import com.velbetix.trade.bean.PendBean
import com.velbetix.trade.bean.PendHistoryBean
import com.velbetix.trade.bean.PlanPendBean
import com.velbetix.trade.databinding.FragmentSpotTabBinding
import com.velbetix.trade.fragment.TradeChartsFragment
import com.velbetix.trade.manager.TradeFeeManager
import com.velbetix.trade.spot.pend.CurPendPresenter
import com.velbetix.trade.spot.pend.SpotAssetsPendDelegate
import com.velbetix.trade.spot.pend.SpotOtherAssetsPendDelegate
import com.velbetix.trade.spot.pend.SpotOtherAssetsTitlePendDelegate
import com.velbetix.trade.spot.widget.OperationFragment
import com.velbetix.trade.spot.widget.TradeLandscapeFragment
import com.velbetix.trade.spot.widget.TradeVerticalFragment
import com.velbetix.trade.transaction.pending.SpotTradingHistoryDelegate
import com.velbetix.trade.transaction.trans.PendItemDelagate
import com.velbetix.trade.transaction.trans.PendingOnClickListener
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements ILocateView so child views can ask it, through locateView, to scroll the app bar
 * until a view has room below it.
 */
open class SpotTradeTabFragment : RxBaseFragment(), View.OnClickListener, ILocateView {
    /**
     * Binds lazily from requireView, so it is only usable while the fragment has a view, between
     * onViewCreated and onDestroyView.
     */
    val binding: FragmentSpotTabBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentSpotTabBinding.bind(fragment.requireView())
    }
    /**
     * Assigned by bindPresenter. Many methods here dereference it with !!, so it must be set
     * before the view is built.
     */
    var mPresenter: TradePresenter<*>? = null

    /**
     * Is true from onViewCreated until onDestroyView. updatePendTab and bindPresenter touch the
     * tab views only while it holds.
     */
    private var isRunning = false
    private var isKeyboardShow = false
    /**
     * Is set once upTradeView first shows the top content. After that, onVisible also re-expands
     * the app bar.
     */
    private var isInit = false
    /**
     * Holds the last offset seen by mAppbarScroll, so each callback can report a delta instead of
     * an absolute offset.
     */
    private var appBarOldPosition = DEFAULT_VALUE
    /**
     * Holds the last amount keyboardShow asked the app bar to scroll.
     */
    private var mScrollValue = 0

    @SuppressLint("NotifyDataSetChanged")
    fun addPend(bean: Any) {
        if (mAdapter.datas.contains(nullBean)) {
            mAdapter.datas[0] = bean
            notifyItemChanged()
        } else {
            mAdapter.datas.add(0, bean)
            updateCancelAll()
            mAdapter.notifyDataSetChanged()
        }
    }

    fun clearFocus() {
        binding.widgetTradeTopTickerView.viewFocuse.requestFocus()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deletePend(position: Int) {
        if (mLayoutManager == null) {
            return
        }
        if (position >= mAdapter.datas.size) {
            return
        }
        mAdapter.datas.removeAt(position)
        if (mAdapter.datas.size == 0) {
            mAdapter.datas.add(nullBean)
            notifyItemChanged()
        } else {
            updateCancelAll()
            mAdapter.notifyDataSetChanged()
        }
    }
    /**
     * Kept as a field so updateSwitch can detach it and reattach the same instance around
     * programmatic changes.
     */
    private lateinit var mOnCheckedChangeListener: CompoundButton.OnCheckedChangeListener
    private var mLayoutManager: LinearLayoutManager? = null

    /**
     * One adapter serves every list mode. Each delegate claims its own row types, and both
     * pending-order delegates share pendCancelClick. It is created on first access with
     * requireActivity and requireContext, so that first access must happen while the fragment is
     * attached.
     */
    private val mAdapter: MultiItemTypeAdapter<Any> by lazy {
        MultiItemTypeAdapter(context, ArrayList<Any>()).apply {
            addItemViewDelegate(EmptyDelegate())
            addItemViewDelegate(PendItemDelagate(requireActivity(), pendCancelClick))
            addItemViewDelegate(ItemDelagateTokenLimit(requireActivity(), pendCancelClick))
            addItemViewDelegate(SpotTradingHistoryDelegate(requireActivity()))
            addItemViewDelegate(SpotAssetsPendDelegate(requireContext()).apply {
                setOnClickListener { view, symbol ->
                    mPresenter?.spotAssetsPendPresenter?.click(view!!, symbol)
                }
            })
            addItemViewDelegate(SpotOtherAssetsTitlePendDelegate())
            addItemViewDelegate(SpotOtherAssetsPendDelegate(requireContext()).apply {
                setOnClickListener { view, symbol ->
                    mPresenter?.spotAssetsPendPresenter?.click(view!!, symbol)
                }
            })
        }
    }

    /**
     * A single placeholder instance, so the contains() check in addPend can find the same object
     * that setPendData and deletePend inserted.
     */
    private val nullBean by lazy { EmptyDelegate.NullItem() }

    override fun getLayoutId(): Int {
        return R.layout.fragment_spot_tab
    }

    override fun getTrackPage(): ShenCeUtils.TrackPage {
        return ShenCeUtils.TrackPage.SPOT_TRADE_PAGE
    }

    override fun initData() {
        useCacheView = false
    }

    @SuppressLint("SetTextI18n")
    open fun initPairSwitchIcon(symbol: String, currency: String) {
    }

    override fun initToolbar() {
    }

    /**
     * The order of steps matters here. The presenter binds the view first, and each pend presenter
     * receives the shared adapter before any tab or list callback can fire. The chart container
     * starts hidden, and the chart fragment itself is only scheduled, with a delay.
     */
    override fun initViews(state: Bundle?) {
        mPresenter!!.bindView(this)
        for (presenter in mPresenter!!.mPendPresenterList) {
            presenter.initAdapter(mAdapter)
        }
        binding.includeTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {

            }

            // The tab position becomes the pend type index on the presenter. The list is then
            // redrawn for that type, and fresh data is requested for it.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                mPresenter!!.pendTypeChange(position)
                mPresenter!!.updatePendList()
                mPresenter!!.requestPendRefresh()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }
        })
        binding.widgetTradeTopTickerView.clCoin.setOnClickListener(this)
        binding.widgetTradeTopTickerView.ivCoinKline.setOnClickListener(this)
        binding.widgetTradeTopTickerView.ivCoinSetting.setOnClickListener(this)
        binding.tvBatchCancel.setOnClickListener(this)
        binding.widgetTradeTopTickerView.ivCoinMenu.setOnClickListener(this)
        binding.widgetTradeFilterHistoryLayt.setOnClickListener(this)
        mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.spotPendList.setLayoutManager(mLayoutManager)
        // The list's own pull-to-refresh is turned off because refreshLayout handles pull-down.
        // Only load-more is handled here, and it calls requestPendMore.
        binding.spotPendList.setPullRefreshEnabled(false)
        binding.spotPendList.setLoadingMoreEnabled(true)
        binding.spotPendList.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader)
        binding.spotPendList.setAdapter(mAdapter)
        binding.widgetTradeTopTickerView.ivSwitchBot.setOnClickListener {
            // Does anything only for a logged-out user, whom it sends to the login screen.
            if (!AccountManager.getInstance().isLogin) {
                Router.getAccountService().startLogin(mActivity)
            }
        }
        binding.spotPendList.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {

            }

            override fun onLoadMore() {
                mPresenter?.requestPendMore()
            }
        })
        // Copies the switch state straight into the presenter's filter flag.
        mOnCheckedChangeListener = CompoundButton.OnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            mPresenter?.mIsFilter = isChecked
        }
        // The switch is set before its listener is attached, so restoring the initial state does
        // not write back to the presenter.
        binding.widgetTradeFilterSwitch.setChecked(mPresenter!!.mIsFilter)
        binding.widgetTradeFilterSwitch.setOnCheckedChangeListener(mOnCheckedChangeListener)
        upTradeView()
        // finishRefresh(200) closes the refresh indicator after a fixed delay and does not wait
        // for any of the requests below. The refresh reloads pending orders, assets, channel
        // bindings, fees, pair info, all markets and the area lists for the fixed ids "35" and
        // "36".
        binding.refreshLayout.setOnRefreshListener {
            binding.refreshLayout.finishRefresh(200)
            mPresenter?.requestPend()
            mPresenter?.mAssetManager?.updateDelay(0)
            mPresenter?.reBindView(this@SpotTradeTabFragment)
            mPresenter?.mScrollObserverRegist?.updateData("1")
            TradeFeeManager.instance.request()
            PairsInfoManager.getInstance().request()
            GetAllPairsModel.updateMarketAll()
            MarketTreeManager.requestAreaPairList("35", null)
            MarketTreeManager.requestAreaPairList("36", null)
        }
        binding.tabBarTradeCharts.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab 0 is the trading view. It hides and disables the chart container, pauses the
                // chart, rebinds the presenter's channel and expands the app bar. Any other tab
                // shows the chart at once, resumes it and stops the presenter's channel.
                if (tab.position == 0) {
                    binding.flTradeKlineFragmentContainer.isEnabled = false
                    binding.flTradeKlineFragmentContainer.visibility = View.INVISIBLE
                    onChartsFragmentVisibilityChanged(false)
                    mPresenter?.reBindView(this@SpotTradeTabFragment)
                    mPresenter?.mScrollObserverRegist?.updateData("1")
                    binding.appBarLayout.setExpanded(true)
                } else {
                    binding.flTradeKlineFragmentContainer.isEnabled = true
                    binding.flTradeKlineFragmentContainer.visibility = View.VISIBLE
                    showTradeChartsFragment(true)
                    onChartsFragmentVisibilityChanged(true)
                    mPresenter?.unRegisterChannel()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The fragment starts on the trading view. The chart fragment is attached later, through
        // the delayed path of showTradeChartsFragment.
        binding.flTradeKlineFragmentContainer.isEnabled = false
        binding.flTradeKlineFragmentContainer.visibility = View.INVISIBLE
        showTradeChartsFragment(false)
    }

    /**
     * The order panel currently installed in token_trade_main_frame_layt.
     * updateOrientationFragment sets it, and it stays null until the panel is first installed.
     */
    var operationFragment: OperationFragment? = null
    /**
     * Uses the vertical panel when SharedStatusUtils reports not landscape and the landscape panel
     * otherwise, then swaps it into the container. It runs from upTradeView and from the
     * TokenScrenChange event.
     */
    private val changeOrientation = {
        updateOrientationFragment(!SharedStatusUtils.isLandscape(context))
        addOperationView(operationFragment!!)
    }

    private fun addOperationView(operationFragment: OperationFragment) {
        FragmentHelper.replaceFragment(
            childFragmentManager,
            operationFragment,
            R.id.token_trade_main_frame_layt
        )
    }

    /**
     * Both panels are created once and reused, so switching orientation back and forth keeps the
     * same two instances.
     */
    private val verticalFragment: OperationFragment by lazy { TradeVerticalFragment.newInstance() }
    private val landscapeFragment: OperationFragment by lazy { TradeLandscapeFragment.newInstance() }
    /**
     * Taps on a pair label switch to that pair. Any other tap is treated as a cancel request,
     * routed by the bean type of the row.
     */
    private val pendCancelClick by lazy {
        object : PendingOnClickListener {
            override fun onClick(v: View, data: Any?) {
                if (v.id == R.id.pending_pair ||
                    v.id == R.id.pending_history_pair_tv ||
                    v.id == R.id.item_pending_berg_pair_tv ||
                    v.id == R.id.item_pending_plan_pair_tv) {
                    // The tapped view's tag carries the row bean. Without a tag the tap is
                    // ignored.
                    val item = v.tag ?: return
                    var symbol = ""
                    var currency = ""
                    // Stays 0 for history rows, because the PendHistoryBean branch copies no
                    // account type.
                    var accountType = 0
                    when (item) {
                        is PlanPendBean.ResultBeanX.ResultBean.ItemsBean -> {
                            symbol = item.coin_symbol
                            currency = item.currency_symbol
                            accountType = item.account_type
                        }
                        is PendHistoryBean.ResultBeanX.ResultBean.ItemsBean -> {
                            symbol = item.coin_symbol
                            currency = item.currency_symbol
                        }
                        is PendBean.ResultBeanX.ResultBean.ItemsBean -> {
                            symbol = item.coin_symbol
                            currency = item.currency_symbol
                            accountType = item.account_type
                        }
                        is BergPendBean.ResultBeanX.ResultBean.ItemsBean -> {
                            symbol = item.coin_symbol
                            currency = item.currency_symbol
                            accountType = item.account_type
                        }
                    }
                    // No switch happens when the tapped pair matches the pair already shown
                    // in the header.
                    if (binding.widgetTradeTopTickerView.tvCoinSymbol.text.toString() == "${AliasManager.getAliasSymbol(symbol)}/$currency") {
                        return
                    }
                    // Switches through the product for the row's account type, passing the pair as
                    // "symbol/currency". For example, BTC and USDT give "BTC/USDT".
                    IProduct.getInstance(accountType).switchCoin("$symbol/$currency", true)
                } else {
                    if (data is PendBean.ResultBeanX.ResultBean.ItemsBean) {
                        // Orders with order_from 99 are cancelled only after the user confirms in
                        // a two-button dialog. The early return stops the direct cancel paths
                        // below.
                        if (data.order_from == 99) {
                            val twoBtnDialog = TwoBtnDialog(context)
                            twoBtnDialog.setContentVisible(false)
                            twoBtnDialog.setCallBack(object : BaseDialogUtils.CallBack {
                                override fun cancel() {
                                    twoBtnDialog.dismiss()
                                }

                                override fun ok() {
                                    mPresenter?.cancelTrade(data.id)
                                    twoBtnDialog.dismiss()
                                }

                            })
                            twoBtnDialog.show()
                            return
                        }
                        // Strategy orders use cancelStrategyTrade. Other plain orders use
                        // cancelTrade.
                        if (data.isStrategyOrder) {
                            mPresenter?.cancelStrategyTrade(data.id)
                        } else {
                            // 普通交易委托
                            mPresenter?.cancelTrade(data.id)
                        }
                    } else if (data is BergPendBean.ResultBeanX.ResultBean.ItemsBean) {
                        // Berg and plan rows share one cancel call. DynamicPendBean rows use
                        // cancelTradeDPL.
                        mPresenter?.cancelPlanAndBerg(data.id)
                    } else if (data is PlanPendBean.ResultBeanX.ResultBean.ItemsBean) {
                        mPresenter?.cancelPlanAndBerg(data.id)
                    } else if (data is DynamicPendBean) {
                        mPresenter?.cancelTradeDPL(data.id)
                    }
                }
            }
        }
    }

    /**
     * Makes sure the target has room below it. Indexes 2 and 3 need 210dp plus the target's
     * height, and every other index needs 70dp plus that height. When there is too little room, it
     * feeds the shortfall to the app bar behavior as a nested pre-scroll, which scrolls the app
     * bar up.
     */
    override fun locateView(target: View, index: Int) {
        val appBarLayout = binding.appBarLayout
        val neededSpace:Int = if(index == 2 || index ==3)
            resources.getDimensionPixelSize(R.dimen.space_210dp) + target.measuredHeight
        else
            resources.getDimensionPixelSize(R.dimen.space_70dp) + target.measuredHeight
        val location = IntArray(2)
        target.getLocationOnScreen(location)
        val y = location[1]
        // Only acts when the distance from the target's top to the screen bottom is less than the
        // needed space.
        if (screenHeight - y < neededSpace) {
            var scrollDy = neededSpace - (screenHeight - y)
            binding.contractCoordinatorlayout.getLocationOnScreen(parentLocation)
            val maxScroll = y - parentLocation[1]
            // The scroll is capped at the target's distance below the coordinator's top, so the
            // target is never pushed above it. Example: screen 2000, y 1800, neededSpace 300 gives scrollDy 100;
            // with the coordinator top at 1750, maxScroll is 50 and scrollDy becomes 50.
            scrollDy = scrollDy.coerceAtMost(maxScroll)
            val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
           // Nothing scrolls unless the behavior is MyAppBarLayoutBehavior. Its nested-scroll
           // block is lifted first so the programmatic scroll is not swallowed.
           layoutParams.behavior.let {
               if (it is MyAppBarLayoutBehavior) {
                   it.setShouldBlockNestedScroll(false)
                   it.onNestedPreScroll(
                       binding.contractCoordinatorlayout,
                       binding.appBarLayout,
                       binding.spotPendList,
                       0,
                       scrollDy,
                       IntArray(2) { 0 },
                       ViewCompat.TYPE_NON_TOUCH
                   )
               }
           }

        }
    }

    /**
     * Pauses or resumes the chart fragment, so that it keeps working only while its tab is showing
     * and the screen is visible.
     */
    private fun onChartsFragmentVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            mTradeChartsFragment.resume()
        } else {
            mTradeChartsFragment.pause()
        }
    }

    /**
     * Read once, on first use, from the fragment's context.
     */
    private val screenHeight by lazy {
        ScreenUtils.getScreenHeight(context)
    }
    /**
     * A shared scratch buffer. locateView and keyboardShow both overwrite it on each call.
     */
    private val parentLocation = IntArray(2)
    /**
     * The threshold keyboardShow uses: three times 135dp, measured in pixels.
     */
    private val editPos by lazy {
        BaseApplication.getInstance().resources.getDimensionPixelSize(R.dimen.space_135dp) * 3
    }

    // Scrolls the app bar up when the edit text lies too close to the bottom of the screen.
    fun keyboardShow(editText: EditText) {
        val location = IntArray(2)
        editText.getLocationOnScreen(location)
        val y = location[1]
        // Example: screen 2000, editPos 405, edit text at y 1700. The room below is 300, which is
        // less than 405, so mScrollValue becomes 105.
        if (screenHeight - y < editPos) {
            mScrollValue = editPos - (screenHeight - y)
            binding.llPair.getLocationOnScreen(parentLocation)
            // The scroll is capped at the gap between the bottom of llPair and the edit text. With
            // llPair ending at 1650, maxScroll is 50 and the scroll becomes 50.
            val maxScroll = y - (parentLocation[1] + binding.llPair.height)
            mScrollValue = mScrollValue.coerceAtMost(maxScroll)
            isKeyboardShow = true
            val layoutParams = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            @Suppress("UNCHECKED_CAST")
            val behavior = layoutParams.behavior as? CoordinatorLayout.Behavior<AppBarLayout>
            behavior?.onNestedPreScroll(
                binding.contractCoordinatorlayout,
                binding.appBarLayout,
                editText,
                0, mScrollValue,
                intArrayOf(0, 0), ViewCompat.TYPE_TOUCH
            )
        }
    }

    fun mIsVisible(): Boolean {
        return isViewCreated && isVisible
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyItemChanged() {
        updateCancelAll()
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Delivered on the main thread. It rebuilds the order panel for the new orientation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChange(orientationChange: TokenScrenChange) {
        changeOrientation.invoke()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.widget_trade_filter_history_layt -> {
                mPresenter?.startHistory()
            }
            R.id.cl_coin -> {
                mPresenter?.choosePair()
            }
            R.id.iv_coin_kline -> {
                mPresenter?.clickKline()
            }
            R.id.iv_coin_setting -> {
                mPresenter?.clickSetting(v)
            }
            R.id.tv_batch_cancel -> {
                mPresenter?.showBatchCancel(v)
            }
            R.id.iv_coin_menu -> {
                // Passes the hosting activity and the base class's bindUntilDestroy binding along
                // to the presenter.
                mPresenter?.clickMenu(requireActivity(), bindUntilDestroy<Any>())
            }
        }
    }

    /**
     * Has no thread mode, so EventBus runs it on the thread that posted the event.
     */
    @Subscribe
    fun onCurrencyUnitChanged(event: CurrencyUnitChangedEvent) {
        mPresenter?.updatePendList()
    }

    /**
     * Removes the delayed chart runnable so it cannot run after the view is gone. It also detaches
     * the listeners added in onViewCreated. isRunning is cleared so that later calls to
     * updatePendTab or bindPresenter stop touching views.
     */
    override fun onDestroyView() {
        HandlerManager.getMainHandler().removeCallbacks(showTradeChartsFragmentRunnable)
        binding.spotPendList.removeOnScrollListener(listScrollListener)
        binding.appBarLayout.removeOnOffsetChangedListener(mAppbarScroll)
        isRunning = false
        mPresenter?.unBindView()
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteDataChanged(event: FavoriteDataChangedEvent?) {
        val token = TradeUtils.getSelectSymbol(context, mPresenter?.mAccountType)
        val currency = TradeUtils.getSelectCurrency(context, mPresenter?.mAccountType)
        binding.widgetTradeTopTickerView.toolbarFavorite.setTokenPair("$token/$currency")
    }

    /**
     * Read by onResume so that a fragment which is hidden but resumed does not rebind the channel.
     */
    private var mIsHidden = false
    /**
     * Hiding stops the channel and pauses the chart. Showing again restores whichever tab is
     * selected: the trading tab rebinds and expands the app bar, while the chart tab resumes the
     * chart. In both cases the order panel's price is then refreshed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mIsHidden = hidden
        if (hidden) {
            mPresenter?.unRegisterChannel()
            onChartsFragmentVisibilityChanged(false)
        } else {
            if (!binding.tabBarTradeCharts.isSelectedChartsTab) {
                mPresenter?.reBindView(this)
                mPresenter?.mScrollObserverRegist?.updateData("1")
                binding.appBarLayout.setExpanded(true)
            } else {
                onChartsFragmentVisibilityChanged(true)
            }
            operationFragment?.updatePrice()
        }
    }

    override fun onInvisible() {
        mPresenter?.unRegisterChannel()
        onChartsFragmentVisibilityChanged(false)
    }

    private var mIsResume = false
    /**
     * Stops the channel and pauses the chart before the base class pauses.
     */
    override fun onPause() {
        mIsResume = false
        mPresenter?.unRegisterChannel()
        onChartsFragmentVisibilityChanged(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mIsResume = true
        // Resumes work only when the fragment is visible and not hidden, and only for the selected
        // tab.
        if (isVisible && !mIsHidden) {
            if (!binding.tabBarTradeCharts.isSelectedChartsTab) {
                mPresenter?.reBindView(this)
                mPresenter?.mScrollObserverRegist?.updateData("1")
            } else {
                onChartsFragmentVisibilityChanged(true)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here pairs with unregistering in onDestroyView. Because pairChangeEvent is a
        // sticky subscriber, the last sticky SpotTradeTabSwitchEvent is delivered as soon as
        // registration happens.
        EventBus.getDefault().register(this)
        // Must be set before updatePendTab, which returns early while isRunning is false.
        isRunning = true
        updatePendTab()
        binding.spotPendList.addOnScrollListener(listScrollListener)
        binding.appBarLayout.addOnOffsetChangedListener(mAppbarScroll)
    }

    override fun onVisible() {
        super.onVisible()
        // onVisible can arrive before the view exists. In that case nothing is done.
        if (!isViewCreated()) {
            return
        }
        // Moves focus to a dedicated view in the header, taking it away from any edit field.
        clearFocus()
        upTradeView()
        if (!binding.tabBarTradeCharts.isSelectedChartsTab) {
            if (isInit) {
                binding.appBarLayout.setExpanded(true)
            }
            mPresenter?.reBindView(this)
            mPresenter?.mScrollObserverRegist?.updateData("1")
        } else {
            onChartsFragmentVisibilityChanged(true)
        }
        operationFragment?.updatePrice()
    }

    /**
     * The sticky event is handled only by the tab whose account type matches, and an event for
     * another account stays pending for that tab. It is removed after handling so it is not
     * replayed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun pairChangeEvent(event: SpotTradeTabSwitchEvent) {
        if (event.accountType != mPresenter?.mAccountType) {
            return
        }
        MyLog.debug("pairChangeEvent", event)
        // A chart event attaches the chart fragment at once. Any other event only schedules it, if
        // it is not already shown.
        showTradeChartsFragment(event.isCharts)
        mTradeChartsFragment.updatePair(event.isCharts)
        binding.tabBarTradeCharts.selectChartsTab(event.isCharts)
        if (!event.isCharts) {
            mPresenter?.registPairCheck()
            if (event.isBuy) {
                operationFragment?.changeTradeType(true)
            } else {
                operationFragment?.changeTradeType(false)
            }
        }
        // Expands the app bar without animation.
        binding.appBarLayout.setExpanded(true, false)
        updatePairTitle()
        EventBus.getDefault().removeStickyEvent(event)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setPendData(data: CurPendPresenter<*>?) {
        mAdapter.datas.clear()
        if (data == null || CollectionUtils.isEmpty(data.mData)) {
            mAdapter.datas.add(nullBean)
        } else {
            mAdapter.datas.addAll(data.mData)
        }
        updateCancelAll()
        mAdapter.notifyDataSetChanged()
        binding.spotPendList.setNoMore(!(data?.haveMore() ?: false))
        binding.spotPendList.loadMoreComplete()
    }

    /**
     * Reports list scrolling to the presenter's scroll observable, but only while the view exists.
     */
    private val listScrollListener: ScrollStopListener by lazy {
        ScrollStopListener().apply {
            onScrolling = { isScrolling ->
                if (isViewCreated) {
                    mPresenter?.mScrollObservable!!.setScrollView(binding.spotPendList, isScrolling)
                }
            }
        }
    }

    /**
     * Converts absolute app bar offsets into deltas. Example: the first offset 0 gives -1 - 0 =
     * -1, then offset -40 gives 0 - (-40) = 40, and each delta is passed to mAppBarStopListener.
     */
    private val mAppbarScroll: AppBarLayout.OnOffsetChangedListener by lazy {
        AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout?, i: Int ->
            mAppBarStopListener.onScrolled(0, appBarOldPosition - i)
            appBarOldPosition = i
        }
    }

    /**
     * While true, upTradeView will not install the order panel.
     */
    private var mIsScroll = false
    /**
     * Records the scroll state, forwards it to the presenter's scroll observable, and retries
     * upTradeView. Scroll changes from a ViewPager are also forwarded to the chart fragment.
     */
    fun setScroll(view: View, scroll: Boolean) {
        mIsScroll = scroll
        mPresenter?.mScrollObservable?.setScrollView(view, scroll)
        upTradeView()
        if (view is ViewPager) {
            mTradeChartsFragment.onScrollStateChanged(scroll)
        }
    }

    /**
     * Tells the presenter's scroll observable whether the app bar is moving, but only while the
     * view exists.
     */
    private val mAppBarStopListener: ScrollStopListener by lazy {
        ScrollStopListener().apply {
            onScrolling = { isScrolling ->
                if (isViewCreated) {
                    mPresenter?.mScrollObservable!!.setScrollView(binding.appBarLayout, isScrolling)
                }
            }
        }
    }

    /**
     * The icon loads only while a context is attached. For alias "BTC" and currency "USDT" the
     * text is "BTC/USDT". Characters 0 to 3 are bold, and 3 to 8 get the normal color at 14dp.
     */
    fun setTopView(symbol: String, currency: String) {
        val context = context
        if (context != null) {
            Glide.with(context)
                .load(UrlUtils.getSymbolIconUrl(symbol))
                .placeholder(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.vector_token_placeholder
                    )
                )
                .into(binding.widgetTradeTopTickerView.ivCoin)
        }
        val aliasSymbol = AliasManager.getAliasSymbol(symbol)
        val spannableString = SpannableString("$aliasSymbol/$currency")
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            aliasSymbol.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.normal)),
            aliasSymbol.length,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            AbsoluteSizeSpan(14, true),
            aliasSymbol.length,
            spannableString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.widgetTradeTopTickerView.tvCoinSymbol.text = spannableString
        binding.widgetTradeTopTickerView.toolbarFavorite.setPage("现货交易")
        // The favorite widget receives the raw symbol, not the alias shown in the title.
        binding.widgetTradeTopTickerView.toolbarFavorite.setTokenPair("$symbol/$currency")
        try {
            initPairSwitchIcon(symbol, currency)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The change text is reset to the default value until updateTicker supplies a real one.
        binding.widgetTradeTopTickerView.tv24hPriceChange.text = ValueConstant.DEFAULT_VALUE
    }

    fun showNewCoinView() {
        // When the requested pair has a landing bean, the landing widget decides what is shown. A
        // true result registers the pair check. A false result shows the landing widget in place
        // of the trade panel and the change text. Without a landing bean, the normal trade views
        // are shown.
        if (PairsMarketManager.getInstance().getLandingPairBean(mPresenter?.requestPair) != null) {
            binding.landingPairWidget.initWidget(
                PairUtils.getLinePairName(mPresenter?.requestPair)
            ) { result ->
                if (result) {
                    mPresenter?.registPairCheck()
                } else {
                    binding.landingPairWidget.visibility = View.VISIBLE
                    binding.tokenTradeMainFrameLayt.visibility = View.GONE
                    binding.widgetTradeTopTickerView.tv24hPriceChange.visibility = View.GONE
                }
            }
        } else {
            binding.landingPairWidget.visibility = View.GONE
            binding.tokenTradeMainFrameLayt.visibility = View.VISIBLE
            binding.widgetTradeTopTickerView.tv24hPriceChange.visibility = View.VISIBLE
        }
    }

    /**
     * Once it is true, showTradeChartsFragment does nothing more. Nothing in this class resets it.
     */
    private var mTradeChartsFragmentIsShown = false
    /**
     * Open so that a subclass can supply a chart for another account type.
     */
    open val mTradeChartsFragment: TradeChartsFragment by lazy {TradeChartsFragment(TradeEnumType.AccountType.TOKEN)}

    /**
     * Shows the chart fragment in its container through FragmentHelper.showNow, then marks it as
     * shown.
     */
    private val showTradeChartsFragmentRunnable = Runnable {
        FragmentHelper.showNow(
            childFragmentManager,
            mTradeChartsFragment,
            R.id.fl_trade_kline_fragment_container
        )
        mTradeChartsFragmentIsShown = true
    }

    /**
     * An immediate request cancels any pending post and runs the runnable right away. A deferred
     * request posts it with a 1000 ms delay, and only if it is not already queued, so repeated
     * calls do not stack up duplicates.
     */
    fun showTradeChartsFragment(isShowNow: Boolean) {
        if (mTradeChartsFragmentIsShown) {
            return
        }
        if (isShowNow) {
            HandlerManager.getMainHandler().removeCallbacks(showTradeChartsFragmentRunnable)
            showTradeChartsFragmentRunnable.run()
        } else {
            if (!HandlerCompat.hasCallbacks(HandlerManager.getMainHandler(), showTradeChartsFragmentRunnable)) {
                HandlerManager.getMainHandler().postDelayed(showTradeChartsFragmentRunnable, 1000)
            }
        }
    }

    /**
     * Reads the saved symbol and currency for the presenter's account type. The !! throws if
     * either one is missing.
     */
    fun updatePairTitle() {
        val token = TradeUtils.getSelectSymbol(context, mPresenter?.mAccountType)
        val currency = TradeUtils.getSelectCurrency(context, mPresenter?.mAccountType)
        setTopView(token!!, currency!!)
    }

    /**
     * Installs the order panel only on the first visible, non-scrolling call while llTopContent is
     * still hidden. Showing llTopContent then blocks later calls.
     */
    private fun upTradeView() {
        val llTopContent = binding.llTopContent
        if (!mIsScroll && isVisible && llTopContent.visibility != View.VISIBLE) {
            changeOrientation.invoke()
            llTopContent.visibility = View.VISIBLE
            isInit = true
        }
    }

    /**
     * Rebuilds every tab from the presenter's pend presenter list, selecting the tab of the
     * current pend presenter. If none matches, it reselects the previous position, clamped to the
     * last tab; for example, an old position 3 with only 2 tabs gives position 1. With no previous
     * selection, it picks the first tab.
     */
    fun updatePendTab() {
        if (!isRunning) {
            return
        }
        val currentItem = binding.includeTab.selectedTabPosition
        binding.includeTab.removeAllTabs()
        var select = -1
        mPresenter!!.let { p ->
            p.mPendPresenterList.forEachIndexed { index, presenter ->
                val tab = binding.includeTab.newTab().setCustomView(R.layout.btr_item_c_tab)
                val tabView = tab.view.findViewById<TextView>(R.id.tv_item_name)
                if (mPresenter?.mCurPendPresenter == presenter) {
                    binding.includeTab.addTab(tab, true)
                    select = index
                } else {
                    binding.includeTab.addTab(tab, false)
                }
                // Each pend presenter keeps its own tab's TextView and writes its label there.
                presenter.mTextView = tabView
                presenter.updateTextView()
            }
        }
        if (select == -1) {
            if (currentItem != -1) {
                val pos = (binding.includeTab.tabCount - 1).coerceAtMost(currentItem)
                binding.includeTab.getTabAt(pos)?.select()
            } else {
                binding.includeTab.getTabAt(0)?.select()
            }
        }
    }

    /**
     * Any "-" in the percent text selects the fall color, and everything else gets the rise color.
     * A null percent throws at the !!.
     */
    fun updateTicker(tickerData: TickerData) {
        val tickerSet = tickerData
        val percent = tickerSet.percent
        binding.widgetTradeTopTickerView.tv24hPriceChange.text = percent
        if (percent!!.contains("-")) {
            binding.widgetTradeTopTickerView.tv24hPriceChange.setTextColor(KResManager.getTcFallColor())
        } else {
            binding.widgetTradeTopTickerView.tv24hPriceChange.setTextColor(KResManager.getTcRiseColor())
        }
    }

    private fun updateCancelAll() {
        // Shows batch cancel only when the presenter allows it, the list has more than one row,
        // and tab 1 is selected. A single order, or just the placeholder, keeps the button hidden.
        if (mPresenter?.canBatchCancel() == true && mAdapter.datas.size > 1 && binding.includeTab.selectedTabPosition == 1) {
            binding.tvBatchCancel.visibility = View.VISIBLE
        } else {
            binding.tvBatchCancel.visibility = View.GONE
        }
    }

    /**
     * The vertical panel hides the setting icon, while the landscape panel shows it. Whichever
     * panel is chosen is bound to the presenter's trade operation presenter.
     */
    private fun updateOrientationFragment(vertical: Boolean) {
        val operationFragment =
            if (vertical) {
                binding.widgetTradeTopTickerView.ivCoinSetting.visibility = View.GONE
                verticalFragment
            } else {
                binding.widgetTradeTopTickerView.ivCoinSetting.visibility = View.VISIBLE
                landscapeFragment
            }
        this.operationFragment = operationFragment
        operationFragment.bindPresenter(mPresenter!!.mTradeOperationPresenter)
    }

    private fun updateSwitch() {
        // Detaches the listener while the checked state is set from code, so the presenter's
        // filter flag is not written back to itself.
        binding.widgetTradeFilterSwitch.setOnCheckedChangeListener(null)
        binding.widgetTradeFilterSwitch.setChecked(mPresenter!!.mIsFilter)
        binding.widgetTradeFilterSwitch.setOnCheckedChangeListener(mOnCheckedChangeListener)
    }

    /**
     * May be called before the view exists. In that case it only stores the presenter. Once the
     * view is running, it unbinds the old presenter, hands each pend presenter its tab's TextView
     * by index, binds the order panel and this view, and resets the pend type to 0. It then
     * registers the pair check and resyncs the filter switch.
     */
    fun bindPresenter(presenter: TradePresenter<*>) {
        if (isRunning) {
            mPresenter?.unBindView()
        }
        mPresenter = presenter
        if (isRunning) {
            presenter.run {
                mPendPresenterList.forEachIndexed { index, pendPresenter ->
                    pendPresenter.mTextView = binding.includeTab.getTabAt(index)?.customView as? TextView
                }
                resetCoinBean()
                operationFragment?.bindPresenter(mPresenter!!.mTradeOperationPresenter)
                bindView(this@SpotTradeTabFragment)
                pendTypeChange(0)
                registPairCheck()
                updateSwitch()
            }

        }
    }

    companion object {
        /**
         * The starting value for appBarOldPosition.
         */
        private const val DEFAULT_VALUE = -1
        /**
         * Returns a new instance on every call.
         */
        fun getInstance(): SpotTradeTabFragment {
            return SpotTradeTabFragment()
        }
    }
}
