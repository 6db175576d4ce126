/*
 * Reuses the chain picker for withdrawals by swapping in an adapter that shows the withdrawal
 * minimum and fee and gates each row on enable_withdraw instead of enable_deposit. The title, the
 * filling of the list, selection marking against mCurrentType and the dismiss-then-callback click
 * flow all come from the parent's onPostCreate, which gets this adapter through initAdapter.
 */
package com.velbetix.fund.recharge

import android.content.Context
import android.view.View
import com.velbetix.fund.R
import com.velbetix.lib.model.MainCoinListBean.ChainInfo
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.ArrayList

class ChooseWithdrawChainDialog(
    mContext: Context,
    aliasSymbol: String?
): ChooseRechargeChainDialog<ChainInfo>(mContext, aliasSymbol){
    override fun initAdapter(): MultiItemTypeAdapter<ChainInfo> {
        return WithdrawChainListAdapter(mContext)
    }

    inner class WithdrawChainListAdapter(context: Context) : CommonAdapter<ChainInfo>(context, R.layout.bmf_item_dialog_chain_choose, ArrayList<ChainInfo>()) {
        override fun convert(holder: ViewHolder, bean: ChainInfo, position: Int) {

            // With withdraw_min 5, withdraw_fee 1 and aliasSymbol "ETH", the tag reads "<min
            // label> 5ETH", then a line break, then "<fee label> 1ETH".
            holder.setText(R.id.tv_tag, mContext.getString(R.string.bmf_min_withdraw_amount2) + " " + bean.withdraw_min + aliasSymbol +
                    "\n" + mContext.getString(R.string.bmf_fee) + " " + bean.withdraw_fee + aliasSymbol)
            if (mCurrentType == bean.type) {
                holder.getView<View>(R.id.item_ll_root).isSelected = true
            } else {
                holder.getView<View>(R.id.item_ll_root).isSelected = false
            }

            // A value of 0 marks the chain paused: the name gets a pause suffix, the row fades to
            // 0.6 alpha, and its click listener is cleared.
            if (bean.enable_withdraw == 0) { // 禁止提币
                holder.setText(R.id.tv_name, bean.name + "(" + mContext.getString(R.string.bmf_pause) + ")")
                holder.setAlpha(R.id.item_ll_root, .6f)
                holder.itemView.setOnClickListener(null)
            } else {
                holder.setAlpha(R.id.item_ll_root, 1f)
                holder.setText(R.id.tv_name, bean.name)
                // Forwards to the parent's item listener, which dismisses the dialog and passes
                // the bean to the model's callback.
                holder.itemView.setOnClickListener { v -> mOnItemClickListener?.onItemClick(v, holder, holder.adapterPosition) }
            }

        }
    }
}
