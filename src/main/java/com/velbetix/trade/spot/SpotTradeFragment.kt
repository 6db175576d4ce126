/*
 * Hosts the spot trading screen as a pager of tab fragments and sends page show and close tracking
 * events as it becomes visible or hidden. initData starts the fee and pair-info requests and
 * builds the single spot tab with its presenter. initViews then wires the sliding root, tab bar
 * and pager to the list that initData filled. selectToken may be called before the views exist: it
 * stores the requested account type, and initViews replays it once isViewCreated is set. onResume,
 * onPause and onHiddenChanged report only when the pager is on the token or margin index, reading
 * the pair from the current tab's presenter.
 */
package com.velbetix.trade.spot

import android.os.Bundle
import android.view.View
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.manager.PairsInfoManager
import com.velbetix.lib.type.TradeEnumType.AccountType
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.ShenCeUtils.TrackPage
import com.velbetix.lib.utils.adapter.CommPageAdapter
import com.velbetix.lib.utils.adapter.FragmentBean
import com.velbetix.lib.utils.adapter.IFragmentBean
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.trade.R
import com.velbetix.trade.databinding.BtrFragmentTradeNewBinding
import com.velbetix.trade.manager.TradeFeeManager
import com.velbetix.trade.widget.TradeChartsTabBarWidget

class SpotTradeFragment : RxBaseFragment() {
    private val binding: BtrFragmentTradeNewBinding by FragmentViewBindingProperty(TradeFragmentBinder())

    private var mLastItemIndex = pageToken

    /**
     * Pages shown by the pager. Index pageToken (0) is the spot tab; index pageMargin (1) is only
     * read through getOrNull because initData adds a single entry.
     */
    private var fragments: MutableList<IFragmentBean> = mutableListOf()

    // Requested account type, applied once the views are created
    private var accountType: Int = -1

    companion object {
        private const val pageToken: Int = 0
        private const val pageMargin = 1
    }

    /**
     * Stores select before the view check so an early call is not lost. Values that
     * AccountType.select maps to nothing matched fall into the empty else branch and leave the
     * page unchanged.
     */
    fun selectToken(fromPage: TrackPage, select: Int) {
        accountType = select
        if (!isViewCreated) return
        when(AccountType.select(select)){
            AccountType.TOKEN->{
                // Direct indexing works here because initData adds the spot tab before the views
                // exist.
                fragments[pageToken].getmFragment().trackFromPage = fromPage
                binding.vpTrade.setCurrentItem(pageToken,false)
            }
            AccountType.MARGIN_CROSS->{
                // getOrNull leaves tracking unset instead of throwing when there is no second
                // page.
                fragments.getOrNull(pageMargin)?.getmFragment()?.trackFromPage = fromPage
                selectPageToMargin()
            }
            AccountType.MARGIN->{
                fragments.getOrNull(pageMargin)?.getmFragment()?.trackFromPage = fromPage
                selectPageToMargin()
            }else->{

            }
        }
    }

    private fun selectPageToMargin() {
        binding.vpTrade.setCurrentItem(pageMargin,false)
    }

    private fun selectToken(select: Int) {
        selectToken(TrackPage.UNKNOWN_PAGE,select)
    }

    override fun getLayoutId(): Int {
        return R.layout.btr_fragment_trade_new
    }

    override fun initToolbar() {
    }

    override fun initData() {
        TradeFeeManager.instance.request()
        PairsInfoManager.getInstance().request()

        val fragment = SpotTradeTabFragment.getInstance()
        fragment.bindPresenter(TokenTradePresenter(requireContext()).apply {
            initPendList()
        })
        fragments.add(FragmentBean("Spot", fragment))
    }
    private var isPageChange = false


    override fun initViews(savedInstanceState: Bundle?) {

        // The top padding equals the status bar height, and the extra top height reserves room for
        // the chart tab bar.
        binding.slideClCRoot.setPadding(0,ScreenUtils.getStatusBarHeight(context),0,0)
        binding.slideClCRoot.setExtraTopHeight(TradeChartsTabBarWidget.gTabBarHeight)
        binding.slideClCRoot.setAnimationDuration(200L)

        binding.tabLayout.setupWithViewPager(binding.vpTrade)

        binding.vpTrade.setDISABLE(false)
        binding.vpTrade.offscreenPageLimit = 3
        binding.vpTrade.setAdapter(CommPageAdapter(childFragmentManager, fragments))

        // This must be set before the replay below; otherwise selectToken would store the value
        // and return again.
        isViewCreated = true

        // Replays a selection made before the views existed. The earlier fromPage is not kept, so
        // the source becomes TrackPage.UNKNOWN_PAGE.
        accountType.takeIf { it != -1 }?.also {
            selectToken(it)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Guards the indexing of fragments by the pager's current item.
        if(CollectionUtils.isEmpty(fragments)) return
        val curFragment = fragments[binding.vpTrade.currentItem]

        // Passes the hidden change on to the visible tab, but only once that tab is attached.
        if (curFragment.getmFragment().isAdded) {
            curFragment.getmFragment().onHiddenChanged(hidden)
        }

        // Tracking covers only index 0 or 1; any other page stops after the forwarding above.
        if (binding.vpTrade.currentItem != pageToken && binding.vpTrade.currentItem != pageMargin) {
            return
        }
        if (!hidden) {
            val map = HashMap<String, Any>()
            // The cast requires the current page to be a SpotTradeTabFragment. The pair is built
            // as symbol + "_" + currency for the presenter's account type.
            val mPresenter = (fragments[binding.vpTrade.currentItem].getmFragment() as SpotTradeTabFragment).mPresenter
            map["pair"] = getSelectSymbol(mPresenter?.mAccountType) + "_" + getSelectCurrency(mPresenter?.mAccountType)
            ShenCeUtils.trackPageShow(
                fragments[binding.vpTrade.currentItem].getmFragment().trackFromPage,
                if (binding.vpTrade.currentItem == pageToken) TrackPage.SPOT_TRADE_PAGE else TrackPage.MARGIN_TRADE_PAGE,
                map
            )
        } else {
            ShenCeUtils.trackPageClose(if (binding.vpTrade.currentItem == pageToken) TrackPage.SPOT_TRADE_PAGE else TrackPage.MARGIN_TRADE_PAGE)
        }
    }

    override fun onPause() {
        super.onPause()
        // A hidden fragment already sent its close event from onHiddenChanged(true), so pausing
        // while hidden does not send a second one.
        if (isHidden) return
        if (binding.vpTrade.currentItem != pageToken && binding.vpTrade.currentItem != pageMargin) {
            return
        }
        ShenCeUtils.trackPageClose(if (binding.vpTrade.currentItem == pageToken) TrackPage.SPOT_TRADE_PAGE else TrackPage.MARGIN_TRADE_PAGE)
    }

    override fun onResume() {
        super.onResume()
        // Matches onPause: a hidden fragment gets its show event from onHiddenChanged(false)
        // instead.
        if (isHidden) return
        if (binding.vpTrade.currentItem != pageToken && binding.vpTrade.currentItem != pageMargin) {
            return
        }
        val map = HashMap<String, Any>()
        val mPresenter = (fragments[binding.vpTrade.currentItem].getmFragment() as SpotTradeTabFragment).mPresenter
        map["pair"] = getSelectSymbol(mPresenter?.mAccountType) + "_" + getSelectCurrency(mPresenter?.mAccountType)
        ShenCeUtils.trackPageShow(
            fragments[binding.vpTrade.currentItem].getmFragment().trackFromPage,
            if (binding.vpTrade.currentItem == pageToken) TrackPage.SPOT_TRADE_PAGE else TrackPage.MARGIN_TRADE_PAGE,
            map
        )
    }

    override fun onStop() {
        super.onStop()
        isPageChange = false
    }

    private fun updateScroll(scroll: Boolean) {
        binding.vpTrade.run {
            updateScroll(this,scroll)
        }
    }
    /**
     * Applies the scroll flag to every SpotTradeTabFragment page and skips pages of any other
     * type.
     */
    private fun updateScroll(view: View, scroll: Boolean) {
        fragments.forEach {
            val fragment = it.getmFragment()
            if (fragment is SpotTradeTabFragment){
                fragment.setScroll(view,scroll)
            }
        }
    }
}
