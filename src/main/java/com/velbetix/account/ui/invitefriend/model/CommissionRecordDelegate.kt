/*
 * Renders one commission or cash-back record row in a multi-type RecyclerView adapter;
 * isForViewType claims any Commission item and convert fills its views.
 */
package com.velbetix.account.ui.invitefriend.model

import android.content.Context
import com.velbetix.account.R
import com.velbetix.account.model.CommissionRecordBeanV2
import com.velbetix.lib.common.view.DateTextView
import com.velbetix.lib.common.view.SuperTextView
import com.velbetix.lib.utils.NumberFormatUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 *Desc 佣金记录
 */
class CommissionRecordDelegate(val mContext: Context) : ItemViewDelegate<Any> {
    override fun getItemViewLayoutId(): Int {
        return R.layout.bac_item_commission_record
    }

    /**
     * Both record models register this delegate, so every Commission item in their adapters uses
     * this layout.
     */
    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is CommissionRecordBeanV2.ResultBeanX.ResultBean.Commission
    }

    override fun convert(holder: ViewHolder, t: Any?, position: Int) {
        // Items of any other type are skipped, leaving the holder's views as they were.
        if (t !is CommissionRecordBeanV2.ResultBeanX.ResultBean.Commission) return
        holder.setText(R.id.invitorTextView, t.user_id)
        holder.setText(R.id.commentTextView, t.comment)
        // The amount passes through NumberFormatUtils.clearNumberZero and is shown with the
        // record's coin symbol by SuperTextView.
        holder.getView<SuperTextView>(R.id.commissionTextView).setStringFormatText(NumberFormatUtils.clearNumberZero(t.back_amount), t.coin_symbol)
        holder.getView<DateTextView>(R.id.commissionDateTextView).setDateText(t.createdAt)
    }
}
