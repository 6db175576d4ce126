/*
 * Recycler item delegate for the search empty-result row. It claims NullSearchItem items, inflates
 * item_search_search_null and writes one message into item_tv_content: the item's own text when
 * there is one, otherwise the shared empty-result string.
 */
package com.velbetix.lib.search.item

import android.content.Context
import android.text.TextUtils

import com.velbetix.lib.R
import com.velbetix.lib.search.bean.NullSearchItem
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 描述       搜索无结果显示
 */
class SearchNullDelegate(
    var mContext: Context,
) : ItemViewDelegate<Any?> {

    override fun convert(holder: ViewHolder, bean: Any?, position: Int) {
        if (bean is NullSearchItem) {
            // TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the
            // resource string. Setting the text in both branches means a recycled row never keeps
            // an older message.
            if (!TextUtils.isEmpty(bean.text)) {
                holder.setText(R.id.item_tv_content, bean.text)
            } else {
                holder.setText(R.id.item_tv_content, mContext.getString(R.string.bcm_search_result_empty))
            }
        }
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_search_search_null
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is NullSearchItem
    }
}
