/*
 * Shows a centered popup with two fixed contact values and a hint message from the caller, and
 * lets the user copy either value to the clipboard or close the popup. The popup base class
 * inflates the layout named by getImplLayoutId. onCreate then sends the three click targets to the
 * shared onClick and fills the text views, so the lazy binding is first used only after that
 * layout exists.
 */
package com.velbetix.account.ui.unbindsafe

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.core.CenterPopupView
import com.velbetix.account.R
import com.velbetix.account.databinding.AccountPopupSecurityItemPromptBinding
import com.velbetix.lib.viewbinding.LazyViewBindingProperty

class SecurityItemPromptPopup constructor(
    context: Context,
    val msg: String = ""
) : CenterPopupView(context), View.OnClickListener {
    // Binds against this popup itself; the view group handed to the factory is not used.
    private val binding: AccountPopupSecurityItemPromptBinding by LazyViewBindingProperty { viewGroup: ViewGroup ->
        AccountPopupSecurityItemPromptBinding.bind(this)
    }
    /**
     * These two values are literals. Each is shown in its text view and copied unchanged by its
     * copy icon.
     */
    val weChart = "helpdesk-01"
    val email = "support@exchange.example"

    override fun getImplLayoutId() = R.layout.account_popup_security_item_prompt

    override fun onCreate() {
        super.onCreate()
        binding.ivEmailCopy.setOnClickListener(this)
        binding.ivWechartCopy.setOnClickListener(this)
        binding.tvConfirm.setOnClickListener(this)
        setData()
    }

    /**
     * The popup is 87.2% of the screen width, truncated to an int. For example, a 1080 px screen
     * gives 941 px.
     */
    override fun getPopupWidth(): Int = (ScreenUtils.getScreenWidth() * 0.872F).toInt()
    /**
     * Picks the action by view id. A null view or any other id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_email_copy -> {
                copy(email)
            }
            R.id.iv_wechart_copy -> {
                copy(weChart)
            }
            R.id.tv_confirm -> {
                dismiss()
            }
        }
    }

    /**
     * Replaces the current primary clip with the value as plain text under a fixed label, then
     * confirms with a short toast.
     */
    private fun copy(value: String){
        val cm: ClipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData = ClipData.newPlainText("label", value)
        cm.setPrimaryClip(mClipData)
        ToastUtils.showShort(R.string.bcm_copy_success)
    }

    private fun setData() {
        binding.tvEmail.text = email
        binding.tvWechart.text = weChart
        // With the default empty msg, the hint stays blank.
        binding.tvAuthHint.text = msg
    }
}
