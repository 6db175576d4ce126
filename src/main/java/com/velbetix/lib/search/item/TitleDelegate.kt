/*
 * Recycler item delegate for section title rows, matched by SearchPresenter.TitleBean. On each
 * bind it sets tv_title from the bean's strRes, so the title changes with whichever bean fills the
 * recycled row.
 */
package com.velbetix.lib.search.item

import android.content.Context
import android.widget.TextView

import com.velbetix.lib.R
import com.velbetix.lib.search.SearchPresenter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 描述       搜索熱門幣对 和 最近搜索
 */
class TitleDelegate(
    var mContext: Context,
) : ItemViewDelegate<Any?> {

    override fun convert(holder: ViewHolder, bean: Any?, position: Int) {
        if (bean !is SearchPresenter.TitleBean) {
            return
        }
        holder.getView<TextView>(R.id.tv_title).setText(bean.strRes)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_title
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is SearchPresenter.TitleBean
    }
}
