/*
 * Shows a bottom sheet that lists the chains for a coin and hands the tapped item back through the
 * model's callback. show stores the model and the selected type before opening the dialog, and
 * onPostCreate later reads both, so the title and list stay empty unless show(model, type) is
 * used. onPostCreate gets its adapter from the overridable initAdapter, fills it from the model's
 * list and wires up clicks. Each row compares its chain type with mCurrentType to mark the current
 * choice, and rows whose deposit is disabled get no click handler, so they cannot be picked.
 */
package com.velbetix.fund.recharge

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velbetix.fund.R
import com.velbetix.fund.databinding.DialogChooseRechargeChainBinding
import com.velbetix.lib.model.MainCoinListBean.ChainInfo
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.BottomChooseDialog
import com.velbetix.lib.widget.BottomDialogBase
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.util.ArrayList

open class ChooseRechargeChainDialog<T : BottomChooseDialog.IBean>(
        val mContext: Context,
        val aliasSymbol: String?
) :
        BottomDialogBase(mContext) {
    var mModel: BottomChooseDialog.Model<*>? = null
    var mAdapter: MultiItemTypeAdapter<T>? = null
    var mCurrentType = 0
    /**
     * Bound lazily from contentView, so it is first touched only after setContentView in
     * onPostCreate has inflated the layout.
     */
    val binding by lazy { DialogChooseRechargeChainBinding.bind(contentView) }
    override fun onPostCreate() {
        super.onPostCreate()
        setContentView(R.layout.dialog_choose_recharge_chain)
        binding.tvDialogTitle.text = mModel?.name
        binding.recyclerChose.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        mAdapter = initAdapter()
        val list = mModel?.getmList()
        mAdapter?.datas?.clear()
        // Items are copied in only when the model's list is a List; any other value leaves the
        // adapter empty.
        if (list is List<*>) mAdapter?.datas?.addAll(list as Collection<T>)
        mAdapter?.notifyDataSetChanged()
        binding.recyclerChose.adapter = mAdapter
        mAdapter!!.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View, holder: RecyclerView.ViewHolder, position: Int) {
                // The dialog is dismissed before the callback runs, so the callback sees a closed
                // picker and gets the item at the tapped position.
                dismiss()
                if (mModel != null) {
                    mModel!!.callback(mAdapter!!.getDatas()[position])
                }
            }

            override fun onItemLongClick(view: View, holder: RecyclerView.ViewHolder, position: Int): Boolean {
                return false
            }
        })
        //点击头部, 空白, 下拉消失
        BottomDialogSlideDismissHelper.enableSlideDismiss(this, binding.root, binding.ivDismiss)
    }

    open fun initAdapter(): MultiItemTypeAdapter<T> {
        return RechargeChainListAdapter(mContext)
    }


    inner class RechargeChainListAdapter(context: Context) : CommonAdapter<T>(context, R.layout.bmf_item_dialog_chain_choose, ArrayList<T>()) {

        override fun convert(holder: ViewHolder, bean: T, position: Int) {
            // Only ChainInfo beans are bound; any other item type is left as the recycled view
            // already shows it.
            if (bean !is ChainInfo) return

            //赋值
            if (mCurrentType == bean.type) {
                holder.getView<View>(R.id.item_ll_root).isSelected = true
            } else {
                holder.getView<View>(R.id.item_ll_root).isSelected = false
            }

            if (bean.enable_deposit == 0) { // 禁止充值
                holder.setText(R.id.tv_name, bean.name + "(" + mContext.getString(R.string.bmf_pause) + ")")
                holder.setAlpha(R.id.item_ll_root, .6f)
                // The listener is set on every bind, so a recycled row switches between clickable
                // and not clickable as its bean changes.
                holder.itemView.setOnClickListener(null)
            } else {
                holder.setAlpha(R.id.item_ll_root, 1f)
                holder.setText(R.id.tv_name, bean.name)
                // adapterPosition is read at click time rather than captured at bind time, so the
                // reported position follows later list changes.
                holder.itemView.setOnClickListener { v -> mOnItemClickListener?.onItemClick(v, holder, holder.adapterPosition) }
            }
            // With deposit_min 10 and aliasSymbol "USDT", the first line ends in " 10USDT". A null
            // aliasSymbol is appended as the text "null".
            holder.setText(R.id.tv_tag, mContext.getString(R.string.bmf_min_recharge_amount2) + " " + bean.deposit_min + aliasSymbol
                    + "\n" + mContext.getString(R.string.bmf_net_confirm_count_s, bean.confirm_count.toString()))
        }

    }

    /**
     * Both values must be set before show(), because onPostCreate reads them when it builds the
     * list.
     */
    fun show(model: BottomChooseDialog.Model<*>, currentType: Int) {
        mModel = model
        mCurrentType = currentType
        show()
    }
}
