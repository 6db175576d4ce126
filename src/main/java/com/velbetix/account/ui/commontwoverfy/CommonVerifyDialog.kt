/*
 * Shows a full-screen two-factor verification dialog where the user enters a Google authenticator,
 * SMS or email code, choosing which tabs appear from the caller's flags and, for a logged-in
 * account, from a server check on SMS. The send buttons in the SMS and email content views ask the
 * presenter for a code, with an optional captcha flow first. isSend keeps one send request in
 * flight at a time. The presenter answers through the View callbacks, which hide the progress
 * dialog, start countdown timers and record tracking events using startTime and apiName. When a
 * content view returns a code through callback, the from value set in show decides whether the
 * code goes to login confirmation, single confirmation, or straight to the caller's listeners.
 */
package com.velbetix.account.ui.commontwoverfy

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.velbetix.account.R
import com.velbetix.account.manager.GT3GeetestManagerV2
import com.velbetix.account.widget.verify.GoogleVerifyDialogContentView
import com.velbetix.account.widget.verify.LoginVerifyDialogContentView
import com.velbetix.account.widget.verify.SmsVerifyDialogContentView
import com.velbetix.lib.apm.api.FuncTrackUtil
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.common.java8.BiConsumer
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.FunctionSwitchManager
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.data.AppInfoService
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.model.LoginParams
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.ShenCeUtils.LoginType
import com.velbetix.lib.utils.ShenCeUtils.SafeVerifyType
import com.velbetix.lib.widget.TextInputView
import com.velbetix.lib.widget.TrustDeviceWidget
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.android.RxLifecycleAndroid

/**
 * 二次验证弹窗，支持谷歌、短信、邮箱三种验证方式
 */
class CommonVerifyDialog(val activity: Activity) : BaseDialogUtils(activity),
        CommonVerifyDialogConstract.View, BaseCallback<String> {
    /**
     * 二次验证通过回调
     */
    private var verifySuccessListener: (String) -> Unit = {}
    /**
     * Called with the stored authCode from loginConfirmSuc and singleConfirmSuc. callback also
     * calls it directly when from is FROM_DEFAULT or FROM_SENSITIVE. The default does nothing.
     */
    fun setVerifySuccessListener(l: (String) -> Unit) { verifySuccessListener = l }

    /**
     * 二次验证失败回调
     */
    private var verifyFailureListener: (String) -> Unit = {}
    /**
     * Receives the server message from loginConfirmFiled, or a "code=msg" string from
     * singleConfirmFiled.
     */
    fun setVerifyFailureListener(l: (String) -> Unit) { verifyFailureListener = l }

    /**
     * 开始请求二次验证API的时间，主要用于函数打点
     */
    private var verifyStartTimeListener: (Long, String, SafeVerifyType?) -> Unit = { _, _, _ -> }
    /**
     * Invoked just before loginConfirm or singleConfirm with the current time, the API name string
     * and the active verify type.
     */
    fun setVerifyStartTimeListener(l: (Long, String, SafeVerifyType?) -> Unit) { verifyStartTimeListener = l }
    /**
     * Created in the init block with this dialog as its view. Every send and confirm request goes
     * through it, and its results come back through the View overrides below.
     */
    var presenter: CommonVerifyDialogPresenter
    lateinit var trustDeviceWidget: TrustDeviceWidget
    private var mAccount = ""
    /**
     * Set right before each send request and passed to the send-result tracking calls as the start
     * of the measured duration.
     */
    private var startTime: Long = 0//打点数据用
    private var geetStartTime: Long = 0//打点数据用
    private var loginType: LoginType? = null//打点数据用
    /**
     * True from a send click until the matching success or failure callback. Both send listeners
     * return early while it is set, so repeated taps are ignored.
     */
    var isSend = false

    /*
    * 用来记录当前显示的是哪种验证
    * 短信 : 0
    * 谷歌 : 1
    * 邮箱 : 2
    *
    * */
    var currentType = 1
    /**
     * Set by initViews from the first argument of show and compared against the FROM_* constants
     * in callback to pick where the code goes.
     */
    var from = 0
    lateinit var login_nav_back: ImageView
    lateinit var tv_nav_title: TextView
    lateinit var bt_title_container: TabLayout
    lateinit var sms_content_view: SmsVerifyDialogContentView
    lateinit var google_content_view: GoogleVerifyDialogContentView
    lateinit var email_content_view: LoginVerifyDialogContentView
    lateinit var tvSecurityItemUnbind: TextView

    //登录密码输入框
    lateinit var login_pwd: TextInputView
    /**
     * Kept in step with the visible content by switchContent and set again in the send handlers;
     * only passed to tracking and the start-time listener.
     */
    private var mSafeVerifyType: SafeVerifyType? = null
    /**
     * Created on the first SMS send while the captcha switch is on, then reused for later sends,
     * and released in dismiss.
     */
    private var gT3GeetestManager: GT3GeetestManagerV2? = null
    var isNeedInputLoginPwd = false

    /*
   已显示的验证方式数量
    */
    var itemCount = 0
    /**
     * Used only when from is FROM_CUSTOM; it receives currentType and the entered code instead of
     * any server request.
     */
    private var mBaseCallback: BiConsumer<Int, String?>? = null
    fun setMBaseCallback(c: BiConsumer<Int, String?>?) { mBaseCallback = c }
    /**
     * Binds every lateinit view, so it must run before initViews, dismiss or any callback touches
     * them.
     */
    private fun bindView() {
        login_nav_back = mRoot.findViewById(R.id.iv_nav_back)
        tv_nav_title = mRoot.findViewById(R.id.tv_nav_title)
        bt_title_container = mRoot.findViewById<View>(R.id.bt_title_container) as TabLayout
        sms_content_view = mRoot.findViewById<View>(R.id.sms_content_view) as SmsVerifyDialogContentView
        google_content_view = mRoot.findViewById(R.id.google_content_view)
        email_content_view = mRoot.findViewById(R.id.email_content_view)
        trustDeviceWidget = mRoot.findViewById(R.id.trustDeviceWidget)
        tvSecurityItemUnbind = mRoot.findViewById(R.id.tv_security_item_unbind)
        login_pwd = mRoot.findViewById(R.id.login_pwd)
        // Tab positions do not equal type values: tab 0 is Google (type 1), tab 1 is SMS (type 0),
        // tab 2 is email (type 2). Selecting a tab updates currentType and swaps the visible
        // content.
        bt_title_container.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> {
                        currentType = TYPE_GOOGLE
                        switchContent()
                    }
                    1 -> {
                        currentType = TYPE_SMS
                        switchContent()
                    }
                    2 -> {
                        currentType = TYPE_EMAIL
                        switchContent()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        login_nav_back.setOnClickListener { dismiss() }
    }

    /**
     * Counts each shown tab in itemCount so initViews can hide the whole tab strip when one or no
     * method is offered; hiding a tab only hides its view.
     */
    private fun initTitleAndContent(show: Boolean, btTitle: TabLayout.Tab) {
        if (show) {
            itemCount++
            btTitle.view.visibility = View.VISIBLE
        } else {
            btTitle.view.visibility = View.GONE
        }
    }

    /**
     * Shows exactly one content view and syncs mSafeVerifyType. A currentType outside the three
     * constants leaves views and type unchanged.
     */
    private fun switchContent() {
        if (currentType == TYPE_SMS) {
            sms_content_view.visibility = View.VISIBLE
            google_content_view.visibility = View.GONE
            email_content_view.visibility = View.GONE
            mSafeVerifyType = SafeVerifyType.SMS
        } else if (currentType == TYPE_GOOGLE) {
            sms_content_view.visibility = View.GONE
            google_content_view.visibility = View.VISIBLE
            email_content_view.visibility = View.GONE
            mSafeVerifyType = SafeVerifyType.GOOGLE
        } else if (currentType == TYPE_EMAIL) {
            sms_content_view.visibility = View.GONE
            google_content_view.visibility = View.GONE
            email_content_view.visibility = View.VISIBLE
            mSafeVerifyType = SafeVerifyType.EMAIL
        }
    }

    /**
     * Ties presenter Rx subscriptions to the root view, so they end when the view is detached.
     */
    override fun <T> bindLifecycle(): LifecycleTransformer<T> {
        return RxLifecycleAndroid.bindView(mRoot)
    }

    /**
     * Besides closing the dialog, it stops both countdown timers and releases the captcha manager
     * so none outlive the dialog.
     */
    override fun dismiss() {
        super.dismiss()
        sms_content_view.stopTimer()
        email_content_view.stopTimer()
        if (gT3GeetestManager != null) {
            gT3GeetestManager!!.onDestroy()
        }
    }

    /////////////////////////////////////////////////////////////////////接口回调 Start /////////////////////////////////////////////////////////////////////////////////////////////
    override fun smsConfirmAskSuc() {
        // Clearing the flag before the timer starts lets the send listener accept a later tap.
        isSend = false
        sms_content_view.startTimer()
        toastShort(mContext.getString(R.string.bac_verify_code_send_success))
        dismisspProgressDialog()

        // Result flag 1 marks success here; the failure handlers pass 0 plus an error text.
        ShenCeUtils.trackLoginProcess(
            ShenCeUtils.EventName.LOGIN_SEND_CODE_RT,
            loginType,
            mAccount,
            startTime,
            1,
            null,
            apiName,
            mSafeVerifyType
        )
        FuncTrackUtil.trackFunc(
            FuncTrackUtil.mCurrentEventName,
            null,
            1,
            null,
            startTime,
            apiName,
        )

    }

    /**
     * Set to "askForBindPhone" or "askForPhoneConfirm" by the SMS send listener and initialised to
     * empty in init; the email handlers use their own literal name instead.
     */
    private var apiName: String

    /**
     * Shows no toast. It only clears the flag and progress and records the error as "code=msg".
     */
    override fun smsConfirmAskFiled(error: BaseModelBean.Error) {
        isSend = false
        dismisspProgressDialog()

        ShenCeUtils.trackLoginProcess(
            ShenCeUtils.EventName.LOGIN_SEND_CODE_RT,
            loginType,
            mAccount,
            startTime,
            0,
            "${error.code}=${error.msg}",
            apiName,
            mSafeVerifyType
        )
        FuncTrackUtil.trackFunc(
            FuncTrackUtil.mCurrentEventName,
            null,
            0,
            "${error.code}=${error.msg}",
            startTime,
            apiName,
        )
    }

    override fun emailConfirmAskSuc() {
        isSend = false
        email_content_view.startTimer()
        toastShort(mContext.getString(R.string.bac_verify_code_send_success))
        dismisspProgressDialog()

        ShenCeUtils.trackLoginProcess(
            ShenCeUtils.EventName.LOGIN_SEND_CODE_RT,
            loginType,
            mAccount,
            startTime,
            1,
            null,
            "askForEmailConfirm",
            mSafeVerifyType
        )
        FuncTrackUtil.trackFunc(
            FuncTrackUtil.mCurrentEventName,
            null,
            1,
            null,
            startTime,
            "askForEmailConfirm",
        )
    }

    override fun emailConfirmAskFiled(error: BaseModelBean.Error) {
        isSend = false
        dismisspProgressDialog()

        ShenCeUtils.trackLoginProcess(
            ShenCeUtils.EventName.LOGIN_SEND_CODE_RT,
            loginType,
            mAccount,
            startTime,
            0,
            "${error.code}=${error.msg}",
            "askForEmailConfirm",
            mSafeVerifyType
        )
        FuncTrackUtil.trackFunc(
            FuncTrackUtil.mCurrentEventName,
            null,
            0,
            error.msg,
            startTime,
            "askForEmailConfirm",
        )
    }

    /**
     * Passes on the code stored by callback, since the presenter result carries no code.
     */
    override fun loginConfirmSuc() {
        dismisspProgressDialog()
        verifySuccessListener.invoke(authCode)
    }

    /**
     * An empty message skips the toast, but the failure listener still runs and the progress
     * dialog is hidden.
     */
    override fun loginConfirmFiled(content: String) {
        if (!TextUtils.isEmpty(content)) {
            toastShort(content)
        }
        verifyFailureListener.invoke(content)
        confirmFailed()
    }

    override fun singleConfirmSuc() {
        dismisspProgressDialog()
        verifySuccessListener.invoke(authCode)
    }

    override fun singleConfirmFiled(error: BaseModelBean.Error) {
        verifyFailureListener.invoke("${error.code}=${error.msg}")
        confirmFailed()
    }

    /**
     * Only hides progress; the dialog stays open so the user can enter another code.
     */
    fun confirmFailed() {
        dismisspProgressDialog()
    }
    ///////////////////////////////////////////////////////////////////////接口回调 end /////////////////////////////////////////////////////////////////////////////////////////////

    /////////////////////////////////////////////////////////////////////初始化实例 Start //////////////////////////////////////////////////////////////////////////////////
    override fun initData() {
        // Lets the user close the dialog by cancelling it.
        setCancel(true)
        bindView()
        // The empty listener still goes through the override below, so a dismissal that does not
        // come from dismiss() also runs dismiss and stops the timers.
        setOnDismissListener { dialogInterface ->
        }
    }

    /////////////////////////////////////////////////////////////////////初始化实例//////////////////////////////////////////////////////////////////////////////////

    fun setParams(loginType: LoginType, account: String?) {
        this.loginType = loginType
        // A null account becomes an empty string so tracking always gets a non-null value.
        this.mAccount = account ?: ""
    }

    private var authCode = ""
    /**
     * Last code received by callback; empty until the first one arrives.
     */
    val code get() = authCode

    /**
     * 展示验证弹窗
     *
     * @param from      请求来源
     * @param sms       显示短信验证
     * @param showGoogle 显示谷歌验证
     * @param showEmail  显示邮箱验证
     * @param params    传递进来的参数太多了
     */
    fun show(from: Int, sms: Boolean, showGoogle: Boolean, showEmail: Boolean, params: LoginParams) {
        // Logged out: SMS is never offered, and email only when Google is hidden. For example,
        // showGoogle=false and showEmail=true give an email-only dialog.
        if (!AccountManager.getInstance().isLogin()) {
            initViews(from, false, showGoogle, if (!showGoogle) showEmail else false, params)
            show()
            return
        }
        // 判断用户是否开启短信验证
        AppInfoService.isShowSmsOpenBind { smsOpen: Boolean, responseModel ->
            var smsOpen = smsOpen
            smsOpen = smsOpen && sms
            initViews(
                from,
                smsOpen,
                showGoogle,
                if (!smsOpen && !showGoogle) showEmail else false,
                params
            )
            show()
        }
    }

    fun showWithCheckBox(fromLogin: Int, showSms: Boolean, showGoogle: Boolean, showEmail: Boolean, params: LoginParams) {
        show(fromLogin, showSms, showGoogle, showEmail, params)
        // Shows the trust checkbox. Its trustedType goes into the map that callback builds.
        trustDeviceWidget.visibility = View.VISIBLE
    }

    private var pProgressDialog: ProgressDialog? = null
    /**
     * Builds one non-cancelable progress dialog on first use and reuses it afterwards.
     */
    fun showpProgressDialog() {
        if (pProgressDialog == null) {
            pProgressDialog = ProgressDialog(mContext)
            pProgressDialog!!.setCancel(false)
        }
        pProgressDialog!!.show()
    }

    /**
     * Does nothing if the progress dialog was never shown.
     */
    fun dismisspProgressDialog() {
        if (pProgressDialog != null) {
            pProgressDialog!!.dismiss()
        }
    }

    fun toastShort(msg: String?) {
        ToastUtils.showShort(mContext, msg)
    }

    fun initViews(from: Int, showSMS: Boolean, showGoogle: Boolean, showEmail: Boolean, params: LoginParams) {
        this.from = from
        tv_nav_title.setText(R.string.bac_account_2fa)
        // 默认选中顺序：谷歌、短信、邮箱
        if (showGoogle) {
            // Selects the first offered method in the order Google, SMS, email. Selecting a tab
            // fires the listener, which updates currentType.
            bt_title_container.selectTab(bt_title_container.getTabAt(0))
        } else if (showSMS) {
            bt_title_container.selectTab(bt_title_container.getTabAt(1))
        } else if (showEmail) {
            bt_title_container.selectTab(bt_title_container.getTabAt(2))
        }
        // Called directly because selecting a tab that is already selected does not fire
        // onTabSelected; without it the content could stay out of step with currentType.
        switchContent()
        // Tab indexes follow the layout: SMS is at 1 and Google at 0.
        initTitleAndContent(showSMS, bt_title_container.getTabAt(1)!!)
        initTitleAndContent(showGoogle, bt_title_container.getTabAt(0)!!)
        initTitleAndContent(showEmail, bt_title_container.getTabAt(2)!!)
        // With a single offered method the tab strip is pointless, so it is hidden.
        if (itemCount <= 1) {
            bt_title_container.visibility = View.GONE
        }
        sms_content_view.setParams(params)
        email_content_view.setEmail(params.email)
        // Both content views report the typed code through callback below.
        email_content_view.setOnGetAuthCodeCallback(this)
        google_content_view.setOnGetAuthCodeCallback(this)

        // The SMS send either runs the captcha flow first or requests the code at once. Type 3
        // requests a bind-phone code with the full params; any other type asks for a phone
        // confirmation code.
        sms_content_view.setOnSendClickListener {
            if (isSend) return@setOnSendClickListener
            if (FunctionSwitchManager.getInstance().isGeeTestFunctionOpen) {
                // 开启极验时先完成人机验证，再请求短信验证码
                if (gT3GeetestManager == null) {
                    gT3GeetestManager = GT3GeetestManagerV2(mContext)
                    gT3GeetestManager!!.setLoadSuccess {
                        FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 1, null, geetStartTime, "/v1/captcha/gt")
                    }
                    gT3GeetestManager!!.setLoadFail {
                        FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 0, it, geetStartTime, "/v1/captcha/gt")
                    }
                    // Runs once the captcha passes, and forwards the resulting captcha parameter
                    // with the SMS request.
                    gT3GeetestManager!!.setListener {
                        isSend = true
                        showpProgressDialog()
                        val gtParam = gT3GeetestManager?.getGtParam()
                        // type 为 3 时表示绑定手机
                        if (params.type == 3) {
                            apiName = "askForBindPhone"
                            startTime = System.currentTimeMillis()
                            presenter.requestBindPhoneSmsCode(params, gtParam)
                        } else {
                            startTime = System.currentTimeMillis()
                            mSafeVerifyType = SafeVerifyType.SMS
                            apiName = "askForPhoneConfirm"
                            presenter.smsConfirmAsk(gtParam)
                        }
                    }
                }
                // Reset before every captcha flow so the load-success and load-fail tracking
                // measures this attempt.
                geetStartTime = System.currentTimeMillis()
                gT3GeetestManager?.startFlow()
            } else {
                // Without captcha, the same two requests are sent with a null captcha parameter.
                isSend = true
                showpProgressDialog()
                // type 为 3 时表示绑定手机
                if (params.type == 3) {
                    apiName = "askForBindPhone"
                    startTime = System.currentTimeMillis()
                    presenter.requestBindPhoneSmsCode(params, null)
                } else {
                    apiName = "askForPhoneConfirm"
                    startTime = System.currentTimeMillis()
                    mSafeVerifyType = SafeVerifyType.SMS
                    presenter.smsConfirmAsk(null)
                }
            }
        }

        // Email sends skip the captcha and reuse the isSend guard and progress dialog.
        email_content_view.setOnSendClickListener(object : LoginVerifyDialogContentView.OnSendClickListener {
            override fun sendClick() {
                if (isSend) return
                isSend = true
                showpProgressDialog()
                startTime = System.currentTimeMillis()
                mSafeVerifyType = SafeVerifyType.EMAIL
                presenter.emailConfirmAsk()
            }
        })
    }

    /**
     * Stores the code so later success callbacks can pass it on, then routes it according to from.
     */
    override fun callback(authCode: String) {
        this.authCode = authCode
        val map = HashMap<String, Any>()
        // Always added, but only the login and fallback branches send the map.
        map["trusted"] = trustDeviceWidget.trustedType

        // Login confirmation sends the code under a key that depends on the active method: code,
        // phone_code or email_code.
        if (from == FROM_LOGIN) {
            if (currentType == TYPE_GOOGLE) {
                map["code"] = authCode
            } else if (currentType == TYPE_SMS) {
                map["phone_code"] = authCode
            } else if (currentType == TYPE_EMAIL) {
                map["email_code"] = authCode
            }
            showpProgressDialog()
            verifyStartTimeListener.invoke(System.currentTimeMillis(), "userLoginConfirm", mSafeVerifyType)
            presenter.loginConfirm(map)
        } else if (from == FROM_CUSTOM) {
            if (mBaseCallback != null) {
                mBaseCallback!!.accept(currentType, authCode)
            }
        } else if (from == FROM_DEFAULT) {
            verifySuccessListener.invoke(authCode)
        } else if (from == FROM_SENSITIVE) { //敏感权限验证
           verifySuccessListener.invoke(authCode)
        } else {
            // This branch handles FROM_SAFE_SET and any unlisted from value. Types map as SMS to
            // 2, Google to 3, anything else to 1; for example, currentType 0 sends type 2.
            map["code"] = authCode
            map["type"] =
                    if (currentType == TYPE_SMS) 2 else if (currentType == TYPE_GOOGLE) 3 else 1
            showpProgressDialog()
            map["lang"] = LanguageUtils.getLanguageFlag()
            verifyStartTimeListener.invoke(System.currentTimeMillis(), "userSingleConfirm", mSafeVerifyType)
            presenter.singleConfirm(map)
        }
    }

    /**
     * Shows the login password field and records that it is required.
     */
    fun setNeedInputLoginPwd() {
        isNeedInputLoginPwd = true
        login_pwd.visibility = View.VISIBLE
    }

    /**
     * Wraps the caller's listener: it runs first with mDialog, then this class's dismiss cleans up
     * timers and the captcha manager.
     */
    override fun setOnDismissListener(l: DialogInterface.OnDismissListener?) {
        mDialog?.setOnDismissListener { dialog ->
            l?.onDismiss(mDialog)
            dismiss()
        }
    }

    /**
     * TYPE_* values are stored in currentType; FROM_* values are stored in from and read by
     * callback.
     */
    companion object {
        /**
         * 使用谷歌验证
         */
        const val TYPE_GOOGLE = 1

        /**
         * 使用短信验证
         */
        const val TYPE_SMS = 0

        /**
         * 使用邮箱验证
         */
        const val TYPE_EMAIL = 2

        /**
         * 来自登录
         */
        const val FROM_LOGIN = 0

        /**
         * 来自安全设置
         */
        const val FROM_SAFE_SET = 1

        /**
         * 自定义的
         */
        const val FROM_CUSTOM = 2

        /**
         * 来自默认的
         */
        const val FROM_DEFAULT = -1

        /**
         * 敏感权限管理验证
         */
        const val FROM_SENSITIVE = 3

    }

    /**
     * Builds the dialog from its layout, dims what lies behind it to half, and sizes the window to
     * the full display.
     */
    init {
        setLayout(R.layout.dialog_login_verify)
        initBuilder()
        // Zero padding lets the layout reach the window edges.
        mDialog.window?.decorView?.setPadding(0, 0, 0, 0)
        val lp = WindowManager.LayoutParams()
        lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        lp.dimAmount = 0.5f
        mDialog.window?.attributes = lp
        val manager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = manager.defaultDisplay
        ScreenUtils.getScreenHeightReal(activity)
        // Width and height come from the default display, so the dialog covers the whole screen.
        mDialog.window?.attributes?.width = display.width
        mDialog.window?.attributes?.height = display.height
        //判断键盘弹出和收起
        mDialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        // Created after the window setup. apiName gets its first value here because its
        // declaration has no initializer.
        presenter = CommonVerifyDialogPresenter(this)
        apiName = ""
    }
}
