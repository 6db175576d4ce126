/*
 * Screen for removing the phone number from the signed-in account, shown in a dialog-style window.
 * Tapping send checks the login password, runs initGeetest, and in its callback asks the presenter
 * for a code with the password and behavior values. Completing the code input asks the presenter
 * to unbind with that code. The presenter answers through the four View callbacks, which dismiss
 * the shared progress dialog, drive the send button's timer and record each request with its start
 * time. A successful unbind shows mSucDialog, whose dismissal drops UnbindShowActivity from the
 * activity stack and closes this screen.
 */
package com.velbetix.account.ui.unbindphone

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import com.velbetix.account.R
import com.velbetix.account.databinding.ActivityUnbindPhoneBinding
import com.velbetix.account.ui.restpwd.RestPwdStep1Activity
import com.velbetix.account.ui.unbindshow.UnbindShowActivity
import com.velbetix.lib.account.AccountProxy
import com.velbetix.lib.apm.api.FuncTrackUtil
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.helper.ActivityStackHelper
import com.velbetix.lib.common.utils.ui.WindowUtils
import com.velbetix.lib.common.widget.VerificationCodeInputView
import com.velbetix.lib.component.Router
import com.velbetix.lib.dialog.OperateSucDialog
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.model.LoginParams
import com.velbetix.lib.viewbinding.viewBinding
import com.trello.rxlifecycle3.LifecycleTransformer

class UnBindPhoneActivity : RxBaseActivity(), UnbindPhoneContract.View{

    private val binding: ActivityUnbindPhoneBinding by viewBinding(ActivityUnbindPhoneBinding::bind)
    lateinit var presenter: UnbindPhoneContract.Presenter
    lateinit var mProDialog: ProgressDialog
    lateinit var mSucDialog: OperateSucDialog //解绑成功后提示
    /**
     * Set just before each request and passed to trackFunc by the result callbacks; both requests
     * share it, so the latest one wins.
     */
    private var reqStartTime: Long = 0
    var handler: Handler = Handler()
    var isCodeEmpty: Boolean = true

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, UnBindPhoneActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_unbind_phone
    }

    override fun initData() {
        mProDialog = ProgressDialog(mContext)
        presenter = UnbindPhonePresenter(this)
        val str = getString(R.string.bcm_operate_suc)
        mSucDialog = OperateSucDialog(mContext, str)
        // Runs when the success dialog is dismissed, taking UnbindShowActivity off the stack
        // before finishing this screen.
        mSucDialog.setDismissListener {
            ActivityStackHelper.getInstance().removeActivity(UnbindShowActivity::class.java)
            finish()
        }
    }

    override fun <T> bindLifecycle(): LifecycleTransformer<T> {
        return this.bindUntilDestroy()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        WindowUtils.initDialogStyleWindow(this)
        val accountProxy = AccountProxy()
        binding.phoneNumberView.text = accountProxy.phoneDisplay
        //忘记密码
        binding.forgetPasswordView.setOnClickListener {
            startActivity(Intent(mContext, RestPwdStep1Activity::class.java))
        }
        // When the checkbox reports changed user info, the proxy reloads before the displayed
        // number is rebuilt.
        binding.sensitiveCheckbox.setOnUserInfoChangedListener {
            accountProxy.refresh()
            binding.phoneNumberView.text = accountProxy.phoneDisplay
        }
        binding.sendSmsCodeButton.setOnClickListener2 {
            // The countdown is reset on every tap and restarts only in requestCodeSuc.
            binding.sendSmsCodeButton.stopTimer()
            val proData = HashMap<String, Any>()
            val password = binding.passwordView.text.toString().trim()
            if (TextUtils.isEmpty(password)) {
                toastShort(getString(R.string.bac_input_login_pwd))
            } else {
                Router.getAccountService().initGeetest(mContext) { behaviorValMap ->
                    mProDialog.show()
                    proData["login_pwd"] = password
                    // Behavior values go in after the password, so a same-named key from that map
                    // replaces login_pwd.
                    proData.putAll(behaviorValMap)
                    reqStartTime = System.currentTimeMillis()
                    presenter.requestCode(proData)
                    // Only country_code "86" schedules the voice-code widget, and the delay (10 *
                    // 1000 = 10000 ms) is posted on each callback whether or not the request
                    // succeeds.
                    if (TextUtils.equals(
                            "86",
                            account!!.country_code
                        )
                    ) {
                        // Offer the voice code option if the SMS has not arrived after 10 seconds
                        binding.voiceCodeWidget.postDelayed({
                            binding.voiceCodeWidget.visibility = View.VISIBLE
                            val params = LoginParams()
                            params.type = 1
                            binding.voiceCodeWidget.initView(params)
                        }, 10 * 1000.toLong())
                    }
                }
            }
        }
        binding.verifyCodeView.setOnPasswordListener(object : VerificationCodeInputView.PasswordListener {
            override fun onPasswordComplete() {
                // Unlike the send path this value is not trimmed, so a password of only spaces
                // passes the check; only the code goes into the request.
                val password = binding.passwordView.text.toString()
                if (TextUtils.isEmpty(password)) {
                    toastShort(getString(R.string.bac_input_login_pwd))
                    return
                }
                val proData = HashMap<String, Any>()
                proData["code"] = binding.verifyCodeView.text.toString().trim()
                mProDialog.show()
                reqStartTime = System.currentTimeMillis()
                presenter.unbind(proData)
            }

            override fun onPasswordUnComplete() {
            }
        })
    }

    override fun initToolBar() {

    }

    override fun requestCodeFailed(error: BaseModelBean.Error) {
        mProDialog.dismiss()
        // The countdown is stopped after a failed send, and the failure is tracked with status 0,
        // the error message and the askUnbindPhone name.
        binding.sendSmsCodeButton.stopTimer()
        FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 0, error.msg, reqStartTime, "askUnbindPhone")
    }

    override fun requestCodeSuc() {
        mProDialog.dismiss()
        toastShort(getString(R.string.send_sms_suc))
        // The countdown starts only once the server has accepted the send.
        binding.sendSmsCodeButton.startTimer()
        FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 1, null, reqStartTime, "askUnbindPhone")
    }

    override fun unbindFailed(error: BaseModelBean.Error) {
        mProDialog.dismiss()
        // Only the progress dialog is closed and the failure tracked; the entered code and
        // password are left as they are.
        FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 0, error.msg, reqStartTime, "confirmForUnbindPhone")
    }

    override fun unbindSuc() {
        mProDialog.dismiss()
        // The dismiss listener set in initData finishes the screen after this dialog goes away.
        mSucDialog.timingShow()
        FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 1, null, reqStartTime, "confirmForUnbindPhone")
    }
}
