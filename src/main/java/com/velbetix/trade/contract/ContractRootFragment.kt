/*
 * Hosts the contract trading pages in a tab-synced ViewPager under a sliding header, and shows a
 * dismissible announcement bar fed by ContractPushModel. initData adds one base-U page to the list
 * and starts the fee, lever and pair-info requests. initViews wires the pager, tabs and
 * announcement callbacks. A page chosen through selectToken before the view exists is kept in
 * accountType and applied once initViews runs. Page show and close analytics come from onResume,
 * onPause and onHiddenChanged, each keyed on the selected tab: tab 0 is base-U and any other tab
 * is base-coin.
 */
package com.velbetix.trade.contract

import com.velbetix.lib.utils.adapter.IFragmentBean
import android.os.Bundle
import android.view.View
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.PairCorrectUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.eventbus.ContractMsgBarVisibilityChangeEvent
import com.velbetix.lib.manager.PairsInfoManager
import com.velbetix.lib.type.TradeEnumType.AccountType
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.ShenCeUtils.TrackPage
import com.velbetix.lib.utils.ShenCeUtils.TrackPage.BASE_COIN_TRADE_PAGE
import com.velbetix.lib.utils.ShenCeUtils.TrackPage.BASE_U_TRADE_PAGE
import com.velbetix.lib.utils.adapter.CommPageAdapter
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.trade.R
import com.velbetix.trade.contract.model.ContractPushModel
import com.velbetix.trade.databinding.BtrFragmentCRootNewBinding
import com.velbetix.trade.manager.TradeFeeManager
import com.velbetix.trade.manager.UserContractLeverManager
import com.velbetix.trade.widget.TradeChartsTabBarWidget
import org.greenrobot.eventbus.EventBus

class ContractRootFragment : RxBaseFragment() {

    companion object {
        /**
         * 是否正在显示合约的公告
         */
        var gContractMsgBarIsVisibility = false

        private const val PAGE_BASE_U = 0
        private const val PAGE_BASE_COIN = 1
    }

    private val binding: BtrFragmentCRootNewBinding by FragmentViewBindingProperty { f ->
        BtrFragmentCRootNewBinding.bind(f.requireView())
    }
    private var mLastItemIndex = 0
    /**
     * Holds a pending page request from selectToken, or -1 when there is none.
     */
    private var accountType: Int = -1
    /**
     * Backing list for the pager adapter. It is indexed by the selected tab position, so it must
     * hold a page for each selectable tab.
     */
    private val fragmentList = mutableListOf<ContractV3Fragment>()
    private var mContractPushModel: ContractPushModel? = null
    /**
     * Any account type other than the two contract types falls back to the base-U page.
     */
    private fun getPosition(account: Int): Int {
        return when (AccountType.select(account)) {
            AccountType.CONTRACT -> PAGE_BASE_U
            AccountType.CONTRACT_COIN -> PAGE_BASE_COIN
            else -> PAGE_BASE_U
        }
    }

    override fun getLayoutId(): Int = R.layout.btr_fragment_c_root_new

    override fun initToolbar() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        gContractMsgBarIsVisibility = false
        // The top padding keeps the content below the status bar, and the extra height reserves
        // room for the chart tab bar.
        binding.slideClCRoot.setPadding(0, ScreenUtils.getStatusBarHeight(context), 0, 0)
        binding.slideClCRoot.setExtraTopHeight(TradeChartsTabBarWidget.gTabBarHeight)
        binding.slideClCRoot.setAnimationDuration(200L)
        binding.tabLayout.setupWithViewPager(binding.vpTrade)
        binding.vpTrade.setDISABLE(false)
        binding.vpTrade.offscreenPageLimit = 3
        // The cast does not copy, so the adapter receives the same list object that initData
        // fills.
        binding.vpTrade.adapter = CommPageAdapter(childFragmentManager, fragmentList as List<IFragmentBean>)
        // Set before the pending check, so selectToken calls made after this point switch pages
        // directly.
        isViewCreated = true
        // A page chosen by selectToken before the view existed is applied and then cleared.
        // Otherwise the pager follows the tab already selected.
        if (accountType != -1) {
            binding.vpTrade.currentItem = getPosition(accountType)
            accountType = -1
        } else {
            binding.vpTrade.currentItem = binding.tabLayout.selectedTabPosition
        }

        // Closing the bar clears the shared flag and notifies listeners before hiding the bar and
        // closing the model.
        binding.imgMsgClose.setOnClickListener {
            gContractMsgBarIsVisibility = false
            EventBus.getDefault().post(ContractMsgBarVisibilityChangeEvent())
            binding.rlPushMsg.visibility = View.GONE
            mContractPushModel?.closeView()
        }
        // Empty announcement data hides the bar and destroys the model. Any other data shows the
        // bar and hands the list to cbwPush.
        mContractPushModel = ContractPushModel({
            if (CollectionUtils.isEmpty(it)) {
                gContractMsgBarIsVisibility = false
                EventBus.getDefault().post(ContractMsgBarVisibilityChangeEvent())
                binding.rlPushMsg.visibility = View.GONE
                mContractPushModel?.destroy()
            } else {
                //显示合约的公告bar
                gContractMsgBarIsVisibility = true
                EventBus.getDefault().post(ContractMsgBarVisibilityChangeEvent())

                binding.rlPushMsg.visibility = View.VISIBLE
                binding.cbwPush.setData(it)
            }
        }, binding.cbwPush)
        binding.cbwPush.setmCallback { v ->
            mContractPushModel?.clickBean(context, v)
        }
    }

    override fun initData() {
        val vContractU = getString(R.string.bcm_contract_u_base)
        fragmentList.addAll(mutableListOf(
            ContractV3Fragment.instance(true).apply { setTitleName(vContractU) },
        ))
        TradeFeeManager.instance.request()
        UserContractLeverManager.instance.request()
        PairsInfoManager.getInstance().request()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the push model along with the view.
        mContractPushModel?.destroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Skips all forwarding and analytics until initData has added pages.
        if (CollectionUtils.isEmpty(fragmentList)) return
        // Only the page under the selected tab receives the visibility change, and only once it is
        // attached.
        val fragment: ContractV3Fragment = fragmentList.run {
            val position = binding.tabLayout.selectedTabPosition
            this[position]
        }
        if (fragment.isAdded) {
            fragment.onHiddenChanged(hidden)
        }
        // Becoming visible again refreshes the announcements.
        if (!hidden) {
            mContractPushModel?.requestData()
        }

        if (!hidden) {
            val params = HashMap<String, Any>()
            val accountType = if (binding.tabLayout.selectedTabPosition == 0) {
                AccountType.CONTRACT
            } else AccountType.CONTRACT_COIN
            val symbol: String = getSelectSymbol(accountType)
            val currency: String = getSelectCurrency(accountType)
            // The pair key is the trade type followed by symbol_currency. With tab 0, symbol BTC
            // and currency USDT, it is 4BTC_USDT before correction.
            val trade_type = if (binding.tabLayout.selectedTabPosition == 0) "4" else "5"
            params["pair"] =
                PairCorrectUtils.correctRequestContractPair("$trade_type${symbol}_$currency")
            val trackFromPage =
                fragmentList[binding.tabLayout.selectedTabPosition].trackFromPage
            if (binding.tabLayout.selectedTabPosition == 0) {
                ShenCeUtils.trackPageShow(trackFromPage, BASE_U_TRADE_PAGE, params)
            } else {
                ShenCeUtils.trackPageShow(trackFromPage, BASE_COIN_TRADE_PAGE, params)
            }
        } else {
            // Hiding sends the close event for whichever tab is selected, matching the show event
            // sent when the page becomes visible.
            if (binding.tabLayout.selectedTabPosition == 0) {
                ShenCeUtils.trackPageClose(BASE_U_TRADE_PAGE)
            } else {
                ShenCeUtils.trackPageClose(BASE_COIN_TRADE_PAGE)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // While the fragment is hidden, onHiddenChanged has already sent the close event, so a
        // pause only reports a visible page.
        if (!isHidden) {
            if (binding.tabLayout.selectedTabPosition == 0) {
                ShenCeUtils.trackPageClose(BASE_U_TRADE_PAGE)
            } else {
                ShenCeUtils.trackPageClose(BASE_COIN_TRADE_PAGE)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Mirrors the show path of onHiddenChanged, so returning from the background also records
        // a page show with the same pair parameter.
        if (!isHidden) {
            val params = HashMap<String, Any>()
            val accountType = if (binding.tabLayout.selectedTabPosition == 0) {
                AccountType.CONTRACT
            } else AccountType.CONTRACT_COIN
            val symbol: String = getSelectSymbol(accountType)
            val currency: String = getSelectCurrency(accountType)
            val trade_type =
                if (binding.tabLayout.selectedTabPosition == 0) "4" else "5"
            params["pair"] =
                PairCorrectUtils.correctRequestContractPair("$trade_type${symbol}_$currency")
            val trackFromPage =
                fragmentList[binding.tabLayout.selectedTabPosition].trackFromPage
            if (binding.tabLayout.selectedTabPosition == 0) {
                ShenCeUtils.trackPageShow(trackFromPage, BASE_U_TRADE_PAGE, params)
            } else {
                ShenCeUtils.trackPageShow(trackFromPage, BASE_COIN_TRADE_PAGE, params)
            }
        }
    }


    /**
     * 切换到指定类型的合约
     */
    fun selectToken(fromPage: TrackPage, select: Int) {
        // Stored first, so a call made before initViews is applied there.
        accountType = select
        if (!isViewCreated) {
            return
        }
        when (AccountType.select(select)) {
            AccountType.CONTRACT -> {
                val fragment =
                    fragmentList[PAGE_BASE_U]
                fragment.trackFromPage = fromPage
                binding.vpTrade.setCurrentItem(PAGE_BASE_U, false)
            }

            AccountType.CONTRACT_COIN -> {
                // Uses getOrNull because initData adds no base-coin page; without one, the request
                // is ignored.
                val fragment =
                    fragmentList.getOrNull(PAGE_BASE_COIN)
                if (fragment != null) {
                    fragment.trackFromPage = fromPage
                    binding.vpTrade.setCurrentItem(PAGE_BASE_COIN, false)
                }
            }

            else -> {}
        }
        // Clears the pending request once handled, whether or not a page changed.
        accountType = -1
    }

    private fun updateScroll(view: View?, isScroll: Boolean) {
        // Passes the scroll view and flag on to every page in the list.
        for (i in fragmentList.indices) {
            val contractFragment = fragmentList[i]
            contractFragment.setScroll(view, isScroll)
        }
    }

}
