/*
 * Renders one name/value row of the detail list for the same multi-type adapter. It claims only
 * RWDetailsItem instances and binds their name and value to the two text views of its layout.
 */
package com.velbetix.fund.rwdetail

import com.velbetix.fund.R
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class RWItemDelegate : ItemViewDelegate<Any> {

    /**
     * Null holders, null items and other types are skipped without binding.
     */
    override fun convert(holder: ViewHolder?, t: Any?, position: Int) {
        if (null == holder) return
        if (null == t) return
        if (t !is RWDetailsItem) return
        holder.setText(R.id.tv_rw_details_item_name,t.name)
        holder.setText(R.id.tv_rw_details_item_value,t.value)
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.bmf_item_rw_details
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        if(item == null) return false
        return item is RWDetailsItem
    }
}
