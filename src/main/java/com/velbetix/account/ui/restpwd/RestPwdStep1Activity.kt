/*
 * Runs the first step of password reset, where the user picks email or phone, enters the account
 * and confirms. A valid entry is stored in mAccountStr and cached, then it either goes through the
 * GT3GeetestManagerV2 flow, whose listener calls requestNet, or goes to requestNet directly when
 * that manager is absent. requestNet sends the request through ResetPresenter, which reports back
 * through the reset*Ask* view methods. A success opens RegisterVerifyDialog, and passing that
 * dialog starts ResetPwdStep2Activity and finishes this screen. initViews dereferences with !! the
 * views that bindView assigns, so it relies on bindView having run first.
 */
package com.velbetix.account.ui.restpwd

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import com.blankj.utilcode.util.RegexUtils
import com.velbetix.account.R
import com.velbetix.account.manager.GT3GeetestManagerV2
import com.velbetix.account.ui.accountdrawer.OnlineService
import com.velbetix.account.ui.register.registerverify.RegisterVerifyDialog
import com.velbetix.account.ui.restpwd.resetinput.ResetPwdStep2Activity
import com.velbetix.account.ui.sms.chosecity.ChoseCityActivity
import com.velbetix.account.widget.EditPhoneItem
import com.velbetix.lib.apm.api.FuncTrackUtil
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.common.utils.FunctionSwitchManager
import com.velbetix.lib.common.utils.MMKVManager
import com.velbetix.lib.common.utils.SimpleTextWatcher
import com.velbetix.lib.data.AppInfoService
import com.velbetix.lib.dialog.TwoBtnDialog
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.widget.EnableAlphaButton
import com.velbetix.lib.widget.TextInputView
import com.trello.rxlifecycle3.LifecycleTransformer
import java.util.HashMap

class RestPwdStep1Activity : RxBaseActivity(), ResetConstract.ResetView {
    /**
     * The presenter holds this activity as its ResetView, and its results arrive in the
     * resetEmailAsk* and resetLoginByPhoneAsk* callbacks below.
     */
    private val presenter = ResetPresenter(this)
    var restEmail: TextInputView? = null
    var phoneLoginButton: RadioButton? = null
    var et_phone: EditPhoneItem? = null
    var restOk:EnableAlphaButton?=null
    var loginRadioGroup: RadioGroup? = null
    var accountLoginButton: RadioButton? = null
    var loginNavBack: ImageView? = null
    /**
     * Holds the account text captured when the button was tapped, and requestNet sends this value
     * rather than re-reading the inputs.
     */
    private var mAccountStr = ""
    /**
     * This stays null unless the GeeTest function switch is open in initViews, and every use
     * tolerates null.
     */
    private var mGT3GeetestManagerV2: GT3GeetestManagerV2? = null
    /**
     * Each timestamp is set just before its step starts and passed to trackFunc, geetStartTime for
     * the verification load callbacks and reqStartTime for the presenter callbacks.
     */
    private var geetStartTime = 0L
    private var reqStartTime = 0L

    /**
     * Stores and caches the account first, so the value is already in place when the manager's
     * listener later calls requestNet.
     */
    private fun initg3Greet(isEmail: Boolean,str: String) {
        mAccountStr = str
        MMKVManager.getInstance().cachAccount(str)
        if (mGT3GeetestManagerV2 != null) {
            geetStartTime = System.currentTimeMillis()
            mGT3GeetestManagerV2!!.startFlow()
        } else {
            requestNet()
        }
    }

    /**
     * Picks email or phone from the radio button's current state, not from an argument. The email
     * request also carries lang, and the phone request carries the country code from et_phone.
     * When the manager is null, addGtParam is skipped and the map holds only the account fields.
     */
    private fun requestNet() {
        showpProgressDialog()
        val map = HashMap<String, Any?>()
        mGT3GeetestManagerV2?.addGtParam(map)
        reqStartTime = System.currentTimeMillis()
        if (accountLoginButton!!.isChecked) {
            map["email"] = mAccountStr
            map["lang"] = LanguageUtils.getLangForJson()
            presenter.resetLoginByEmailAsk(map)
        } else {
            map["phone"] = mAccountStr
            map["country"] = et_phone!!.countryCode
            presenter.resetLoginByPhoneAsk(map)
        }

    }

    override fun getLayoutId(): Int {
       return R.layout.activity_rest_pwd_step1
    }

    override fun bindView() {
        super.bindView()
        restEmail = v(R.id.rest_email) as TextInputView?
        et_phone = v(R.id.et_phone) as EditPhoneItem?
        restOk = v(R.id.rest_ok) {
            onClick(it)
        } as EnableAlphaButton?
        loginRadioGroup = v(R.id.loginRadioGroup) as RadioGroup?
        accountLoginButton = v(R.id.accountLoginButton) as RadioButton?
        phoneLoginButton = v(R.id.phoneLoginButton) as RadioButton?
    }

    /**
     * Only the email path checks its format with RegexUtils.isEmail, and a bad address gets a
     * toast and nothing more. The phone path sends whatever getPhoneNum returns, and it only runs
     * when the phone radio button is checked.
     */
    fun onClick(view: View){
        when (view.id){
            R.id.rest_ok->{
                if (accountLoginButton!!.isChecked){
                    val email = restEmail!!.text
                    if (RegexUtils.isEmail(email)) {
                        initg3Greet(true,email!!)
                    } else {
                        toastShort(getString(R.string.bac_email_incorrect))
                    }
                }else{
                    if (phoneLoginButton!!.isChecked){
                        val phoneNum = et_phone!!.getPhoneNum()
                        initg3Greet(false,phoneNum!!)
                    }
                }
            }

        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // The manager is created only while the switch is open. Load failure and success are
        // tracked as 0 and 1 against geetStartTime. The listener is the only place that sends the
        // request in this mode.
        if (FunctionSwitchManager.getInstance().isGeeTestFunctionOpen) {
            mGT3GeetestManagerV2 = GT3GeetestManagerV2(mContext)
            mGT3GeetestManagerV2!!.setLoadFail { s ->
                FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 0, s, geetStartTime, "/v1/captcha/gt")
            }
            mGT3GeetestManagerV2!!.setLoadSuccess { s ->
                FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 1, null, geetStartTime, "/v1/captcha/gt")
            }
            mGT3GeetestManagerV2!!.setListener { requestNet() }
        }
        // The confirm button is only enabled while the active input is not empty
        val watcher = object :SimpleTextWatcher(){
            override fun afterTextChanged(s: Editable) {
                restOk!!.isEnabled=s.isNotEmpty()
            }
        }
        restEmail!!.setOnTextChangedListener(watcher)
        et_phone!!.getPhoneEdit().addTextChangedListener(watcher)
        // The check is set before the listener is registered, so the listener does not run for it,
        // and the starting visibility comes from the layout.
        accountLoginButton!!.isChecked=true
        loginRadioGroup!!.setOnCheckedChangeListener { group, checkedId ->
            when(checkedId){
                R.id.accountLoginButton->{
                    restEmail!!.visibility= View.VISIBLE
                    et_phone!!.visibility=View.GONE
                    restOk!!.isEnabled = !restEmail!!.text.isNullOrEmpty()
                }
                R.id.phoneLoginButton->{
                    restEmail!!.visibility= View.GONE
                    et_phone!!.visibility= View.VISIBLE
                    et_phone!!.getPhoneEdit().requestFocus()
                    restOk!!.isEnabled = et_phone!!.getPhoneEdit().text.isNotEmpty()
                }
            }

        }
        et_phone!!.setClickChoseCity {
            // 200 is the request code of the country picker, handled in onActivityResult
            ChoseCityActivity.startForResult(this, et_phone!!.countryCode, 200)
        }
    }

    override fun initToolBar() {
        setLightStutasBarStyle(R.color.bg_page)
        mTvNavTitle!!.setText(R.string.bac_forgot_pwd)

    }

    override fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the picker returns anything other than RESULT_OK, or either extra is missing, the
        // current code is kept. A phoneCode of "44" is shown as "+44".
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                val code = data!!.getStringExtra("code")
                val phoneCode = data.getStringExtra("phoneCode")
                if (code != null && phoneCode != null) {
                    et_phone!!.setCityCode("+$phoneCode", code)
                }
            }
        }
    }
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Lets the manager relayout its dialog when the configuration changes.
        mGT3GeetestManagerV2?.changeDialogLayout(newConfig)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mGT3GeetestManagerV2 != null) {
            mGT3GeetestManagerV2?.onDestroy()
        }
    }

    override fun <T> bindLifecycle(): LifecycleTransformer<T> {
        // Ties the presenter's Rx streams to this activity until onDestroy.
        return bindUntilDestroy()
    }

    /**
     * The error callbacks only hide the progress dialog and track result 0, so the user stays on
     * this screen with the input kept.
     */
    override fun resetEmailAskError() {
        dismisspProgressDialog()
        FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 0, null, reqStartTime, "askForResetLoginByEmail")
    }

    /**
     * On success the verify dialog is opened first, and the success is tracked afterwards.
     */
    override fun resetEmailAskSuccess() {
        dismisspProgressDialog()
        toVerify(true)
        FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 1, null, reqStartTime, "askForResetLoginByEmail")
    }

    override fun resetLoginByPhoneAskError() {
        dismisspProgressDialog()
        FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 0, null, reqStartTime, "askForResetByPhone")
    }

    override fun resetLoginByPhoneAskSuccess() {
        dismisspProgressDialog()
        // The SMS step is shown only when isShowSMS reports true. Otherwise a dialog offers
        // customer service, and cancelling it does nothing.
        AppInfoService.isShowSMS { aBoolean: Boolean? ->
            if (aBoolean!!) {
                toVerify(false)
            } else {
                // SMS verification is unavailable: offer to contact customer service instead
                val dialog = TwoBtnDialog(mContext).setTitle(getString(R.string.bac_notify))
                    .setContent(getString(R.string.bac_safety_item_lost_notify))
                    .setConfirmText(getString(R.string.bac_contact_customer))
                dialog.setCallBack(object : BaseDialogUtils.CallBack {
                    override fun cancel() {

                    }

                    override fun ok() {
                        OnlineService.startOnlineService(this@RestPwdStep1Activity, ShenCeUtils.TrackPage.UNKNOWN_PAGE)
                    }
                })
                dialog.show()
            }
        }
        FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 1, null, reqStartTime, "askForResetByPhone")
    }

    /**
     * Both the phone number and the email are passed to the dialog, along with flags that mark
     * which one is active. Its success callback reads the inputs again at that moment, so edits
     * made meanwhile are what step 2 receives.
     */
    private fun toVerify(isEmail: Boolean) {
        val registerVerifyDialog = RegisterVerifyDialog(this)
        registerVerifyDialog.setVerifySuccessListener(){
            registerVerifyDialog.dismiss()
            // In phone mode this variable holds the phone number despite its name.
            val email = if (isEmail) restEmail!!.text else et_phone!!.getPhoneNum()
            val countryCode = et_phone!!.countryCode
            // The callback's value is passed on as true only when it equals true, so null counts
            // as false.
            ResetPwdStep2Activity.start(this, isEmail, email!!, countryCode, it == true)
            // Finishing here means going back from step 2 does not return to this screen.
            finish()
        }


        val phoneNumber = et_phone!!.getPhoneNum()
        val email = restEmail!!.text
        val countryCode = et_phone!!.countryCode
        registerVerifyDialog.show(!isEmail ,isEmail,phoneNumber,email,countryCode,"","",6)

    }
}
