/*
 * Dialog-style screen for unbinding the Google authenticator: the user types the login password,
 * and once the verification code is fully entered the password and code go to the presenter. A
 * progress dialog is shown before the request and dismissed in both result callbacks. On success
 * the local account is marked unbound, BindGoogleActivity opens with the returned secret, uri and
 * the same password, and this screen closes.
 */
package com.velbetix.account.ui.unbindgoogle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.activity.ComponentActivity
import com.velbetix.account.R
import com.velbetix.account.databinding.ActivityUnbindGoogleBinding
import com.velbetix.account.model.QrCodeBean
import com.velbetix.account.ui.bindgoogle.BindGoogleActivity
import com.velbetix.account.ui.restpwd.RestPwdStep1Activity
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.utils.ui.WindowUtils
import com.velbetix.lib.common.widget.VerificationCodeInputView
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView
import com.trello.rxlifecycle3.LifecycleTransformer

//解绑Google验证器
class UnbindGoogleActivity : RxBaseActivity(),UnbindGoogleContract.View  {
    /**
     * Created in initData, so the code-input listener set in initViews can use both presenter and
     * dialog.
     */
    lateinit var presenter: UnbindGoogleContract.Presenter

    lateinit var mProDialog : ProgressDialog
    var handler = Handler()

    private val binding: ActivityUnbindGoogleBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityUnbindGoogleBinding.bind(findRootView(activity))
    }

    companion object {
        fun start(context: Context) {
            context.apply {
                var intent = Intent(context, UnbindGoogleActivity::class.java)
                startActivity(intent)
            }

        }
    }

    /**
     * The presenter passes this transformer to the request, so the request is bound until this
     * activity is destroyed.
     */
    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
        return bindUntilDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_unbind_google
    }

    override fun initData() {
        presenter = UnbindGooglePresenter(this)
        mProDialog = ProgressDialog(mContext)
    }

    override fun initToolBar() {

    }

    override fun initViews(savedInstanceState: Bundle?) {
        WindowUtils.initDialogStyleWindow(this)

        binding.forgetPasswordView.setOnClickListener{
            startActivity(Intent(mContext,RestPwdStep1Activity::class.java))
        }

        binding.codeinputviewUnbindGoogleCode.setOnPasswordListener(object : VerificationCodeInputView.PasswordListener {
            // Runs when the code input is full; with an empty password it only shows a toast and
            // sends no request.
            override fun onPasswordComplete() {
                val pwd = binding.passwordView.text.toString().trim()
                if (TextUtils.isEmpty(pwd)){
                    toastShort(R.string.login_input_pwd_hint)
                    return
                }
                // Request parameters: the trimmed password under "login_pwd" and the full code
                // under "code".
                val map = HashMap<String, Any>()
                map["login_pwd"] = pwd
                map["code"] = binding.codeinputviewUnbindGoogleCode.text.toString()
                mProDialog.show()
                presenter.unbind(map)
            }

            override fun onPasswordUnComplete() {
            }
        })
    }

    /**
     * Only the dialog is dismissed; the entered password and code stay on screen.
     */
    override fun unbindFailed(error: BaseModelBean.Error) {
        mProDialog.dismiss()
    }

    override fun unbindSuc(bean: QrCodeBean.Result) {
        mProDialog.dismiss()
        //解绑成功，更新信息
        val accountInfo = AccountManager.getInstance()
        val mAccount = accountInfo.account
        // Marks the cached account as no longer bound before the bind screen opens.
        mAccount.is_bind_totp = 0
        accountInfo.updateAccount(account)
        // The password is read from the field again so BindGoogleActivity receives the same value
        // that was sent.
        val pwd = binding.passwordView.text.toString().trim()
        BindGoogleActivity.start(mContext,bean.secret,bean.uri,pwd)
        finish()
    }
}
