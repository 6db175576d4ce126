/*
 * Drives the agreement step of account cancellation: tapping agree closes the shared bottom sheet
 * and then either cancels straight away or first runs a verification dialog. Accounts for which
 * `noPwd()` is true skip verification and send a single `skip_verify` flag. Other accounts must
 * enter their login password plus one code in `CommonVerifyDialog`. The success callback turns
 * these into a parameter map for `CancelAccountPresenter`. A failed or empty verification closes
 * the dialog with a failure toast.
 */
package com.velbetix.account.ui.cancelaccount

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.velbetix.account.R
import com.velbetix.account.databinding.FragmentCancelAccountAgreementBinding
import com.velbetix.account.ui.commontwoverfy.CommonVerifyDialog
import com.velbetix.lib.account.AccountProxy
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.model.LoginParams
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.lib.widget.BottomSheetDialog

class CancelAccountAgreementFragment : RxBaseFragment() {

    /**
     * Binds against the fragment's view, so it can be read from `initViews` onward but not before
     * the view exists.
     */
    private val binding: FragmentCancelAccountAgreementBinding by FragmentViewBindingProperty {
        FragmentCancelAccountAgreementBinding.bind(it.requireView())
    }

    /**
     * Looked up by a tag keyed on this fragment's class on first access, which needs the fragment
     * to be attached to an activity.
     */
    private val mBottomSheetDialog : BottomSheetDialog by lazy {
        BottomSheetDialog.getByTag(requireActivity(),CancelAccountAgreementFragment :: class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cancel_account_agreement
    }

    override fun initToolbar() {}

    override fun initViews(savedInstanceState: Bundle?) {
        binding.tvAgree.setOnClickListener { onAgreeClick(it) }
    }

    override fun initData() {}

    private fun onAgreeClick(view: View){
        // Captured once and passed into the dialog callbacks and the presenter, which use it after
        // the bottom sheet is gone.
        val activity : FragmentActivity = requireActivity()
        mBottomSheetDialog.dismiss()
        val proxy : AccountProxy = AccountProxy()
        if (proxy.noPwd()){
            val map : HashMap<String,Any> = HashMap()
            // No-password path: the request map holds just this flag, with no password or code.
            map["skip_verify"] = "1"
            CancelAccountPresenter(map,activity).cancelAccount()
        }else{
            val mCommonVerifyDialog = CommonVerifyDialog(activity)
            mCommonVerifyDialog.setNeedInputLoginPwd()
            mCommonVerifyDialog.setVerifySuccessListener { s: String -> onVerifySuccess(mCommonVerifyDialog,activity,s) }
            mCommonVerifyDialog.setVerifyFailureListener { s: String -> onVerifyFailure(mCommonVerifyDialog,s) }
            // These flags tell the dialog which verification channels to offer, and `loginParams`
            // supply the country code, phone and email values it displays.
            val isBindPhone = proxy.isBindPhone
            val isBindTotp = proxy.isBindTotp
            val isBindEmail = proxy.isBindEmail
            val loginParams = LoginParams()
            loginParams.type = 8
            loginParams.country = proxy.countryCode
            loginParams.phone = proxy.phoneDisplay
            loginParams.email = proxy.emailDisplay
            mCommonVerifyDialog.show(CommonVerifyDialog.FROM_SENSITIVE,isBindPhone,isBindTotp,isBindEmail,loginParams)
        }

    }


    /**
     * Checks run in order. An empty code dismisses with a failure toast. An empty trimmed password
     * only toasts and keeps the dialog open so the user can type it. Otherwise the dialog is
     * dismissed and the request is sent.
     */
    private fun onVerifySuccess(mCommonVerifyDialog: CommonVerifyDialog,activity: Activity ,verifyCode: String?) {
        if (TextUtils.isEmpty(verifyCode)){
            ToastUtils.show(R.string.bcm_operate_failed)
            mCommonVerifyDialog.dismiss()
            return
        }
        if (TextUtils.isEmpty(mCommonVerifyDialog.login_pwd.text.trim().toString())){
            ToastUtils.show(R.string.bac_input_login_pwd)
            return
        }
        mCommonVerifyDialog.dismiss()
        val map: HashMap<String, Any> = HashMap()
        map["login_pwd"] = mCommonVerifyDialog.login_pwd.text.trim().toString()
        // 0: phone code, 1: TOTP code, 2: email code
        if (mCommonVerifyDialog.currentType == 0){
            // `TextUtils.isEmpty` returns true for null, so reaching here means `verifyCode` is
            // non-null and `!!` cannot throw.
            map["phone_code"] = verifyCode!!
        }
        if (mCommonVerifyDialog.currentType == 1){
            map["totp_code"] = verifyCode!!
        }
        if (mCommonVerifyDialog.currentType == 2){
            map["email_code"] = verifyCode!!
        }
        // At most one code key is added. For example, `currentType` 1 with code "123456" sends
        // `{login_pwd, totp_code="123456"}`. Any other type sends only `login_pwd`.
        CancelAccountPresenter(map,activity).cancelAccount()
    }

    /**
     * `reason` is not used, and every failure shows the same generic toast.
     */
    private fun onVerifyFailure(mCommonVerifyDialog: CommonVerifyDialog, reason: String?) {
        mCommonVerifyDialog.dismiss()
        ToastUtils.show(R.string.bcm_operate_failed)
    }
}
