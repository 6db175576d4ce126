/*
 * Shows a bottom sheet with a three-column grid of bill types, marking the current type as
 * selected. During binding each cell stores its WalletBillType in the view tag, and a click reads
 * that tag back, passes it to the constructor callback and dismisses the dialog. The layout is set
 * in onPostCreate, and the binding is created lazily from contentView, so it must not be touched
 * before setContentView has run.
 */
package com.velbetix.fund.assets.wallet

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

/**
 * Wallet账户 - 账单 - 筛选类型
 */
class WalletBillTypeFilterDialog(
    private val context: Context,
    private val billTypeList: List<WalletBillType>,
    private val curType: WalletBillType,
    private val onSelectedBillTypeCallback: BaseCallback<WalletBillType>
) : BottomDialogBase(context) {
    private val binding: BmfDialogBillTypeFilterBinding by lazy {
        BmfDialogBillTypeFilterBinding.bind(contentView)
    }

    override fun onCreate() {}

    override fun onPostCreate() {
        setContentView(R.layout.bmf_dialog_bill_type_filter)
        // Hands the root view and the dismiss icon to the helper that enables slide-to-dismiss for
        // this dialog.
        BottomDialogSlideDismissHelper.enableSlideDismiss(this, binding.root, binding.ivDismiss)
        binding.rvTypeList.layoutManager = GridLayoutManager(context, 3)
        val space10dp = context.resources.getDimensionPixelOffset(R.dimen.space_10dp)
        binding.rvTypeList.addItemDecoration(GridDividerItemDecoration(space10dp))
        val adapter: MultiItemTypeAdapter<WalletBillType> = BillTypeListAdapter(
            context, R.layout.bmf_item_bill_type, billTypeList, curType
        )
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // The type comes from the clicked cell's tag rather than from the position, so
                // this depends on convert having set the tag.
                onSelectedBillTypeCallback.callback(view.tag as WalletBillType)
                dismiss()
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }
        })
        binding.rvTypeList.adapter = adapter
    }

    class BillTypeListAdapter(
        context: Context, layoutId: Int, billTypeList: List<WalletBillType>,
        val curType: WalletBillType
    ) : CommonAdapter<WalletBillType>(context, layoutId, billTypeList) {
        override fun convert(holder: ViewHolder, billType: WalletBillType, position: Int) {
            holder.setText(R.id.title, mContext.getString(billType.nameRes))
            // An identity check is enough for enum constants: only the cell equal to curType is
            // selected, and rebinding a recycled cell clears any stale selection.
            holder.convertView.isSelected = (curType === billType)
            holder.convertView.tag = billType
        }
    }
}
