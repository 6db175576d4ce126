/*
 * Picks the page fragment for one market tree node. A node with children gets a tab fragment that
 * holds its child map and depth: MarketRootTabsFragment at depth 1 and MarketChildTabsFragment at
 * any other depth. A leaf node gets a MarketListFragment bound to the node's id.
 */
package com.velbetix.market.ui.market.v2

import com.velbetix.lib.base.BaseRefreshFragment
import com.velbetix.lib.manager.MarketTreeManager

object MarketFragmentFactory {


    /**
     * 构造Fragment
     */
    fun newInstance(
        marketAreaNode: MarketTreeManager.MarketAreaNode,
        index: Int,
        marketPairType: MarketTreeManager.MarketPairType,
        marketAreaType: MarketTreeManager.MarketAreaType
    ): BaseRefreshFragment {
        val baseRefreshFragment: BaseRefreshFragment
        if (marketAreaNode.childAreaNodeMap.isNotEmpty()) {
            // MarketFragment passes 1 for top-level nodes; any other depth gives the child tabs
            // variant.
            if (index == 1) {
                baseRefreshFragment = MarketRootTabsFragment(marketPairType, marketAreaType)
                baseRefreshFragment.deepIndex = index
                baseRefreshFragment.mDataMap = marketAreaNode.childAreaNodeMap
            } else {
                baseRefreshFragment = MarketChildTabsFragment(marketPairType, marketAreaType)
                baseRefreshFragment.deepIndex = index
                baseRefreshFragment.mDataMap = marketAreaNode.childAreaNodeMap
            }
        } else {
            baseRefreshFragment = MarketListFragment(marketPairType)
            // The numeric node id is stored as its string form, e.g. 12 becomes "12".
            baseRefreshFragment.areaId = marketAreaNode.id.toString()
        }
        return baseRefreshFragment
    }
}
