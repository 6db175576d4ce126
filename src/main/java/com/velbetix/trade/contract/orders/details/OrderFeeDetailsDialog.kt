/*
 * Shows a bottom sheet listing an order's fees, one row per Fee, rendered by OrderFeeDelegate. The
 * companion show builds the dialog and displays it. onPostCreate sets the layout, fills a
 * multi-type adapter, attaches a vertical list and enables slide-to-dismiss.
 */
package com.velbetix.trade.contract.orders.details

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.lib.model.Fee
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.BottomDialogBase
import com.velbetix.trade.R
import com.velbetix.trade.databinding.BtrDialogOrderFeeDetailsBinding
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

class OrderFeeDetailsDialog(val mContext: Context, val feeList: List<Fee>) : BottomDialogBase(mContext) {
    /**
     * Lazy, and bound to contentView on first access, so it must not be read before setContentView
     * runs in onPostCreate.
     */
    private val binding: BtrDialogOrderFeeDetailsBinding by lazy {
        BtrDialogOrderFeeDetailsBinding.bind(this.contentView)
    }
    private lateinit var adapter: MultiItemTypeAdapter<Any>
    companion object {
        fun show(context: Context, feeList: List<Fee>) {
            OrderFeeDetailsDialog(context, feeList).show()
        }
    }

    override fun onPostCreate() {
        setContentView(R.layout.btr_dialog_order_fee_details)
        // Fees go into a new list typed Any to match MultiItemTypeAdapter<Any>. Adding or removing
        // entries in feeList later does not change this list.
        val items = ArrayList<Any>().also { it.addAll(feeList) }

        adapter = MultiItemTypeAdapter<Any>(context, items)
        adapter.addItemViewDelegate(OrderFeeDelegate())

        binding.rvList.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        binding.rvList.adapter = adapter

        // Lets the sheet be dismissed by sliding its root view or through the dismiss icon.
        BottomDialogSlideDismissHelper.enableSlideDismiss(this, binding.root,binding.ivDismiss)
    }
}
