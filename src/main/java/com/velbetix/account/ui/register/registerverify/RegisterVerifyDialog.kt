/*
 * Shows a full-screen dialog where the user enters an emailed verification code, for either
 * registration or a login reset. Callers bind the views, call show with the account details and
 * then receive the outcome through the success and failure listeners. Each Next tap confirms the
 * code through the presenter. Each resend tap optionally runs the GT3GeetestManagerV2 flow first,
 * then asks the presenter to send a new code. The presenter answers through the View callbacks
 * below, which close the progress dialog, restart or keep the 60-second resend countdown and
 * report timings to FuncTrackUtil.
 */
package com.velbetix.account.ui.register.registerverify

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.TextView

import com.velbetix.account.R
import com.velbetix.account.manager.GT3GeetestManagerV2
import com.velbetix.lib.apm.api.FuncTrackUtil
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.FunctionSwitchManager
import com.velbetix.lib.common.utils.SimpleTextWatcher
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.model.LoginParams
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.SpannableStringUtil
import com.velbetix.lib.utils.device.DeviceUtils
import com.velbetix.lib.widget.EnableAlphaButton
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.android.RxLifecycleAndroid

import java.util.HashMap

/**
 * @Description: 校验邮箱验证码
 */
    class RegisterVerifyDialog(val activity: Activity) :
        BaseDialogUtils(activity), RegisterVerifyDialogConstract.View  {
    /**
     * Derived in initViews from the type argument: only type 2 counts as registration. It picks
     * both the confirm call on Next and the send call in request.
     */
    private var isRegister = true//是否为注册
    /**
     * Never reassigned, so resetLoginConfirm always receives TYPE_EMAIL.
     */
    private var currentType = TYPE_EMAIL
    private var phoneNumber: String = ""
    private var email: String = ""
    private var countryCode: String = ""
    private var pwd: String = ""
    private var inviteCode: String = ""
    private var presenter: RegisterVerifyDialogPresenter
    private lateinit var edit_email: AutoCompleteTextView
    private lateinit var iv_clear: ImageView
    private lateinit var tv_send_code: TextView
    private lateinit var btn_next: EnableAlphaButton
    private lateinit var iv_nav_back: ImageView
    private lateinit var tv_nav_title: TextView
    private lateinit var tv_email_verify_code_has_been_send: TextView
    private lateinit var tv_not_receive_verify_code_notify: TextView
    private var mTimer: CountDownTimer? = null
    private var progressDialog: ProgressDialog? = null

    private var measureDialog = true
    /**
     * Guards request against a second send while one is in flight. It is cleared by
     * emailConfirmAskSuc, emailConfirmAskFailed and emailConfirmError, so the reset-email send
     * callbacks clear it too.
     */
    private var isSend = false
    private var mRegisterType: ShenCeUtils.RegisterType? = null
    private var mAccount = ""

    //时间
    private val duration: Long = 60 * 1000
    private val interval: Long = 1000
    private val mUnit = "s"

    //注册相关的监控
    private var verifySuccessListener: (Any?) -> Unit = {}
    fun setVerifySuccessListener(l: (Any?) -> Unit) { verifySuccessListener = l }
    /**
     * Nullable, so callers can pass null to silence failures. Failure messages are prefixed with
     * the callback name, e.g. "emailConfirmFiled=" plus the server message.
     */
    private var verifyFailureListener: ((String) -> Unit)? = {}
    fun setVerifyFailureListener(l: ((String) -> Unit)?) { verifyFailureListener = l }

    companion object {
        const val TYPE_SMS = 0
        const val TYPE_EMAIL = 2
    }

    /**
     * The fresh LayoutParams replace the window attributes entirely, which is why width and height
     * are set on them afterwards, sizing the dialog to the whole display with a 0.5 dim. The
     * presenter is created last because it is handed this view.
     */
    init {
        setLayout(R.layout.dialog_register_verify)
        initBuilder()
        val decorView = mDialog.window?.decorView
        decorView?.setPadding(0, 0, 0, 0)
        val params = WindowManager.LayoutParams()
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.dimAmount = 0.5f
        mDialog.window?.attributes = params
        val wm = activity.getSystemService(Activity.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        ScreenUtils.getScreenHeightReal(activity)
        mDialog.window?.attributes?.width = display.width
        mDialog.window?.attributes?.height = display.height
        mDialog.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        presenter = RegisterVerifyDialogPresenter(this)
    }

    private var mGT3GeetestManagerV2: GT3GeetestManagerV2? = null
    /**
     * initViews touches every lateinit view, so bindView must have run before it, or an
     * UninitializedPropertyAccessException is thrown.
     */
    override fun initData() {
        isCancel = true
        bindView()
    }


    private var apiName = ""
    fun initViews(
        showSMS: Boolean,
        showGoogle: Boolean,
        showEmail: Boolean,
        phoneNumber: String,
        email: String,
        countryCode: String,
        pwd: String,
        inviteCode: String,
        type: Int
    ) {
        // Only when the switch is on does a manager exist. Its load callbacks report the
        // verification timing from geetStartTime with status 1 or 0. Its listener calls request,
        // so a send happens only after that flow reports back.
        if(FunctionSwitchManager.getInstance().isGeeTestFunctionOpen) {
            mGT3GeetestManagerV2 = GT3GeetestManagerV2(mContext)
            mGT3GeetestManagerV2!!.setLoadFail(object : ((String?) -> Unit) {
                override fun invoke(result: String?) {
                    ShenCeUtils.trackRegProcess(
                        ShenCeUtils.EventName.REGISTER_GEET_CHECK_RT,
                        mRegisterType, mAccount, geetStartTime, 0, result,
                        "/v1/captcha/gt"
                    )

                    FuncTrackUtil.trackFunc(
                        FuncTrackUtil.mCurrentEventName, null, 0, result, geetStartTime,
                        "/v1/captcha/gt"
                    )

                }

            })
            mGT3GeetestManagerV2!!.setLoadSuccess(object : ((String?) -> Unit) {
                override fun invoke(result: String?) {
                    ShenCeUtils.trackRegProcess(
                        ShenCeUtils.EventName.REGISTER_GEET_CHECK_RT,
                        mRegisterType, mAccount, geetStartTime, 1, null,
                        "/v1/captcha/gt"
                    )

                    FuncTrackUtil.trackFunc(
                        FuncTrackUtil.mCurrentEventName, null, 1, null, geetStartTime,
                        "/v1/captcha/gt"
                    )
                }

            })
            mGT3GeetestManagerV2!!.setListener {
                request()
            }
        }
        this.phoneNumber = phoneNumber
        this.email = email
        this.countryCode = countryCode
        this.pwd = pwd
        this.inviteCode = inviteCode
        // For example, type 2 selects emailConfirm and registerUserByEmailAsk, and any other value
        // selects the reset path.
        this.isRegister = type == 2
        val loginParams = LoginParams()
        loginParams.type = type
        loginParams.phone = phoneNumber
        loginParams.password = pwd
        loginParams.country = countryCode
        loginParams.inviteCode = inviteCode
        tv_nav_title.setText(R.string.bac_safety_verify)
        iv_nav_back.setOnClickListener {
            dismiss()
        }
        edit_email.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // Next is enabled only while the field is non-empty, so an empty code is never
                // submitted through the button.
                val isEmpty = TextUtils.isEmpty(s)
                if (isEmpty) {
                    btn_next.isEnabled = false
                    iv_clear.visibility = View.GONE
                } else {
                    btn_next.isEnabled = true
                    iv_clear.visibility = View.VISIBLE
                }
            }
        })
        iv_clear.setOnClickListener {
            edit_email.setText("")
        }
        // Registration adds device brand, model and id to the payload. The trimmed code and the
        // stored email are always sent. The start time goes only to the external listener and does
        // not update reqStartTime.
        btn_next.setOnClickListener {
            val map = HashMap<String, Any>()
            //显示loading
            showProgressDialog()
            if (isRegister) {
                map["platform"] = DeviceUtils.getDeviceBrand()
                map["device_name1"] = DeviceUtils.getSystemModel()
                map["device_id"] = DeviceUtils.getDeviceId()
            }
            map["code"] = edit_email.text.toString().trim()
            reqStartTimeListener?.invoke(System.currentTimeMillis())
            map["email"] = email
            if (isRegister) {
                presenter.emailConfirm(map)
            } else {
                presenter.resetLoginConfirm(map, currentType)
            }
        }
        tv_send_code.setOnClickListener {
            initG3Greet()
        }
        tv_email_verify_code_has_been_send.text = SpannableStringUtil.replaceTextColor(
            mContext, mContext.getString(R.string.bac_email_verify_code_has_been_sent),
            email, R.color.theme
        )
        tv_not_receive_verify_code_notify.text = SpannableStringUtil.replaceTextColor(
            mContext,
            R.string.bac_not_receive_verify_code_notify, R.string.bac_junk_inbox, R.color.theme
        )
        // The countdown starts as soon as the views are set up, so resending is blocked for the
        // first 60 seconds.
        startTimer()
    }

    private var geetStartTime = 0L
    /**
     * With a manager, the start time is recorded and the flow is started; request then runs from
     * the manager's listener. Without one, request is called directly.
     */
    private fun initG3Greet() {
        //先校验是否开启了geek验证，否则走 request()
        mGT3GeetestManagerV2?.let {
            geetStartTime = System.currentTimeMillis()
            //校验geek 完毕 走request()
            it.startFlow()
        } ?: run {
            request()
        }
    }


    private var reqStartTimeListener: ((Long) -> Unit)? = { }
    fun setReqStartTimeListener(l: ((Long) -> Unit)?) { reqStartTimeListener = l }
    /**
     * The timer is built once and reused. Calling start again restarts the full 60 seconds, and
     * the button stays disabled until onFinish.
     */
    private fun startTimer() {
        if (null == mTimer) {
            mTimer = object : CountDownTimer(duration, interval) {
                @SuppressLint("SetTextI18n")
                override fun onTick(millisUntilFinished: Long) {
                    tv_send_code.text = "${millisUntilFinished / 1000}$mUnit"
                }

                override fun onFinish() {
                    tv_send_code.setText(R.string.bac_resend_verify_code)
                    tv_send_code.isEnabled = true
                }
            }
        }
        mTimer?.start()
        tv_send_code.isEnabled = false
    }

    /**
     * The button is enabled even when no timer exists. onFinish is invoked by hand before cancel
     * so the label resets to the resend text immediately.
     */
    private fun stopTimer() {
        tv_send_code.isEnabled = true
        if (null == mTimer) {
            return
        }
        mTimer?.onFinish()
        mTimer?.cancel()
    }

    @SuppressLint("SetTextI18n")
    private fun bindView() {
        iv_nav_back = mRoot.findViewById(R.id.iv_nav_back)
        tv_nav_title = mRoot.findViewById(R.id.tv_nav_title)
        edit_email = mRoot.findViewById(R.id.edit_email)
        iv_clear = mRoot.findViewById(R.id.iv_clear)
        tv_send_code = mRoot.findViewById(R.id.tv_send_code)
        tv_email_verify_code_has_been_send =
            mRoot.findViewById(R.id.tv_email_verify_code_has_been_send)
        tv_not_receive_verify_code_notify =
            mRoot.findViewById(R.id.tv_not_receive_verify_code_notify)
        btn_next = mRoot.findViewById(R.id.btn_next)
    }

    override fun smsConfirmAskFiled(error: BaseModelBean.Error) {

    }

    override fun smsConfirmAskSuc() {

    }


    private var reqStartTime = 0L
    /**
     * Reached after a successful send, directly or via resetSendEmailCodeSuccess. The tracked api
     * name is the one request chose.
     */
    override fun emailConfirmAskSuc() {
        isSend = false
        startTimer()
        ToastUtils.showShort(mContext.getString(R.string.bac_verify_code_send_success))
        closeProgress()
        FuncTrackUtil.trackFunc(
            FuncTrackUtil.mCurrentEventName,
            null, 1, null, reqStartTime, apiName
        )
    }

    /**
     * No toast is shown here, unlike the confirm failures; the message goes only to the failure
     * listener and tracking.
     */
    override fun emailConfirmAskFailed(error: BaseModelBean.Error) {
        verifyFailureListener?.invoke("emailConfirmAskFiled=${error.msg}")
        isSend = false
        closeProgress()
        FuncTrackUtil.trackFunc(
            FuncTrackUtil.mCurrentEventName,
            null, 0, error.msg, reqStartTime, apiName
        )
    }

    /**
     * Closes the progress dialog before notifying the listener and dismissing, so the listener
     * never runs behind the loading overlay.
     */
    override fun emailConfirmSuc() {
        closeProgress()
        verifySuccessListener.invoke(null)
        dismiss()
        FuncTrackUtil.trackFunc(
            FuncTrackUtil.mCurrentEventName,
            null, 1, null, reqStartTime, apiName
        )
    }

    override fun emailConfirmFiled(error: BaseModelBean.Error) {
        verifyFailureListener?.invoke("emailConfirmFiled=${error.msg}")
        closeProgress()
        ToastUtils.showShort(R.string.bac_verify_code_error)
        FuncTrackUtil.trackFunc(
            FuncTrackUtil.mCurrentEventName,
            null, 0, error.msg, reqStartTime, apiName
        )
    }

    /**
     * Has no Error object, so the listener and toast both use the local verify-code-error string
     * and tracking gets a null message.
     */
    override fun emailConfirmError() {
        verifyFailureListener?.invoke("emailConfirmFiled=${mContext.getString(R.string.bac_verify_code_error)}")
        ToastUtils.showShort(mContext.getString(R.string.bac_verify_code_error))
        isSend = false
        closeProgress()
        FuncTrackUtil.trackFunc(
            FuncTrackUtil.mCurrentEventName,
            null, 0, null, reqStartTime, apiName
        )
    }

    override fun resetSendPhoneCodeSuccess() {
    }

    override fun resetSendPhoneCodeError() {
    }


    /**
     * The reset-send outcomes reuse the registration handlers, so both paths share the same
     * countdown restart, toast and isSend reset.
     */
    override fun resetSendEmailCodeSuccess() {
        emailConfirmAskSuc()
    }

    override fun resetSendEmailCodeError() {
        // A default-constructed Error is passed, so the message reported is whatever that default
        // holds.
        emailConfirmAskFailed(BaseModelBean.Error())
    }

    /**
     * Passes the server's Google-auth flag straight to the success listener so the caller can
     * decide the next step.
     */
    override fun resetPwdConfirmSuccess(isBoundGoogleAuth: Boolean?) {
        closeProgress()
        verifySuccessListener.invoke(isBoundGoogleAuth)
        dismiss()
        FuncTrackUtil.trackFunc(
            FuncTrackUtil.mCurrentEventName,
            null, 1, null, reqStartTime, apiName
        )
    }

    /**
     * Unlike emailConfirmFiled, this does not call the failure listener.
     */
    override fun resetPwdConfirmError() {
        closeProgress()
        ToastUtils.showShort(R.string.bac_verify_code_error)
        FuncTrackUtil.trackFunc(
            FuncTrackUtil.mCurrentEventName,
            null, 0, null, reqStartTime, apiName
        )
    }


    override fun smsConfirmFiled(error: BaseModelBean.Error) {
    }

    override fun smsConfirmSuc() {
    }

    /**
     * Created lazily once, non-cancelable and then reused, so repeated taps show the same
     * instance.
     */
    private fun showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = ProgressDialog(mContext)
            progressDialog?.setCancel(false)
        }
        progressDialog?.show()
    }

    private fun closeProgress() {
        progressDialog?.dismiss()
    }

    /**
     * Ties the presenter's Rx streams to the root view, so they complete when that view is
     * detached.
     */
    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
        return RxLifecycleAndroid.bindView(mRoot)
    }

    /**
     * Stopping the timer after super.dismiss prevents later ticks from writing to the hidden
     * label, and the manager is released each time.
     */
    override fun dismiss() {
        super.dismiss()
        stopTimer()
        mGT3GeetestManagerV2?.onDestroy()
    }

    /**
     * The payload is assembled before the isSend check, but nothing is sent while a previous send
     * is pending. The lang value and the api name used by the callbacks' tracking are set per
     * mode.
     */
    private fun request() {
        val paramsMap = mutableMapOf<String, Any>()
        mGT3GeetestManagerV2?.addGtParam(paramsMap)
        paramsMap["pwd"] = pwd
        paramsMap["invite_code"] = inviteCode

        if (isSend) {
            return
        }
        isSend = true
        showProgressDialog()
        reqStartTime = System.currentTimeMillis()
        reqStartTimeListener?.invoke(reqStartTime)
        paramsMap["email"] = email
        paramsMap["lang"] = LanguageUtils.getLangForJson()
        if (isRegister) {
            apiName = "registerUserByEmailAsk"
            presenter.emailConfirmAsk(paramsMap)
        } else {
            apiName = "askForResetLoginByEmail"
            presenter.resetLoginByEmailAsk(paramsMap)
        }
    }

    /**
     * A null account keeps the previous mAccount, which is the value reported with the
     * verification tracking events.
     */
    fun setParams(registerType: ShenCeUtils.RegisterType, account:String?){
        mRegisterType = registerType
        account?.let {
            mAccount = it
        }
    }

    /**
     * Fills the views first, passing false for the Google option, and then shows the base dialog,
     * so the countdown is already running when it appears.
     */
    fun show(
        showSms: Boolean,
        showEmail: Boolean,
        phoneNumber: String,
        email: String,
        countryCode: String,
        pwd: String,
        inviteCode: String,
        type: Int
    ) {
        initViews(
            showSms,
            false,
            showEmail,
            phoneNumber,
            email,
            countryCode,
            pwd,
            inviteCode,
            type
        )
        show()
    }

}
