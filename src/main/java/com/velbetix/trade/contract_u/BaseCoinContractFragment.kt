/*
 * Runs the coin-margined contract trading screen. It wires the depth book, order form,
 * funding-rate strip and a positions/orders pager from the view binding to a
 * ContractRootPresenter, which must be assigned before initViews runs. Widget callbacks forward
 * user actions to the presenter, and the presenter pushes results back through the
 * MVPContract.View methods here: balance, ticker, mark price, depth, lever and margin mode.
 * Several listeners report scroll state through setViewScroll, and upTradeView reveals the trade
 * content once scrolling stops. Login and EventBus observers are registered in initData and
 * removed in onDestroyView, while visibility changes refresh assets and re-register the pair.
 */
package com.velbetix.trade.contract_u

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.velbetix.apibooster.data.bean.TickerData
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.callback.CommtopListener
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.LogUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.component.fund.bean.CoinContractAsset
import com.velbetix.lib.dialog.CommConfirmTipDialog
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.eventbus.GREventMsg
import com.velbetix.lib.eventbus.LoginMsg
import com.velbetix.lib.manager.CoinContractDigitManager
import com.velbetix.lib.manager.GetAllPairsModel
import com.velbetix.lib.manager.MarketTreeManager
import com.velbetix.lib.manager.PairsInfoManager
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.model.CPriceLimitBean
import com.velbetix.lib.model.ContractVlueBean
import com.velbetix.lib.model.DepthDataBean
import com.velbetix.lib.observer.observer.base.Observer
import com.velbetix.lib.observer.observer.base.SubjectFactory
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.shared.SharedUserUtils
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.ScrollObservable
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.UmengUtils
import com.velbetix.lib.utils.rxutils.getProfitSign
import com.velbetix.lib.utils.rxutils.getTextUpColor
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.lib.widget.BottomChooseDialog
import com.velbetix.lib.widget.MyAppBarLayoutBehavior
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.PendindHistoryActivityNew
import com.velbetix.trade.bean.CRepoPushBean
import com.velbetix.trade.bean.RespOrderOpenBean
import com.velbetix.trade.collateral.CoinCollateralDialog
import com.velbetix.trade.contract.ContractV3Fragment
import com.velbetix.trade.contract.model.CPendModel
import com.velbetix.trade.contract.model.TradeOperationModel
import com.velbetix.trade.contract.mvp.BaseCoinContractModel
import com.velbetix.trade.contract.mvp.ContractModel
import com.velbetix.trade.contract.mvp.MVPContract
import com.velbetix.trade.contract.util.ContractUtils
import com.velbetix.trade.contract.widget.adapter.PendSelectDialogItemAdapter
import com.velbetix.trade.contract.widget.dialog.PlanPendGuidDialog
import com.velbetix.trade.contract.widget.popwindow.PendSelectDialog
import com.velbetix.trade.contract_coin.ContractRootPresenter
import com.velbetix.trade.contract_coin.model.CCoinTradeOperationModel
import com.velbetix.trade.contract_coin.model.CoinPositionsManager
import com.velbetix.trade.contract_coin.model.PositionsManager
import com.velbetix.trade.databinding.FragmentCoinContractBinding
import com.velbetix.trade.manager.TradeFeeManager
import com.velbetix.trade.manager.UserContractLeverManager
import com.velbetix.trade.spot.ILocateView
import com.velbetix.trade.widget.dialog.StrategyHelpDialog
import com.trello.rxlifecycle3.LifecycleTransformer
import java.math.BigDecimal
import java.util.ArrayList
import kotlin.math.max
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The parent ContractV3Fragment is kept so initViews and onHiddenChanged can read its
 * mIsTradeChartsShowing flag.
 */
open class BaseCoinContractFragment(val contractV3Fragment: ContractV3Fragment) : RxBaseFragment(), MVPContract.View, View.OnClickListener, Observer,
    ILocateView {
    companion object{
        @JvmStatic
        fun  newInstance(contractV3Fragment: ContractV3Fragment):BaseCoinContractFragment{
            return BaseCoinContractFragment(contractV3Fragment)
        }
    }

    /**
     * The factory calls requireView(), so the first access to binding must happen while the
     * fragment has a view; otherwise requireView throws IllegalStateException.
     */
    val binding: FragmentCoinContractBinding by FragmentViewBindingProperty { fragment: Fragment ->
        FragmentCoinContractBinding.bind(fragment.requireView())
    }

    /**
     * initViews dereferences this on its first line, so it has to be assigned before the view is
     * initialised, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var mContractPresenter: ContractRootPresenter

    /**
     * Pixel distance that keyboardShow feeds to the app bar behaviour as a synthetic nested
     * pre-scroll.
     */
    var mScrollValue: Int = 0

    /**
     * Any app bar offset change clears this flag.
     */
    var isKeyboardShow = false


    /**
     * Accumulated absolute app bar movement since the last barRun check; -1 means no movement is
     * being tracked, and appBarOldPosition is reset to -1 together with it.
     */
    internal var appBarSpeed = -1
    internal var appBarOldPosition = -1

    /**
     * Bound to the looper of the thread that constructs the fragment and null if that thread has
     * none; only barRun is scheduled on it.
     */
    internal val mHanderPost: Handler? = Looper.myLooper()?.let { Handler(it) }

    override fun initToolbar() {
    }

    /**
     * Order matters here: the adapter is created before setAdapter, and isViewCreated is set
     * before updatePage and registChanal because both do nothing while it is false.
     */
    override fun initViews(state: Bundle?) {
        mContractPresenter.bindTradeFilterWidgetView(binding.viewTradeFilter)
        mContractPresenter.initView()


        mContractPresenter.addOnScrollObserver(binding.mPortraitDeepComponentNew)
        binding.mPortraitDeepComponentNew.setOnDeepTypeListener { chooseType ->
                mContractPresenter.setDeepType(chooseType)
            }
        binding.mPortraitDeepComponentNew.setOnDigistListener { digis -> mContractPresenter.setDeepDigit(digis) }
        binding.mPortraitDeepComponentNew.setOnDeepItemClickListener { price, amount -> mContractPresenter.deepItemClick(price, amount) }
        binding.mPortraitDeepComponentNew.setmCustomScrollListener { isCanInercept ->
            mContractPresenter.setViewScroll(binding.mPortraitDeepComponentNew, isCanInercept)
        }
        binding.mPortraitDeepComponentNew.setAccouType(!mContractPresenter.isUSDT())
        mContractPresenter.addOnScrollObserver(binding.fundRateContainer)
        // Offset tracking example: the first callback only sets speed 0 and remembers the offset;
        // moving 0 to -4 makes speed 4, then -4 to -12 makes speed 12, which exceeds 10, marks the
        // app bar as scrolling and reschedules barRun 200 ms later.
        binding.mAppBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (appBarSpeed != -1) {
                appBarSpeed += kotlin.math.abs(appBarOldPosition - verticalOffset)
            } else {
                appBarSpeed = 0
            }
            appBarOldPosition = verticalOffset
            if (appBarSpeed > 10) {
                mContractPresenter.setViewScroll(binding.mAppBarLayout, true)
                mHanderPost?.removeCallbacks(barRun)
                mHanderPost?.postDelayed(barRun, 200)
            }
            if (isKeyboardShow) {
                isKeyboardShow = false
            }
        })
        // Must exist before setAdapter below and before updatePage, whose pager observer reads its
        // count.
        mCommPageAdapter = FragmentStateAdapter(childFragmentManager)
        binding.mSwipeRefreshLayout.setOnRefreshListener {
            // The refresh indicator is closed after 200 ms regardless of how the requests below
            // end; the calls that follow re-request assets, fees, levers and pair data.
            binding.mSwipeRefreshLayout.finishRefresh(200)
            mContractPresenter.refresh()
            mContractPresenter.mContractAssetManager.updateDelay(0)
            TradeFeeManager.instance.request()
            UserContractLeverManager.instance.request()
            PairsInfoManager.getInstance().request()
            GetAllPairsModel.updateMarketAll()
            MarketTreeManager.requestAreaPairList("35", null)
            MarketTreeManager.requestAreaPairList("36", null)
        }
        binding.mPortraitTradeView.setBtClick(this)
        binding.tvMarginMode.setOnClickListener(this)
        binding.tvLever.setOnClickListener(this)
        binding.mPortraitDeepComponentNew.setTickerIndexOnClickListener {
            showMarkPrice()
        }
        binding.homeViewpager.setAdapter(mCommPageAdapter)
        // Keeps up to six pages on each side of the current one alive, so switching tabs does not
        // recreate their fragments.
        binding.homeViewpager.setOffscreenPageLimit(6)
        binding.includeTab.setupWithViewPager(binding.homeViewpager)
        binding.homeViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // A zero pixel offset means the pager has settled on a page, so the repo listener
                // is told scrolling stopped.
                if (positionOffsetPixels == 0) {
                    mRepoScrollListener.onScrolled(0, positionOffsetPixels)
                }
            }

            override fun onPageSelected(position: Int) {}
            override fun onPageScrollStateChanged(state: Int) {
                // Idle clears the scroll flags for both the pager and the app bar; any other state
                // marks only the pager as scrolling.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mContractPresenter.setViewScroll(binding.homeViewpager, false)
                    mContractPresenter.setViewScroll(binding.mAppBarLayout, false)
                } else {
                    mContractPresenter.setViewScroll(binding.homeViewpager, true)
                }
            }
        })
        binding.mPortraitTradeView.setRgOtderType { isNeedBOOo -> mContractPresenter.setOpenOrder(isNeedBOOo) }
        isViewCreated = true
        updatePage()
        registChanal()
        binding.widgetTradeFilterHistoryLayt.setOnClickListener {
            if (!isLogin) {
                Router.getAccountService().startLogin(context)
                return@setOnClickListener
            }

            // pendType stays 0 for tab 0 or an out-of-range tab; tab n of 1 and above maps to
            // showReposList[n - 1], so tab 2 reads element 1.
            var pendType = 0
            val currentTab: Int = binding.includeTab.getSelectedTabPosition()
            if (currentTab > 0 && currentTab <= mContractPresenter.showReposList.size) {
                pendType = (mContractPresenter.showReposList.get(currentTab - 1) as CPendModel).pendType
            }

            val symbol = mContractPresenter.flagPair
            PendindHistoryActivityNew.launch(
                    mActivity!!,
                    symbol,
                    pendType,
                    mContractPresenter.mAccountType
            )
        }

        binding.mPortraitTradeView.tvAccountAll.setOnClickListener { v -> transfer() }
        binding.mPortraitTradeView.tvAccountUnit.setOnClickListener { v -> transfer() }

        // Trade content is revealed only when the presenter reports that scrolling has ended.
        mContractPresenter.addOnScrollObserver { isCanInercept ->
            if (!isCanInercept) {
                upTradeView()
            }
        }
        upTradeView()
        mContractPresenter.addOnScrollObserver(mScrollObserverViewPager)
        binding.mPortraitTradeView.setOnkeyCloseManager(mPositionsManager)
        binding.viewTradeFilter.setmCallBack { v, isCheck ->
            SharedStatusUtils.setHideOtherContract(isCheck)
            mContractPresenter.onHideOtherContractStatusChanged(true, true)
        }
        binding.viewTradeFilter.setCallBackWhenNotLoggedIn { v, isCheck ->
            SharedStatusUtils.setHideOtherContract(isCheck)
            mContractPresenter.onHideOtherContractStatusChanged(false, false)
        }
        // The one-key close button is allowed only on tab 0, and batch cancel only on tab 1 while
        // the filter is -1 (all order types); the listener below re-evaluates both on every tab
        // change.
        binding.viewTradeFilter.setIsAllowShowOneKeyClosePosBtn(binding.includeTab.getSelectedTabPosition() == 0)
        binding.viewTradeFilter.setIsAllowShowBatchCancelOrderBtn(binding.includeTab.getSelectedTabPosition() == 1 && currentOrderPendingType == -1)
        binding.includeTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewTradeFilter.setIsAllowShowOneKeyClosePosBtn(binding.includeTab.getSelectedTabPosition() == 0)
                binding.viewTradeFilter.setIsAllowShowBatchCancelOrderBtn(binding.includeTab.getSelectedTabPosition() == 1 && currentOrderPendingType == -1)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Reselecting a tab opens the order-type filter, which acts only for tab 1.
            override fun onTabReselected(tab: TabLayout.Tab) {
                showCurrentOrderPendingTabFilterIfNeed(tab)
            }
        })
        setupHoldPosTab()
        setupCurrentOrderPendingTab()
        // Each layout pass hands the trade form's measured height to the presenter for the depth
        // view; onDestroyView removes this listener again.
        binding.mPortraitTradeView.getViewTreeObserver().addOnGlobalLayoutListener(mRunnable)
        // If the parent is already showing charts, the page starts in the hidden state.
        if (contractV3Fragment.mIsTradeChartsShowing) {
            onHiddenChanged(true)
        }
    }

    /**
     * 键盘显示之后适配
     */
    fun keyboardShow(target: View, index: Int) {
        // Space needed below the focused field: 210dp for index 4, otherwise 70dp, plus the
        // field's own height.
        val slideHeight: Int = when (index) {
            4 -> {
                resources.getDimensionPixelSize(R.dimen.space_210dp) + target.measuredHeight
            }
            else -> {
                resources.getDimensionPixelSize(R.dimen.space_70dp) + target.measuredHeight
            }
        }
        val location = IntArray(2)
        target.getLocationOnScreen(location)
        val sumHeight = location[1]
        // Example: screen 2000 px, field top at 1800, slideHeight 300; only 200 px remain, so the
        // app bar is scrolled by 100, capped by the field's distance from the coordinator's top.
        // With more than four times slideHeight free, the app bar is expanded instead without
        // animation.
        if (screenHeight - sumHeight < slideHeight) {
            mScrollValue = slideHeight - (screenHeight - sumHeight)
            binding.contractCoordinatorlayout.getLocationOnScreen(parentLocation)
            val isCanScoll = sumHeight - parentLocation[1]
            mScrollValue = kotlin.math.min(mScrollValue, isCanScoll)
            val params = binding.mAppBarLayout.getLayoutParams() as CoordinatorLayout.LayoutParams
            val behavior = params.behavior as? MyAppBarLayoutBehavior
            behavior?.let {
                // Blocking is turned off first so the synthetic non-touch pre-scroll can move the
                // app bar up by mScrollValue; the consumed array is scratch.
                behavior?.setShouldBlockNestedScroll(false)
                behavior.onNestedPreScroll(binding.contractCoordinatorlayout, binding.mAppBarLayout, binding.homeViewpager, 0, mScrollValue, intArrayOf(0, 0), ViewCompat.TYPE_NON_TOUCH)
            }
        } else if (screenHeight - sumHeight > slideHeight * 4) {
            binding.mAppBarLayout.setExpanded(true, false)
        }
    }

    fun clearFocus() {
        // Moving focus onto lineForce takes it off any input in the trade form.
        binding.lineForce.requestFocus()
    }

    fun expanded(animate: Boolean) {
        binding.mAppBarLayout.setExpanded(true, animate)
    }

    fun updatePage() {
        // Feeds the presenter's tab fragments to the pager observer, which fills the adapter only
        // while it is still empty.
        mScrollObserverViewPager.updateData(mContractPresenter.getTabFragmentList())
    }

    /**
     * Polls every 200 ms: if more than 10 px moved since the last check, the counter is reset and
     * the check repeats; after one quiet interval tracking returns to -1 and the app bar's scroll
     * flag is cleared.
     */
    internal val barRun: Runnable by lazy {
        object : Runnable {
            override fun run() {
                LogUtils.d("ContractFragment speed:", appBarSpeed.toString())
                if (appBarSpeed > 10) {
                    appBarSpeed = 0
                    mHanderPost?.postDelayed(this, 200)
                    return
                }
                appBarSpeed = -1
                appBarOldPosition = -1
                mContractPresenter.setViewScroll(binding.mAppBarLayout, false)
            }
        }
    }


    /**
     * Only the transition to not scrolling matters; it clears the pager's scroll flag.
     */
    private val mRepoScrollListener: CommtopListener by lazy {
        CommtopListener().also {
            it.onScrolling = { isScroll ->
                if (!isScroll) {
                    mContractPresenter.setViewScroll(binding.homeViewpager, false)
                }
            }
        }
    }


    /**
     * Set whenever the page becomes visible, so the next non-null ticker pre-fills the form price
     * once.
     */
    private var firstTicker = false

    private var mPendSelectDialog: PendSelectDialog? = null

    /**
     * The adapter is first created when showPendSelectPop builds the dialog, so mPendSelectDialog
     * is set before any item can be clicked.
     */
    private val mPendSelectDialogAdapter: PendSelectDialogItemAdapter<CCoinTradeOperationModel> by lazy {
        PendSelectDialogItemAdapter(context,
                mContractPresenter.getmTradeModelList()) { model: CCoinTradeOperationModel? ->
            mContractPresenter.setPandType(model!!)
            mPendSelectDialog!!.dismiss()
            // The plan-order guide is shown only on the first plan selection, tracked in shared
            // status.
            if (model.type == TradeOperationModel.type_c_plan) {
                if (SharedStatusUtils.isFirstCPlanPend()) {
                    PlanPendGuidDialog(context).show()
                    SharedStatusUtils.setFirstCPlanPend(false)
                }
            }
            // Maker, IOC and FOK types show an info view that opens StrategyHelpDialog; every
            // other type hides it and drops its click listener.
            if (model.type == TradeOperationModel.type_c_maker || model.type == TradeOperationModel.type_c_ioc || model.type == TradeOperationModel.type_c_fok) {
                binding.mPortraitTradeView.tradeTypeInfoView.visibility = View.VISIBLE
                binding.mPortraitTradeView.tradeTypeInfoView.setOnClickListener { v ->
                    StrategyHelpDialog(
                        mContractPresenter.getmTradeModelList(), mContractPresenter.mCurrentTradeModel
                    ).show(childFragmentManager, null)
                }
            } else {
                binding.mPortraitTradeView.tradeTypeInfoView.setOnClickListener(null)
                binding.mPortraitTradeView.tradeTypeInfoView.visibility = View.GONE
            }
        }
    }

    private val mCommConfirmTipDialog by lazy {
        CommConfirmTipDialog(requireContext())
    }

    private fun showMarkPrice() {
        mCommConfirmTipDialog.setBtnTxt(getString(R.string.bcm_got_it))
        mCommConfirmTipDialog.show(getString(R.string.btr_mark_price), getString(R.string.btr_mark_price_desc))
    }

    /**
     * Sets the account unit labels from the alias of the presenter's asset symbol and starts the
     * depth digit picker from the model's price digits.
     */
    open fun registChanal(model: BaseCoinContractModel) {
        val unit = AliasManager.getAliasSymbol(mContractPresenter.assetsSymbol())
        binding.mPortraitTradeView.tvAccountUnit.text = unit
        binding.labCanUsable?.text = "${getString(R.string.btr_available)}($unit)"
        binding.labUnprofit?.text = "${getString(R.string.btr_upl)}($unit)"
        binding.mPortraitDeepComponentNew.initDigitPop(model.digitPrice, mContractPresenter.getmShowDefaultDigit())
    }

    public override fun getLayoutId(): Int {
        return R.layout.fragment_coin_contract
    }

    public override fun initData() {
        // Paired with the removals in onDestroyView; between them, login changes reach subResult
        // and GREventMsg reaches RGChangeEvent.
        SubjectFactory.getLoginSub().registerObserver(this)
        EventBus.getDefault().register(this)
    }

    /**
     * Open so subclasses can supply a different manager; the trade view receives it for one-key
     * close.
     */
    open val mPositionsManager: PositionsManager by lazy {
        CoinPositionsManager
    }

    /**
     * Delivered on the main thread, so the binding can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun RGChangeEvent(event: GREventMsg) {
        binding.mPortraitTradeView.RGChange()
    }

    override fun <T> bindLifecycle(): LifecycleTransformer<T> {
        // Rx streams bound through this transformer live until the fragment is destroyed.
        return bindUntilDestroy()
    }

    override fun loginView() {
        binding.mPortraitTradeView.setLoginView(true)
    }

    override fun unLoginView() {
        binding.mPortraitTradeView.setLoginView(false)
    }

    override fun updateBalance(balance: String?) {}

    override fun OrderOpenFail(err: BaseModelBean.Error?) {}

    override fun OrderOpenSuc(bean: RespOrderOpenBean?) {}

    override fun showProgressDialog() {
        mProgressDialog.show()
    }

    val mProgressDialog: ProgressDialog by lazy {
        ProgressDialog(context).apply {
            // The progress dialog cannot be cancelled by the user; only dismissProgressDialog
            // closes it.
            setCancel(false)
        }
    }

    override fun dismissProgressDialog() {
        mProgressDialog.dismiss()
    }

    override fun showToast(msg: String?) {
        ToastUtils.showShort(context, msg)
    }

    override fun showToast(idRes: Int) {
        showToast("" + getString(idRes))
    }



    /**
     * The Int variant from the view contract does nothing; the presenter-facing String overload
     * below updates the form.
     */
    override fun setDealNum(buyNum: Int, sellNum: Int) {}

    fun setDealNum(buyNum: String, sellNum: String) {
        binding.mPortraitTradeView.setDealNum(buyNum, sellNum)
    }

    fun setDealNumMargin(buyNum: String, sellNum: String) {
        binding.mPortraitTradeView.setDealNumMargin(buyNum, sellNum)
    }


    override fun setCanDealNum(buyNum: Int, sellNum: Int) {}
    override fun setAvailMargin() {}

    fun setCanDealNum(buyNum: String, sellNum: String, unit: String) {
        val maxAmount = max(buyNum.toDouble(), sellNum.toDouble())
        mContractPresenter.mCurrentTradeModel?.operationView?.setMaxAmount(maxAmount)
        if (mContractPresenter.mCurrentTradeModel != null && mContractPresenter.mCurrentTradeModel!!.type == TradeOperationModel.type_c_trace) {
            binding.mPortraitTradeView.setCanBuyNum(buyNum, sellNum, mContractPresenter.symbol)
        } else {
            binding.mPortraitTradeView.setCanBuyNum(buyNum, sellNum, unit)
        }
    }

    override fun setDigit(digit: Int) {}

    override fun setDigit(priceDigit: Int, volDigit: Int) {
        binding.mPortraitDeepComponentNew.setTickerDigit(priceDigit)
        binding.mPortraitDeepComponentNew.setVolDigit(volDigit)
    }

    override fun setPandType(type: TradeOperationModel) {}

    fun setPandType(type: CCoinTradeOperationModel) {
        binding.mPortraitTradeView.setItemTitle(type.name)
        binding.mPortraitTradeView.repladeTradeView(type.operationView)
    }

    fun setIsAllowScrollUpdateDeepView(isAllowScrollUpdate: Boolean) {
        binding.mPortraitDeepComponentNew.setIsAllowScrollUpdate(isAllowScrollUpdate)
    }

    override fun setUnitView(isUnit: Boolean) {
        binding.mPortraitDeepComponentNew.setUnitShow(isUnit)
    }

    fun updateOpenView(open: Boolean) {
        binding.mPortraitTradeView.updateOpenView(open)
    }

    override fun updateRepoPush(repoBean: CRepoPushBean?) {}

    /**
     * A non-positive assetsAll shows 0 and returns early. Otherwise the total shown is assetsAll
     * plus conUnprofit, so 1.5 with -0.2 shows 1.3. The profit line is skipped without a displayed
     * position, or when both the unrealised profit and the isolated margin balance are zero.
     */
    open fun setmBalance(bean: CoinContractAsset?, position: IContractRepositories) {
        if (bean != null) {
            val assetsAll = bean.assetsAll
            if (assetsAll.compareTo(BigDecimal.ZERO) != 1) {
                setBalanceAll(null)
                showUnprofitView(false)
                return
            }

            val priceDecimal = CoinContractDigitManager.getInstance().getVolDigit(mContractPresenter.flagPair)
            val unprofit = bean.conUnprofit
            setBalanceAll(assetsAll.add(unprofit).toPlainString())
            if (!position.hasShowPosition()) {
                showUnprofitView(false)
                return
            }
            if(unprofit.compareTo(BigDecimal.ZERO) == 0 && BigDecimalUtils.getBigDecimalSafe(bean.isolateMarginBalance).compareTo(BigDecimal.ZERO) == 0){
                showUnprofitView(false)
                return
            }
            val aliasSymbol = AliasManager.getAliasSymbol(bean.coin_symbol)
            showUnprofitView(true)
            // Formatted with the volume digits for flagPair; getProfitSign and getTextUpColor then
            // set the sign text and colour from the formatted value.
            val profit = DataUtils.formatNoZero(unprofit, priceDecimal)
            binding.tvUnprofit.text = "${profit?.let { getProfitSign(it) }} $aliasSymbol"

            binding.tvUnprofit.setTextColor(getTextUpColor(profit!!, requireContext()))
            binding.tvCanUsable?.text = DataUtils.formatThousandDown(bean.isolateMarginBalance,4)
        } else {
            showUnprofitView(false)
            binding.tvUnprofit?.setTextColor(ContextCompat.getColor(requireContext(), R.color.tc_primary));
            binding.tvUnprofit.text = "0"
            binding?.mPortraitTradeView?.tvAccountAll?.text = "0"
            binding.tvCanUsable.text = "0"

        }

    }

    /**
     * 隐藏未实现盈亏布局，并按头部资产信息高度调整交易内容的上边距
     */
    fun showUnprofitView(show: Boolean) {
       binding.llMainUnprofit.visibility = if (show) View.GONE else View.GONE
          // Posted so it runs after layout, when the header has a measured height; the trade
          // content's top padding is set to that height.
          binding.clAccountEquityContent.post(Runnable {
            if(binding.clAccountEquityContent != null){
                binding.llTradeContent.setPadding(0,binding.clAccountEquityContent.height,0,0)
            }
        })
    }


    fun setBalanceAll(bean: String?) {
        // Null or empty input shows 0; otherwise formatThousandDown is given four digits.
        if (TextUtils.isEmpty(bean)) {
            binding?.mPortraitTradeView?.tvAccountAll?.text = "0"

        } else {
            binding.mPortraitTradeView.tvAccountAll.text = DataUtils.formatThousandDown(bean,4)
        }
    }

    override fun updateValue(bean: ContractVlueBean?) {}


    /**
     * Ignored until the view exists. The price is cut down to digitPrice decimals, so "123.4567"
     * with digitPrice 2 becomes "123.45"; the depth view still gets the unrounded price. Work is
     * posted to mHander so it runs on the looper that handler uses.
     */
    override fun updateMarkPrice(price: String) {
        if (!isViewCreated) {
            return
        }
        val compar = mContractPresenter.getCompar(price, mContractPresenter.getExponent())
        val digitPrice = mContractPresenter.mContractModel.digitPrice
        val markPrice = BigDecimal(price).setScale(digitPrice, BigDecimal.ROUND_DOWN).toPlainString()
        mHander.post {
            refreshTikcer(markPrice, compar)
            binding.mPortraitDeepComponentNew?.setMarkPrice(price)
        }
    }

    /**
     * On the first non-null ticker after becoming visible, the last price, cut down to the
     * presenter's digits, is fed to deepItemClick as if a depth row were tapped, with an empty
     * amount.
     */
    override fun refreshTikcer(data: TickerData?) {
        binding.mPortraitDeepComponentNew?.updateTicker(data)
        if (firstTicker && data != null) {
            firstTicker = false
            val markPrice = BigDecimalUtils.getBigDecimalSafe(data.last).setScale(mContractPresenter.digit, BigDecimal.ROUND_DOWN).toPlainString()
            mContractPresenter.deepItemClick(markPrice, "")
        }
    }

    @SuppressLint("HandlerLeak")
    private val mHander: Handler = object : Handler() {
        public override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    var markPrice = msg.obj as String
                    binding.mPortraitDeepComponentNew.setMarkPrice(markPrice)
                }
            }
        }
    }

    override fun refreshTikcer(price: String?, status: Int) {}

    /**
     * Presenter tasks delayed through this run on mHander.
     */
    override fun postDelayed(runnable: Runnable, delayMillis: Long) {
        mHander.postDelayed(runnable, delayMillis)
    }

    val mRunnable: ViewTreeObserver.OnGlobalLayoutListener by lazy {
        // Exceptions here, such as binding access once the view is gone, are printed and swallowed
        // so a layout pass never crashes.
        ViewTreeObserver.OnGlobalLayoutListener {
            try {
                mContractPresenter.setDeepHeight(binding.mPortraitTradeView.measuredHeight)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun refreshDeep(data : DepthDataBean.DataBean?) {
        try {
            // The row height is set before the data so the depth rows are laid out with the
            // presenter's current height.
            binding.mPortraitDeepComponentNew?.setChildHeight(mContractPresenter.childHeight)
            binding.mPortraitDeepComponentNew?.updateDeep(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun registChanal(model: ContractModel?) {}

    /**
     * Pages are set only while the adapter is empty and the view exists, so later lists are
     * ignored once pages are present.
     */
    private val mScrollObserverViewPager: ScrollObservable.ScrollObserverBean<List<RxBaseFragment>> by lazy {
        ScrollObservable.ScrollObserverBean<List<RxBaseFragment>> { list ->
            if (isViewCreated && mCommPageAdapter.getCount() == 0) {
                mCommPageAdapter.setList(list)
            }
        }
    }

    /**
     * Re-registers the presenter's pair subscriptions, but only after initViews has marked the
     * view as created.
     */
    private fun registChanal() {
        if (!isViewCreated) {
            return
        }
        mContractPresenter.reRegistPair()
    }

    /**
     * Reusable buffer for the coordinator's screen position in keyboardShow.
     */
    val parentLocation = IntArray(2)
    /**
     * Becomes true the first time upTradeView shows the trade content; only then does
     * setUserVisibleHint expand the app bar.
     */
    var isInit = false

    /**
     * Routes clicks by view id. Buy and sell are requested only after
     * ContractUtils.checkAndOpenContract passes; true means buy and false means sell.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.c_trade_portrait_login) {
            Router.getAccountService().startLogin(mActivity)
            return
        }
        if (id == R.id.c_trade_portrait_buy) {
            if (ContractUtils.checkAndOpenContract(mActivity)) {
                UmengUtils.OnEvent("ymtj_coin_contract_buy")
                mContractPresenter.requestOpenOrder(true)
                v.isEnabled
            }
            return
        }
        if (id == R.id.c_trade_portrait_sell) {
            if (ContractUtils.checkAndOpenContract(mActivity)) {
                UmengUtils.OnEvent("ymtj_coin_contract_sell")
                mContractPresenter.requestOpenOrder(false)
            }
            return
        }
        if (id == R.id.tv_pend_type_select) {
            showPendSelectPop(v)
            return
        }
        if (id == R.id.tv_margin_mode || id == R.id.tv_lever) {
            mContractPresenter.showLeveragePop()
            return
        }
        if (id == R.id.tv_assets_pledge) {
            CoinCollateralDialog.show(requireActivity())
            return
        }

    }



    /**
     * The dialog is built once and reused, while the list and current trade model are reloaded on
     * every show.
     */
    fun showPendSelectPop(v: View) {
        if (mPendSelectDialog == null) {
            mPendSelectDialog = PendSelectDialog(context, mPendSelectDialogAdapter)
        }
        mPendSelectDialogAdapter.setmDataList(mContractPresenter.getmTradeModelList(), mContractPresenter.mCurrentTradeModel)
        mPendSelectDialog!!.show()
    }

    override fun resetFundRateView() {
        binding.fundRateContainer.reset()
    }

    override fun setMarginMode(marginMode: String?) {
        binding.tvMarginMode.text = marginMode
    }

    override fun setLever(lever: String?) {
        binding.tvLever.text = lever
    }

    override fun setRateRestTime(time: String) {
        binding.fundRateContainer.setTimeLeft(time)
    }

    override fun setRatePredict(rate: String?) {
        binding.fundRateContainer.setRatePredictImp(rate)
    }

    override fun setRateCurr(rate: String?) {
        binding.fundRateContainer.setRateCurrImp(rate)
    }

    override fun setLimitPrice(bean: CPriceLimitBean?) {}

    /**
     * Does nothing before the view exists. When the page becomes visible, it clears focus and the
     * form, expands the app bar only after the first reveal, requests assets, shows the trade
     * content, re-registers the pair and arms firstTicker.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isViewCreated) {
            return
        }
        val hidden = !isVisibleToUser
        mContractPresenter.setViewHidden(hidden, false)
        mContractPresenter.onHiddenChanged(hidden)
        if (!hidden) {
            clearFocus()
            mContractPresenter.mCurrentTradeModel?.operationView?.clearForm()
            if (isInit) {
                binding.mAppBarLayout.setExpanded(true)
            }
            mContractPresenter.requestAssets()
            upTradeView()
            registChanal()
            firstTicker = true
        }
    }

    fun setViewScroll(view: Any, isScroll: Boolean) {
        mContractPresenter.setViewScroll(view, isScroll)
    }

    /**
     * Skipped when the fragment is not added, and a show is ignored while the parent displays
     * charts. Unlike setUserVisibleHint, it always expands the app bar on show and does not call
     * upTradeView.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!isAdded) {
            return
        }
        if (contractV3Fragment.mIsTradeChartsShowing && !hidden) {
            return
        }
        mContractPresenter.setViewHidden(hidden, false)
        mContractPresenter.onHiddenChanged(hidden)
        if (!hidden) {
            clearFocus()
            mContractPresenter.mCurrentTradeModel?.operationView?.clearForm()
            binding.mAppBarLayout.setExpanded(true)
            mContractPresenter.requestAssets()
            registChanal()
            firstTicker = true
        }
    }

    override fun onStart() {
        super.onStart()
        // The data refresh and form reset happen only if the fragment is visible, but the
        // presenter's onStart always runs.
        if (isVisible) {
            mContractPresenter.refresh()
            mContractPresenter.mCurrentTradeModel?.operationView?.clearForm()
        }
        mContractPresenter.onStart()
    }

    override fun onStop() {
        super.onStop()
        mContractPresenter.onStop()
    }

    private fun clearData() {
        mContractPresenter.clear()
    }

    /**
     * On a login change, it refreshes, drops the stored "contract_order_bbo_percent_confirm" flag,
     * clears the presenter and repopulates the pager pages.
     */
    override fun subResult(msg: Any?) {
        if (msg is LoginMsg) {
            mContractPresenter.refresh()
            SharedUserUtils.remove(context, "contract_order_bbo_percent_confirm")
            clearData()
            updatePage()
        }
    }

    fun selectCoinPair() {
        val marketService = Router.getMarketService()
        // Opens the pair list for a result, using the current flagPair and request code 0.
        marketService.startContractPairListActivityForResult(
                this,
                mContractPresenter.mContractModel.flagPair,
                0)
    }

    /**
     * 划转入口，附带当前交易页面的埋点信息
     */
    private fun transfer() {
        if (ContractUtils.checkAndOpenContract(mActivity)) {
            // The tracking page is chosen from the account type, either the U-based or the
            // coin-based trade page.
            val page = if (mContractPresenter.mAccountType.isContractU())
                ShenCeUtils.TrackPage.BASE_U_TRADE_PAGE else ShenCeUtils.TrackPage.BASE_COIN_TRADE_PAGE
            val fundService = Router.getFundService()
            fundService.startAssetTransferActivityNew(
                mActivity,
                1,
                512,
                    mContractPresenter.assetsSymbol(),
                page
            )
        }
    }

    fun toTransfer() {
        if (ContractUtils.checkAndOpenContract(mActivity)) {
            val fundService = Router.getFundService()
            fundService.startAssetTransferActivityNew(
                mActivity,
                1,
                512,
                    mContractPresenter.assetsSymbol()
            )
        }
    }

    /**
     * Reveals the trade content only while the presenter is not scrolling, the fragment is visible
     * and the content is still hidden; the first reveal sets isInit.
     */
    fun upTradeView() {
        val llTradeContent: View? = binding.llTradeContent
        if (llTradeContent != null && !mContractPresenter.isScrolling() && isVisible
                && llTradeContent.visibility != View.VISIBLE) {
            llTradeContent.visibility = View.VISIBLE
            isInit = true
        }
    }

    private lateinit var mCommPageAdapter: FragmentStateAdapter

    /**
     * Callbacks, the layout listener and the observers are removed before super.onDestroyView
     * while binding can still be read.
     */
    override fun onDestroyView() {
        mHanderPost?.removeCallbacks(barRun)
        binding.mPortraitTradeView.getViewTreeObserver().removeOnGlobalLayoutListener(mRunnable)
        SubjectFactory.getLoginSub().removeObserver(this)
        EventBus.getDefault().unregister(this)
        mContractPresenter.onDestroyView()
        super.onDestroyView()
    }

    /**
     * Pager adapter whose page list is replaced as a whole by setList; tab titles come from each
     * fragment's getTitleName.
     */
    class FragmentStateAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        private val fragments: MutableList<RxBaseFragment> = ArrayList()
        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return fragments[position].getTitleName()
        }

        fun setList(list: List<RxBaseFragment>) {
            fragments.clear()
            fragments.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * 键盘打开机制
     * 定位并滑动
     */
    override fun locateView(tarView: View, index: Int) {
        // Focus is cleared first, then the form is scrolled so the target clears the keyboard
        // area.
        clearFocus()
        // 将键盘弹出后表单适配
        keyboardShow(tarView, index)
    }

    /**
     * Read once on first use and cached for the fragment's lifetime.
     */
    val screenHeight: Int by lazy {
        ScreenUtils.getScreenHeight(context)
    }

    private fun setupHoldPosTab() {
        // Tab 0 is handed to the presenter as the positions tab.
        mContractPresenter.bindHoldPosTab(binding.includeTab.getTabAt(0))
    }

    private fun setupCurrentOrderPendingTab(){
        val tab = binding.includeTab.getTabAt(1)
        // Child 1 of the tab view, when it is a TextView, gets a down arrow with 2dp padding to
        // signal that the tab opens a filter.
        tab?.view?.getChildAt(1)?.let {
            if(it is TextView) {
                it.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btr_selector_arrow_down_3_4, 0)
            it.setCompoundDrawablePadding(ScreenUtils.dp2px(context, 2f))
            }
        }
        mContractPresenter.bindCurrentOrderPendingTab(tab)
    }

    /**
     * Opens the order-type filter only for tab 1. Choosing -1 restores the default tab title, any
     * other choice shows its name; the type is stored and sent to the presenter.
     */
    private fun showCurrentOrderPendingTabFilterIfNeed(tab: TabLayout.Tab){
        if(tab.position != 1)
            return
        val title = getString(R.string.btr_order_pending_type)
        val model = BottomChooseDialog.Model<BottomChooseDialog.BaseIBean>(title).apply {
            setCallback(BaseCallback { value ->
                if(value.getType() == -1)
                    tab.setText(R.string.btr_current_order_pending)
                else tab.setText(value.name)
              currentOrderPendingType = value.getType()
              mContractPresenter.setCurrentOrderPendingType(currentOrderPendingType)
            })
            setmList(listOf(
                    BottomChooseDialog.BaseIBean(getString(R.string.btr_all_order_pending), -1),
                    BottomChooseDialog.BaseIBean(getString(R.string.btr_limit_or_market_price), 5),
                 BottomChooseDialog.BaseIBean(getString(R.string.btr_plan_order), 10),
                 BottomChooseDialog.BaseIBean(getString(R.string.btr_track_order), 30),
                 BottomChooseDialog.BaseIBean(getString(R.string.btr_stop_profit_loss), 40),
            ))
        }
        BottomChooseDialog<BottomChooseDialog.BaseIBean>(context).show(model, currentOrderPendingType)
    }

    /**
     * -1 selects all pending order types, and is the only value that allows the batch cancel
     * button.
     */
    private var currentOrderPendingType = -1


}
