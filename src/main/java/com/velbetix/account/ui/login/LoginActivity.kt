/*
 * Runs the account-and-password and Google sign-in screen. It checks the form, may pass a Geetest
 * captcha, sends the login through LoginPresenter and, if the server asks for it, shows a second
 * verification dialog before fetching user info and finishing. The presenter answers through
 * loginSuc/loginFaild and userInfoSuc/userInfoFaild. loginSucInner is where both sign-in routes
 * meet. State shared across these callbacks includes the remembered account list, the per-account
 * session ids saved on success, and start timestamps that feed analytics events. The Geetest
 * manager is built in onCreate only when its feature switch is on; without it, login goes straight
 * to the network request.
 */
package com.velbetix.account.ui.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.google.gson.reflect.TypeToken
import com.velbetix.account.R
import com.velbetix.account.manager.GT3GeetestManagerV2
import com.velbetix.account.manager.GoogleLogin
import com.velbetix.account.model.Gtbean
import com.velbetix.account.model.LoginBean
import com.velbetix.account.ui.commontwoverfy.CommonVerifyDialog
import com.velbetix.account.ui.register.RegisterActivity
import com.velbetix.account.ui.restpwd.RestPwdStep1Activity
import com.velbetix.lib.apm.api.FuncTrackUtil
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.bugly.CrashReportManager
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.FunctionSwitchManager
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.common.utils.MMKVManager
import com.velbetix.lib.common.utils.SimpleTextWatcher
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.eventbus.AccountEventMsg
import com.velbetix.lib.eventbus.LoginMsg
import com.velbetix.lib.eventbus.SensitiveMsg
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.manager.FavoritePairsFetcher
import com.velbetix.lib.model.LoginParams
import com.velbetix.lib.model.UserInformationBean
import com.velbetix.lib.observer.observer.base.SubjectFactory
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.shared.SharedUserUtils
import com.velbetix.lib.shared.SpManager
import com.velbetix.lib.utils.ActivityRouter
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.adapter.CommTextWatcher
import com.velbetix.lib.utils.device.DeviceUtils
import com.velbetix.lib.web.ZendeskJumpRouter
import com.velbetix.lib.widget.EnableAlphaButton
import com.velbetix.lib.widget.TextInputView
import com.trello.rxlifecycle3.LifecycleTransformer

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus

class LoginActivity :
    RxBaseActivity(),
    LoginConstract.View,
    View.OnClickListener {

    // 登录页面的表单输入变化的时候，实时切换按钮的状态，也是独立的变量
    private var btnEnable = false

    // 登陆帐号
    private var editEmail: AutoCompleteTextView? = null

    // 密码
    private var pwdItem: TextInputView? = null

    // P层
    private var presenter: LoginPresenter? = null

    // 提交按钮
    private var loginBtn: EnableAlphaButton? = null

    // login相关逻辑
    private var isOtherPalteform = false
    private var mGoogleLogin: GoogleLogin? = null

    // 记录上一次登陆的信息
    private var loginHint: String? = null

    // 加载进度条
    private var mProgressDialog: ProgressDialog? = null

    // 用户名多账号选择
    private var img_chose: ImageView? = null
    private var mLoginAccountPopup: LoginAccountPopup? = null
    /**
     * Stays true for 200 ms after the popup is dismissed, so a tap that lands during that window
     * does not reopen it.
     */
    private var mLoginAccountPopupIsShowing = false

    // etAccount右情输入框文字清除按钮
    private var operation_icon: ImageView? = null

    // google 登录按钮
    private var tv_login_google: View? = null

    // 记住曾经登陆过的用户名
    private var nameList: MutableList<String>? = null
    private var mGT3GeetestManagerV2: GT3GeetestManagerV2? = null
    /**
     * Decides whether login() starts the captcha flow first; requestLogin() sets it back to true
     * after each request.
     */
    private var verifyStatus = true
    private var login_method: ShenCeUtils.LoginType? = null
    /**
     * Start time of the user-info request, used to compute the LOGIN_USER_INFO_RT analytics event.
     */
    private var userInfoReqStartTime: Long = 0
    /**
     * Delays finish() by 500 ms after a successful login.
     */
    private fun close() {
        Handler().postDelayed({ finish() }, 500)
    }

    // 获取登录名 trim
    private val loginName: String
        /**
         * Strips characters with code at or below a space from both ends: st moves forward to the
         * first visible character, then end moves back. For "  bob\t", st stops at 2 and end at 4,
         * giving "bob". An empty or all-blank field gives "".
         */
        private get() {
            val name = editEmail!!.text.toString()
            var st = 0
            var end = name.length - 1
            var startFound = false
            while (st <= end) {
                val char_current = if (startFound) name[end] else name[st]
                if (char_current <= ' ') {
                    if (startFound) end-- else st++
                } else if (!startFound) {
                    startFound = true
                } else {
                    break
                }
            }
            return name.subSequence(st, end + 1).toString()
        }

    /**
     * Called by the login button. It records the typed account for analytics, then either starts
     * the captcha (whose listener calls requestLogin) or calls requestLogin directly.
     */
    private fun login() {
        var account = loginName
        login_method = ShenCeUtils.LoginType.ACCOUNT
        SharedStatusUtils.setAccountName(account)
        if (!TextUtils.isEmpty(account)) {
            if (!TextUtils.isEmpty("")) {
                account = "_$account"
            }
            // Only runs for a non-empty account; otherwise inputAccount keeps its earlier value,
            // which can be null.
            MMKVManager.getInstance().cachAccount(account.also { inputAccount = it })
        }
        ShenCeUtils.trackLoginProcess(
            ShenCeUtils.EventName.LOGIN_CLICK,
            ShenCeUtils.TrackPage.LOGIN_PAGE,
            ShenCeUtils.TrackBtn.LOGIN_BTN,
            login_method,
            inputAccount,
            -2,
            1,
            null,
            null
        )
        ScreenUtils.hideSoftInput(mContext, pwdItem)
        // With no Geetest manager (feature switch off), the captcha step is skipped for this and
        // every later attempt.
        if (mGT3GeetestManagerV2 == null) {
            verifyStatus = false
        }
        if (verifyStatus) {
            // 先走验证   验证成功通过验证，失败走重置流程
            geetStartTime = System.currentTimeMillis()
            mGT3GeetestManagerV2?.startFlow()
        } else {
            requestLogin()
        }
    }

    /**
     * Start time of the captcha flow, reported by the load success and failure callbacks set in
     * onCreate.
     */
    private var geetStartTime: Long = 0

    /**
     * Shared by the password route (loginSuc) and the Google route. It saves the account and
     * session id before any second step. needTotp==1 opens a dialog offering phone/TOTP/email,
     * needEmailVerifiy==1 opens an email-only dialog, and otherwise user info is requested at
     * once. Each dialog success leads to presenter.userInfo, which ends in userInfoSuc or
     * userInfoFaild.
     */
    private fun loginSucInner(result: LoginBean.ResultBeanX.ResultBean) {
        saveAccount()
        val needTotp = result.needTotp
        SharedUserUtils.setSessionId(this, result.session_id)
        // This session id is written before verification completes; setLastAccountSessionId
        // restores the previous account's id if the user backs out.
        if (needTotp == 1) {
            val bundle = Bundle()
            bundle.putParcelable("info", result)
            bundle.putString("email", loginName)
            // google 优先 gootle和sms判断
            if (result.is_totp == 1 && result.is_phone == 1) {
                // When both TOTP and phone are bound, the email option is switched off on the
                // result object.
                result.needEmailVerifiy = 0
            }
            verifyDialog = CommonVerifyDialog(this)
            verifyDialog!!.setParams(login_method!!, inputAccount)
            verifyDialog!!.setVerifyStartTimeListener { time: Long, api_name: String?, safe_verify_type: ShenCeUtils.SafeVerifyType? ->
                verifySecStartTime = time
                mApiName = api_name
                mSafeVerifyType = safe_verify_type
            }
            // The dialog reports start time, api name and verify type through the listener above;
            // those fields feed both the failure and success events.
            verifyDialog!!.setVerifyFailureListener { error_code: String? -> ShenCeUtils.trackLoginProcess(ShenCeUtils.EventName.LOGIN_CHECK_SECOND_RT, login_method, inputAccount, verifySecStartTime, 0, error_code, mApiName, mSafeVerifyType) }
            verifyDialog!!.setVerifySuccessListener {
                ShenCeUtils.trackLoginProcess(
                    ShenCeUtils.EventName.LOGIN_CHECK_SECOND_RT,
                    login_method,
                    inputAccount,
                    verifySecStartTime,
                    1,
                    null,
                    mApiName,
                    mSafeVerifyType
                )
                userInfoReqStartTime = System.currentTimeMillis()
                mProgressDialog!!.show()
                presenter!!.userInfo(HashMap())
            }
            val params = LoginParams()
            // The TOTP branch passes the country code to the dialog; the email-only branch below
            // does not.
            params.type = 1
            params.phone = result.phone ?: ""
            params.email = result.email ?: ""
            params.password = pwdItem!!.text
            params.country = result.country_code
            verifyDialog!!.showWithCheckBox(
                CommonVerifyDialog.FROM_LOGIN,
                result.is_phone == 1,
                result.is_totp == 1,
                result.isBindEmail(),
                params
            )
        } else {
            if (result.needEmailVerifiy == 1) { // 邮箱验证
                verifyDialog = CommonVerifyDialog(this)
                verifyDialog!!.setParams(login_method!!, inputAccount)
                verifyDialog!!.setVerifyStartTimeListener { time: Long, api_name: String?, safe_verify_type: ShenCeUtils.SafeVerifyType? ->
                    verifySecStartTime = time
                    mApiName = api_name
                    mSafeVerifyType = safe_verify_type
                }
                verifyDialog!!.setVerifyFailureListener { error_code: String? -> ShenCeUtils.trackLoginProcess(ShenCeUtils.EventName.LOGIN_CHECK_SECOND_RT, login_method, inputAccount, verifySecStartTime, 0, error_code, mApiName, mSafeVerifyType) }
                verifyDialog!!.setVerifySuccessListener {
                    ShenCeUtils.trackLoginProcess(
                        ShenCeUtils.EventName.LOGIN_CHECK_SECOND_RT,
                        login_method,
                        inputAccount,
                        verifySecStartTime,
                        1,
                        null,
                        mApiName,
                        mSafeVerifyType
                    )
                    userInfoReqStartTime = System.currentTimeMillis()
                    mProgressDialog!!.show()
                    presenter!!.userInfo(HashMap())
                }
                val params = LoginParams()
                params.type = 1
                params.phone = result.phone ?: ""
                params.email = result.email ?: ""
                params.password = pwdItem!!.text
                // The email-only dialog is shown with phone and TOTP off and email on.
                verifyDialog!!.showWithCheckBox(CommonVerifyDialog.FROM_LOGIN, false, false, true, params)
            } else {
                userInfoReqStartTime = System.currentTimeMillis()
                mProgressDialog!!.show()
                presenter!!.userInfo(HashMap())
            }
        }
    }

    fun isBindEmail(emai: String?): Boolean {
        return !(TextUtils.isEmpty(emai) || TextUtils.equals(emai, "***"))
    }

    /**
     * Created anew for each second-step verification. It is dismissed from both user-info
     * callbacks, which check for null because the direct branch never creates it.
     */
    private var verifyDialog: CommonVerifyDialog? = null
    /**
     * Sends the failure event with the exception message and server message joined by a comma,
     * then closes the progress and verification dialogs.
     */
    override fun userInfoFaild(e: Exception, msg: String) {
        ShenCeUtils.trackLoginProcess(
            ShenCeUtils.EventName.LOGIN_USER_INFO_RT,
            null,
            null,
            login_method,
            inputAccount,
            userInfoReqStartTime,
            0,
            e.message + "," + msg,
            "getUserInfo"
        )
        mProgressDialog!!.dismiss()
        toastShort(msg)
        if (verifyDialog != null) {
            verifyDialog!!.dismiss()
        }
    }

    /**
     * Final step of every successful login. It applies the language, caches the uid, stores the
     * account, tags crash reports and analytics with the user id, and broadcasts login events. It
     * then remembers the account under a display key and closes the screen.
     */
    override fun userInfoSuc(result: UserInformationBean.ResultBean) {
        ShenCeUtils.trackLoginProcess(ShenCeUtils.EventName.LOGIN_USER_INFO_RT, null, null, login_method, inputAccount, userInfoReqStartTime, 1, null, "getUserInfo")
        BaseApplication.getInstance().changeAppLanguage()
        ToastUtils.show(R.string.bac_login_success)
        if (verifyDialog != null) {
            verifyDialog!!.dismiss()
        }
        MMKVManager.getInstance().cachUID("" + result.user_id)
        AccountManager.getInstance().saveOrUpdateAccount(result)
        CrashReportManager.setUserID("" + AccountManager.getInstance().account.user_id)
        ShenCeUtils.login("" + result.user_id)
        mProgressDialog!!.dismiss()

        EventBus.getDefault().post(AccountEventMsg())
        EventBus.getDefault().post(SensitiveMsg())
        ZendeskJumpRouter.handleAfterLoginRouteEvent()
        FavoritePairsFetcher.getInstance().fetchData(true)
        SubjectFactory.getLoginSub().postMsg(LoginMsg())
        KeyboardUtils.hideSoftInput(this)
        presenter!!.informService()
        // Google logins have no typed name, so the key is the bound email, then the phone, then
        // the nick name. If all are empty, nothing is remembered.
        if (isOtherPalteform) {
            var key: String? = result.email
            if (!isBindEmail(key)) {
                key = result.phone
            }
            if (TextUtils.isEmpty(key)) {
                key = result.nick_name
            }
            if (!TextUtils.isEmpty(key)) {
                setMulAccount(key, result.avatar, result.user_type)
            }
            close()
            return
        }
        // Password logins are remembered under the trimmed typed name.
        setMulAccount(loginName, result.avatar, result.user_type)
        close()
    }

    /**
     * 记住多用户的登陆名
     */
    private fun setMulAccount(name: String?, nickUrl: String?, userType: Int) {
        // Stores the current session ids and avatar under this name, so setLastAccountSessionId
        // can restore them later.
        SharedStatusUtils.saveLoginAccount(applicationContext, name)
        // 多账号登录sessionId需要保存不同的session
        val sessionId = SharedUserUtils.getSessionId(mContext)
        // name must not be null here; both callers pass a non-null value (the Google branch checks
        // it first).
        SpManager.addSessionIdFromUserName(name!!, sessionId)
        SpManager.addAvatarUrlFromUserName(name, nickUrl, userType)
        val sessionIdHTTPS = SharedUserUtils.getSessionIdHTTPS(
            BaseApplication.getInstance()
        )
        SpManager.addSessionHttpsIdFromUserName(name, sessionIdHTTPS)
        SpManager.saveSpUserJson()
    }

    /**
     * Presenter callback for the password route. It hides the progress dialog shown in
     * requestLogin before moving on to loginSucInner.
     */
    override fun loginSuc(bean: LoginBean.ResultBeanX.ResultBean) {
        mProgressDialog!!.dismiss()
        ShenCeUtils.trackLoginProcess(
            ShenCeUtils.EventName.LOGIN_CHECK_RT,
            null,
            null,
            login_method,
            inputAccount,
            loginReqStartTime,
            1,
            null,
            "userLogin"
        )
        loginSucInner(bean)

        // 统计
        trackLoginResult(true)
    }

    /**
     * Set in requestLogin and used for the LOGIN_CHECK_RT duration in both result callbacks.
     */
    private var loginReqStartTime: Long = 0
    override fun loginFaild(e: Exception, msg: String) {
        mProgressDialog!!.dismiss()
        ShenCeUtils.trackLoginProcess(
            ShenCeUtils.EventName.LOGIN_CHECK_RT,
            null,
            null,
            login_method,
            inputAccount,
            loginReqStartTime,
            0,
            e.message + "," + msg,
            "userLogin"
        )
        // 登录失败
        trackLoginResult(false)
        // Known server messages get their own dialog text; any other message is shown as-is. For
        // "2096" a short toast is shown and the method returns before the password is cleared.
        when (msg) {
            "2014" -> ToastUtils.showDia(mContext, getString(R.string.bac_blocked_two_hour))
            "2096" -> {
                ToastUtils.showShort(mContext, getString(R.string.bcm_login_bac_verify_code_error, e.message))
                return
            }
            "2011" -> ToastUtils.showDia(mContext, getString(R.string.bcm_locked_account_notice))
            "2004" -> {
                ToastUtils.showDia(mContext, getString(R.string.bac_login_pwd_code_error, e.message))
            }
            else -> ToastUtils.showDia(mContext, msg)
        }
        // Clears the password after a failed login, which also disables the button through the
        // password watcher.
        pwdItem!!.text = ""
    }

    private var verifySecStartTime: Long = 0
    private var mApiName: String? = null
    private var mSafeVerifyType: ShenCeUtils.SafeVerifyType? = null
    /**
     * Account typed at the last login click, attached to every analytics event in this screen.
     */
    private var inputAccount: String? = null
    override fun getLayoutId(): Int {
            isHideKeyBoardEvent = false
            return R.layout.activity_login
        }

    /**
     * Runs before the views exist. It builds the presenter, a progress dialog that cannot be
     * cancelled, and the Google login helper, and reads the optional hint extra.
     */
    override fun initData() {
        presenter = LoginPresenter(this)
        mProgressDialog = ProgressDialog(this)
        mProgressDialog!!.setCancel(false)
        loginHint = intent.getStringExtra("key_login_hint")
        mGoogleLogin = GoogleLogin()
        mGoogleLogin!!.init(this)
    }

    override fun initToolBar() {
        setLightStutasBarStyle()
        mTvNavTitle!!.setText(R.string.bac_login)
        mTvNavMenu!!.visibility = View.VISIBLE
        mTvNavMenu!!.setText(R.string.bac_register)
        mTvNavMenu!!.setOnClickListener { v: View -> ActivityRouter.router(this@LoginActivity, RegisterActivity::class.java) }
    }

    override fun bindView() {
        super.bindView()
        pwdItem = v(R.id.login_pwd) as TextInputView
        editEmail = v(R.id.edit_email) as AutoCompleteTextView
        img_chose = v(R.id.img_chose, this) as ImageView
        loginBtn = v(R.id.login_btn, this) as EnableAlphaButton
        v<View>(R.id.iv_nav_back, this)
        v<View>(R.id.login_forget, this)
        v<View>(R.id.ll_register, this)
        operation_icon = v(R.id.operation_icon, this) as ImageView
        tv_login_google = v(R.id.tv_login_google, this)
    }

    /**
     * Runs after bindView, so the view fields used below are already set.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        val watcher = CommTextWatcher()
        watcher.afterTextChanged = { editable ->
            btnEnable = editable!!.length != 0 && pwdItem!!.text.length != 0
            loginBtn!!.setEnabled(btnEnable)
            // 右情文本清空按钮
            if (TextUtils.isEmpty(editable)) {
                // Hides the clear button when the account field is empty and shows it otherwise.
                operation_icon!!.visibility = View.GONE
            } else {
                operation_icon!!.visibility = View.VISIBLE
            }
        }
        editEmail!!.addTextChangedListener(watcher)
        val nameListString = SharedStatusUtils.getLoginNameV2(applicationContext)
        // The saved name list is JSON; a missing or null value becomes an empty list, so later
        // code can use nameList!! safely.
        nameList = GsonUtils.getGson().fromJson(nameListString, NameListType().type)
        if (nameList == null) {
            nameList = ArrayList()
        }
        // Hides the account-choice arrow when no names are remembered.
        updateAccountArrowView()
        if (TextUtils.isEmpty(loginHint) || "value_none" == loginHint) {
            loginHint = if (!CollectionUtils.isEmpty(nameList)) {
                nameList!![0]
            } else {
                ""
            }
        }
        // Setting the text fires the account watcher, which sets the button and clear icon for the
        // prefilled value.
        editEmail!!.setText(loginHint)
        pwdItem!!.setOnTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                pwdItem!!.setError("")
                // Unlike the account watcher, this checks the trimmed name, so an account made
                // only of spaces disables the button here.
                val `val` = TextUtils.isEmpty(loginName)
                val pwdVal = TextUtils.isEmpty(s)
                loginBtn!!.setEnabled(!pwdVal && !`val`)
            }
        })
        // Opens the keyboard on the account field after 500 ms.
        Handler().postDelayed({ popSoftInput(editEmail!!) }, 500)
        // Reports RESULE_OK (22) as the result of this screen whenever it closes.
        setResult(RESULE_OK)
    }

    private fun popSoftInput(edit: EditText) {
        KeyboardUtils.showSoftInput(edit)
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View) {
        if (R.id.iv_nav_back == v.id) {
            // Before leaving, restores the session of the account that is already logged in, the
            // same as the hardware back key.
            setLastAccountSessionId()
            ScreenUtils.hideSoftInput(mContext, v)
            finish()
        } else if (R.id.ll_register == v.id) { // 注册
            ActivityRouter.router(this, RegisterActivity::class.java)
        } else if (R.id.login_btn == v.id) { // 登陆
            // Marks a password login so userInfoSuc remembers the typed name.
            isOtherPalteform = false
            login()
        } else if (R.id.login_forget == v.id) { // 忘记密码
            ActivityRouter.router(this, RestPwdStep1Activity::class.java)
            // 统计-重置密码入口点击
            FuncTrackUtil.mCurrentEventName = FuncTrackUtil.EventName.LOGIN_RESET_PWD_RT
            FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 1, null, 0, null)
        } else if (R.id.img_chose == v.id) { // 选择已登录过的账号
            showAccountChose(v)
        } else if (R.id.operation_icon == v.id) {
            editEmail!!.setText("")
        } else if (R.id.tv_login_google == v.id) {
            KeyboardUtils.hideSoftInput(this)
            // The Google helper's success path skips loginSuc, so the LOGIN_CHECK_RT event and
            // trackLoginResult are not sent for this route.
            isOtherPalteform = true
            login_method = ShenCeUtils.LoginType.GOOGLE
            mGoogleLogin!!.login(object : GoogleLogin.GoogleLoginListener {
                override fun onLoginSuccess(bean: LoginBean.ResultBeanX.ResultBean) {
                    login_method = ShenCeUtils.LoginType.GOOGLE
                    loginSucInner(bean)
                }
            })
        }
    }

    /**
     * 显示popup
     */
    private fun showAccountChose(view: View) {
        KeyboardUtils.hideSoftInput(this)
        editEmail!!.clearFocus()
        if (mLoginAccountPopup == null) {
            mLoginAccountPopup = LoginAccountPopup(this)
            mLoginAccountPopup!!.setMItemCallBack { data ->
                editEmail!!.setText(data)
                if (!TextUtils.isEmpty(data)) {
                    editEmail!!.setSelection(data.length)
                }
            }
            mLoginAccountPopup!!.setRemoveCallBack { data -> removeAccount(data) }
            mLoginAccountPopup!!.setDismissCallBack {
                img_chose!!.setImageResource(R.drawable.ic_login_chevron_round_down)
                img_chose!!.postDelayed({ mLoginAccountPopupIsShowing = false }, 200)
            }
        }
        // Blocks a second show while the popup is open or was closed under 200 ms ago.
        if (mLoginAccountPopupIsShowing) {
            return
        }
        mLoginAccountPopupIsShowing = true
        img_chose!!.setImageResource(R.drawable.ic_login_chevron_round_up)
        mLoginAccountPopup!!.show(view, nameList!!)
    }

    /**
     * Removes the name and saves the list. When the last name is gone, it closes the popup and
     * hides the arrow.
     */
    private fun removeAccount(account: String) {
        nameList!!.remove(account)
        val json = GsonUtils.getGson().toJson(nameList)
        SharedStatusUtils.saveLoginNameV2(applicationContext, json)
        if (CollectionUtils.isEmpty(nameList)) {
            mLoginAccountPopup!!.dimisView()
            updateAccountArrowView()
        }
    }

    private fun updateAccountArrowView() {
        if (CollectionUtils.isEmpty(nameList)) {
            img_chose!!.visibility = View.GONE
        } else {
            img_chose!!.visibility = View.VISIBLE
        }
    }

    /**
     * 增加一个TypeToken   使用使用[TypeToken{}.getType]
     */
    internal class NameListType : TypeToken<List<String?>?>()

    private fun setCondition(): Map<String, Any> {
        val map: MutableMap<String, Any> = HashMap()
        val account = loginName
        if (RegexUtils.isEmail(account)) {
            map["name"] = account
        } else {
            map["son"] = account
        }
        map["pwd"] = pwdItem!!.text
        map["isClient"] = 4
        if (mGT3GeetestManagerV2 != null) {
            mGT3GeetestManagerV2!!.addGtParam(map)
        }
        var deviceName = DeviceUtils.getDeviceBrand()
        map["platform"] = deviceName
        deviceName = DeviceUtils.getSystemModel()
        map["device_name"] = deviceName
        map["device_name1"] = DeviceUtils.getSystemModel()
        map["device_id"] = DeviceUtils.getDeviceId()
        return map
    }

    /**
     * Moves the trimmed name to the front without duplicates and keeps at most 10. For example,
     * [a,b,c] after logging in as b becomes [b,a,c].
     */
    private fun saveAccount() { // 记录上一次登录的账号
        val account = loginName
        nameList!!.remove(account)
        nameList!!.add(0, account)
        if (nameList!!.size > 10) {
            nameList = nameList!!.subList(0, 10)
        }
        val json = GsonUtils.getGson().toJson(nameList)
        SharedStatusUtils.saveLoginNameV2(applicationContext, json)
    }

    /**
     * 登录发起网络请求
     */
    private fun requestLogin() {
        // Resets the flag so the next attempt goes through the captcha again when a manager
        // exists.
        verifyStatus = true
        mProgressDialog!!.show()
        val map = setCondition()
        loginReqStartTime = System.currentTimeMillis()
        presenter!!.login(map)
    }

    /**
     * 统计
     */
    private fun trackLoginResult(isSucceed: Boolean) {
        val type = ShenCeUtils.LoginType.ACCOUNT
        val `val` = loginName
        val map = HashMap<String, Any>()
        map["login_method"] = type.toString()
        map["account"] = `val`
        map["is_success"] = if (isSucceed) "1" else "0"
        ShenCeUtils.trackBtnClick(mTrackPage, ShenCeUtils.TrackBtn.LOGIN_BTN, map)
    }

    /**
     * Ties presenter subscriptions to this activity until onDestroy.
     */
    override fun <T> bindLifecycle(): LifecycleTransformer<T> {
        return bindUntilDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.getAccountService().initLoginServer(this)
        // Builds the captcha manager only when the feature switch is on; the load callbacks report
        // the result and the time since geetStartTime.
        if (FunctionSwitchManager.getInstance().isGeeTestFunctionOpen) {
            mGT3GeetestManagerV2 = GT3GeetestManagerV2(this)
            mGT3GeetestManagerV2!!.setLoadFail { s ->
                ShenCeUtils.trackLoginProcess(ShenCeUtils.EventName.LOGIN_GEET_RT, null, null, login_method, inputAccount, geetStartTime, 0, s, "/v1/captcha/gt")
            }
            mGT3GeetestManagerV2!!.setLoadSuccess {
                ShenCeUtils.trackLoginProcess(ShenCeUtils.EventName.LOGIN_GEET_RT, null, null, login_method, inputAccount, geetStartTime, 1, null, "/v1/captcha/gt")
            }
            // 验证通过后发起登录
            mGT3GeetestManagerV2!!.setListener { requestLogin() }
        }
    }

    /**
     * Closes any open progress dialog, releases the captcha manager and resets the Zendesk
     * after-login route.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != mProgressDialog) {
            mProgressDialog!!.dismiss()
        }
        if (mGT3GeetestManagerV2 != null) {
            mGT3GeetestManagerV2!!.onDestroy()
        }
        ZendeskJumpRouter.resetAfterLoginRouteEvent()
    }

    // 返回键时恢复当前已登录账号的session
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setLastAccountSessionId()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Does nothing unless someone is already logged in and a login account name is saved.
     * Otherwise it puts back the HTTP and HTTPS session ids stored for that name, replacing any id
     * written by loginSucInner during this attempt.
     */
    private fun setLastAccountSessionId() {
        if (!AccountManager.getInstance().isLogin) {
            return
        }
        val account = SharedStatusUtils.getLoginAccount(this)
        if (account.isEmpty()) {
            return
        }
        val sessionId = SpManager.getSessionIdFromUserName(account)
        val sessionIdHttps = SpManager.getSessionHttpsIdFromUserName(account)
        SharedUserUtils.setSessionId(this, sessionId)
        SharedUserUtils.setSessionIdHTTPS(this, sessionIdHttps)
    }

    /**
     * Reports the page close and page show for analytics as this screen leaves and returns to the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        ShenCeUtils.trackPageClose(mTrackPage)
    }

    override fun onResume() {
        super.onResume()
        ShenCeUtils.trackPageShow(mTrackPage)
    }

    /**
     * The captcha info callbacks from the presenter interface are not used by this screen.
     */
    override fun gtInfoSuc(bean: Gtbean) {}

    override fun gtInfoFaild(e: Exception, msg: String) {}
    override fun getTrackPage(): ShenCeUtils.TrackPage = ShenCeUtils.TrackPage.LOGIN_PAGE

    companion object {
        private const val TAG = "LoginActivity"
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun startOnley(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, loginHint: String?) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("key_login_hint", loginHint)
            context.startActivity(intent)
        }

        /**
         * Result code passed to setResult in initViews.
         */
        const val RESULE_OK = 22
    }
}
