/*
 * Binds the heading rows of the search history list. It accepts either a
 * HistoryPresenter.HistoryTitleBean, which gets a dustbin icon wired to the clearHistory callback,
 * or a plain String, which is shown as text only.
 */
package com.velbetix.lib.search.item

import android.content.Context
import com.velbetix.lib.R
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.search.HistoryPresenter
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * <pre>
 *                       _oo0oo_
 *                      o8888888o
 *                      88" . "88
 *                      (| -_- |)
 *                      0\  =  /0
 *                    ___/`---'\___
 *                  .' \\|     |// '.
 *                 / \\|||  :  |||// \
 *                / _||||| -:- |||||- \
 *               |   | \\\  -  /// |   |
 *               | \_|  ''\---/''  |_/ |
 *               \  .-\__  '-'  ___/-. /
 *             ___'. .'  /--.--\  `. .'___
 *          ."" '<  `.___\_<|>_/___.' >' "".
 *         | | :  `- \`.;`\ _ /`;.`/ - ` : | |
 *         \  \ `_.   \_ __\ /__ _/   .-` /  /
 *     =====`-.____`.___ \_____/___.-`___.-'=====
 *                       `=---='
 *   【描述】-》  SearchHistory 历史记录 Delegate
 * </pre>
 */
class HistoryTitleDelegate(var mContext: Context, val clearHistory: BaseCallback<Any>) : ItemViewDelegate<Any> {
    override fun convert(holder: ViewHolder, bean: Any?, position: Int) {
        // A title bean turns the dustbin on and routes its click, with the clicked view, to
        // clearHistory.
        if (bean is HistoryPresenter.HistoryTitleBean) {
            holder.setText(R.id.tv_search_history_title, bean.title)
            // 清除
            holder.setVisible(R.id.iv_search_history_dustbin, true)
            holder.setOnClickListener(R.id.iv_search_history_dustbin) { v ->
                clearHistory.callback(v)
            }
        } else if (bean is String) {
            holder.setText(R.id.tv_search_history_title, bean)
            // Visibility is set on both paths because holders are recycled. Without hiding it
            // here, a String row could keep the dustbin of an earlier title bean.
            holder.setVisible(R.id.iv_search_history_dustbin, false)
        }
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_search_history_title
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        // Both kinds are claimed by type alone, so any String item in the adapter list is bound as
        // a heading.
        return item is String||item is HistoryPresenter.HistoryTitleBean
    }
}
