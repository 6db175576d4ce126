/*
 * Binds one deposit or withdrawal record to a row of a multi-type RecyclerView adapter. The
 * adapter picks this delegate through isForViewType, inflates the layout from getItemViewLayoutId
 * and calls convert on each bind. Rows are recycled, so convert resets any status colour, icon,
 * click handler, visibility or switch listener an earlier record may have left before it applies
 * the current one. The status code (0 to 4) picks the label and its styling. The type picks the
 * deposit layout (type 0) or the withdrawal layout, which adds a fee and a free-verification
 * switch.
 */
package com.velbetix.fund.rowrecord.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.velbetix.fund.R
import com.velbetix.fund.bean.RowRecordAdapterBean
import com.velbetix.fund.withdraw.WithdrawVerifyDialog
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.CopyUtils
import com.velbetix.lib.utils.ActivityRouter
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.widget.switch_button.SwitchButton
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * 提币和充币记录
 */
class RWRecordItemDelegate(val context: Context) : ItemViewDelegate<Any> {

    /**
     * Labels indexed by status code: 0 all, 1 in progress, 2 finished, 3 failed, 4 canceled.
     * convert reads transfers[bean.status], so a status outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    private val transfers: Array<String> =
        arrayOf(
            context.getString(R.string.bmf_all),
            context.getString(R.string.bmf_in_progress),
            context.getString(R.string.bmf_finished),
            context.getString(R.string.bmf_failed),
            context.getString(R.string.bmf_canceled)
        )

    // Status label colours as inflated, taken from the first row bound.
    private var defaultStatusColors: ColorStateList? = null

    override fun getItemViewLayoutId(): Int {
        return R.layout.item_rw_record
    }

    override fun isForViewType(item: Any, position: Int): Boolean {
        return item is RowRecordAdapterBean
    }

    override fun convert(holder: ViewHolder, resultBean: Any, position: Int) {
        if (resultBean !is RowRecordAdapterBean) {
            return
        }
        val bean: RowRecordAdapterBean = resultBean
        holder.itemView.tag = resultBean
        val item_row_record_status = R.id.item_row_record_status
        holder.setText(item_row_record_status, transfers[bean.status])
        holder.setText(R.id.tv_chain_type, bean.chain_type)
        val statusView = holder.getView<TextView>(item_row_record_status)

        // Clears the notice icon and tap handler that a failed record may have left on this
        // recycled view; only status 3 with a comment puts them back below.
        statusView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        holder.setOnClickListener(item_row_record_status, null)
        // The status colour set for an earlier record is also put back to the inflated one.
        val defaultColors = defaultStatusColors
        // The first bind reads the colours before any branch below changes them, so later binds
        // can restore them; statuses 0 and 1 keep these colours.
        if (defaultColors == null) defaultStatusColors = statusView.textColors else statusView.setTextColor(defaultColors)
        if (bean.status == 1) {
            holder.setText(
                item_row_record_status,
                context.resources.getString(R.string.bmf_in_progress)
            )

        } else if (bean.status == 2) {
            // Finished records use the rise colour; failed (3) and canceled (4) use the warning
            // colour.
            holder.setTextColorRes(item_row_record_status, R.color.rise)

        } else if (bean.status == 3) {
            holder.setTextColorRes(item_row_record_status, R.color.warning)
            // A failed record with a non-empty comment gets a notice icon on the right, and
            // tapping the label shows the comment as a toast.
            if (!TextUtils.isEmpty(bean.comment)) {
                holder.setOnClickListener(item_row_record_status, View.OnClickListener {
                    ToastUtils.show(
                        bean.comment
                    )
                })
                statusView.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0,
                    R.drawable.bmf_ic_notice, 0
                )
            }
        } else if (bean.status == 4) {
            holder.setTextColorRes(item_row_record_status, R.color.warning)
        }
        val address = bean.address
        holder.setText(R.id.item_row_record_address_tv, address)
        // Tapping the address opens the record's scan_url, while the copy icon copies the address
        // text.
        holder.setOnClickListener(R.id.item_row_record_address_tv) {
            ActivityRouter.browser(
                context,
                bean.scan_url
            )
        }
        holder.setOnClickListener(R.id.iv_copy_address) {
            CopyUtils.copy(
                context,
                address
            )
        }
        // The memo title and value are shown together only for a non-empty memo and hidden
        // together otherwise, so a recycled row drops an earlier record's memo.
        if (!TextUtils.isEmpty(bean.memo)) {
            holder.setVisible(R.id.item_row_record_memo_tv_title, true)
            holder.setVisible(R.id.item_row_record_memo_tv, true)
            holder.setText(
                R.id.item_row_record_memo_tv,
                bean.memo
            )
        } else {
            holder.setVisible(R.id.item_row_record_memo_tv_title, false)
            holder.setVisible(R.id.item_row_record_memo_tv, false)
        }
        // Deposits (type 0) show "+ " with amount; any other type shows "- " with amountReal
        // instead of amount.
        val amount =
            if (bean.type == 0) "+ " + NumberFormatUtils.clearZero(bean.amount) else "- " + NumberFormatUtils.clearZero(
                bean.amountReal
            )
        val aliasSymbol = AliasManager.getAliasSymbol(bean.coin)
        holder.setText(R.id.item_row_record_amount_tv, amount)
        holder.setText(R.id.item_row_record_amount_unit_tv, aliasSymbol)
        if (bean.type == 0) {
            holder.setVisible(R.id.cl_withdraw_free_auth, false)
            holder.setVisible(R.id.item_row_record_fee_tv_title, false)
            holder.setVisible(R.id.item_row_record_fee_tv, false)
        } else {
            holder.setVisible(R.id.cl_withdraw_free_auth, true)
            //提币免验证
            val view = holder.getView<SwitchButton>(R.id.sb_withdraw_free_auth)
            // The listener is detached before the state is set from acl ("1" means checked), so
            // binding a recycled switch does not fire the previous record's listener and open a
            // dialog.
            view.setOnCheckedChangeListener(null);
            view.setChecked("1"==bean.acl)
            view.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    // A user toggle is undone at once with the listener detached, so the switch
                    // keeps showing the stored acl state. The requested state ("1" on, "0" off)
                    // goes to the verification dialog with the address, and this same listener is
                    // reattached for later taps.
                    view.setOnCheckedChangeListener(null);
                    view.setChecked(!isChecked)
                    view.setOnCheckedChangeListener(this);

                    val bundle = Bundle()
                    bundle.putString("addr", bean.address)
                    bundle.putString("status", if (isChecked) "1" else "0")
                    WithdrawVerifyDialog(context).showEnableWithdrawFreeAuthDialog(bundle)
                }
            })
            holder.setVisible(R.id.item_row_record_fee_tv_title, true)
            holder.setVisible(R.id.item_row_record_fee_tv, true)
            // The fee is shown only for status 1 or 2; any other status shows "0".
            if (bean.status == 1 || bean.status == 2) {
                holder.setText(
                    R.id.item_row_record_fee_tv,
                    NumberFormatUtils.clearZero(bean.fee)
                )
            } else {
                holder.setText(R.id.item_row_record_fee_tv, "0")
            }
        }
        holder.setText(R.id.item_row_record_id_tv, bean.tx_id)
        // Tapping the transaction id opens the record's url, not the scan_url used by the address.
        holder.setOnClickListener(
            R.id.item_row_record_id_tv
        ) { ActivityRouter.browser(context, bean.url) }
        holder.setOnClickListener(R.id.iv_copy_trade_id) {
            CopyUtils.copy(context, bean.tx_id)
        }
        holder.setText(
            R.id.item_row_record_time_tv,
            DateUtils.formatDateAndTime(bean.createdAt, "yyyy/MM/dd HH:mm:ss")
        )
    }

}
