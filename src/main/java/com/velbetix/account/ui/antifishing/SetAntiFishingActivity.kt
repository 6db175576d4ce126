/*
 * Lets the user set or change an anti-phishing code. The field starts with the account's current
 * code, and the confirm button is enabled only for a valid length. A tap checks for special
 * characters and then opens a verification dialog. Once verification passes, the new value and the
 * verification code go to the presenter. Both of the presenter's callbacks close the progress
 * dialog; on success, a timed dialog finishes the activity when it is dismissed.
 */
package com.velbetix.account.ui.antifishing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.velbetix.account.R
import com.velbetix.account.ui.commontwoverfy.CommonVerifyDialog
import com.velbetix.lib.account.AccountProxy
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.utils.PatternUtils
import com.velbetix.lib.dialog.OperateSucDialog
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.model.LoginParams
import com.velbetix.lib.widget.EditInputItem
import com.velbetix.lib.widget.EnableAlphaButton
import com.trello.rxlifecycle3.LifecycleTransformer

class SetAntiFishingActivity : RxBaseActivity(), SetAntiFishingContract.View {
    var isCodeEmpty = true
    /**
     * True whenever the text is empty or outside the accepted length, not only when it is empty;
     * its negation sets the button's enabled state.
     */
    var isAntiEmpty = true
    lateinit var presenter: SetAntiFishingContract.Presenter
    lateinit var mProDialog: ProgressDialog
    lateinit var mSucDialog: OperateSucDialog
    var handler = Handler()
    lateinit var editinputitem_antifishing: EditInputItem
    lateinit var enablealpahbtn_antifishing: EnableAlphaButton
    lateinit var include_toolbar: Toolbar
    lateinit var include_toolbar_title: TextView

    override fun getLayoutId()= R.layout.activity_set_anti_fishing

    override fun initViews(savedInstanceState: Bundle?) {
        enablealpahbtn_antifishing = findViewById(R.id.enablealpahbtn_antifishing)
        editinputitem_antifishing = findViewById(R.id.editinputitem_antifishing)
        include_toolbar_title = findViewById(R.id.include_toolbar_title)
        include_toolbar = findViewById(R.id.include_toolbar)
        // Starts the field from the stored code; the `!!` throws if no account is available.
        editinputitem_antifishing.appCompatEditText.setText(account!!.email_verify);
        editinputitem_antifishing.appCompatEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // The anti-phishing code must be 4 to 20 characters long
                isAntiEmpty = TextUtils.isEmpty(editable) || editable!!.length < 4 || editable.length > 20
                // For example, "abcd" (4 characters) enables the button, while "abc" or a
                // 21-character value disables it.
                enablealpahbtn_antifishing.setEnabled(!isAntiEmpty)
            }
        })
        enablealpahbtn_antifishing.setOnClickListener {
            val antiFishStr = editinputitem_antifishing.getText().toString();
            // The watcher checks only length, so characters that PatternUtils flags are rejected
            // here at click time, before any verification dialog opens.
            if (PatternUtils.hasSpecialChar(antiFishStr)) {
                toastShort(getString(R.string.cannot_include_special_char));
                return@setOnClickListener;
            }
            val verifyDialog = CommonVerifyDialog(this@SetAntiFishingActivity);
            val proxy: AccountProxy = AccountProxy()
            val loginParams : LoginParams = LoginParams()
            loginParams.phone = proxy.getPhoneDisplay();
            loginParams.country = proxy.getCountryCode();
            // Passes the account's bound-phone and bound-TOTP flags, plus its phone and country
            // code from AccountProxy, to the dialog.
            verifyDialog.show(CommonVerifyDialog.FROM_DEFAULT, proxy.isBindPhone(), proxy.isBindTotp(), false, loginParams);
            // Runs only after verification passes; antiFishStr was read at click time, so later
            // edits to the field do not change what is sent.
            verifyDialog.setVerifySuccessListener { code: String ->
                mProDialog.show();
                val params = HashMap<String, Any>()
                params["email_verify"] = antiFishStr ;
                // currentType 1 sends the code under "code" and 0 under "phone_code"; any other
                // type sends only email_verify.
                if (verifyDialog.currentType == 1) {
                    params["code"] = code;
                } else if (verifyDialog.currentType == 0) {
                    params["phone_code"] = code;
                }
                // The progress dialog stays up until bindAntiFishingSuc or bindAntiFishingFailed
                // dismisses it; presenter and mProDialog are set in initData, which must have run
                // before a click.
                presenter.bindAntiFishing(params);
            }
        }

    }

    companion object{
        fun start(context: Context) {
            val intent  = Intent(context,SetAntiFishingActivity::class.java);
            context.startActivity(intent)
        }
    }

    override fun initToolBar() {
        setLightStutasBarStyle(R.color.bg_page);
        // An empty or null email_verify gives the title set_antifishing; any stored code gives
        // reset_anti_fishing.
        include_toolbar_title.setText(if (TextUtils.isEmpty(account!!.email_verify)) (R.string.set_antifishing) else R.string.reset_anti_fishing)
        setBackKey(include_toolbar);
    }

    override fun initData() {
        presenter = SetAntiFishingPresenter(this);
        mProDialog = ProgressDialog(this);
        mSucDialog = OperateSucDialog(this, getString(R.string.bcm_operate_suc));
        // The activity finishes only when the success dialog is dismissed, not when the request
        // succeeds.
        mSucDialog.setDismissListener { this.finish() }
    }

    override fun bindAntiFishingSuc() {
        mProDialog.dismiss();
        mSucDialog.timingShow();
    }

    override fun bindAntiFishingFailed(error: BaseModelBean.Error) {
        // Only the progress dialog is closed; the error is not shown and the screen stays open, so
        // the user can submit again.
        mProDialog.dismiss();
    }

    /**
     * The presenter's request takes this transformer through the view, which ties it to the
     * activity until it is destroyed.
     */
    override fun <T> bindLifecycle(): LifecycleTransformer<T>  = bindUntilDestroy();

}
