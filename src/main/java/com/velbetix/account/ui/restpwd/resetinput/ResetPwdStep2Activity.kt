/*
 * Second step of resetting a login password. The user types a new password twice, sees live checks
 * against the password rules, and submits it for the email or phone account chosen earlier. start
 * passes the account kind, the address, the country code and the Google-auth flag as intent
 * extras, and initViews reads them back into fields before any click can happen. On confirm, valid
 * input goes straight to resetPwd, or first through a verification dialog whose code is stored in
 * googleAuthCode. The presenter then calls resetError or resetSuccess, and both close the progress
 * dialog that resetPwd opened.
 */
package com.velbetix.account.ui.restpwd.resetinput

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import com.velbetix.account.R
import com.velbetix.account.databinding.ActivityRestPwdStep2Binding
import com.velbetix.account.ui.commontwoverfy.CommonVerifyDialog
import com.velbetix.account.ui.safety.SafetySettingActivity
import com.velbetix.account.ui.set.SettingActivity
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.helper.ActivityStackHelper
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.SimpleTextWatcher
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.eventbus.AccountEventMsg
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.model.LoginParams
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView
import com.trello.rxlifecycle3.LifecycleTransformer
import org.greenrobot.eventbus.EventBus

/**
 * @desc: 重置登录密码-步骤2
 */
class ResetPwdStep2Activity : RxBaseActivity(), ResetInputConstract.View {

    private val binding: ActivityRestPwdStep2Binding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityRestPwdStep2Binding.bind(findRootView(activity))
    }

    companion object {

        private const val IS_EMAIL = ""
        private const val STR = "str"
        private const val COUNTRY_CODE = "country_code"
        private const val IS_BOUND_GOOGLE_AUTH = "is_bound_google_auth"

        /**
         * str is the email address or the phone number, depending on isEmail; resetPwd later sends
         * it under the matching key.
         */
        fun start(
            activity: Activity,
            isEmail: Boolean,
            str: String,
            countryCode: String,
            isBoundGoogleAuth: Boolean
        ) {
            val intent = Intent(activity, ResetPwdStep2Activity::class.java)
            intent.putExtra(IS_EMAIL, isEmail)
            intent.putExtra(STR, str)
            intent.putExtra(COUNTRY_CODE, countryCode)
            intent.putExtra(IS_BOUND_GOOGLE_AUTH, isBoundGoogleAuth)
            activity.startActivity(intent)
        }
    }

    private var progressDialog: ProgressDialog? = null
    /**
     * These defaults apply only until initViews overwrites them from the launching intent.
     */
    private var isEmail = true
    private var str = ""
    private var countryCode = ""
    private var isBoundGoogleAuth = false
    /**
     * This activity is passed in as the presenter's view, so presenter results come back to
     * resetError and resetSuccess here.
     */
    private val presenter: ResetInputConstract.Presenter = ResetInputPresenter(this)
    /**
     * When empty, no totp_code is sent. It is set by the verification dialog's success listener.
     */
    private var googleAuthCode = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_rest_pwd_step2
    }

    override fun initToolBar() {
        setLightStutasBarStyle()
    }

    override fun initData() {
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mTvNavTitle!!.setText(R.string.bac_rest_your_login_pwd)
        // If the extra is missing, the default is true, so the reset is treated as an email reset.
        isEmail = intent.getBooleanExtra(IS_EMAIL, true)
        str = intent.getStringExtra(STR) ?: ""
        countryCode = intent.getStringExtra(COUNTRY_CODE) ?: ""
        isBoundGoogleAuth = intent.getBooleanExtra(IS_BOUND_GOOGLE_AUTH, false)
        // Every rule is checked again on each edit against the trimmed text. The confirm button
        // reads these checkboxes, so they must stay in sync with the field. For example,
        // "Abcdefg1!" has 9 characters, a lowercase letter, a capital, a digit and "!", so all
        // five boxes get ticked; "Abcdefg1" leaves only the special-character box clear.
        binding.tiPwd.setOnTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val pwd = s.toString().trim { it <= ' ' }
                // The range is inclusive, so passwords of 8 and 20 characters pass and one of 21
                // fails.
                binding.cbPwdLengthCondition.isChecked = pwd.length in 8..20
                binding.cbPwdOneLowercaseLetterCondition.isChecked = pwd.matches(".*[a-z]+.*".toRegex())
                binding.cbPwdOneCapitalLetterCondition.isChecked = pwd.matches(".*[A-Z]+.*".toRegex())
                binding.cbPwdOneNumberCondition.isChecked = pwd.matches(".*\\d+.*".toRegex())
                binding.cbPwdOneSpecialCharCondition.isChecked =
                    pwd.matches(".*[!@#$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>/?]+.*".toRegex())
                // Emptying the field hides the rules panel again; typing never shows it, only a
                // failed confirm does.
                if (pwd.isEmpty()) {
                    binding.llPwdConditions.isVisible = false
                }
            }
        })
        // The checks run in order and stop at the first failure: empty password, empty repeat,
        // mismatch, then the rule boxes.
        binding.btnConfirm.setOnClickListener {
            val pwd = binding.tiPwd.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showShort(R.string.bac_please_input_login_pwd)
                return@setOnClickListener
            }
            val pwdAgain = binding.tiPwdAgain.text.toString().trim { it <= ' ' }
            if (TextUtils.isEmpty(pwdAgain)) {
                ToastUtils.showShort(R.string.bac_please_input_login_pwd_again)
                return@setOnClickListener
            }
            if (pwd != pwdAgain) {
                ToastUtils.showShort(R.string.bac_pwd_not_equals)
                return@setOnClickListener
            }
            // The boxes track only the first field, which is enough because both fields were just
            // found equal.
            if (!(binding.cbPwdLengthCondition.isChecked &&
                        binding.cbPwdOneLowercaseLetterCondition.isChecked &&
                        binding.cbPwdOneCapitalLetterCondition.isChecked &&
                        binding.cbPwdOneNumberCondition.isChecked &&
                        binding.cbPwdOneSpecialCharCondition.isChecked)
            ) {
                binding.llPwdConditions.isVisible = true
            } else {
                // With Google auth bound, the reset waits for the dialog. A failed verification
                // only closes the dialog and leaves the user on this screen to try again.
                if (isBoundGoogleAuth) {
                    val dialog = CommonVerifyDialog(this@ResetPwdStep2Activity)
                    dialog.setParams(ShenCeUtils.LoginType.UNKNOWN_TYPE, "")
                    dialog.setVerifyFailureListener { dialog.dismiss() }
                    dialog.setVerifySuccessListener { googleAuthCode ->
                        dialog.dismiss()
                        this.googleAuthCode = googleAuthCode
                        resetPwd()
                    }
                    val loginParams = LoginParams()
                    loginParams.phone = ""
                    loginParams.email = ""
                    loginParams.country = ""
                    dialog.show(CommonVerifyDialog.FROM_DEFAULT, false, true, false, loginParams)
                } else {
                    // Cleared so that resetPwd leaves totp_code out of the request.
                    googleAuthCode = ""
                    resetPwd()
                }
            }
        }
    }

    private fun resetPwd() {
        // Only resetError or resetSuccess closes this dialog, so every request has to end in one
        // of them.
        showProgressDialog()
        // A LinkedHashMap keeps insertion order: pwd, the optional totp_code, then either email,
        // or country and phone.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["pwd"] = binding.tiPwd.text
        if (!TextUtils.isEmpty(googleAuthCode)) {
            map["totp_code"] = googleAuthCode
        }
        if (isEmail) {
            map["email"] = str
            presenter.resetByEmail(map)
        } else {
            map["country"] = countryCode
            map["phone"] = str
            presenter.resetByPhone(map)
        }
    }

    private fun showProgressDialog() {
        // The dialog is built once, made non-cancellable, and reused on later attempts.
        if (progressDialog == null) {
            progressDialog = ProgressDialog(mContext)
            progressDialog!!.setCancel(false)
        }
        progressDialog!!.show()
    }

    private fun dismissProgressDialog() {
        progressDialog?.dismiss()
    }

    /**
     * Presenter callbacks ask for this transformer, so the request is bound through
     * bindUntilDestroy to this activity.
     */
    override fun <T : Any> bindLifecycle(): LifecycleTransformer<T> {
        return bindUntilDestroy()
    }

    /**
     * Only the dialog closes; the typed passwords stay in place for a retry.
     */
    override fun resetError() {
        dismissProgressDialog()
    }

    /**
     * Signs out, posts an AccountEventMsg for any listeners, and removes the safety and settings
     * screens from the stack, so back navigation from the confirmation screen cannot reach them.
     */
    override fun resetSuccess() {
        dismissProgressDialog()
        AccountManager.getInstance().exit()
        EventBus.getDefault().post(AccountEventMsg())
        ActivityStackHelper.getInstance().removeActivity(SafetySettingActivity::class.java)
        ActivityStackHelper.getInstance().removeActivity(SettingActivity::class.java)
        finish()
        // Calling finish only schedules the close, so this activity is still a valid context for
        // starting the confirmation screen.
        ResetLoginPwdSucceedActivity.start(this)
    }
}
