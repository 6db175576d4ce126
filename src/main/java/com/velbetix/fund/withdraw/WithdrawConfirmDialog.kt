/*
 * Bottom-anchored, full-width confirmation dialog for a withdrawal. Construction inflates the
 * layout and pins the window to the screen bottom. show(bean) fills every row from the bean, hides
 * empty optional rows and then displays the dialog. Pressing OK records the small-amount
 * free-review choice in that same bean, passes it to onConfirm and dismisses. show(bean) must run
 * before any OK click, because mData and both free-review views are only assigned there.
 */
package com.velbetix.fund.withdraw

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.velbetix.fund.R
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import java.math.BigDecimal

class WithdrawConfirmDialog(context: Context) : BaseDialogUtils(context), View.OnClickListener {
    /**
     * Assigned only in show(bean); if onClick ran before it, reading this would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var mData: WithdrawConfirmBean
    lateinit var btnCancel: TextView
    lateinit var btnOk: TextView
    /**
     * Receives the same bean instance passed to show, already updated with the checkbox choice.
     */
    var onConfirm: ((WithdrawConfirmBean) -> Unit)? = null

    // 是否显示小额提现免审
    lateinit var cb_enable_withdraw_free_auth: CheckBox
    lateinit var ll_enable_withdraw_free_auth: View

    init {
        setLayout(R.layout.dialog_withdraw_confirm)

        initBuilder()
        val window = mDialog.window

        val wl = window?.attributes
        wl?.width = ViewGroup.LayoutParams.MATCH_PARENT   //设置宽度铺满全屏
        wl?.gravity = Gravity.BOTTOM
        window?.attributes = wl

        setCancel(true)
    }

    override fun initData() {
        btnCancel = mRoot.findViewById(R.id.tv_cancel)
        btnOk = mRoot.findViewById(R.id.tv_ok)

        // Cancel only dismisses and never calls onConfirm.
        btnCancel.setOnClickListener { dismiss() }
        btnOk.setOnClickListener(this)
        val ivDismiss = mRoot.findViewById<View>(R.id.iv_dismiss)
        BottomDialogSlideDismissHelper.enableSlideDismiss(mDialog, mRoot, ivDismiss)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tv_ok) {
            // The flag is written only while the row is shown; when the current flag is "1", the
            // bean's existing next value is left untouched.
            if (ll_enable_withdraw_free_auth.visibility == View.VISIBLE) {
                mData.enable_withdraw_free_auth_next = if (cb_enable_withdraw_free_auth.isChecked) "1" else ""
            }
            onConfirm?.invoke(mData)
            dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    fun show(bean: WithdrawConfirmBean) {
        this.mData = bean
        val currency = AliasManager.getAliasSymbol(bean.token)
        mRoot.findViewById<TextView>(R.id.tokenTextView).text = currency
        mRoot.findViewById<TextView>(R.id.addressTextView).text = bean.address
        mRoot.findViewById<TextView>(R.id.amountTextView).text = "${NumberFormatUtils.clearNumberZero(bean.amount)} $currency"
        mRoot.findViewById<TextView>(R.id.tv_input_amount).text = "${bean.input} $currency"
        val tv_fee = mRoot.findViewById<TextView>(R.id.tv_fee)
        // The fee string is parsed exactly and rounded to 8 places half-down, so an exact half
        // goes down: "0.123456785" shows as "0.12345678", and "0.00050000" shows as "0.0005". A
        // non-numeric fee throws NumberFormatException.
        tv_fee.text = BigDecimal(bean.fee).setScale(8, BigDecimal.ROUND_HALF_DOWN).stripTrailingZeros()
            .toPlainString() + " $currency"
        mRoot.findViewById<TextView>(R.id.tv_reach_time).text = bean.reachTime
        val layoutNet = mRoot.findViewById<View>(R.id.netLayout)
        // The net, remark and memo rows appear only when their value is non-null and non-empty;
        // otherwise they are removed from the layout with GONE.
        if (!TextUtils.isEmpty(bean.net)) {
            layoutNet.visibility = View.VISIBLE
            mRoot.findViewById<TextView>(R.id.netTextView).text = bean.net
        } else {
            layoutNet.visibility = View.GONE
        }
        val layoutRemark = mRoot.findViewById<View>(R.id.remarkLayout)
        if (!TextUtils.isEmpty(bean.remark)) {
            layoutRemark.visibility = View.VISIBLE
            mRoot.findViewById<TextView>(R.id.remarkTextView).text = bean.remark
        } else {
            layoutRemark.visibility = View.GONE
        }
        val layoutMemo = mRoot.findViewById<View>(R.id.memoLayout)
        if (!TextUtils.isEmpty(bean.memo)) {
            layoutMemo.visibility = View.VISIBLE
            mRoot.findViewById<TextView>(R.id.memoTextView).text = bean.memo
        } else {
            layoutMemo.visibility = View.GONE
        }

        val tv_address_type = mRoot.findViewById<TextView>(R.id.tv_address_type)
        if (bean.isWhiteListAddress) tv_address_type.setText(R.string.bmf_white_list) else tv_address_type.setText(R.string.bmf_common)
        mRoot.findViewById<TextView>(R.id.tv_account_balance).text = "${bean.balance} $currency"

        // 小额提现免审
        cb_enable_withdraw_free_auth = mRoot.findViewById(R.id.cb_enable_withdraw_free_auth)
        ll_enable_withdraw_free_auth = mRoot.findViewById(R.id.ll_enable_withdraw_free_auth)
        // The row is hidden only when the current flag is exactly "1"; null, empty or any other
        // value shows it.
        ll_enable_withdraw_free_auth.visibility =
                if ("1" != bean.enable_withdraw_free_auth_current) View.VISIBLE else View.GONE

        show()
    }


}
