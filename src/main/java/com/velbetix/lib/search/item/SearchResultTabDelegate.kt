/*
 * Recycler item delegate for a row holding a TabLayout that filters search results by market pair
 * type. On bind it selects the tab that matches the TabBean's marketPairType, then installs a
 * listener. When the user picks a tab, the listener writes the new type back into the same bean
 * and notifies titleChange.
 */
package com.velbetix.lib.search.item

import android.content.Context

import com.google.android.material.tabs.TabLayout
import com.velbetix.lib.R
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.manager.MarketTreeManager
import com.velbetix.lib.search.SearchPresenter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 描述       导航栏选择交易对 全部 币币交易 永续合约
 */
class SearchResultTabDelegate(
    var mContext: Context,
    val titleChange: BaseCallback<Int>,
) : ItemViewDelegate<Any?> {

    override fun convert(holder: ViewHolder, bean: Any?, position: Int) {
        if (bean !is SearchPresenter.TabBean) {
            return
        }
        val tabLayout = holder.getView<TabLayout>(R.id.tabLayout)
        // Listeners are removed before the programmatic selectTab call. Otherwise a listener from
        // an earlier bind would fire for this selection, possibly writing to a different bean and
        // triggering the callback.
        tabLayout.clearOnTabSelectedListeners()
        // Tab indexes are fixed at 0 for ALL and 1 for SPOT. Every other type selects tab 2, and
        // any tab at index 2 or above maps back to CONTRACT.
        when (bean.marketPairType) {
            MarketTreeManager.MarketPairType.ALL -> {
                tabLayout.selectTab(tabLayout.getTabAt(0))
            }
            MarketTreeManager.MarketPairType.SPOT -> {
                tabLayout.selectTab(tabLayout.getTabAt(1))
            }
            else -> {
                tabLayout.selectTab(tabLayout.getTabAt(2))
            }
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        bean.marketPairType = MarketTreeManager.MarketPairType.ALL
                    }
                    1 -> {
                        bean.marketPairType = MarketTreeManager.MarketPairType.SPOT
                    }
                    else -> {
                        bean.marketPairType = MarketTreeManager.MarketPairType.CONTRACT
                    }
                }
                // The callback receives the adapter position captured at bind time, not the tab
                // index. The chosen type is only stored on the bean, which is updated before the
                // call.
                titleChange.callback(position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_search_result_tab
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is SearchPresenter.TabBean
    }
}
