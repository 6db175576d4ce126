/*
 * Picks and configures the fragment for one level of the market tree from a
 * TradeMarketFactoryBean. An area node with children becomes a tab fragment: a root-tab fragment
 * at depth 1 and a child-tab fragment at any other depth. A node without children becomes a plain
 * market list filtered by the node's id. Tab fragments receive the child node map, the bean and
 * this factory object itself.
 */
package com.velbetix.market.ui.tradeoption

import com.velbetix.lib.base.BaseRefreshFragment
import com.velbetix.lib.manager.MarketTreeManager.MarketAreaNode
import com.velbetix.lib.manager.MarketTreeManager.MarketAreaType
import com.velbetix.lib.manager.MarketTreeManager.MarketPairType
import com.velbetix.market.ui.coinoption.v2.TradeMarketChildTabsFragment
import com.velbetix.market.ui.coinoption.v2.TradeMarketRootTabsFragment
import com.velbetix.market.ui.market.v2.TradeMarketFactoryBean

object TradeMarketFragmentFactory {

    fun newInstance(
        bean: TradeMarketFactoryBean
    ): BaseRefreshFragment {
        // The bean's fields are unpacked and passed on separately, while the bean itself is still
        // handed along; otherIndexTabType is left at its default of 0.
        val index = bean.index
        val targetPage = bean.targetPage
        val pair = bean.pair
        val marketAreaNode = bean.marketAreaNode
        val marketPairType = bean.marketPairType
        val marketAreaType = bean.marketAreaType

        return newInstanceCoinOption(
            bean,
            index,
            targetPage,
            pair,
            marketAreaNode = marketAreaNode,
            marketPairType = marketPairType,
            marketAreaType = marketAreaType
        )
    }

    private fun newInstanceCoinOption(
        bean: TradeMarketFactoryBean,
        index: Int,
        targetPage: Int,
        pair: String?,
        otherIndexTabType: Int = 0,
        marketAreaNode: MarketAreaNode,
        marketPairType: MarketPairType,
        marketAreaType: MarketAreaType
    ): BaseRefreshFragment {
        // Leaf test: an empty child map means there are no further tabs, so a list is shown
        // instead.
        return if (marketAreaNode.childAreaNodeMap.isNotEmpty()) {
            // Example: a node with children at index 1 gets TradeMarketRootTabsFragment; the same
            // node at index 2 gets TradeMarketChildTabsFragment.
            if (index == 1) {
                TradeMarketRootTabsFragment(marketPairType, marketAreaType).apply {
                    this.deepIndex = index
                    mDataMap = marketAreaNode.childAreaNodeMap
                    mTargetPage = targetPage
                    mPair = pair
                    mTradeMarketFactory = this@TradeMarketFragmentFactory
                    mFactoryBean = bean
                }
            } else {
                // Configured through setter calls rather than property assignment, with the same
                // values as the root branch plus otherIndexTabType in the constructor.
                TradeMarketChildTabsFragment(otherIndexTabType, marketPairType, marketAreaType).apply {
                    setDeepIndex(index)
                    setMDataMap(marketAreaNode.childAreaNodeMap)
                    setMTargetPage(targetPage)
                    setMPair(pair)
                    setMTradeMarketFactory(this@TradeMarketFragmentFactory)
                    setMFactoryBean(bean)
                }
            }
        } else {
            TradeMarketListFragment(marketPairType).apply {
                // The list is keyed by the node id as a string; for example, an id of 5 becomes
                // areaId "5".
                areaId = marketAreaNode.id.toString()
                mTargetPage = targetPage
                mPair = pair
                mFactoryBean = bean
            }
        }
    }
}
