/*
 * Recycler item delegate for the header row of the hot-search list. It claims only
 * HotPresenter.HotTitleBean items and inflates item_search_search_hot. convert writes no views, so
 * the row shows what the layout itself provides.
 */
package com.velbetix.lib.search.item

import android.content.Context

import com.velbetix.lib.R
import com.velbetix.lib.search.HotPresenter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 描述       热门搜索 title
 */
class HotTitleDelegate(
    var mContext: Context,
) : ItemViewDelegate<Any?> {

    override fun convert(holder: ViewHolder, bean: Any?, position: Int) {
        if (bean is HotPresenter.HotTitleBean) {
        }
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_search_search_hot
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is HotPresenter.HotTitleBean
    }
}
