/*
 * Binds one transfer summary row in a multi-type RecyclerView adapter. It claims items of type
 * TransferInOutAnalysisBean.Data, inflates the item layout, and fills the type labels by row
 * position and the count and amount from the bean.
 */
package com.velbetix.fund.analysis.assets_report

import android.widget.TextView

import com.velbetix.fund.R
import com.velbetix.fund.bean.TransferInOutAnalysisBean
import com.velbetix.lib.utils.BigDecimalUtils
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

class TransferInOutAnalysisItemDelegate : ItemViewDelegate<Any> {


    override fun isForViewType(item: Any?, position: Int): Boolean {
        return item is TransferInOutAnalysisBean.Data
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.bmf_item_transfer_in_out_analysis
    }

    override fun convert(holder: ViewHolder, bean: Any?, position: Int) {
        if (bean !is TransferInOutAnalysisBean.Data) return
        val context = holder.convertView.context

        // Labels depend on position, not on the bean: row 0 gets the input and recharge strings,
        // row 1 the output and withdraw strings, and other positions leave both labels unchanged.
        when (position) {
            0 -> {
                holder.getView<TextView>(R.id.tv_type).text = context.getString(R.string.bmf_input)
                holder.getView<TextView>(R.id.tv_type2).text = context.getString(R.string.bmf_recharge)
            }

            1 -> {
                holder.getView<TextView>(R.id.tv_type).text = context.getString(R.string.bmf_output)
                holder.getView<TextView>(R.id.tv_type2).text = context.getString(R.string.bmf_withdraw)
            }
        }

        // stripTrailingZeros then toPlainString turns "5.00" into "5" and keeps "1000" as "1000"
        // rather than "1E+3".
        holder.getView<TextView>(R.id.tv_count).text = BigDecimalUtils.getBigDecimalSafe(bean.times)
                .stripTrailingZeros().toPlainString()
        holder.getView<TextView>(R.id.tv_amount).text = BigDecimalUtils.getBigDecimalSafe(bean.total)
                .stripTrailingZeros().toPlainString()
    }
}
