/*
 * Lets a signed-in user set a first login password or change an existing one; initData picks
 * SetPwdPresenter or ChangePwdPresenter from the account's no-password flag. The confirm button
 * checks the form and five rule checkboxes that the new-password watcher keeps current. It then
 * runs the Geetest captcha if the feature switch created a manager, asks for a Google code if the
 * account is bound to one, and finally changePwd builds the request map for the presenter. The
 * presenter answers through changePwdSuc, changePwdFaild or setPwdSuc, which close the progress
 * dialog and report timing from reqStartTime under mApiName.
 */
package com.velbetix.account.ui.changepwd

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.velbetix.account.databinding.ActivityChangeLoginPwdBinding
import com.velbetix.account.manager.GT3GeetestManagerV2
import com.velbetix.account.ui.bixhome.widget.BindSafeBottomDialog
import com.velbetix.account.ui.commontwoverfy.CommonVerifyDialog
import com.velbetix.account.ui.login.LoginActivity
import com.velbetix.account.ui.restpwd.RestPwdStep1Activity
import com.velbetix.account.ui.safety.SafetySettingActivity
import com.velbetix.lib.account.AccountProxy
import com.velbetix.lib.apm.api.FuncTrackUtil
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.common.helper.ActivityStackHelper
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.FunctionSwitchManager
import com.velbetix.lib.common.utils.SimpleTextWatcher
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.dialog.TwoBtnDialog
import com.velbetix.lib.eventbus.AccountEventMsg
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.model.LoginParams
import com.velbetix.lib.utils.ActivityRouter
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.viewbinding.viewBinding
import com.trello.rxlifecycle3.LifecycleTransformer
import org.greenrobot.eventbus.EventBus

/**
 * 修改登录密码
 */
class ChangeLoginPwdActivity : RxBaseActivity(), ChangePwdConstract.View {

    private val binding by viewBinding(ActivityChangeLoginPwdBinding::bind)

    private var pwdPresenter: ChangePwdConstract.Presenter? = null
    /**
     * Holds the code returned by the Google verification dialog; it is reset to empty when the
     * account has no Google binding, so changePwd then leaves totp_code out.
     */
    private var googleAuthCode = ""
    private var progressDialog: ProgressDialog? = null
    private val handler = Handler()
    /**
     * Set in initData to the label of the chosen flow and passed to every FuncTrackUtil report for
     * the password request.
     */
    private var mApiName: String? = null

    companion object {
        var isShowed = false

        /**
         * 提示用户设置登录密码
         */
        @JvmStatic
        fun showDialogSetLoginPwd(context: Context) {

            // Builds a two-button prompt in which only confirm acts, routing to this activity; the
            // cancel callback is empty.
            val dialog = TwoBtnDialog(context)
            dialog.setTitle(context.getString(com.velbetix.account.R.string.bac_set_login_pwd))
            val notice = context.getString(com.velbetix.account.R.string.bac_set_login_pwd_notice);
            dialog.setContent(notice)
            dialog.setCancelText(context.getString(com.velbetix.account.R.string.bac_do_not_set))
            dialog.setConfirmText(context.getString(com.velbetix.account.R.string.bac_set_now))
            dialog.setCallBack(object : BaseDialogUtils.CallBack {
                override fun ok() {
                    ActivityRouter.router(context, ChangeLoginPwdActivity::class.java)
                }

                override fun cancel() {

                }
            })
            BindSafeBottomDialog.isShowed = true
            dialog.show()
        }
    }

    override fun getLayoutId() = com.velbetix.account.R.layout.activity_change_login_pwd


    /**
     * With no password the old-password field and the forgot link are hidden, so the confirm
     * handler also skips the old-password check in that case.
     */
    override fun initData() {

        if (account!!.noPwd()) {//无密码 设置
            pwdPresenter = SetPwdPresenter(this, this)
            binding.loginPwd.visibility = android.view.View.GONE
            binding.loginForget.visibility = android.view.View.GONE
            mApiName = "thirdSetPwd"
        } else {//有密码 修改
            pwdPresenter = ChangePwdPresenter(this, this)
            mApiName = "updatePwdByUserId"
        }

        // Created here because changePwd and the result callbacks dereference it with !!, so
        // initData must run before any request.
        progressDialog = ProgressDialog(this)
    }

    /**
     * Ties presenter subscriptions to this activity's destroy event.
     */
    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> = bindUntilDestroy()

    override fun initToolBar() {
        setLightStutasBarStyle(com.velbetix.account.R.color.bg_page)
        if (account!!.noPwd()) {
            mTvNavTitle!!.setText(com.velbetix.account.R.string.bac_set_login_pwd)
        } else {
            mTvNavTitle!!.setText(resources.getString(com.velbetix.account.R.string.bac_change_login_pwd))
        }

    }

    private var mGT3GeetestManagerV2: GT3GeetestManagerV2? = null
    /**
     * Stamped just before the captcha flow starts so the load success and failure reports measure
     * from that moment.
     */
    private var geetStartTime: Long = 0
    override fun initViews(savedInstanceState: Bundle?) {
        binding.loginForget.setOnClickListener {
            ActivityRouter.router(this, RestPwdStep1Activity::class.java)
        }

        // Checks run in a fixed order: old password (only when one exists), new password, repeat,
        // equality, then the rules. Each failure shows one toast and stops, so "Abc12345" with a
        // repeat of "Abc12346" fails only at the equality check.
        binding.btnConfirm.setOnClickListener {
            //验证数据
            if (!account!!.noPwd()) {//有密码 验证原始密码
                val oldPwd = binding.loginPwd.text.toString().trim()
                if (TextUtils.isEmpty(oldPwd)) {
                    ToastUtils.showShort(com.velbetix.account.R.string.bac_please_input_old_pwd)
                    return@setOnClickListener
                }
            }

            val newPwd = binding.loginPwdNew.text.toString().trim()
            if (TextUtils.isEmpty(newPwd)) {
                ToastUtils.showShort(com.velbetix.account.R.string.bac_please_input_new_login_pwd)
                return@setOnClickListener
            }

            val newPwdAgain = binding.loginPwdNewAgain.text.toString().trim()
            if (TextUtils.isEmpty(newPwdAgain)) {
                ToastUtils.showShort(com.velbetix.account.R.string.bac_please_input_new_login_pwd_again)
                return@setOnClickListener
            }

            if (newPwd != newPwdAgain) {
                ToastUtils.showShort(com.velbetix.account.R.string.bac_new_pwd_not_equals)
                return@setOnClickListener
            }

            //check conditions
            if (!binding.cbPwdLengthCondition.isChecked
                || !binding.cbPwdOneLowercaseLetterCondition.isChecked
                || !binding.cbPwdOneCapitalLetterCondition.isChecked
                || !binding.cbPwdOneNumberCondition.isChecked
                || !binding.cbPwdOneSpecialCharCondition.isChecked
            ) {
                // An unchecked rule reveals the rule list instead of showing a toast; the watcher
                // hides it again only when the field is emptied.
                binding.llPwdConditions.visibility = android.view.View.VISIBLE
                return@setOnClickListener
            }


            // The manager exists only when the switch was on in initViews, and its listener calls
            // startVerifyOrRequest, so both branches reach the same next step.
            if (mGT3GeetestManagerV2 != null) {

                geetStartTime = System.currentTimeMillis()
                mGT3GeetestManagerV2!!.startFlow() // 开始验证流程
            } else {
                startVerifyOrRequest()

            }
        }



        if (FunctionSwitchManager.getInstance().isGeeTestFunctionOpen) {
            //集成验证模块
            mGT3GeetestManagerV2 = GT3GeetestManagerV2(this)
            // A load failure reports status 0 with the result text, and a success reports status
            // 1, both against the captcha path and timed from geetStartTime.
            mGT3GeetestManagerV2!!.setLoadFail { result ->
                FuncTrackUtil.trackFunc(
                    FuncTrackUtil.mCurrentEventName,
                    null,
                    0,
                    result,
                    geetStartTime,
                    "/v1/captcha/gt"
                )
            }
            mGT3GeetestManagerV2!!.setLoadSuccess {
                FuncTrackUtil.trackFunc(
                    FuncTrackUtil.mCurrentEventName,
                    null,
                    1,
                    null,
                    geetStartTime,
                    "/v1/captcha/gt"
                )
            }
            mGT3GeetestManagerV2!!.setListener {
                startVerifyOrRequest()
            }
        }

        // Every edit recomputes each rule on the trimmed text, with length allowed from 8 to 20
        // inclusive. For example "abcdEFG1" is 8 characters with lowercase, capital and digit, so
        // four boxes are checked; it has none of the listed symbols, so confirm shows the list.
        binding.loginPwdNew.setOnTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val pwd = s.toString().trim()
                binding.cbPwdLengthCondition.isChecked = (pwd.length in 8..20)
                binding.cbPwdOneLowercaseLetterCondition.isChecked = pwd.matches(".*[a-z]+.*".toRegex())
                binding.cbPwdOneCapitalLetterCondition.isChecked = pwd.matches(".*[A-Z]+.*".toRegex())
                binding.cbPwdOneNumberCondition.isChecked = pwd.matches(".*\\d+.*".toRegex())
                binding.cbPwdOneSpecialCharCondition.isChecked = pwd.matches(".*[!@#\$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>/?]+.*".toRegex())

                // Clearing the field hides the list, but typing never shows it; only the confirm
                // button does.
                if (pwd.isEmpty()) {
                    binding.llPwdConditions.visibility = android.view.View.GONE
                }
            }

        })

    }

    /**
     * 判断是否需要验证google验证
     *
     */
    private fun startVerifyOrRequest() {
        // Reads the binding flag from AccountManager's current account rather than the activity's
        // account field.
        if (AccountManager.getInstance().account.isBindGoogle) {
            //与登陆验证
            var commonVerifyDialog = CommonVerifyDialog(this)
            commonVerifyDialog.setParams(ShenCeUtils.LoginType.UNKNOWN_TYPE, "")
            // A failed verification only closes the dialog, leaving the form filled so the user
            // can press confirm again.
            commonVerifyDialog.setVerifyFailureListener {
                commonVerifyDialog.dismiss()
            }
            commonVerifyDialog.setVerifySuccessListener {
                commonVerifyDialog.dismiss()
                googleAuthCode = it;
                changePwd()
            }
            // The dialog gets its phone, email and country from AccountProxy's display values.
            var accountProxy = AccountProxy()
            var loginParams = LoginParams()
            loginParams.phone = accountProxy.phoneDisplay
            loginParams.email = accountProxy.emailDisplay
            loginParams.country = accountProxy.countryCode
            commonVerifyDialog.show(CommonVerifyDialog.FROM_DEFAULT, false, true, false, loginParams)
        } else {
            googleAuthCode = ""
            changePwd()
        }
    }

    private var reqStartTime: Long = 0
    private fun changePwd() {
        val oldPwd = binding.loginPwd.text
        val newPwd = binding.loginPwdNew.text
        progressDialog!!.show()
        val map: MutableMap<String, Any> = HashMap<String, Any>()
        // Captcha parameters are added first when the manager exists; old_pwd is sent even when
        // the field is hidden, and both new_pwd and pwd carry the new password.
        mGT3GeetestManagerV2?.addGtParam(map)
        map["old_pwd"] = oldPwd
        map["new_pwd"] = newPwd
        map["pwd"] = newPwd
        if (!TextUtils.isEmpty(googleAuthCode)) {
            map["totp_code"] = googleAuthCode;
        }
        // Shared start time for whichever result callback reports this request.
        reqStartTime = System.currentTimeMillis()
        pwdPresenter!!.changePwd(map)
    }

    /**
     * The toast shows during the 1500 ms delay; after it the session is ended, AccountEventMsg is
     * posted, login opens, the safety settings screen is removed from the stack and this screen
     * finishes.
     */
    override fun changePwdSuc() {
        progressDialog!!.dismiss()
        toastShort(getString(com.velbetix.account.R.string.bac_change_login_pwd_succeed))
        binding.loginPwd.postDelayed({
            AccountManager.getInstance().exit()
            EventBus.getDefault().post(AccountEventMsg())
            LoginActivity.start(mContext);
            ActivityStackHelper.getInstance().removeActivity(SafetySettingActivity::class.java)
            finish()
        }, 1500)
        FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 1, null, reqStartTime, mApiName)
    }

    /**
     * Failure only closes the dialog and reports status 0, joining e.message and msg with "=".
     */
    override fun changePwdFaild(e: Exception, msg: String) {
        progressDialog!!.dismiss()
        FuncTrackUtil.trackFunc(
            FuncTrackUtil.mCurrentEventName,
            null,
            0,
            e.message + "=" + msg,
            reqStartTime,
            mApiName
        )
    }

    /**
     * Unlike a change, setting keeps the user signed in; clearing the no-password flag and saving
     * it by id makes the next visit to this screen use the change flow.
     */
    override fun setPwdSuc(bean: String) {
        progressDialog!!.dismiss()
        toastShort(getString(com.velbetix.account.R.string.bcm_set_successful))
        val account = this.account!!
        account.setNo_pwd(false)
        account.update(account.id)
        finish()
        FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 1, null, reqStartTime, mApiName)
    }

    /**
     * Lets the captcha dialog rebuild its layout for the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        mGT3GeetestManagerV2?.changeDialogLayout(newConfig)

    }

    override fun onDestroy() {
        super.onDestroy()
        mGT3GeetestManagerV2?.onDestroy()

    }

    /**
     * Shows the keyboard after 300 ms unless the activity has finished by then; onStop hides it
     * again.
     */
    override fun onStart() {
        super.onStart()
        handler.postDelayed({
            if (isFinished) {
                return@postDelayed
            } else {
                KeyboardUtils.showSoftInput(this);
            }
        }, 300)
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideSoftInput(this)

    }
}
