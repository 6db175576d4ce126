/*
 * Runs a contract trading screen in one of two margin modes, USDT-margined or coin-margined,
 * chosen once from the arguments. Each mode has a presenter that owns a root child fragment. That
 * fragment is shown in the content area by its index in fragmentList. A tab bar switches between
 * that content and a separate charts fragment. Lifecycle, hidden and visibility callbacks all feed
 * into onChartsFragmentVisibilityChanged, so the charts fragment only runs while it is actually on
 * screen. Pair changes arrive as EventBus events and are applied to the current presenter, and
 * then the title, icon and favorite state are refreshed.
 */
package com.velbetix.trade.contract

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.HandlerCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.velbetix.apibooster.data.bean.TickerData
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.helper.FragmentHelper
import com.velbetix.lib.common.utils.MyLog
import com.velbetix.lib.component.Router
import com.velbetix.lib.config.ValueConstant
import com.velbetix.lib.eventbus.ContractMsgBarVisibilityChangeEvent
import com.velbetix.lib.eventbus.ContractPairChangeEvent
import com.velbetix.lib.eventbus.FavoriteDataChangedEvent
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.type.TradeEnumType.AccountType
import com.velbetix.lib.utils.HandlerManager
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.UrlUtils
import com.velbetix.lib.utils.adapter.IFragmentBean
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.trade.R
import com.velbetix.trade.contract.util.ContractUtils
import com.velbetix.trade.contract.widget.popwindow.ContractMenuPopup
import com.velbetix.trade.contract_coin.BaseCoinContractRootPresenter
import com.velbetix.trade.contract_coin.ContractRootPresenter
import com.velbetix.trade.contract_u.BaseCoinContractFragment
import com.velbetix.trade.contract_u.BaseUContractFragment
import com.velbetix.trade.databinding.FragmentContractV3Binding
import com.velbetix.trade.fragment.TradeChartsFragment
import com.velbetix.trade.widget.TradeChartsTabBarWidget
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContractV3Fragment : RxBaseFragment(), IFragmentBean {

    companion object {
        const val KEY_IS_BASE_U = "isBaseU"

        /**
         * The mode is stored in the arguments rather than in a field, so initData can read it back
         * when the fragment is recreated.
         */
        fun instance(isBaseU: Boolean): ContractV3Fragment {
            val fragment = ContractV3Fragment()
            fragment.mIsTradeChartsShowing = false
            val args = Bundle()
            args.putBoolean(KEY_IS_BASE_U, isBaseU)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The binding is built from requireView(), so it may only be touched between view creation and
     * view destruction.
     */
    private val binding: FragmentContractV3Binding by FragmentViewBindingProperty(ContractV3FragmentBinder())
    private val accountType: AccountType
        get() = if (mIsBaseU) AccountType.CONTRACT else AccountType.CONTRACT_COIN

    private var mTradeChartsFragment: TradeChartsFragment? = null
    private var mTradeChartsFragmentIsShown = false
    /**
     * Public flag that is true while the charts tab is selected and the charts fragment has been
     * told to resume.
     */
    var mIsTradeChartsShowing = false

    /** 监听币种切换时需要通知刷新 */
    private val registerCallback: BaseCallback<Any> by lazy {
        // Handed to whichever presenter is current through setPresenter. When the presenter
        // reports a pair switch, it refreshes the title row and the charts fragment's pair.
        BaseCallback {
            updatePairTitle()
            mTradeChartsFragment?.updatePair()
        }
    }

    private var mContractRootPresenter: ContractRootPresenter? = null

    /**
     * Does nothing to the charts fragment if it has not been created yet. The flag is updated
     * either way.
     */
    private fun onChartsFragmentVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            mTradeChartsFragment?.resume()
        } else {
            mTradeChartsFragment?.pause()
        }
        mIsTradeChartsShowing = isVisible
    }

    private var mIsResume = false
    private var mIsHidden = false
    private val fragmentList: MutableList<Fragment> = ArrayList()
    private var mIsBaseU = true
    /**
     * Built lazily and needs requireContext(), so it must not be touched before attach. It links
     * the root fragment and the presenter both ways. mType 0 is the index of this root fragment in
     * fragmentList.
     */
    private val mBaseUPresenter: UsdtContractRootPresenter by lazy {
        val baseFragment: BaseCoinContractFragment = BaseUContractFragment(this)
        val mContractPresenter = UsdtContractRootPresenter(requireContext(), baseFragment)
        mContractPresenter.mType = 0
        baseFragment.mContractPresenter = mContractPresenter
        mContractPresenter
    }
    /**
     * mType 1 matches the second fragmentList entry, which initData adds only in coin-margined
     * mode.
     */
    private val mBaseCoinPresenter: BaseCoinContractRootPresenter by lazy {
        val baseFragment = BaseCoinContractFragment(this)
        val mContractPresenter = BaseCoinContractRootPresenter(requireContext(), baseFragment)
        mContractPresenter.mType = 1
        baseFragment.mContractPresenter = mContractPresenter
        mContractPresenter
    }

    /**
     * Scroll state always reaches the presenter. The charts fragment is told only when the
     * scrolling view is a ViewPager.
     */
    fun setScroll(view: View?, scroll: Boolean) {
        mContractRootPresenter?.updateScroll(scroll)
        if (view is ViewPager) {
            mTradeChartsFragment?.onScrollStateChanged(scroll)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_contract_v3
    }

    override fun initToolbar() {
    }

    override fun getmFragment(): RxBaseFragment {
        return this
    }

    /**
     * A missing key defaults to USDT-margined mode. The order of the list adds is what makes each
     * presenter's mType valid for switchFragment. In coin mode, both presenters are created here.
     */
    override fun initData() {
        arguments?.let {
            mIsBaseU = it.getBoolean(KEY_IS_BASE_U, true)
        }
        mTradeChartsFragment = TradeChartsFragment(
            if (mIsBaseU) AccountType.CONTRACT else AccountType.CONTRACT_COIN
        )
        fragmentList.add(mBaseUPresenter.getRootFragment())
        if (!mIsBaseU) fragmentList.add(mBaseCoinPresenter.getRootFragment())
    }

    /**
     * isViewCreated is set before the presenter is attached, so onVisible and the title refresh
     * can proceed. The charts container starts disabled and invisible. The charts fragment is
     * attached only after the delayed post at the end of this method, or sooner if the charts tab
     * is picked.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        binding.clCoin.setOnClickListener {
            selectPair()
        }

        isViewCreated = true
        setPresenter(if (mIsBaseU) mBaseUPresenter else mBaseCoinPresenter)
        switchFragment(mContractRootPresenter!!.mType)

        updateTradeOrKLineTabBarWidgetHeight()

        // Position 0 is the trade content and any other position is charts. The root fragment is
        // told it is hidden whenever charts take over, so it can stop its own work.
        binding.tabBarTradeCharts.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mIsTradeChartsShowing = tab.position != 0
                mContractRootPresenter?.getRootFragment()?.onHiddenChanged(mIsTradeChartsShowing)
                if (tab.position == 0) {
                    binding.flTradeKlineFragmentContainer.isEnabled = false
                    binding.flTradeKlineFragmentContainer.visibility = View.INVISIBLE
                    onChartsFragmentVisibilityChanged(false)
                } else {
                    binding.flTradeKlineFragmentContainer.isEnabled = true
                    binding.flTradeKlineFragmentContainer.visibility = View.VISIBLE
                    showTradeChartsFragment(true)
                    onChartsFragmentVisibilityChanged(true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

        binding.ivCoinMenu.setOnClickListener {
            // Passes whether the USDT-margined presenter is the current one, together with the
            // current pair.
            popMenu.show(
                binding.ivCoinMenu,
                mContractRootPresenter == mBaseUPresenter,
                mContractRootPresenter!!.flagPair
            )
        }

        binding.flTradeKlineFragmentContainer.isEnabled = false
        binding.flTradeKlineFragmentContainer.visibility = View.INVISIBLE
        showTradeChartsFragment(false)
    }

    override fun getmTitle(): String {
        return getTitleName()
    }

    /**
     * Skips the work when this presenter is already current, so the callbacks are not
     * re-registered and the fragment is not switched again.
     */
    private fun selectBaseCoin() {
        if (mContractRootPresenter != mBaseCoinPresenter) {
            setPresenter(mBaseCoinPresenter)
            switchFragment(mContractRootPresenter!!.mType)
        }
    }

    private fun selectBaseU() {
        if (mContractRootPresenter != mBaseUPresenter) {
            setPresenter(mBaseUPresenter)
            switchFragment(mContractRootPresenter!!.mType)
        }
    }

    /**
     * Opens the market pair picker with the current pair and the account flag of this fragment's
     * mode.
     */
    private fun selectPair() {
        Router.getMarketService().startTradeCoinOption(
            requireContext(), mContractRootPresenter!!.flagPair,
            222, accountType.getFlag()
        )
    }

    /**
     * Returns early only when the presenter's view reports that it is not created. A null view
     * does not stop it. The bold span covers the first pairName.length characters and the colour
     * and 14dp size spans cover the rest. For a pair title of "BTCUSDT", characters 0 to 7 are
     * bold and everything after is recoloured. This relies on the formatted string starting with
     * the pair name.
     */
    private fun updatePairTitle() {
        if (mContractRootPresenter?.mView?.isViewCreated == false) {
            return
        }
        Glide.with(mActivity!!)
            .load(UrlUtils.getSymbolIconUrl(mContractRootPresenter!!.getCoin()))
            .placeholder(
                ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.vector_token_placeholder,
                    null
                )
            )
            .into(binding.ivCoin)
        val pairName = mContractRootPresenter!!.getPairTitle()
        val title = getString(R.string.btr_s_contract, mContractRootPresenter!!.getPairTitle())
        val spanTitle = SpannableString(title)
        spanTitle.setSpan(StyleSpan(Typeface.BOLD), 0, pairName.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val strongColor = resources.getColor(R.color.strong)
        spanTitle.setSpan(ForegroundColorSpan(strongColor), pairName.length, spanTitle.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spanTitle.setSpan(AbsoluteSizeSpan(14, true), pairName.length, spanTitle.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvCoinSymbol.text = spanTitle
        binding.toolbarFavorite.setPage("合约交易")
        binding.toolbarFavorite.setTokenPair(mContractRootPresenter!!.flagPair)
        // The 24h change is reset until the presenter delivers the next ticker through
        // updateTicker.
        binding.tv24hPriceChange.text = ValueConstant.DEFAULT_VALUE
    }

    /**
     * Both popup actions stop when ContractUtils.checkAndOpenContract returns false. The transfer
     * action ignores its isBaseU argument, while the recharge action maps it to an account flag.
     */
    private val popMenu: ContractMenuPopup by lazy {
        ContractMenuPopup(requireActivity()).also { popup ->
            popup.goTransFund = setGoTransFund@{ isBaseU: Boolean ->
                if (!ContractUtils.checkAndOpenContract(mActivity)) return@setGoTransFund
                Router.getFundService().startAssetTransferActivityNew(
                    mActivity,
                    1,
                    512,
                    mContractRootPresenter?.assetsSymbol()
                )
            }
            popup.goRechargeFund = setGoRechargeFund@{ isBaseU: Boolean ->
                if (!ContractUtils.checkAndOpenContract(mActivity)) return@setGoRechargeFund
                val fromAccountType = if (isBaseU) AccountType.CONTRACT else AccountType.CONTRACT_COIN
                Router.getFundService().startRechargeActivity(
                    mActivity,
                    null,
                    mContractRootPresenter?.assetsSymbol(),
                    fromAccountType.flag
                )
            }
        }
    }


    override fun getTrackPage(): ShenCeUtils.TrackPage {
        return if (mIsBaseU) ShenCeUtils.TrackPage.BASE_U_TRADE_PAGE else ShenCeUtils.TrackPage.BASE_COIN_TRADE_PAGE
    }

    /**
     * The charts fragment is resumed only when this fragment is not hidden, is visible, and has
     * the charts tab selected.
     */
    override fun onResume() {
        super.onResume()
        mIsResume = true
        if (!mIsHidden && isVisible && binding.tabBarTradeCharts.isSelectedChartsTab()) {
            onChartsFragmentVisibilityChanged(true)
        }
    }

    /**
     * The charts fragment is paused unconditionally, so a pause is never missed even if the tab
     * state is unknown.
     */
    override fun onPause() {
        super.onPause()
        mIsResume = false
        onChartsFragmentVisibilityChanged(false)
    }

    /**
     * Sticky, so a pair change posted before registration is still delivered. It is removed at the
     * end so it is handled only once. The xor drops events meant for the other mode: with mIsBaseU
     * true and isUsdt false, the xor is true and the event is ignored. The presenter is selected
     * first so that registPair, toTop and the title refresh act on the right one.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun pairChangeEvent(event: ContractPairChangeEvent) {
        if (mIsBaseU xor event.isUsdt) {
            return
        }
        MyLog.debug("pairChangeEvent", event)
        if (mIsBaseU) {
            selectBaseU()
        } else {
            selectBaseCoin()
        }
        showTradeChartsFragment(event.isCharts)
        mTradeChartsFragment?.updatePair(event.isCharts)
        binding.tabBarTradeCharts.selectChartsTab(event.isCharts)
        if (!event.isCharts) mContractRootPresenter?.registPair(event.pair)
        mContractRootPresenter?.toTop(false)
        updatePairTitle()
        EventBus.getDefault().removeStickyEvent(event)
    }

    /**
     * Clears the callback on the old presenter before replacing it, so only the current presenter
     * can trigger title refreshes. Ticker updates are routed to updateTicker.
     */
    private fun setPresenter(presenter: ContractRootPresenter?) {
        mContractRootPresenter?.setRegistCallback(null)
        mContractRootPresenter = presenter
        mContractRootPresenter?.setRegistCallback(registerCallback)
        mContractRootPresenter?.onTickerChange = { updateTicker(it) }
    }

    /**
     * Forwards the visibility hint to the current presenter's view.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mContractRootPresenter?.mView?.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * The setter also pushes the source page to the current root fragment. A presenter selected
     * later does not receive it.
     */
    override var trackFromPage: ShenCeUtils.TrackPage
        get() = super.trackFromPage
        set(fromPage) {
            super.trackFromPage = fromPage
            mContractRootPresenter?.getRootFragment()?.trackFromPage = fromPage
        }

    /**
     * pos is an index into fragmentList, normally the presenter's mType.
     */
    private fun switchFragment(pos: Int) {
        FragmentHelper.switchFragment(childFragmentManager, fragmentList, pos, R.id.fl_c_content)
    }

    /**
     * When shown, either the charts fragment resumes or the root fragment is told it is visible,
     * never both. When hidden, both are stopped.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mIsHidden = hidden
        if (!hidden) {
            if (binding.tabBarTradeCharts.isSelectedChartsTab()) {
                onChartsFragmentVisibilityChanged(true)
            } else {
                mContractRootPresenter?.getRootFragment()?.onHiddenChanged(false)
            }
        } else {
            onChartsFragmentVisibilityChanged(false)
            mContractRootPresenter?.getRootFragment()?.onHiddenChanged(true)
        }
    }

    /**
     * Returns before the view exists because the binding is not yet available.
     */
    override fun onVisible() {
        super.onVisible()
        if (!isViewCreated) return

        if (binding.tabBarTradeCharts.isSelectedChartsTab()) {
            onChartsFragmentVisibilityChanged(true)
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        onChartsFragmentVisibilityChanged(false)
    }

    /**
     * Registration is tied to the view's lifetime and matched by the unregister in onDestroyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun contractMsgBarVisibilityChangeEvent(event: ContractMsgBarVisibilityChangeEvent) {
        updateTradeOrKLineTabBarWidgetHeight()
    }

    /**
     * The tab bar uses its full height while the contract message bar is visible. Otherwise it
     * uses the base height plus the top margin. Reassigning layoutParams makes the new height take
     * effect.
     */
    private fun updateTradeOrKLineTabBarWidgetHeight() {
        val params = binding.tabBarTradeCharts.layoutParams
        params?.let {
            it.height = if (ContractRootFragment.gContractMsgBarIsVisibility)
                TradeChartsTabBarWidget.gTabBarMaxHeight
            else TradeChartsTabBarWidget.gTabBarHeight + TradeChartsTabBarWidget.gMarginTopDp8
        }
        binding.tabBarTradeCharts.layoutParams = params
    }

    /**
     * Attaches the charts fragment at most once, and later calls return immediately. An immediate
     * request cancels any pending post and runs the runnable now. A deferred request posts it once
     * after 1000 ms and does not post again while one is already pending.
     */
    fun showTradeChartsFragment(isShowNow: Boolean) {
        if (mTradeChartsFragmentIsShown) {
            return
        }

        if (isShowNow) {
            HandlerManager.getMainHandler().removeCallbacks(mShowTradeChartsFragmentRunnable)
            mShowTradeChartsFragmentRunnable.run()
        } else if (!HandlerCompat.hasCallbacks(HandlerManager.getMainHandler(), mShowTradeChartsFragmentRunnable)) {
            HandlerManager.getMainHandler().postDelayed(mShowTradeChartsFragmentRunnable, 1000L)
        }
    }

    /**
     * Refreshes the favorite icon for the current pair.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFavoriteDataChanged(event: FavoriteDataChangedEvent?) {
        //update favorite icon
        binding.toolbarFavorite.setTokenPair(mContractRootPresenter!!.flagPair)
    }

    /**
     * The flag is set only after the fragment is shown, and showTradeChartsFragment checks it to
     * prevent a second attach.
     */
    private val mShowTradeChartsFragmentRunnable = Runnable {
        FragmentHelper.showNow(childFragmentManager, mTradeChartsFragment, R.id.fl_trade_kline_fragment_container)
        mTradeChartsFragmentIsShown = true
    }

    /**
     * The colour is chosen by whether the percent text contains a minus sign. "-1.20%" gets the
     * fall colour, while "+0.50%" and "0.00%" get the rise colour.
     */
    fun updateTicker(tickerData: TickerData) {
        val percent = tickerData.getPercent()
        binding.tv24hPriceChange.text = percent
        binding.tv24hPriceChange.setTextColor(
            if (percent.contains("-")) KResManager.getTcFallColor()
            else KResManager.getTcRiseColor()
        )
    }

    interface Refresh {
        fun refresh()
    }

    /**
     * Cancels a pending delayed attach so it cannot run against the child fragment manager after
     * the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        HandlerManager.getMainHandler().removeCallbacks(mShowTradeChartsFragmentRunnable)
        EventBus.getDefault().unregister(this)
    }
}
