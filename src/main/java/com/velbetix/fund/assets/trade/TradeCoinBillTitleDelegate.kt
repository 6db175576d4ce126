/*
 * Binds the bill-list title row, whose filter label shows the current bill type. Tapping the label
 * opens TradeBillTypeFilterDialog with every TradeBillType entry and the current type.
 */
package com.velbetix.fund.assets.trade

import com.velbetix.fund.R
import com.velbetix.fund.bean.TradeBillTitleBean
import com.velbetix.lib.common.base_interface.BaseCallback
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class TradeCoinBillTitleDelegate(
    private val onBillTypeChangedCallback: BaseCallback<Any>
) : ItemViewDelegate<Any> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.bmf_item_trade_coin_bill_title
    }

    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is TradeBillTitleBean
    }

    override fun convert(holder: ViewHolder, item: Any?, position: Int) {
        if (item is TradeBillTitleBean) {
            val context = holder.convertView.context
            holder.setText(R.id.tv_filter, context.getString(item.billType.nameRes))
            holder.setOnClickListener(R.id.tv_filter) {
                // The chosen type is written into the title item itself, and the callback is
                // called with null. The label text is not updated here, so it changes only when
                // the owner rebinds this row.
                TradeBillTypeFilterDialog(
                    context,
                    TradeBillType.entries,
                    item.billType,
                    { type ->
                        item.billType = type
                        onBillTypeChangedCallback.callback(null)
                    }
                ).show()
            }
        }
    }
}
