/*
 * Shows the safety settings screen for a logged-in account, with rows for changing the login
 * password, binding a Google authenticator and cancelling the account. start opens the screen only
 * after the login check passes. initViews hides the Google row for child accounts and wires each
 * row's click. onResume re-reads isBindGoogle every time the screen comes back to the front, so
 * the status text, its colour and the arrow follow the current account state.
 */
package com.velbetix.account.ui.safety

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.velbetix.account.R
import com.velbetix.account.databinding.ActivitySafetySettingBinding
import com.velbetix.account.ui.bindgoogle.BindGoogleActivity
import com.velbetix.account.ui.cancelaccount.CancelAccountAgreementFragment
import com.velbetix.account.ui.changepwd.ChangeLoginPwdActivity
import com.velbetix.account.ui.commontwoverfy.CommonVerifyDialog
import com.velbetix.lib.account.AccountProxy
import com.velbetix.lib.apm.api.FuncTrackUtil
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.dialog.TwoBtnDialog
import com.velbetix.lib.model.LoginParams
import com.velbetix.lib.utils.ActivityRouter
import com.velbetix.lib.utils.UsesPermissionUtils
import com.velbetix.lib.viewbinding.viewBinding
import com.velbetix.lib.widget.BottomSheetDialog

/**
 * 账户 - 安全设置
 * 登录密码、谷歌认证码、注销账号
 */
class SafetySettingActivity : RxBaseActivity() {

    private val binding: ActivitySafetySettingBinding by viewBinding(
        ActivitySafetySettingBinding::bind
    )

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // When checkLogin returns false, no activity is started and the call just returns.
            if (!UsesPermissionUtils.checkLogin(context)) {
                return
            }
            val intent = Intent(context, SafetySettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_safety_setting
    }

    override fun initToolBar() {
        setLightStutasBarStyle()
        mTvNavTitle!!.setText(R.string.bac_safety_setting)
    }

    override fun initData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Child accounts never see the Google authenticator row. The visibility is set in both
        // branches rather than relying on the layout default.
        if(account!!.isChildAccount){
            binding.llGoogleAuth.visibility = View.GONE
        }else{
            binding.llGoogleAuth.visibility = View.VISIBLE
        }


        // 登录密码
        binding.llChangeLoginPwd.setOnClickListener {
            // The shared mCurrentEventName field is set before tracking. This flow tracks with a
            // start time of 0 and no API name.
            FuncTrackUtil.mCurrentEventName = FuncTrackUtil.EventName.ACCOUNT_RESET_PWD_RT
            FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 1, null, 0L, null)

            ActivityRouter.router(mContext, ChangeLoginPwdActivity::class.java)
        }

        // 谷歌认证码
        binding.llGoogleAuth.setOnClickListener {
            // The checks run in order. An account without a login password is sent to the
            // set-password dialog first. An account that is already bound gets no action, and its
            // arrow is hidden in onResume.
            if (account!!.noPwd()){
                ChangeLoginPwdActivity.showDialogSetLoginPwd(mContext)
                return@setOnClickListener
            }

            if (account!!.isBindGoogle){
                return@setOnClickListener
            }

            // gotoBindGoogleAuth's success listener reads mCurrentEventName again, so it must be
            // assigned before that call.
            FuncTrackUtil.mCurrentEventName = FuncTrackUtil.EventName.BIND_GOOGLE_RT
            FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 1, null, 0L, null)

            gotoBindGoogleAuth()
        }

        // 注销账号
        binding.llCancelAccount.setOnClickListener {
            val twoBtnDialog: TwoBtnDialog = TwoBtnDialog(this)
                .setTitle(getString(R.string.bcm_prompt))
                .setContent(getString(R.string.bac_cancel_account_notice))
            // Cancel does nothing. Confirming opens the cancel-account agreement fragment in a
            // bottom sheet.
            twoBtnDialog.setCallBack(object : BaseDialogUtils.CallBack {
                override fun cancel() {
                }

                override fun ok() {
                    BottomSheetDialog.show(
                        this@SafetySettingActivity,
                        -1, CancelAccountAgreementFragment::class.java
                    )
                }
            })
            twoBtnDialog.show()
        }
    }

    override fun onResume() {
        super.onResume()
        // All three views depend on the same isBindGoogle value. When bound, the text says bound,
        // uses the normal colour and the arrow is hidden. When unbound, the text uses the warning
        // colour and the arrow is shown.
        binding.tvGoogleAuthBindStatus.setText(if (account!!.isBindGoogle) R.string.bac_have_bound else R.string.bac_not_bind)
        binding.tvGoogleAuthBindStatus.setTextColor(
            ContextCompat.getColor(
                this,
                if (account!!.isBindGoogle) R.color.normal else R.color.warning
            )
        )
        binding.ivGoogleAuthBindNext.setVisibility(if (account!!.isBindGoogle) View.GONE else View.VISIBLE)

    }

    private fun gotoBindGoogleAuth() {
        val verifyDialog: CommonVerifyDialog = CommonVerifyDialog(this)
        // Both listeners capture these locals. If success fires before any start report, tracking
        // gets 0 and an empty name.
        var apiStartTime: Long = 0
        var apiName: String = ""
        verifyDialog.setVerifyStartTimeListener { startTime, name, _ ->
            apiStartTime = startTime
            apiName = name
        }
        // On success, the Google bind guide opens, the event is tracked with the captured API
        // timing, and then the dialog is dismissed.
        verifyDialog.setVerifySuccessListener {
            BindGoogleActivity.startWithGuide(mContext)
            FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 1, null, apiStartTime, apiName)
            verifyDialog.dismiss()
        }

        val proxy = AccountProxy()
        val verify = LoginParams()
        verify.phone = proxy.getPhoneDisplay()
        verify.email = proxy.getEmailDisplay()
        verify.country = proxy.getCountryCode()
        // The dialog gets the displayed phone, email and country code, plus flags for which of
        // phone, TOTP and email are bound. FROM_SAFE_SET marks the source.
        verifyDialog.show(CommonVerifyDialog.FROM_SAFE_SET, proxy.isBindPhone(), proxy.isBindTotp, proxy.isBindEmail, verify)
    }
}
