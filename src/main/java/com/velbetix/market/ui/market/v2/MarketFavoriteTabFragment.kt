/*
 * Builds a tab pager of favourites lists. An "all" tab is always present, followed by spot, margin
 * and contract tabs in that order, each only when its SharedStatusUtils flag is set. Each page is
 * a MarketFavoriteListFragment for its pair type, held in a CommFPageAdapter linked to the
 * TabLayout. Hidden and user-visible changes on this fragment are forwarded to the page currently
 * shown.
 */
package com.velbetix.market.ui.market.v2

import android.os.Bundle
import com.velbetix.lib.base.BaseRefreshFragment
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.manager.MarketTreeManager
import com.velbetix.lib.search.SearchCoinPairActivity
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.adapter.CommFPageAdapter
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.lib.viewbinding.ViewBindingProperty
import com.velbetix.market.R
import com.velbetix.market.databinding.FragmentMarketFavoriteTabBinding

class MarketFavoriteTabFragment : BaseRefreshFragment() {

    private lateinit var commFPageAdapter: CommFPageAdapter

    /**
     * Its order is the tab order. It is cleared at the start of initViews so a repeated call does
     * not duplicate pages.
     */
    private val fragmentList = ArrayList<RxBaseFragment>()

    /**
     * Binds from requireView(), so the binding is only usable once the view exists.
     */
    private val bindingDelegate: ViewBindingProperty<MarketFavoriteTabFragment, FragmentMarketFavoriteTabBinding>
        = FragmentViewBindingProperty { fragment: MarketFavoriteTabFragment ->
            FragmentMarketFavoriteTabBinding.bind(fragment.requireView())
        }

    private val binding: FragmentMarketFavoriteTabBinding by bindingDelegate

    override fun getLayoutId(): Int = R.layout.fragment_market_favorite_tab

    override fun initViews(state: Bundle?) {
        fragmentList.clear()
        val spotFavoriteClassifyIsShow = SharedStatusUtils.getSpotFavoriteClassifyIsShow()
        val marginFavoriteClassifyIsShow = SharedStatusUtils.getMarginFavoriteClassifyIsShow()
        val contractFavoriteClassifyIsShow = SharedStatusUtils.getContractFavoriteClassifyIsShow()

        // One variable is reused for each page. Each page is added to fragmentList before the
        // variable is reassigned.
        var marketAllFragment = MarketFavoriteListFragment(MarketTreeManager.MarketPairType.ALL)
        marketAllFragment.setTitleName(requireActivity().getString(R.string.bcm_all))
        fragmentList.add(marketAllFragment)
        if (spotFavoriteClassifyIsShow) {
            marketAllFragment = MarketFavoriteListFragment(MarketTreeManager.MarketPairType.SPOT)
            marketAllFragment.setTitleName(requireActivity().getString(R.string.bcm_spot))
            fragmentList.add(marketAllFragment)
        }
        if (marginFavoriteClassifyIsShow) {
            marketAllFragment = MarketFavoriteListFragment(MarketTreeManager.MarketPairType.MARGIN)
            marketAllFragment.setTitleName(requireActivity().getString(R.string.bcm_lever))
            fragmentList.add(marketAllFragment)
        }
        if (contractFavoriteClassifyIsShow) {
            marketAllFragment = MarketFavoriteListFragment(MarketTreeManager.MarketPairType.CONTRACT)
            marketAllFragment.setTitleName(requireActivity().getString(R.string.bcm_contract))
            fragmentList.add(marketAllFragment)
        }
        commFPageAdapter = CommFPageAdapter(childFragmentManager, fragmentList)
        binding.vpItemMain.adapter = commFPageAdapter
        // Setting the limit to the page count (1 to 4) keeps every page alive instead of
        // recreating pages while swiping.
        binding.vpItemMain.offscreenPageLimit = fragmentList.size
        binding.tabItemMain.setupWithViewPager(binding.vpItemMain)
        binding.ivAddCollection.setOnClickListener { SearchCoinPairActivity.start(context, true) }
    }

    override fun initData() {

    }

    override fun initToolbar() {

    }

    /**
     * Forwards to the current page. Calling this before initViews sets the lateinit adapter, or on
     * a page that is not a BaseRefreshFragment, throws; the catch only logs the error.
     */
    override fun onHidden(hidden: Boolean) {
        super.onHidden(hidden)
        try {
            val fragment = commFPageAdapter.getItem(binding.vpItemMain.currentItem) as BaseRefreshFragment
            fragment.onHidden(hidden)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Uses the same forwarding and catch as onHidden, so an early call before the adapter or view
     * exists is logged rather than crashing.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            commFPageAdapter.getItem(binding.vpItemMain.currentItem)
                .setUserVisibleHint(isVisibleToUser)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
}
