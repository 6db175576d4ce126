/*
 * Abstract base activity: subclasses supply a layout id and the initData, initViews and
 * initToolBar hooks, which onCreate calls in a fixed order after it inflates and binds the layout.
 * AppCompat work goes through a delegate that passes contexts to Restring, and getResources first
 * forces the stored light/dark mode and language onto the configuration. The isCreated flag is set
 * in onCreate and cleared in recreate and onDestroy, and while it is false the light/dark override
 * leaves the configuration alone. The class also gathers Rx disposables to clear on destroy, drops
 * repeated launches of the same target within 500 ms, hides the soft keyboard on outside touches,
 * and offers toast, progress dialog, status bar and toolbar helpers.
 */
package com.velbetix.lib.base

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.MyCompatDelegateImpl
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import androidx.appcompat.widget.Toolbar

import butterknife.ButterKnife

import com.blankj.utilcode.util.KeyboardUtils
import com.velbetix.keyboard.NumberKeyboardManager
import com.velbetix.lib.R
import com.velbetix.lib.common.helper.ActivityStackHelper
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.LogUtils
import com.velbetix.lib.common.utils.StatusBarUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.db.Account
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.manager.NightModeManager
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.SystemBugFixUtils
import com.trello.rxlifecycle3.LifecycleTransformer
import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

import dev.b3nedikt.restring.Restring

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.Locale

/**
 * Desc  基础Activity
 */
abstract class RxBaseActivity : RxAppCompatActivity() {
    /**
     * Built by the first addDisposable call and cleared in onDestroy, which disposes every
     * subscription added so far.
     */
    private var mCompositeDisposable: CompositeDisposable? = null
    
    /**
     * this::class resolves at runtime, so the tag is the concrete subclass's simple name.
     */
    @JvmField
    var TAG: String = this::class.java.simpleName

    @JvmField
    var mContext: Context = this

    /**
     * Replaced in onCreate by whatever getTrackPage returns.
     */
    @JvmField
    protected var mTrackPage: ShenCeUtils.TrackPage = ShenCeUtils.TrackPage.UNKNOWN_PAGE

    /**
     * Filled in onCreate from the "intent_track_from_page" extra.
     */
    @JvmField
    protected var mTrackFromPage: ShenCeUtils.TrackPage =
        ShenCeUtils.TrackPage.UNKNOWN_PAGE

    /**
     * Read by updateUIConfig; while false, resource lookups do not rewrite the night-mode bits.
     */
    private var isCreated = false

    private var mRunnable: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * These three are looked up by id in bindView and stay null when the layout lacks those ids.
     */
    var mTvNavMenu: TextView? = null
    var mTvNavTitle: TextView? = null
    var mIvNavBack: ImageView? = null

    /**
     * Lazy, so it is built on the first getDelegate call and then wrapped by mAppCompatDelegate.
     */
    private val mCompatDelegate by lazy {
        MyCompatDelegateImpl(
            this,
            this
        )
    }

    var mContentParent: View? = null

    /**
     * getDelegate returns this wrapper, so contexts AppCompat creates are passed through
     * Restring.wrapContext.
     */
    private val mAppCompatDelegate by lazy {
        ViewPumpAppCompatDelegate(
            mCompatDelegate,
            this
        ) { Restring.wrapContext(it) }
    }
    /**
     * One dialog per activity, created on first use and reused afterwards.
     */
    private var pProgressDialog: ProgressDialog? = null

    open fun getTrackPage(): ShenCeUtils.TrackPage = ShenCeUtils.TrackPage.UNKNOWN_PAGE

    /**
     * Set to false to stop dispatchTouchEvent from hiding the keyboard on outside touches.
     */
    var isHideKeyBoardEvent: Boolean = true

    override fun onStart() {
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 修复android 8.0 系统崩溃bug
        SystemBugFixUtils.FixOREO.fixPresetFixedOrientationBug(this)
        // The enter transition is set before super.onCreate, and isAnim also controls the exit
        // transition in finish.
        if (isAnim()) {
            enterAnim()
        }
        // The saved Bundle is not passed up, so state the framework saved for views and fragments
        // is not restored.
        super.onCreate(null)
        getTrackFromPage()

        mTrackPage = getTrackPage()
        mContext = this@RxBaseActivity
        isCreated = true
        // Registered here and removed again in onDestroy.
        ActivityStackHelper.getInstance().addActivity(this)

        // Inflated with no parent, so the root's XML layout params are ignored;
        // setContentView(View) then fills the content area.
        mContentParent = LayoutInflater.from(this).inflate(getLayoutId(), null)
        setContentView(mContentParent)

        // ButterKnife fields are bound before bindView and the subclass hooks run, so all of them
        // can use bound views.
        ButterKnife.bind(this)
        bindView()
        initData()
        // The restart request is made after initData, and initViews and initToolBar still run
        // afterwards.
        if (BaseApplication.newInstance == -1) {
            Router.getAppService().restartApp(this)
        }
        // The hook receives the intent extras, not the saved instance state.
        initViews(this.intent.extras)
        initToolBar()
    }

    private fun getTrackFromPage() {
        // A missing extra yields null and falls back to UNKNOWN_PAGE.
        val fromPage = this.intent.getSerializableExtra("intent_track_from_page")
                as ShenCeUtils.TrackPage?
        if (fromPage == null) {
            mTrackFromPage = ShenCeUtils.TrackPage.UNKNOWN_PAGE
        } else {
            mTrackFromPage = fromPage
        }
    }

    /**
     * Overrides should call super to keep the back icon wired to finish().
     */
    open fun bindView() {
        mTvNavTitle = findViewById(R.id.tv_nav_title)
        mTvNavMenu = findViewById(R.id.tv_nav_menu)
        mIvNavBack = findViewById(R.id.iv_nav_back)
        mIvNavBack?.setOnClickListener { finish() }
    }
    
    /**
     * clear() keeps the composite usable, so later addDisposable calls still work.
     */
    private fun clearDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable!!.clear()
        }
    }

    /**
     * A null argument throws at the non-null assertion.
     */
    fun addDisposable(disposable: Disposable?) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable!!.add(disposable!!)
    }

    open fun isAnim(): Boolean = false

    open fun isStartAnim(): Boolean {
        return false
    }

    open fun isFinishAnim(): Boolean {
        return false
    }

    fun enterAnim() {
        overridePendingTransition(R.anim.actvity_in_bottom, R.anim.abc_fade_out)
    }

    fun exitAnim() {
        overridePendingTransition(0, R.anim.bmf_out_bottom)
    }

    override fun recreate() {
        isCreated = false
        super.recreate()
    }

    /**
     * The exit transition is set after super.finish so it applies to this closing activity.
     */
    override fun finish() {
        super.finish()
        if (isAnim()) {
            exitAnim()
        }
    }

    abstract fun getLayoutId(): Int

    override fun onDestroy() {
        // Cleared first so getResources calls made during teardown skip the night-mode rewrite.
        isCreated = false
        super.onDestroy()
        ActivityStackHelper.getInstance().removeActivity(this, false)
        clearDisposable()
    }

    abstract fun initData()

    abstract fun initViews(savedInstanceState: Bundle?)

    abstract fun initToolBar()

    /**
     * Back first closes the number keyboard if it is showing and consumes the event; otherwise
     * normal handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val numberKeyboardManager = NumberKeyboardManager.getInstance()
            if (numberKeyboardManager != null && numberKeyboardManager.isShowKeyboard) {
                numberKeyboardManager.hideKeyboard()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so each gesture can hide the keyboard at most once.
        if (isHideKeyBoardEvent && ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * True only when an EditText has focus and the touch lies outside it. Example: an EditText at
     * window (100,200) sized 300x50 contains touches with x in 101..399 and y in 201..249; a touch
     * at x=100 is on the edge, counts as outside, and hides the keyboard.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    fun isLogin(): Boolean {
        return account != null
    }

    /**
     * Read through AccountManager on every access, so it follows login changes at once.
     */
    val account: Account?
        get() = AccountManager.getInstance().account

    fun toastShort(msg: String?) {
        ToastUtils.showShort(this, msg)
    }

    /**
     * Unlike the String overload, this one does not pass the activity as context.
     */
    fun toastShort(@StringRes msg: Int) {
        ToastUtils.show(msg)
    }

    /**
     * Offers a cancel button and a confirm button that opens this app's system settings page.
     */
    private fun showRationaleDialog(context: Context) {
        val builder = AlertDialog.Builder(context)
        builder.setNegativeButton(
            getString(R.string.bcm_cancel)
        ) { dialog, _ -> dialog.dismiss() }
        builder.setPositiveButton(
            getString(R.string.bcm_confirm)
        ) { dialog, _ ->
            dialog.dismiss()
            goAppDetailSettingIntent(context)
        }
        builder.setMessage(getString(R.string.bcm_request_permission_notice))
        builder.create().show()
    }

    private fun goAppDetailSettingIntent(context: Context) {
        val intent = Intent()
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", context.packageName, null)
        // The intent carries the package URI of the given context, so the settings screen opens
        // for this app.
        context.startActivity(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 1100 is handled; an empty result array, as on a cancelled request,
        // also shows the dialog.
        if (requestCode == 1100) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showRationaleDialog(this)
            }
        }
    }

    /**
     * If the dialog is already showing it is dismissed and shown again; setCancel(false) is
     * applied only when it is created.
     */
    fun showpProgressDialog() {
        if (null == pProgressDialog) {
            pProgressDialog = ProgressDialog(this)
            pProgressDialog!!.setCancel(false)
        }
        if (pProgressDialog!!.isShowing) {
            pProgressDialog!!.dismiss()
        }
        pProgressDialog!!.show()
    }

    fun dismisspProgressDialog() {
        pProgressDialog?.dismiss()
    }

    fun setLightStutasBarStyle() {
        setLightStutasBarStyle(R.color.bg_page)
    }

    /**
     * The color is always applied, but light status bar icons are switched on only in stored light
     * mode and never switched off here.
     */
    fun setLightStutasBarStyle(@ColorRes color: Int) {
        StatusBarUtils.setStatusBarColor(this, color)
        val isLight = SharedStatusUtils.isLightMode()
        if (isLight) {
            StatusBarUtils.StatusBarLightMode(this)
        }
    }

    private var toolbar: Toolbar? = null

    /**
     * Activity.startActivity goes through this method, so plain starts are filtered too.
     */
    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        if (checkRepeatClick(intent)) {
            super.startActivityForResult(intent, requestCode, options)
        }
    }

    private var mActivityJumpTag: String? = null
    private var mClickTime: Long = 0

    /**
     * Keys on the target class name, else the action; intents with neither always pass. Example:
     * the same target at uptime 1000 and again at 1400 gives 1000 >= 900, so the second launch is
     * dropped. The time is updated even for dropped launches, so taps every 400 ms keep being
     * dropped.
     */
    private fun checkRepeatClick(intent: Intent): Boolean {
        val component = intent.component
        var name: String
        if (component == null) {
            if (intent.action == null) {
                return true
            } else {
                name = intent.action!!
            }
        } else {
            name = component.className
        }
        var enable = true
        if (name == mActivityJumpTag && mClickTime >= SystemClock.uptimeMillis() - 500) {
            enable = false
        }
        mActivityJumpTag = name
        mClickTime = SystemClock.uptimeMillis()
        return enable
    }

    val isFinished: Boolean
        get() = isFinishing || isDestroyed

    /**
     * Each call applies the night-mode check and then the language check to the returned Resources
     * before callers read it.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        updateUIConfig(this, resources)
        updateLangConfig(resources)
        return resources
    }

    override fun getDelegate(): AppCompatDelegate {
        return mAppCompatDelegate
    }

    /**
     * Wraps the base context with the locale built from the stored language and country before any
     * resources are loaded.
     */
    public override fun attachBaseContext(newBase: Context) {
        val language = SharedStatusUtils.getLanguage(newBase)
        val country = SharedStatusUtils.getCountry(newBase)
        super.attachBaseContext(LanguageUtils.attachBaseContext(newBase, Locale(language, country)))
    }

    /**
     * Every orientation request passes through the Android 8.0 fix before reaching the framework.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        super.setRequestedOrientation(
            SystemBugFixUtils.FixOREO.fixFixedOrientationBug(this, requestedOrientation)
        )
    }

    /**
     * Rewrites the configuration only when language or country differ from
     * LanguageUtils.getLocale; any exception is printed and the current resources are kept.
     */
    private fun updateLangConfig(resources: Resources) {
        try {
            val wantLang: Locale = LanguageUtils.getLocale(this)
            val curConfig = resources.configuration
            val curLocale = curConfig.locale
            val needUpdate = curLocale.language != wantLang.language
                    || curLocale.country != wantLang.country
            if (!needUpdate) {
                return
            }
            val logInfo = String.format(
                "$this update => curLang:%s, wantLang:%s, curCountry:%s, wantCountry:%s",
                curLocale.language,
                wantLang.language,
                curLocale.country,
                wantLang.country
            )
            LogUtils.d("updateLangConfig", logInfo)
            // The configuration object is changed in place, then pushed back with
            // updateConfiguration.
            curConfig.locale = wantLang
            resources.updateConfiguration(curConfig, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Compares the night bits of uiMode with the stored light setting and rewrites them only on
     * mismatch, while NightModeManager is not switching and isCreated is true; errors are printed
     * and ignored.
     */
    @SuppressLint("DefaultLocale")
    private fun updateUIConfig(context: RxBaseActivity?, resources: Resources?) {
        try {
            if (context == null || resources == null || resources.configuration == null) return
            val curConfig = resources.configuration
            val curNightMode =
                curConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
            val curIsLight = curNightMode == Configuration.UI_MODE_NIGHT_NO
            val wantIsLight: Boolean = com.velbetix.lib.shared.SharedStatusUtils.isLightMode()
            // Used only in the log lines; it does not affect the decision.
            val isLightMode = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO
            val needUpdate = curIsLight != wantIsLight
            if (!needUpdate) {
                return
            }
            if (NightModeManager.isSwitching()) {
                LogUtils.d(
                    "updateUIConfig", String.format(
                        "$context ignore (uimode is switching) => curIsLight:%b, isWantLight:%b, isLightMode:%b",
                        curIsLight,
                        wantIsLight,
                        isLightMode
                    )
                )
                return
            }
            if (!isCreated) {
                LogUtils.d(
                    "updateUIConfig", String.format(
                        "$context ignore (recreating or destroyed) => curIsLight:%b, isWantLight:%b, isLightMode:%b",
                        curIsLight,
                        wantIsLight,
                        isLightMode
                    )
                )
                return
            }
            LogUtils.d(
                "updateUIConfig", String.format(
                    "$context update => curIsLight:%b, isWantLight:%b, isLightMode:%b",
                    curIsLight,
                    wantIsLight,
                    isLightMode
                )
            )
            // Example with Configuration's constants: uiMode 0x21 (normal, night yes) with light
            // wanted gives (0x21 & ~0x30) | 0x10 = 0x11.
            val night: Int = if (wantIsLight) Configuration.UI_MODE_NIGHT_NO else Configuration.UI_MODE_NIGHT_YES
            // replace the night bits of uiMode with the wanted mode
            curConfig.uiMode = (curConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or night

            //update
            resources.updateConfiguration(curConfig, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Streams composed with this transformer terminate when the activity reaches DESTROY.
     */
    fun <T> bindUntilDestroy(): LifecycleTransformer<T> {
        return bindUntilEvent(ActivityEvent.DESTROY)
    }

    /**
     * Unchecked cast: a wrong T throws only where the result is used, and a missing id returns
     * null.
     */
    fun <T : View?> v(@IdRes rId: Int): T {
        return findViewById<View>(rId) as T;
    }

    fun <T : View?> v(
        @IdRes rId: Int,
        clickListener: View.OnClickListener?
    ): T {
        // Assigned to a non-null View, so an id missing from the layout throws here.
        val view: View = v(rId)
        view.setOnClickListener(clickListener)
        return view as T
    }

    fun setBackKey(toolbar: Toolbar?): Boolean {
        return setBackKey(toolbar, R.drawable.ic_vector_back)
    }

    /**
     * Returns false for a null toolbar; otherwise keeps it, sets the icon and makes the navigation
     * button call finish().
     */
    fun setBackKey(toolbar: Toolbar?, arrowId: Int): Boolean {
        if (toolbar == null) {
            return false
        }
        this.toolbar = toolbar
        toolbar.setNavigationIcon(arrowId)
        setBackEvent()
        return true
    }

    /**
     * Relies on setBackKey having stored a non-null toolbar first.
     */
    private fun setBackEvent() {
        toolbar!!.setNavigationOnClickListener { finish() }
    }
}
