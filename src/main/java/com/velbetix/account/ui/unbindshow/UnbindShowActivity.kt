/*
 * Shows whether SMS or Google authentication is bound and sends the user to the matching unbind or
 * reset screen. start() puts a page type into the Intent. initData reads it into type, and
 * initToolBar and initViews then use type to pick the toolbar title and which views and click
 * actions to set up. onResume refreshes the masked phone number and its visibility toggle while
 * the phone row is shown.
 */
package com.velbetix.account.ui.unbindshow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.annotation.IntDef
import com.velbetix.account.R
import com.velbetix.account.databinding.ActivityUnbindShowBinding
import com.velbetix.account.ui.unbindgoogle.UnbindGoogleActivity
import com.velbetix.account.ui.unbindphone.UnBindPhoneActivity
import com.velbetix.lib.account.AccountProxy
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.dialog.PromptDialog
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.utils.DialogUtils
import com.velbetix.lib.viewbinding.viewBinding

class UnbindShowActivity : RxBaseActivity() {
    private val binding: ActivityUnbindShowBinding by viewBinding(ActivityUnbindShowBinding::bind)
    /**
     * Holds PHONE or GOOGLE and decides the toolbar title and which branch of initViews runs.
     */
    private var type // 从上个界面传递过来的类型      电话和谷歌
            = 0

    companion object {
        /**
         * Intent extra key that start() writes and initData reads back.
         */
        const val TYEP = "type"
        const val PHONE = 0
        const val GOOGLE = 1
        fun start(context: Context, @PageType type: Int) {
            val it = Intent(context, UnbindShowActivity::class.java)
            it.putExtra(TYEP, type)
            context.startActivity(it)
        }

        @Retention(AnnotationRetention.SOURCE)
        @IntDef(PHONE, GOOGLE)
        annotation class PageType
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_unbind_show
    }

    override fun initData() {
        // If the extra is missing, the screen falls back to PHONE mode.
        type = intent.getIntExtra(TYEP, PHONE)
    }

    override fun initToolBar() {
        if (type == PHONE) binding.toolbar.includeToolbarTitle.text = getString(R.string.bac_sms_auth) else binding.toolbar.includeToolbarTitle.text =
            getString(R.string.bac_google_auth)
        setBackKey(binding.toolbar.includeToolbar)
        binding.toolbar.includeToolbar.setBackgroundResource(R.color.bg_extra_light_gray)
        setLightStutasBarStyle(R.color.bg_extra_light_gray)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        when (type) {
            PHONE -> {
                binding.sensitiveCheckbox.visibility = View.VISIBLE
                binding.tvUnbindShowPhoneNum.visibility = View.VISIBLE
                binding.tvUnbindShowPhoneNum.text = AccountProxy().phoneDisplay
                // A fresh AccountProxy reads phoneDisplay after each toggle, so the number
                // switches between masked and plain text to match the current setting.
                binding.sensitiveCheckbox
                    .setOnUserInfoChangedListener { binding.tvUnbindShowPhoneNum.text = AccountProxy().phoneDisplay }
                binding.tvUnbindShowUnbindBtn.setOnClickListener {
                    val account = AccountManager.getInstance().account
                    // Phone verification may be closed only when both email and Google are bound.
                    // The confirm dialog then leads to UnBindPhoneActivity. Otherwise only a
                    // warning prompt appears and no unbind screen opens.
                    if (account.isBindEmail && account.isBindGoogle) {
                        DialogUtils.cDialogTwo(
                            this@UnbindShowActivity,
                            this@UnbindShowActivity.getString(R.string.close_phone_verify),
                            this@UnbindShowActivity.getString(R.string.close_phone_verify_risk),
                            null
                        ) { UnBindPhoneActivity.start(mContext) }
                    } else {
                        val title = getString(R.string.title_take_notice)
                        val msg = getString(R.string.safety_unbind_hint)
                        PromptDialog.show(this, R.drawable.vector_warn_32x32, title, msg, null)
                    }
                }
            }
            // Google mode hides the phone row and relabels the button, which opens
            // UnbindGoogleActivity directly without a precondition check.
            GOOGLE -> {
                binding.sensitiveCheckbox.visibility = View.GONE
                binding.tvUnbindShowPhoneNum.visibility = View.GONE
                binding.tvUnbindShowUnbindBtn.setText(R.string.pop_pend_reset)
                binding.tvUnbindShowUnbindBtn.setOnClickListener { UnbindGoogleActivity.start(mContext) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This test limits the refresh to PHONE mode, because GOOGLE hides the number. It syncs
        // the checkbox and text with the account state after returning from another screen.
        if (binding.tvUnbindShowPhoneNum.visibility == View.VISIBLE) {
            val proxy = AccountProxy()
            binding.sensitiveCheckbox.isChecked = proxy.isEyeOpen
            binding.tvUnbindShowPhoneNum.text = proxy.phoneDisplay
        }
    }
}
