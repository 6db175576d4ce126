/*
 * Runs the account registration screen: the user picks email or phone mode, enters a password
 * twice and must tick the agreement box before a code is requested. A tap on the register button
 * checks the inputs and the five password rules, records the account and the ShenCeUtils type,
 * then starts the Geetest flow, whose listener calls sendCode, or calls sendCode directly when
 * that flow is switched off. sendCode asks the presenter for an email or SMS code; on success
 * RegisterVerifyDialog collects the code, and a confirmed code leads to presenter.userInfo, whose
 * success stores the session under the account name, posts login events and closes the page.
 * Google sign-in skips the code steps and goes straight to userInfo. register_type and
 * inputAccount must be set before these steps, since the verify dialog and the timing reports read
 * them.
 */
package com.velbetix.account.ui.register

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.textfield.TextInputEditText
import com.velbetix.account.R
import com.velbetix.account.manager.GT3GeetestManagerV2
import com.velbetix.account.manager.GoogleLogin
import com.velbetix.account.model.LoginBean
import com.velbetix.account.ui.login.LoginActivity
import com.velbetix.account.ui.register.registerverify.RegisterVerifyDialog
import com.velbetix.account.ui.sms.chosecity.ChoseCityActivity
import com.velbetix.account.ui.webview.WebActivity
import com.velbetix.account.widget.EditPhoneItem
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.bugly.CrashReportManager
import com.velbetix.lib.common.helper.ActivityStackHelper
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.FunctionSwitchManager
import com.velbetix.lib.common.utils.MMKVManager
import com.velbetix.lib.common.utils.SimpleTextWatcher
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.eventbus.AccountEventMsg
import com.velbetix.lib.eventbus.LoginMsg
import com.velbetix.lib.eventbus.SensitiveMsg
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.manager.AppsFlyerManager
import com.velbetix.lib.manager.FavoritePairsFetcher
import com.velbetix.lib.manager.FirebaseManager
import com.velbetix.lib.manager.PushTagManager
import com.velbetix.lib.model.UserInformationBean
import com.velbetix.lib.observer.observer.base.SubjectFactory
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.shared.SharedUserUtils
import com.velbetix.lib.shared.SpManager
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.zendesk.WebUrl
import com.velbetix.lib.web.ZendeskJumpRouter
import com.velbetix.lib.widget.TextInputView
import com.trello.rxlifecycle3.LifecycleTransformer

import org.greenrobot.eventbus.EventBus

/**
 * Implements the presenter's View callbacks (send code, user info) and is the shared click
 * listener. The fields below hold the current mode, the inputs and the timing marks, because these
 * span several asynchronous steps.
 */
@Suppress("PrivatePropertyName")
class RegisterActivity : RxBaseActivity(), ReigsterConstract.View, View.OnClickListener {
    /**
     * Chooses which field sendCode, onClick and getUserInfoSuc read: registerEmail when true,
     * et_phone when false. Only setRegisterType changes it.
     */
    private var isEmail: Boolean = true //注册类型 默认邮箱注册
    private var registerEmail: TextInputView? = null
    private var registerPwd: TextInputView? = null
    private var registerPwdAgain: TextInputView? = null
    private var presenter: ReigsterConstract.Presenter? = null
    /**
     * Set by registerEmail or registerPhone before the captcha starts. In phone mode it is
     * phoneCode, an underscore and phoneNum; for example, code "X" and number "123" give "X_123".
     */
    private var inputAccount: String? = null //输入的账号
    /**
     * routeToVerify dereferences this with !!, so the code-request path needs registerEmail or
     * registerPhone to run first. The Google path sets it to GOOGLE instead.
     */
    private var register_type: ShenCeUtils.RegisterType? = null //注册的类型
    /**
     * Created in initData. It is shown before each network call and dismissed in every success and
     * failure callback.
     */
    private var dialog: ProgressDialog? = null
    private var et_phone: EditPhoneItem? = null
    private var mGoogleLogin: GoogleLogin? = null
    private var tv_login_google: View? = null
    private var registerBtn: View? = null
    /**
     * Must be ticked before either the register button or Google sign-in proceeds. Its text is the
     * span built by initRegisterAgreement.
     */
    private lateinit var cb_i_agree_to_the_agreement: CheckBox
    /**
     * These five boxes are set by the password watcher in initViews and read together in onClick.
     * Having all five ticked is the only way to reach registerEmail or registerPhone.
     */
    private lateinit var cb_pwd_length_condition:CheckBox
    private lateinit var cb_pwd_one_lowercase_letter_condition:CheckBox
    private lateinit var cb_pwd_one_capital_letter_condition:CheckBox
    private lateinit var cb_pwd_one_number_condition:CheckBox
    private lateinit var cb_pwd_one_special_char_condition:CheckBox
    /**
     * Panel that lists the password rules. onClick shows it when any rule fails, and the watcher
     * hides it once the password is cleared.
     */
    private lateinit var ll_pwd_conditions:LinearLayout
    /**
     * Its text is sent as invite_code whether or not the field is currently expanded.
     */
    private var inviteCode: TextInputEditText? = null
    /**
     * Created only when the Geetest switch is on in initViews. While it is null, initg3Greet calls
     * sendCode without a captcha.
     */
    private var mGT3GeetestManagerV2: GT3GeetestManagerV2? = null

    //埋点相关的
    private var pageEnterTime = 0L
    /**
     * Start marks in epoch milliseconds. Each is passed to ShenCeUtils.trackRegProcess with the
     * matching success or failure result to report that step's duration.
     */
    private var userInfoStartTime = 0L
    private var sendSmsCodeStartTime = 0L
    private var sendEmailCodeStartTime = 0L
    private var geetStartTime = 0L
    /**
     * Set by the verify dialog's request-start listener and read by both its success and failure
     * listeners.
     */
    private var reqConfirmStartTime = 0L

    //注册协议
    class CustomClickSpan(private val context: Context, private val url: String, private val title: String) : ClickableSpan() {
        /**
         * Opens the linked page in WebActivity, titled with the clause text that was tapped.
         */
        override fun onClick(widget: View) {
            WebActivity.startActivity(context, url, title)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Draws the clause in the theme colour so it reads as a link inside the checkbox text.
            ds.color = ContextCompat.getColor(context, R.color.theme)
            ds.isUnderlineText = false   // 去掉下划线
        }
    }
    /**
     * Finishing is delayed 500 ms through a Handler on the current thread's Looper. getUserInfoSuc
     * calls this last, after the toast and all events are posted.
     */
    private fun close () {
        //注册成功，延迟关闭页面
        Handler().postDelayed({
            finish()
        }, 500)
    }

    /**
     * Builds the agreement sentence from the format string with both clause names inserted. It
     * then finds each name's offset so a click span covers exactly that clause.
     */
    private fun initRegisterAgreement() {
        var userAgreementName: String = getString(R.string.bac_user_agreement)
        var privacyAgreementName: String = getString(R.string.bac_privacy_agreement)
        var agreementStr: String = getString(R.string.bac_i_agree_to_the_agreement, userAgreementName, privacyAgreementName)

        // The format string must contain both names for these offsets to be valid, because indexOf
        // gives -1 otherwise. For example, a 5-character name found at index 15 gives the range 15
        // to 20, end exclusive.
        var userAgreementStart = agreementStr.indexOf(userAgreementName, 0)
        var userAgreementEnd = userAgreementStart + userAgreementName.length

        var privacyAgreementStart = agreementStr.indexOf(privacyAgreementName, 0)
        var privacyAgreementEnd = privacyAgreementStart + privacyAgreementName.length

        var spannableString = SpannableString(agreementStr)

        var userAgreementUrl = WebUrl.getZendeskUrl("/articles/4733818896670")
        var privacyPolicyUrl = WebUrl.getZendeskUrl("/articles/4662556551966")

        val userAgreementSpan = CustomClickSpan(this,userAgreementUrl,userAgreementName)
        // SPAN_INCLUSIVE_EXCLUSIVE lets the span grow with text inserted at its start but not at
        // its end.
        spannableString.setSpan(userAgreementSpan, userAgreementStart, userAgreementEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        val privacyAgreementSpan = CustomClickSpan(this,privacyPolicyUrl,privacyAgreementName)
        spannableString.setSpan(privacyAgreementSpan, privacyAgreementStart, privacyAgreementEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        cb_i_agree_to_the_agreement.text = spannableString
        // Without LinkMovementMethod the ClickableSpans would still be drawn, but taps on them
        // would not be delivered.
        cb_i_agree_to_the_agreement.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * The manager's listener, set in initViews, calls sendCode once the captcha passes, so both
     * branches end in sendCode.
     */
    private fun initg3Greet() {
        //3.启动极验
        if (mGT3GeetestManagerV2 != null) {
            // Read by the load success and failure callbacks to time the captcha load.
            geetStartTime = System.currentTimeMillis()
            mGT3GeetestManagerV2!!.startFlow()
        } else {
            sendCode()
        }
    }

    /**
     * 邮箱注册
     */
    private fun registerEmail() {
        /**清除错误提示**/
        registerEmail!!.setError("")
        // Clears both field errors and records the email as the account in the cache, shared
        // status and analytics. Only then does it start the captcha, so later callbacks report
        // this account.
        registerPwd!!.setError("")

        //邮箱注册
        var email = registerEmail!!.text
        // The raw field text is stored here, not the trimmed value that onClick checked for
        // emptiness.
        inputAccount = email
        MMKVManager.getInstance().cachAccount(email) //缓存注册的账号
        SharedStatusUtils.setAccountName(email)
        register_type = ShenCeUtils.RegisterType.EMAIL
        //神策埋点
        ShenCeUtils.trackClick(ShenCeUtils.TrackPage.REGISTER_PAGE, ShenCeUtils.TrackBtn.REGISTER_BTN, register_type, inputAccount)

        //3.启动极验
        initg3Greet()
    }

    /**
     * 手机号注册
     */
    private fun registerPhone() {
        /**清除错误提示**/
        registerPwd!!.setError("")
        // Phone counterpart of registerEmail: the steps run in the same order, with the account
        // built from the phone code and number.
        et_phone!!.setErrMsg("")

        registerPwd!!.text

        // The combined form goes to the cache and to analytics.
        inputAccount = et_phone!!.phoneCode + "_" + et_phone!!.phoneNum
        MMKVManager.getInstance().cachAccount(inputAccount!!) //缓存注册的账号
        // Shared status keeps only the bare number.
        SharedStatusUtils.setAccountName(et_phone!!.phoneNum)
        //手机号注册
        register_type = ShenCeUtils.RegisterType.PHONE
        ShenCeUtils.trackClick(ShenCeUtils.TrackPage.REGISTER_PAGE, ShenCeUtils.TrackBtn.REGISTER_BTN, register_type, inputAccount)

        //3.启动极验
        initg3Greet()
    }

    /**
     * Opens the verification dialog after a code has been sent. isEmail picks the action name
     * reported to analytics and tells the dialog which of the passed values applies.
     */
    private fun routeToVerify(isEmail: Boolean) {

        //2.2 弹起验证码弹框
        var dialog = RegisterVerifyDialog(this).apply {
            // register_type!! requires registerEmail or registerPhone to have run; both set it
            // before the code request.
            setParams(this@RegisterActivity.register_type!!, this@RegisterActivity.inputAccount)
            setReqStartTimeListener {
                // The dialog reports when it sends its confirm request. The success and failure
                // reports below share this start mark.
                this@RegisterActivity.reqConfirmStartTime = it.toLong()
            }
            val action = if (isEmail) {
                "registerUserByEmail"
            } else {
                "registerUserByPhone"
            }
            setVerifySuccessListener {
                ShenCeUtils.trackRegProcess(ShenCeUtils.EventName.REGISTER_CONFIRM_RT, this@RegisterActivity.register_type, this@RegisterActivity.inputAccount, this@RegisterActivity.reqConfirmStartTime, 1, null, action)
                //注册成功后，拉取用户信息
                this@RegisterActivity.userInfoStartTime = System.currentTimeMillis()
                // A confirmed code only registers the account. The user info fetch that follows
                // drives getUserInfoSuc or getUserInfoFailed, and both of those dismiss this
                // progress dialog.
                this@RegisterActivity.dialog!!.show()
                this@RegisterActivity.presenter!!.userInfo(this@RegisterActivity)
            }
            setVerifyFailureListener {
                ShenCeUtils.trackRegProcess(ShenCeUtils.EventName.REGISTER_CONFIRM_RT, this@RegisterActivity.register_type, this@RegisterActivity.inputAccount, this@RegisterActivity.reqConfirmStartTime, 0, it, action)
            }
        }
        // Phone and email values are both passed whatever the mode; the two booleans select which
        // one the dialog uses.
        dialog.show(!isEmail, isEmail, et_phone!!.phoneNum, registerEmail!!.text, et_phone!!.countryCode, registerPwd!!.text, inviteCode!!.text.toString(), 2)
    }

    /**
     * Reached either directly or from the Geetest listener. It shows the progress dialog, which
     * the sendEmail and sendSms result callbacks dismiss.
     */
    private fun sendCode () {
        //1.发送请求
        dialog!!.show()
        val args = HashMap<String, Any>()
        // Captcha parameters go in first, when a manager exists. The account fields are then added
        // to the same map.
        mGT3GeetestManagerV2?.addGtParam(args)
        val invite_code = inviteCode!!.text
        // isEmail decides the key set (email plus lang, or phone plus country), the presenter call
        // and the start mark used.
        if (isEmail) {
            args["email"] = registerEmail!!.text
            args["lang"] = LanguageUtils.getLangForJson()
            args["pwd"] = registerPwd!!.text
            args["invite_code"] = invite_code.toString()

            // Start mark for the REGISTER_CHECK_RT report in sendEmailSuccess or sendEmailFail.
            sendEmailCodeStartTime = System.currentTimeMillis()
            presenter!!.sendEmail(args)
        } else {
            args["phone"] = et_phone!!.phoneNum
            args["country"] = et_phone!!.countryCode
            args["pwd"] = registerPwd!!.text
            args["invite_code"] = invite_code.toString()
            sendSmsCodeStartTime = System.currentTimeMillis()
            presenter!!.sendSms(args)
        }
    }

    /**
     * 设置注册的类型
     */
    private fun setRegisterType(isEmail: Boolean) {
        // Only toggles visibility and reports a page show. Field contents and errors are left as
        // they are, so switching back keeps earlier input.
        this.isEmail = isEmail
        if (isEmail) {
            registerEmail!!.visibility = View.VISIBLE
            et_phone!!.visibility = View.GONE

            //神策埋点
            ShenCeUtils.trackShow(ShenCeUtils.TrackPage.REGISTER_PAGE, ShenCeUtils.RegisterType.EMAIL)
        } else {
            registerEmail!!.visibility = View.GONE
            et_phone!!.visibility = View.VISIBLE

            //神策埋点
            ShenCeUtils.trackShow(ShenCeUtils.TrackPage.REGISTER_PAGE, ShenCeUtils.RegisterType.PHONE)
        }
    }

    private fun toLogin() {
        // Does not open a second LoginActivity when one is already in the stack. Either way, this
        // page finishes.
        if (!ActivityStackHelper.getInstance().hasActivity(LoginActivity::class.java)) {
            LoginActivity.startOnley(mContext)
        }
        finish()
    }

    override fun <T> bindLifecycle(): LifecycleTransformer<T> {
        // Rx work bound through this transformer lives until onDestroy.
        return bindUntilDestroy()
    }

    override fun bindView() {
        super.bindView()
        registerEmail = v(R.id.ti_email)
        registerPwd = v(R.id.ti_pwd)
        registerPwdAgain = v(R.id.ti_pwd_again)
        et_phone = v(R.id.et_phone)

        // onClick branches on these view ids.
        v<View>(R.id.iv_nav_back, this)
        v<View>(R.id.login_container, this)
        v<View>(R.id.tv_nav_menu, this)
        registerBtn = v(R.id.register_btn, this)
        inviteCode = v(R.id.invite_code, this)

        val tv_invite_title = v<TextView>(R.id.tv_invite_title, this)
        tv_invite_title.setOnClickListener {
            // Tapping the title toggles the invite field and flips the chevron. Hiding the field
            // does not clear its text.
            if (inviteCode!!.visibility == View.GONE) {
                inviteCode!!.visibility = View.VISIBLE
                inviteCode!!.requestFocus()
                inviteCode!!.isFocusable = true
                tv_invite_title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_up_new, 0)
            } else {
                inviteCode!!.visibility = View.GONE
                tv_invite_title.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_down_new, 0)
            }
        }

        cb_i_agree_to_the_agreement = v(R.id.cb_i_agree_to_the_agreement)
        ll_pwd_conditions = v(R.id.ll_pwd_conditions)
        cb_pwd_length_condition = v(R.id.cb_pwd_length_condition)
        cb_pwd_one_lowercase_letter_condition = v(R.id.cb_pwd_one_lowercase_letter_condition)
        cb_pwd_one_capital_letter_condition = v(R.id.cb_pwd_one_capital_letter_condition)
        cb_pwd_one_number_condition = v(R.id.cb_pwd_one_number_condition)
        cb_pwd_one_special_char_condition = v(R.id.cb_pwd_one_special_char_condition)

        // Google sign-in button; its click is handled in onClick.
        tv_login_google = v<View>(R.id.tv_login_google, this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_register
    }

    override fun getUserInfoFailed() {
        dialog!!.dismiss()
        // close is not called here, so the page stays open after the failure is reported.
        ShenCeUtils.trackRegProcess(ShenCeUtils.EventName.REGISTER_USER_INFO_RT, register_type, inputAccount, userInfoStartTime, 0, "注册后，userInfo拉取失败", "getUserInfo")
    }

    override fun getUserInfoSuc(resultBean: UserInformationBean.ResultBean) {
        // AccountManager is updated before the login checks below read it.
        dialog!!.dismiss()
        //保存用户信息
        ToastUtils.show(R.string.bac_login_success)
        AccountManager.getInstance().saveOrUpdateAccount(resultBean)
        // The same field used to register is the key under which session, avatar and HTTPS session
        // are stored below. A Google login fills no field: as on the login page, the key is the
        // account's email if bound, else its phone, else its nick name.
        val name = if (register_type == ShenCeUtils.RegisterType.GOOGLE) {
            arrayOf(resultBean.email.takeIf { it != "***" }, resultBean.phone, resultBean.nick_name).firstOrNull { !TextUtils.isEmpty(it) } ?: ""
        } else if (isEmail) {
            registerEmail!!.text
        } else {
            et_phone!!.phoneNum
        }
        // The chosen name becomes the saved login account: the typed email in email mode, or
        // phoneNum in phone mode.
        SharedStatusUtils.saveLoginAccount(applicationContext, name)

        //多用户管理+当前用户设储上次登陆的用户名参数
        SpManager.addSessionIdFromUserName(name, SharedUserUtils.getSessionId(mContext))
        SpManager.addAvatarUrlFromUserName(name, resultBean.avatar, resultBean.user_type)
        SpManager.addSessionHttpsIdFromUserName(name, SharedUserUtils.getSessionIdHTTPS(BaseApplication.getInstance()))
        // saveSpUserJson runs after the three additions above, so it covers all of them.
        SpManager.saveSpUserJson()

        // Login subscribers are notified only after the session data above is stored.
        SubjectFactory.getLoginSub().postMsg(LoginMsg())
        //登录后路由事件
        ZendeskJumpRouter.handleAfterLoginRouteEvent()
        PushTagManager.removePushUnregisterTagAfterLogin()
        //拉取自选币种
        FavoritePairsFetcher.getInstance().fetchData(true)

        //注册成功，结束之前的页面
        ActivityStackHelper.getInstance().removeActivity(LoginActivity::class.java)

        //4.2 埋点
        if (AccountManager.getInstance().isLogin) {
            // The user id goes to the UID cache, crash reporting, AppsFlyer and ShenCeUtils only
            // when AccountManager reports a login. Appending "" does not change the string.
            MMKVManager.getInstance().cachUID(AccountManager.getInstance().account.user_id.toString() + "")
            CrashReportManager.setUserID(AccountManager.getInstance().account.user_id.toString() + "")
            AppsFlyerManager.setUserId(AccountManager.getInstance().account.user_id.toString() + "")
            ShenCeUtils.login(AccountManager.getInstance().account.user_id.toString() + "")
        }

        EventBus.getDefault().post(AccountEventMsg())
        EventBus.getDefault().post(SensitiveMsg())

        // GOOGLE is checked first because the Google path never changes isEmail. That field keeps
        // its default of true, so EMAIL would otherwise be reported.
        val registerType=if(register_type == ShenCeUtils.RegisterType.GOOGLE) {
            ShenCeUtils.RegisterType.GOOGLE
        }else if(isEmail) {
            ShenCeUtils.RegisterType.EMAIL
        }else {
            ShenCeUtils.RegisterType.PHONE
        }
        // The invite code is reported as entered, even if the field is collapsed.
        ShenCeUtils.trackRegister(mContext, registerType, name, inviteCode!!.text.toString() + "", resultBean.user_id.toString() + "")

        FirebaseManager.logSignUpEvent(mContext)
        AppsFlyerManager.signupEvent(mContext)

        ShenCeUtils.trackRegProcess(ShenCeUtils.EventName.REGISTER_USER_INFO_RT, register_type, inputAccount, userInfoStartTime, 1, null, "getUserInfo")
        // Delayed finish; see close.
        close()
    }

    override fun initData() {
        pageEnterTime = System.currentTimeMillis()
        // The presenter and progress dialog are created here. Every later path that uses them with
        // !! depends on initData having run.
        presenter = RegisterPresenter(this)
        dialog = ProgressDialog(this)

        //默认手机获取焦点
        Handler().postDelayed({
            // After 500 ms the phone number field takes focus and the keyboard opens. This targets
            // the phone edit field whichever mode is shown.
            et_phone!!.phoneEdit.requestFocus()
            KeyboardUtils.showSoftInput(this@RegisterActivity)
        }, 500)

        //Google 登陆初始化
        mGoogleLogin = GoogleLogin()
        // Google sign-in is prepared here; onClick later calls login on this instance.
        mGoogleLogin!!.init(this, true)
    }

    override fun initToolBar() {
        setLightStutasBarStyle()
        // The menu is labelled as login, and its listener calls toLogin.
        mTvNavTitle!!.setText(R.string.bac_register)

        //设置菜单
        mTvNavMenu!!.visibility = View.VISIBLE
        mTvNavMenu!!.setText(R.string.bac_login)
        mTvNavMenu!!.setOnClickListener { toLogin() }
    }


    override fun initViews(savedInstanceState: Bundle?) {
        // Geetest is wired only when the feature switch is on. Otherwise mGT3GeetestManagerV2
        // stays null and initg3Greet calls sendCode directly.
        if (FunctionSwitchManager.getInstance().isGeeTestFunctionOpen){
            mGT3GeetestManagerV2 = GT3GeetestManagerV2(this)
            mGT3GeetestManagerV2!!.setLoadSuccess {
                // Load outcomes are timed against geetStartTime, which initg3Greet sets just
                // before startFlow.
                ShenCeUtils.trackRegProcess(ShenCeUtils.EventName.REGISTER_GEET_RT, register_type, inputAccount, geetStartTime, 1, null, "/v1/captcha/gt")

            }
            mGT3GeetestManagerV2!!.setLoadFail {
                ShenCeUtils.trackRegProcess(ShenCeUtils.EventName.REGISTER_GEET_RT, register_type, inputAccount, geetStartTime, 0, it, "/v1/captcha/gt")
            }
            mGT3GeetestManagerV2!!.setListener {
                // Passing the captcha continues to the code request, where sendCode adds the
                // captcha parameters through addGtParam.
                sendCode()
            }
        }

        // Must run after bindView has assigned the lateinit cb_i_agree_to_the_agreement.
        initRegisterAgreement()
        //手机号外框，选择所在的城市
        et_phone!!.setClickChoseCity { v: View? ->
            ChoseCityActivity.startForResult(
                    this,
                    et_phone!!.countryCode,
                    200
            )
        }
        //显示指定的界面
        val intent = intent
        // These are the extras written by start. With none present, isEmail stays true and nothing
        // is pre-filled.
        val registerIsEmail = intent.getBooleanExtra("intent_code", true)
        val registerName = intent.getStringExtra("intent_code_1")
        val registerPhoneCode = intent.getStringExtra("intent_code_2")
        val registerCountryCode = intent.getStringExtra("intent_code_3")
        if (!registerPhoneCode.isNullOrEmpty() && !registerCountryCode.isNullOrEmpty()) {
            // removePrefix followed by a fixed "+" yields exactly one leading plus whether or not
            // the caller sent one: "44" and "+44" both become "+44".
            et_phone!!.setCityCode("+" + registerPhoneCode.removePrefix("+"), registerCountryCode)
        }
        // Phone mode is applied even without a number; the number is pre-filled only when it is
        // non-empty.
        if (!registerIsEmail) {
            setRegisterType(false)
            if (!TextUtils.isEmpty(registerName)) {
                et_phone!!.phoneEdit.setText(registerName)
            }
        }
        // In email mode, a passed-in account switches the page to email mode and pre-fills that field.
        if (registerIsEmail && !TextUtils.isEmpty(registerName)) {
            setRegisterType(true)
            registerEmail!!.setText(registerName, true)
            registerEmail!!.requestFocus()
        }

        registerPwd!!.setOnTextChangedListener(object : SimpleTextWatcher(){
            override fun afterTextChanged(s: Editable) {
                // Rules are checked on the trimmed text. For example, "Abcdefg1!" has 9 characters
                // with a lower, upper, digit and "!", so all five boxes tick; "abcdefg1" leaves
                // the capital and special boxes unticked.
                val newPwd = s.toString().trim()
                // The length range is inclusive: 8 and 20 pass, 7 and 21 fail.
                cb_pwd_length_condition.isChecked=(newPwd.length in 8..20)

                //分开校验各个条件
                cb_pwd_one_lowercase_letter_condition.isChecked=newPwd.matches(Regex(".*[a-z]+.*"))
                cb_pwd_one_capital_letter_condition.isChecked=newPwd.matches(Regex(".*[A-Z]+.*"))
                cb_pwd_one_number_condition.isChecked=newPwd.matches(Regex(".*\\d+.*"))
                // Only the listed ASCII symbols count as special. A space or a "~" leaves this box
                // unticked.
                cb_pwd_one_special_char_condition.isChecked=newPwd.matches(Regex(".*[!@#\$%^&*()_+\\-=\\[\\]{};':\"\\\\|,.<>/?]+.*"))


                // The watcher only ever hides the panel, on empty input; showing it is left to
                // onClick.
                if (newPwd.isEmpty()) {
                    ll_pwd_conditions.visibility=View.GONE
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 200 is the request code given to ChoseCityActivity.startForResult by the city picker
        // click in initViews. A cancelled pick keeps the current code.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            // data!! expects a RESULT_OK reply to carry an intent. Missing extras are ignored.
            val countryCode = data!!.getStringExtra("code")
            val phoneCode = data.getStringExtra("phoneCode")
            if (countryCode != null && phoneCode != null) {
                // Unlike the intent path in initViews, this prefixes "+" without first stripping
                // one.
                et_phone!!.setCityCode("+$phoneCode", countryCode)
            }
        }
    }

    override fun onClick(v: View) {
        // Checks run in a fixed order and stop at the first failure with a toast: agreement, email
        // (email mode only), password, repeat, equality, then the five rule boxes.
        if (R.id.register_btn == v.id) { //注册
            //1.协议是否同意
            if (!cb_i_agree_to_the_agreement.isChecked) {
                //没有勾选用户协议
                ToastUtils.showShort(R.string.bac_please_agree_to_agreement)
                return
            }
            // 2.校验邮箱是否为空
            var strEmailCheck = registerEmail!!.text.toString().trim()
            if (isEmail && TextUtils.isEmpty(strEmailCheck)) {
                ToastUtils.showShort(R.string.bac_please_input_email_address)
                return
            }
            var strPwd = registerPwd!!.text.toString().trim()
            if (TextUtils.isEmpty(strPwd)) {
                ToastUtils.showShort(R.string.bac_please_input_login_pwd)
                return
            }

            var strPwdAgain = registerPwdAgain!!.text.toString().trim()
            if (TextUtils.isEmpty(strPwdAgain)) {
                ToastUtils.showShort(R.string.bac_please_input_login_pwd_again)
                return
            }
            // The comparison uses the trimmed strings, so surrounding spaces in one field do not
            // count as a mismatch.
            if (strPwd != strPwdAgain) {
                ToastUtils.showShort(R.string.bac_pwd_not_equals)
                return
            }

            // These nested checks pass only when all five boxes are ticked. Any unticked box falls
            // through to showing the rules panel.
            if (cb_pwd_length_condition.isChecked) {
                if (cb_pwd_one_lowercase_letter_condition.isChecked) {
                    if (cb_pwd_one_capital_letter_condition.isChecked) {
                        if (cb_pwd_one_number_condition.isChecked) {
                            if (cb_pwd_one_special_char_condition.isChecked) {
                                if (isEmail) {
                                    registerEmail()
                                    return
                                } else {
                                    registerPhone()
                                    return
                                }
                            }
                        }
                    }
                }
            }

            //密码条件未全部满足
            ll_pwd_conditions.visibility=View.VISIBLE
        } else if (R.id.login_container == v.id) { //同步mTvNavMenu操作
            toLogin()
        } else if (R.id.iv_nav_back == v.id) { // 返回
            finish()
        } else if (R.id.tv_nav_menu == v.id) { // 切换注册方式
            // Flips between email and phone mode.
            setRegisterType(!isEmail)
        } else if (R.id.tv_login_google == v.id) { // google登陆
            KeyboardUtils.hideSoftInput(this)
            // The keyboard is hidden before the agreement check, so it closes even when sign-in is
            // refused.
            if (!cb_i_agree_to_the_agreement.isChecked) {
                ToastUtils.showShort(R.string.bac_please_agree_to_agreement)
                return
            }
            // Set before login starts and again in the success callback, so getUserInfoSuc keys
            // the session by email, phone or nick name rather than by the form fields.
            register_type = ShenCeUtils.RegisterType.GOOGLE
            mGoogleLogin!!.login(object : GoogleLogin.GoogleLoginListener {
                override fun onLoginSuccess(bean: LoginBean.ResultBeanX.ResultBean) {
                    dialog!!.show()
                    register_type = ShenCeUtils.RegisterType.GOOGLE
                    // Google success goes straight to the user info fetch, with no code or verify
                    // dialog. inputAccount keeps whatever value it already had.
                    presenter!!.userInfo(this@RegisterActivity)
                }
            })
        }
    }

    companion object {
        //开启此页面
        @JvmStatic
        fun start(context: Context, isEmail: Boolean = true, account: String? = null, phoneCode: String? = null, countryCode: String? = null) {
            // Keys must match those read in initViews. A null account or null codes leave the page
            // without pre-fill.
            val intent = Intent(context, RegisterActivity::class.java)
            intent.putExtra("intent_code", isEmail)
            intent.putExtra("intent_code_1", account)
            intent.putExtra("intent_code_2", phoneCode)
            intent.putExtra("intent_code_3", countryCode)
            context.startActivity(intent)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        //极验
        if (mGT3GeetestManagerV2 != null) {
            // Forwards the new configuration to the captcha manager for its dialog layout.
            mGT3GeetestManagerV2!!.changeDialogLayout(newConfig)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        //极验
        if (mGT3GeetestManagerV2 != null) {
            mGT3GeetestManagerV2!!.onDestroy()
        }

        // Reports the total time on the page since initData, with the last account entered, or
        // null if none was entered.
        ShenCeUtils.trackClose(ShenCeUtils.TrackPage.REGISTER_PAGE, System.currentTimeMillis() - pageEnterTime, inputAccount)
    }

    override fun sendEmailFail() {
        dialog!!.dismiss()
        // Only the dialog is dismissed and the failure reported; the form stays as it was.
        ShenCeUtils.trackRegProcess(ShenCeUtils.EventName.REGISTER_CHECK_RT, register_type, inputAccount, sendEmailCodeStartTime, 0, "邮箱验证失败", "registerUserByEmailAsk")
    }

    override fun sendEmailSuccess() {
        ShenCeUtils.trackRegProcess(ShenCeUtils.EventName.REGISTER_CHECK_RT, register_type, inputAccount, sendEmailCodeStartTime, 1, null, "registerUserByEmailAsk")
        dialog!!.dismiss()
        // Opens the verify dialog in email mode once the progress dialog is gone.
        routeToVerify(true)
    }

    override fun sendSmsFail() {
        dialog!!.dismiss()
        ShenCeUtils.trackRegProcess(ShenCeUtils.EventName.REGISTER_CHECK_RT, register_type, inputAccount, sendSmsCodeStartTime, 0, "短信验证失败", "registerUserByPhoneAsk")
    }

    override fun sendSmsSuccess() {
        dialog!!.dismiss()
        ShenCeUtils.trackRegProcess(ShenCeUtils.EventName.REGISTER_CHECK_RT, register_type, inputAccount, sendSmsCodeStartTime, 1, null, "registerUserByPhoneAsk")
        // Same as sendEmailSuccess, for phone mode.
        routeToVerify(false)
    }
}
