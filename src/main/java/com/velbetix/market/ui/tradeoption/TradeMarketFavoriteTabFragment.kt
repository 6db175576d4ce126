/*
 * Builds the favorites screen as swipeable tabs, one TradeMarketFavoriteListFragment per market
 * type. An All tab always comes first, and Spot, Margin and Contract tabs are added only when
 * their stored show flags are set. Every tab is given the same factory bean, target page and pair
 * from the bean passed in. initViews rebuilds the tab list, binds it to the ViewPager through
 * CommFPageAdapter and links the tab strip, and initData starts a favorites fetch. Hidden state
 * and visibility hints are forwarded only to the page currently shown.
 */
package com.velbetix.market.ui.tradeoption

import android.os.Bundle
import com.velbetix.lib.base.BaseRefreshFragment
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.manager.FavoritePairsFetcher
import com.velbetix.lib.manager.MarketTreeManager.MarketPairType
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.adapter.CommFPageAdapter
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.market.R
import com.velbetix.market.databinding.FragmentTradeMarketFavoriteTabBinding
import com.velbetix.market.ui.market.v2.TradeMarketFactoryBean

class TradeMarketFavoriteTabFragment(private val factoryBean: TradeMarketFactoryBean) :
    BaseRefreshFragment() {

    /**
     * Assigned in initViews; if onHidden or setUserVisibleHint runs before that, the access throws
     * and their try blocks catch it.
     */
    private lateinit var commFPageAdapter: CommFPageAdapter
    private val binding by FragmentViewBindingProperty<TradeMarketFavoriteTabFragment, FragmentTradeMarketFavoriteTabBinding> {
        FragmentTradeMarketFavoriteTabBinding.bind(requireView())
    }
    /**
     * Cleared at the start of initViews so a second view creation does not duplicate tabs.
     */
    private val fragmentList = ArrayList<RxBaseFragment>()

    override fun getLayoutId(): Int = R.layout.fragment_trade_market_favorite_tab

    override fun initToolbar() {}

    override fun initViews(savedInstanceState: Bundle?) {
        fragmentList.clear()


        // The flags are read only here, so a changed flag shows up the next time initViews runs,
        // as it does when the container builds a new instance of this fragment.
        val spotFavoriteClassifyIsShow = SharedStatusUtils.getSpotFavoriteClassifyIsShow()
        val marginFavoriteClassifyIsShow = SharedStatusUtils.getMarginFavoriteClassifyIsShow()
        val contractFavoriteClassifyIsShow = SharedStatusUtils.getContractFavoriteClassifyIsShow()

        // The All tab is added unconditionally, so the pager always has at least one page; with
        // all three flags off it has exactly one.
        fragmentList.add(
            TradeMarketFavoriteListFragment(MarketPairType.ALL).apply {
                mFactoryBean = factoryBean
                mTargetPage = factoryBean.targetPage
                mPair = factoryBean.pair
                // The outer fragment's activity is used because the child list fragment has just
                // been constructed and is not attached yet.
                setTitleName(this@TradeMarketFavoriteTabFragment.requireActivity().getString(R.string.bcm_all))
            }
        )

        if(spotFavoriteClassifyIsShow){
            fragmentList.add(
                TradeMarketFavoriteListFragment(MarketPairType.SPOT).apply {
                    mFactoryBean = factoryBean
                    mTargetPage = factoryBean.targetPage
                    mPair = factoryBean.pair
                    setTitleName(this@TradeMarketFavoriteTabFragment.requireActivity().getString(R.string.bcm_spot))
                }
            )
        }

        if(marginFavoriteClassifyIsShow){
            fragmentList.add(
                TradeMarketFavoriteListFragment(MarketPairType.MARGIN).apply {
                    mFactoryBean = factoryBean
                    mTargetPage = factoryBean.targetPage
                    mPair = factoryBean.pair
                    setTitleName(this@TradeMarketFavoriteTabFragment.requireActivity().getString(R.string.bcm_lever))
                }
            )
        }

        if(contractFavoriteClassifyIsShow){
            fragmentList.add(
                TradeMarketFavoriteListFragment(MarketPairType.CONTRACT).apply {
                    mFactoryBean = factoryBean
                    mTargetPage = factoryBean.targetPage
                    mPair = factoryBean.pair
                    setTitleName(this@TradeMarketFavoriteTabFragment.requireActivity().getString(R.string.bcm_contract))
                }
            )
        }


        commFPageAdapter = CommFPageAdapter(childFragmentManager, fragmentList)
        binding.run {
            vpItemMain.adapter = commFPageAdapter
            // Set to the page count so every tab's fragment is kept alive off screen; with all
            // four tabs the limit is 4.
            vpItemMain.offscreenPageLimit = fragmentList.size
            tabItemMain.setupWithViewPager(binding.vpItemMain)
        }
    }

    override fun initData() {
        // Starts a favorites fetch; each list fragment's getAreaPairList calls the same fetcher.
        FavoritePairsFetcher.getInstance().fetchData()
    }

    override fun onHidden(hidden: Boolean) {
        super.onHidden(hidden)
        try {
            // Only the page at the pager's current index is told. A failed cast, like an
            // uninitialised adapter, is caught and printed rather than thrown.
            val fragment = commFPageAdapter.getItem(binding.vpItemMain.currentItem) as BaseRefreshFragment
            fragment.onHidden(hidden)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        try {
            // No cast is needed here because userVisibleHint is a property of every Fragment.
            val fragment = commFPageAdapter.getItem(binding.vpItemMain.currentItem)
            fragment.userVisibleHint = isVisibleToUser
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
