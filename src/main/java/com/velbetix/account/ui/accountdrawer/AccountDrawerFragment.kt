/*
 * Drives the account side drawer. It shows either a logged-in header (nickname, UID, verification
 * status and account entries) or a logged-out header, and routes each tapped entry to its screen.
 * The presenter fetches user info and version info. On success, the user info callback saves the
 * account and then calls reflush, which redraws every view from the current account state. Resume,
 * unhide, activity results and event bus messages each trigger reflush or a new user info request,
 * so the drawer follows login, account switching and sensitive-display changes. The event bus
 * registration made in initData is undone in onDestroy.
 */
package com.velbetix.account.ui.accountdrawer

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.velbetix.account.R
import com.velbetix.account.ui.aboutus.AboutUsActivity
import com.velbetix.account.ui.aboutus.checkupdate.UpdateUtils
import com.velbetix.account.ui.account_activity.AccountActivityActivity
import com.velbetix.account.ui.accountdrawer.switching.SwitchAccountPop
import com.velbetix.account.ui.invitefriend.v2.InviteFriendActivity2
import com.velbetix.account.ui.kyc.KYCFailedActivity
import com.velbetix.account.ui.kyc.KYCReviewingActivity
import com.velbetix.account.ui.kyc.KYCStep1Activity
import com.velbetix.account.ui.login.LoginActivity
import com.velbetix.account.ui.safety.SafetySettingActivity
import com.velbetix.account.ui.sendred.SendRedActivity
import com.velbetix.account.ui.set.SettingActivity
import com.velbetix.apibooster.core.APIBooster
import com.velbetix.lib.account.AccountProxy
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.config.AppConfig
import com.velbetix.lib.common.config.AppConfigHelper
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.AppUtil
import com.velbetix.lib.common.utils.CopyUtils
import com.velbetix.lib.common.utils.FunctionSwitchManager
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.config.ServerUrls
import com.velbetix.lib.data.AppInfoService
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.eventbus.AccountEventMsg
import com.velbetix.lib.eventbus.OpenAccountDrawerEventMsg
import com.velbetix.lib.eventbus.SensitiveMsg
import com.velbetix.lib.eventbus.SwitchAccountDrawerEventMsg
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.manager.FavoritePairsFetcher
import com.velbetix.lib.model.AboutBean
import com.velbetix.lib.model.ActiveVipUserInfoBean
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.model.UserInformationBean
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.shared.SpManager
import com.velbetix.lib.shared.UserInfoObserve
import com.velbetix.lib.utils.ActivityRouter
import com.velbetix.lib.utils.HandlerManager
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.UsesPermissionUtils
import com.velbetix.lib.utils.device.DeviceUtils
import com.velbetix.lib.utils.zendesk.WebUrl
import com.velbetix.lib.view.SensitiveCheckbox
import com.velbetix.lib.web.JSBridgeWebActivity
import com.trello.rxlifecycle3.LifecycleTransformer
import dev.b3nedikt.restring.Restring
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Serves as the presenter's view and as the click listener for every entry bound in bindView and
 * initViews. Presenter callbacks with an empty body leave the drawer unchanged when that result
 * arrives.
 */
class AccountDrawerFragment : RxBaseFragment(), AccountDrawerConstract.View, View.OnClickListener {

    /**
     * Handle for the pending isShowKYC lookup started in reflush. It is disposed at the start of
     * every reflush and in onDestroyView, so an older callback cannot set verifyLayout visibility
     * after a newer redraw or after the views are gone.
     */
    private var mIsShowKYCDisposable: Disposable? = null
    /**
     * View references are assigned in bindView and read with !! afterwards, so reflush and the
     * event handlers rely on bindView having run first.
     */
    private var verifyLayout: View? = null
    private var securityTextView: View? = null
    private var accountUsernameTv: TextView? = null
    private var tv_verify_status: TextView? = null
    private var tv_google_auth_not_bind: TextView? = null
    private var ll_account_invite: View? = null
    private var accountUidTv: TextView? = null
    private var redPackage: View? = null
    private var iv_switch_account: View? = null
    private var sensitiveCheckbox: SensitiveCheckbox? = null
    private var ll_head_not_login: View? = null
    private var cl_head_logined: View? = null
    private var tv_logined_in_other_devices_notice: View? = null
    private var iv_user_icon: ImageView? = null
    private var iv_sub_account: ImageView? = null
    private var cl_rate_level: View? = null
    private var ll_account_activity: View? = null

    /**
     * Created in initData; checkUpdate returns early while it is still null.
     */
    private var presenter: AccountDrawerPresenter? = null


    /**
     * The device name joins brand, model and system version with hyphens: brand "A", model "B" and
     * version "13" give "A-B-13". Passing showDialog false means versionInfoSuc shows nothing for
     * a status 0 result, but still shows the update for any other status.
     */
    private fun checkUpdate() {
        if (presenter == null) return
        val map = HashMap<String, String>()
        map["version"] = AppUtils.getAppVersionName()
        map["deviceType"] = AppUtil.getDeviceTypeValue().toString()
        map["deviceName"] =
            DeviceUtils.getDeviceBrand() + "-" + DeviceUtils.getSystemModel() + "-" + DeviceUtils.getSystemVersion()
        presenter!!.versionInfo(map, false)
    }

    public override fun getLayoutId(): Int {
        return R.layout.bac_module_fragment_account_drawer
    }

    /**
     * Opens the verification screen that matches the account's current real-name status. It
     * returns silently when the permission check with code 12 fails.
     */
    private fun goVerify() {

        var permission =
            UsesPermissionUtils.checkAccountPermission(requireContext(), 12)
        if (!permission) {
            return
        }
        // account is not null here: verifyLayout is hidden when logged out, so this click
        // needs a logged-in state. Status values outside 0..3 open nothing.
        when (account!!.is_real_name) {
            0 -> KYCStep1Activity.start(requireActivity())
            1 -> KYCReviewingActivity.start(requireActivity())
            // Status 2 also passes the account's deny reason to the failure screen.
            2 -> KYCFailedActivity.start(requireActivity(), account!!.real_name_deny)
            3 -> KYCSucceedActivity.start(requireActivity())
        }
    }

    @SuppressLint("SetTextI18n")
    private fun reflush() {
        // Cancels any earlier KYC visibility lookup before a new one may be started below.
        RxJavaUtils.dispose(mIsShowKYCDisposable)
        // Later steps call requireActivity for colors, so the redraw is skipped when the host is
        // missing, finishing or destroyed.
        if (activity == null || requireActivity().isFinishing || requireActivity().isDestroyed) {
            return
        }
        // Logged-in branch. Child accounts show the sub-account badge and hide the security,
        // invite, red packet and verify entries. Main accounts show those entries instead.
        account?.let {
            val proxy = AccountProxy()
            accountUsernameTv!!.text = proxy.nicknameDisplay
            if (it.isChildAccount) {
                iv_sub_account!!.visibility = View.VISIBLE
                securityTextView!!.visibility = View.GONE
                ll_account_invite!!.visibility = View.GONE
                redPackage!!.visibility = View.GONE
                verifyLayout!!.visibility = View.GONE

            } else {
                iv_sub_account!!.visibility = View.GONE
                securityTextView!!.visibility = View.VISIBLE
                ll_account_invite!!.visibility = View.VISIBLE
                redPackage!!.visibility = View.VISIBLE

                // For a verified account (status 3) the verify entry's visibility comes
                // asynchronously from AppInfoService. For any other status the entry is shown at
                // once so the user can continue verifying.
                if (it.is_real_name == 3) {
                    mIsShowKYCDisposable =
                        AppInfoService.isShowKYC { show: Boolean -> verifyLayout!!.visibility = if (show) View.VISIBLE else View.GONE }
                } else {
                    verifyLayout!!.visibility = View.VISIBLE
                }

                // Array positions match is_real_name values 0 to 3, which index it directly. For
                // example, status 2 selects the verify_failed text, which the check below colors
                // as a warning.
                val verifyStatusArray =
                    arrayOf(
                        getString(R.string.bcm_not_verify),
                        getString(R.string.bcm_verifying),
                        getString(R.string.bcm_verify_failed),
                        getString(R.string.bcm_verify_succeed)
                    )
                val status_str = verifyStatusArray[it.is_real_name]
                tv_verify_status!!.visibility = View.VISIBLE
                // The color is reset to normal on every redraw before the warning override.
                // Without the reset, a status that moved from 0 to 1 would keep the warning color
                // from the earlier redraw.
                tv_verify_status!!.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.normal
                    )
                )
                if (it.is_real_name == 2 || it.is_real_name == 0) {
                    tv_verify_status!!.setTextColor(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.warning
                        )
                    )
                }
                tv_verify_status!!.text = status_str
                // Shows the not-bound hint only while the account has no Google authenticator
                // bound.
                if (!it.isBindGoogle()) {
                    tv_google_auth_not_bind!!.visibility = View.VISIBLE
                } else {
                    tv_google_auth_not_bind!!.visibility = View.GONE
                }

            }
            // These head and switch views apply to both main and child accounts.
            ll_head_not_login!!.visibility = View.GONE
            cl_head_logined!!.visibility = View.VISIBLE
            iv_switch_account!!.visibility = View.VISIBLE

            if (it.isLoginedInOtherDevices) {
                tv_logined_in_other_devices_notice!!.visibility = View.VISIBLE
            } else {
                tv_logined_in_other_devices_notice!!.visibility = View.GONE
            }
            cl_rate_level!!.visibility = View.VISIBLE
            ll_account_activity!!.visibility = View.VISIBLE
            // For user_id 123 this gives "UID: 123". The copy listener in initViews copies this
            // exact text, prefix included.
            accountUidTv!!.text = "UID: " + it.user_id

            accountUsernameTv!!.text = proxy.nicknameDisplay
            // The checkbox appears only when the account has no nickname. Its checked state
            // follows proxy.isEyeOpen. On change, the proxy is refreshed so nicknameDisplay is
            // read again.
            if (!proxy.hasNickname()) {
                sensitiveCheckbox!!.visibility = View.VISIBLE
                sensitiveCheckbox!!.isChecked = proxy.isEyeOpen
                sensitiveCheckbox!!.setOnUserInfoChangedListener { //发生改变
                    proxy.refresh()
                    accountUsernameTv!!.text = proxy.nicknameDisplay
                }
            } else {
                sensitiveCheckbox!!.visibility = View.GONE
            }

        } ?: let {
            verifyLayout!!.visibility = View.GONE
            securityTextView!!.visibility = View.GONE
            ll_account_invite!!.visibility = View.VISIBLE
            ll_head_not_login!!.visibility = View.VISIBLE
            cl_head_logined!!.visibility = View.GONE
            tv_logined_in_other_devices_notice!!.visibility = View.GONE
            sensitiveCheckbox!!.visibility = View.GONE
            iv_switch_account!!.visibility = View.GONE
            tv_verify_status!!.visibility = View.GONE
            iv_sub_account!!.visibility = android.view.View.GONE
            redPackage!!.visibility = View.GONE
            cl_rate_level!!.visibility = View.GONE
            ll_account_activity!!.visibility = View.GONE

        }
    }


    /**
     * Does nothing when logged out. The presenter result arrives at getUserInfoSuc or
     * getUserInfoFailed.
     */
    private fun requestInfo() {
        if (isLogin) {
            presenter!!.getUserInfo()
        }
    }

    /**
     * findRootChildViewAndBindClick registers this fragment as the click listener, so every id
     * handled in onClick must be bound here or in initViews.
     */
    override fun bindView() {
        accountUsernameTv = findRootChildView(R.id.account_username_tv)
        tv_verify_status = findRootChildView(R.id.tv_verify_status)
        tv_google_auth_not_bind = findRootChildView(R.id.tv_google_auth_not_bind)
        accountUidTv = findRootChildView(R.id.account_uid_tv)
        ll_account_invite = findRootChildViewAndBindClick(R.id.ll_account_invite, this)
        var ll_customer_service = findRootChildViewAndBindClick(R.id.ll_customer_service, this)
        // The customer service entry is shown only while the IM web function switch is on. The
        // local reference is not kept, so later redraws leave its visibility alone.
        if (FunctionSwitchManager.getInstance().isIMWebFunctionOpen) {
            ll_customer_service?.visibility = View.VISIBLE
        } else {
            ll_customer_service?.visibility = View.GONE
        }

        iv_switch_account = findRootChildViewAndBindClick(R.id.iv_switch_account, this)
        redPackage = findRootChildViewAndBindClick(R.id.cl_red_packet, this)
        securityTextView = findRootChildViewAndBindClick(R.id.securityTextView, this)
        findRootChildViewAndBindClick(R.id.settingLayout, this)
        verifyLayout = findRootChildViewAndBindClick(R.id.verifyLayout, this)
        ll_head_not_login = findRootChildViewAndBindClick(R.id.ll_head_not_login, this)
        cl_head_logined = findRootChildView(R.id.cl_head_logined)
        tv_logined_in_other_devices_notice =
            findRootChildViewAndBindClick(R.id.tv_logined_in_other_devices_notice, this)
        iv_user_icon = findRootChildView(R.id.iv_user_icon)
        iv_sub_account = findRootChildView(R.id.iv_sub_account)
        cl_rate_level = findRootChildViewAndBindClick(R.id.cl_rate_level, this)
        ll_account_activity = findRootChildViewAndBindClick(R.id.ll_account_activity, this)
        findRootChildViewAndBindClick(R.id.ll_help, this)
        findRootChildViewAndBindClick(R.id.ll_about, this)
        sensitiveCheckbox = findRootChildView(R.id.sensitiveCheckbox)

        // The test-mode dialog opens only when dev tools are enabled. The listener returns false
        // in every path.
        findRootChildView<View>(R.id.switchTestLayout).setOnLongClickListener { v ->
            if (!AppConfig.IS_ENABLE_DEV_TOOLS) {
                return@setOnLongClickListener false
            }
            AppConfigHelper.showTestModeDialog(activity) { this.updateAPPTestMode(it) }
            false
        }

        findRootChildView<View>(R.id.iv_user_icon_default).setOnLongClickListener {
            if (!AppConfig.IS_ENABLE_DEV_TOOLS) {
                return@setOnLongClickListener false
            }
            AppConfigHelper.showWebSocketModeDialog(
                requireActivity()
            ) { this.onWebSocketModeChanged(it) }
            false
        }

        findRootChildView<View>(R.id.iv_user_icon).setOnLongClickListener {
            if (!AppConfig.IS_ENABLE_DEV_TOOLS) {
                return@setOnLongClickListener false
            }
            AppConfigHelper.showWebSocketModeDialog(
                requireActivity()
            ) { this.onWebSocketSwitchChanged(it) }
            false
        }

    }


    /**
     * Clears the API cache, stops APIBooster and drops the loaded strings. It then shows a
     * non-cancelable progress dialog and, after 5000 ms, dismisses it and restarts the app.
     */
    private fun updateAPPTestMode(mode: Int?) {
        APIBooster.getInstance().requestClearCache()
        APIBooster.getInstance().stop()
        Restring.clearStrings()
        ToastUtils.show("请稍后...")
        val dialog = ProgressDialog(activity)
        dialog.setCancel(false)
        dialog.show()
        HandlerManager.getMainHandler().postDelayed({
            dialog.dismiss()
            Router.getAppService().restartApp(requireActivity())
        }, 5000)
    }

    /**
     * Reloads the remote server URLs after the WebSocket mode dialog reports a change.
     */
    private fun onWebSocketModeChanged(flag: Boolean?) {
        ServerUrls.updateRemoteUrls()
    }

    /**
     * Same URL reload, reached from the long press on the user icon.
     */
    private fun onWebSocketSwitchChanged(flag: Boolean?) {
        ServerUrls.updateRemoteUrls()
    }

    /**
     * Presenter streams that use this transformer stay active until the fragment is destroyed.
     */
    override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
        return bindUntilDestroy()

    }

    override fun getActiveVipUserInfoBeanError() {

    }

    override fun getActiveVipUserInfoBeanSuccess(bean: ActiveVipUserInfoBean) {

    }

    override fun getUserInfoFailed(error: BaseModelBean.Error) {

    }

    override fun getUserInfoSuc(resultBean: UserInformationBean.ResultBean) {

        // The account must be saved before reflush, because reflush reads it back through
        // account.
        AccountManager.getInstance().saveOrUpdateAccount(resultBean)
        // Stores the avatar and user type under the current login account name.
        SpManager.addAvatarUrlFromUserName(
            SharedStatusUtils.getLoginAccount(BaseApplication.getInstance()),
            resultBean.avatar,
            resultBean.user_type
        )
        reflush()
        //通知UI
        UserInfoObserve.update()
    }

    /**
     * Registers for the event bus handlers below and creates the presenter. The version check
     * waits 3000 ms when gIsSwitchAppMode is set; otherwise it is posted with no delay.
     */
    override fun initData() {
        EventBus.getDefault().register(this)

        presenter = AccountDrawerPresenter(this)
        KeyboardUtils.hideSoftInput(requireActivity())
        val delayTime = if (BaseApplication.gIsSwitchAppMode) 3000 else 0
        HandlerManager.getMainHandler().postDelayed(
            { checkUpdate() }, delayTime.toLong()
        )
    }

    override fun initToolbar() {

    }

    /**
     * The top padding equals the status bar height, so the content starts below the status bar.
     * The container is also bound as clickable, which makes it take taps; its id has no case in
     * onClick.
     */
    override fun initViews(state: Bundle?) {
        findRootChildView<View>(R.id.account_drawer_base_container).setPadding(
            0,
            ScreenUtils.getStatusBarHeight(requireContext()),
            0,
            0
        )
        findRootChildViewAndBindClick(R.id.tv_home_page, this)
        findRootChildViewAndBindClick(R.id.account_drawer_base_container, this)
        // The redraw runs before requestInfo, so the stored account shows at once. It is redrawn
        // again when fresh user info arrives.
        reflush()
        // Copies the UID text as displayed and confirms it with a short toast.
        accountUidTv!!.setOnClickListener {
            CopyUtils.copy(requireActivity(), accountUidTv!!.text.toString())
            toastShort(
                requireActivity(),
                getString(R.string.bcm_copy_success)
            )
        }

        requestInfo()
    }

    override fun loginOutFiled(error: BaseModelBean.Error) {

    }

    override fun loginOutSuc() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 22 triggers a redraw.
        if (requestCode == 22) {
            reflush()
        }
    }

    override fun onClick(v: View) {
        // Each tapped view stays unclickable for 1000 ms to absorb repeated taps. The re-enable is
        // posted before any early return, so a failed permission check still restores the view.
        v.isClickable = false
        v.postDelayed({ v.isClickable = true }, 1000)
        when (v.id) {
            R.id.tv_home_page ->
                EventBus.getDefault().post(SwitchAccountDrawerEventMsg(false))

            R.id.cl_red_packet -> {
                // Permission check code 4 guards the red packet screen; the tap does nothing when
                // it fails.
                var checkAccountPermission =
                    UsesPermissionUtils.checkAccountPermission(requireContext(), 4)
                if (!checkAccountPermission) {
                    return
                }
                SendRedActivity.start(requireActivity())
            }

            R.id.settingLayout -> startActivity(Intent(requireActivity(), SettingActivity::class.java))

            R.id.verifyLayout -> goVerify()

            R.id.securityTextView ->
                if (isLogin) {
                    SafetySettingActivity.start(requireActivity())
                } else {
                    LoginActivity.start(requireActivity())
                }

            R.id.ll_head_not_login -> LoginActivity.start(requireActivity())
            R.id.ll_customer_service -> OnlineService.startOnlineService(
                activity,
                ShenCeUtils.TrackPage.USER_CENTER_PAGE
            )

            R.id.ll_account_invite -> if (isLogin) {
                InviteFriendActivity2.start(requireActivity(), "")
            } else {
                LoginActivity.start(requireActivity())
            }

            R.id.iv_switch_account -> {
                // Dims the screen to 0.6 alpha while the switch popup is open and restores full
                // alpha when it is dismissed.
                val pop = SwitchAccountPop(requireActivity())
                pop.setScreenAlpha(0.6f)
                pop.setmDismissCallBack { pop.setScreenAlpha(1f) }
                pop.showAtBottom(requireActivity().window.decorView)
            }


            R.id.ll_help -> Router.getAccountService().startWebActivity(
                context, WebUrl.getZendeskUrl("/categories/4662266924574"),
                getString(R.string.bac_help_center), true
            )

            R.id.ll_about -> AboutUsActivity.start(requireActivity())

            R.id.cl_rate_level -> {
                // The handler is registered under this class name, and the page opens with the
                // same name. Calls to appPushPersonalPostAction from that page are therefore
                // routed to ActivityRouter.
                JSBridgeWebActivity.registerHandler(
                    AccountDrawerFragment::class.java.name,
                    "appPushPersonalPostAction"
                ) { data, function ->
                    ActivityRouter.onH5JumpAppPage(
                        context,
                        data,
                        ShenCeUtils.TrackPage.UNKNOWN_PAGE
                    )
                }
                JSBridgeWebActivity.startActivity(
                    context,
                    ServerUrls.getRateListUrl(),
                    getString(R.string.bac_rate_level),
                    AccountDrawerFragment::class.java.name,
                    false
                )
            }

            R.id.ll_account_activity -> {
                AccountActivityActivity.start(requireActivity())
            }

            R.id.tv_logined_in_other_devices_notice -> {
                AccountActivityActivity.start(requireActivity())
            }
        }
    }


    /**
     * Matches the register call in initData.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the KYC lookup once the views are released, because its callback writes to
        // verifyLayout.
        RxJavaUtils.dispose(mIsShowKYCDisposable)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the drawer is shown again, a logged-out state is redrawn directly. A logged-in
        // state is refreshed through requestInfo, whose success path calls reflush.
        if (!hidden) {
            if (!isLogin) {
                reflush()
                return
            }
            requestInfo()
        }
    }

    /**
     * When logged in, forces a refetch of favorite pairs and passes the user id as a string to the
     * analytics login. The redraw follows in either state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReFlush(msg: AccountEventMsg?) {
        //重新获取一次自选币对
        if (isLogin) {
            FavoritePairsFetcher.getInstance().fetchData(true)
            ShenCeUtils.login("" + account!!.user_id)
        }
        reflush()
    }

    override fun onResume() {
        super.onResume()
        if (view == null) {
            return
        }
        // Makes the root view focusable and takes focus on every resume, then refreshes user info.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        requestInfo()

    }

    /**
     * Updates the displayed name and checkbox state when the sensitive setting changes. When
     * logged out, it only hides the checkbox.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSensitiveChanged(msg: SensitiveMsg?) {
        val proxy = AccountProxy()
        if (proxy.isLogin()) {
            accountUsernameTv!!.text = proxy.nicknameDisplay
            sensitiveCheckbox!!.isChecked = proxy.isEyeOpen
        } else {
            sensitiveCheckbox!!.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchAccountDrawer(msg: OpenAccountDrawerEventMsg?) {
        requestInfo()
        reflush()
    }

    override fun versionInfoFaild(error: BaseModelBean.Error) {

    }

    /**
     * A status 0 result shows the update only when showDialog is true; any other status always
     * shows it. If the host is not an RxBaseActivity, the cast throws and the catch prints the
     * stack trace.
     */
    override fun versionInfoSuc(bean: AboutBean.ResultBeanX.ResultBean, showDialog: Boolean) {
        try {
            if (bean.status == 0) {
                if (showDialog) {
                    val rxBaseActivity = activity as RxBaseActivity?
                    if (rxBaseActivity != null) {
                        UpdateUtils().showUpdate(rxBaseActivity, bean)
                    }
                }
            } else {
                val rxBaseActivity = activity as RxBaseActivity?
                if (rxBaseActivity != null) {
                    UpdateUtils().showUpdate(rxBaseActivity, bean)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
