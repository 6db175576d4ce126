/*
 * Recycler item delegate for the "show more" row in search results. It claims
 * SearchPresenter.ShowMoreBean items and shows the bean's size formatted into the show-more count
 * string. A tap hands the bean to showMoreCB.
 */
package com.velbetix.lib.search.item

import android.content.Context

import com.velbetix.lib.R
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.search.SearchPresenter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 描述       显示更多
 */
class SearchShowAllDelegate(
    var mContext: Context,
    private val showMoreCB: BaseCallback<Any>,
) : ItemViewDelegate<Any?> {

    override fun convert(holder: ViewHolder, bean: Any?, position: Int) {
        if (bean !is SearchPresenter.ShowMoreBean) {
            return
        }
        // The click listener is replaced on every bind, so a recycled row reports the bean it
        // currently shows rather than an older one.
        holder.itemView.setOnClickListener {
            showMoreCB.callback(bean)
        }
        val sSize = bean.size.toString()
        holder.setText(R.id.tv_show_more, mContext.getString(R.string.bcm_show_more_with_count, sSize))
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_show_more
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is SearchPresenter.ShowMoreBean
    }
}
