/*
 * Binds one whitelist row in the chooser list. isForViewType claims only ItemsBean items, and
 * convert fills in the remark, the alias symbol, the full name, the address and an optional memo.
 * It highlights the row whose id equals selectedAddressId, which is fixed at construction, so the
 * delegate never moves the highlight itself. A row whose chain has enable_withdraw 0 is dimmed and
 * cannot be clicked. Any other row passes its bean to onSelectAddressCB when tapped.
 */
package com.velbetix.fund.white_list

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.velbetix.fund.R
import com.velbetix.fund.bean.WithdrawWhiteListBean.ResultBean.ItemsBean
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.model.MainCoinListBean
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * selectedAddressId is compared to each item's id by string equality.
 */
class WhiteListAddressChooseItemDelegate(
    private var context: Context,
    private val selectedAddressId : String,
    private val onSelectAddressCB: BaseCallback<ItemsBean>,
) : ItemViewDelegate<Any> {
    override fun convert(viewHolder: ViewHolder, resultBean: Any, position: Int) {
        // Non-ItemsBean items are left untouched, which matches isForViewType.
        if (resultBean !is ItemsBean) return
        viewHolder.run {
            setText(R.id.tv_remark, resultBean.name)
            setText(R.id.tv_coin_name, AliasManager.getAliasSymbol(resultBean.general_symbol))
            setText(R.id.tv_coin_full_name, "(${resultBean.full_name})")
            setText(R.id.tv_address, resultBean.address)
            // TextUtils.isEmpty treats both null and "" as empty, so the memo row is hidden for
            // either. Otherwise it reads as the memo label, a colon and then the tag, e.g. label +
            // ": 12345".
            if (!TextUtils.isEmpty(resultBean.address_tag)) {
                setVisible(R.id.tv_memo, true)
                setText(
                    R.id.tv_memo,
                    context.getString(R.string.bmf_memo) + ": " + resultBean.address_tag
                )
            } else {
                setVisible(R.id.tv_memo, false)
            }

            // Each branch sets every colour and the check mark, because rows are recycled and a
            // reused row would otherwise keep the last row's highlight.
            if (selectedAddressId == resultBean.id) {
                setTextColorRes(R.id.tv_remark, R.color.theme)
                setTextColorRes(R.id.tv_coin_name, R.color.theme)
                setTextColorRes(R.id.tv_address, R.color.theme)
                setTextColorRes(R.id.tv_memo, R.color.theme)
                setVisible(R.id.single_choice_item_checked, true)
            } else {
                setTextColorRes(R.id.tv_remark, R.color.strong)
                setTextColorRes(R.id.tv_coin_name, R.color.strong)
                setTextColorRes(R.id.tv_address, R.color.strong)
                setTextColorRes(R.id.tv_memo, R.color.strong)
                setVisible(R.id.single_choice_item_checked, false)
            }


            val chain: MainCoinListBean.ChainInfo = resultBean.chain!!
            // Only enable_withdraw == 0 takes this branch, and every other value counts as
            // enabled. The chain type then gets the pause label in parentheses.
            if (chain.enable_withdraw == 0) {
                setText(
                    R.id.tv_chain_type,
                    "${resultBean.chain_type}(${context.getString(R.string.bmf_pause)})"
                )
                itemView.alpha = 0.6f
                // The listener is cleared here because a recycled view may still hold one from an
                // earlier enabled row.
                itemView.setOnClickListener(null)
            } else {
                setText(R.id.tv_chain_type, resultBean.chain_type)
                itemView.alpha = 1f
                // The listener captures this bind's bean, so the tap reports the row currently
                // shown.
                itemView.setOnClickListener(View.OnClickListener {
                    onSelectAddressCB.callback(resultBean)
                })
            }

        }
    }

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_white_list_address_choose
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is ItemsBean
    }
}
