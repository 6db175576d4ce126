/*
 * Shows the given bill types as a three-column grid in a bottom dialog, with the current type
 * marked as selected. Tapping an item passes that item's type to the callback and closes the
 * dialog. The adapter stores each item's bill type in the row view's tag, and the click listener
 * reads it back from there.
 */
package com.velbetix.fund.assets.trade

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velbetix.fund.R
import com.velbetix.fund.databinding.BmfDialogBillTypeFilterBinding
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.view.GridDividerItemDecoration
import com.velbetix.lib.widget.BottomDialogBase
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

class TradeBillTypeFilterDialog(
    private val context: Context,
    private val billTypeList: List<TradeBillType>,
    private val curType: TradeBillType,
    private val onSelectedBillTypeCallback: BaseCallback<TradeBillType>
) : BottomDialogBase(context) {

    /**
     * Lazy, so the bind happens on first access, which onPostCreate makes only after
     * setContentView has set the layout.
     */
    private val binding by lazy { BmfDialogBillTypeFilterBinding.bind(contentView) }

    override fun onCreate() {
    }

    override fun onPostCreate() {
        setContentView(R.layout.bmf_dialog_bill_type_filter)
        BottomDialogSlideDismissHelper.enableSlideDismiss(this, binding.root, binding.ivDismiss)
        // Three columns, so six bill types fill two rows.
        binding.rvTypeList.layoutManager = GridLayoutManager(context, 3)
        binding.rvTypeList.addItemDecoration(
            GridDividerItemDecoration(
                context.resources.getDimensionPixelOffset(R.dimen.space_10dp)
            )
        )
        val adapter =
            BillTypeListAdapter(context, R.layout.bmf_item_bill_type, billTypeList, curType)
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // Each item view carries its bill type as the tag
                val tag = view.tag as TradeBillType
                onSelectedBillTypeCallback.callback(tag)
                // The callback runs before dismiss, so it gets the choice while the dialog is
                // still showing.
                dismiss()
            }

            override fun onItemLongClick(
                view: View,
                holder: RecyclerView.ViewHolder,
                position: Int
            ): Boolean {
                // Returning false leaves long presses unconsumed, so they select nothing.
                return false
            }
        })
        binding.rvTypeList.adapter = adapter

    }

    class BillTypeListAdapter(
        context: Context,
        layoutId: Int,
        billTypeList: List<TradeBillType>,
        val curType: TradeBillType
    ) : CommonAdapter<TradeBillType>(context, layoutId, billTypeList) {
        override fun convert(holder: ViewHolder, billType: TradeBillType, position: Int) {
            holder.setText(R.id.title, mContext.getString(billType.nameRes))
            // This is written on every bind because recycled row views would otherwise keep the
            // selected state from an earlier position.
            holder.convertView.isSelected = this.curType == billType
            // onItemClick reads this tag back, so the tag must be set on every bind.
            holder.convertView.tag = billType
        }
    }
}
