/*
 * Shows the signed-in account in a full-screen popup that slides up from the bottom: avatar,
 * nickname, description, account type, ID, uid and real-name verification status. Taps lead to the
 * avatar upload popup, account switching, a logout confirmation dialog or the KYC screen that
 * matches the current status. The constructor builds the layout first, then initView binds the
 * views and click listeners, then initDatas fills them, and that order must hold. The host hears
 * about avatar updates and confirmed logout only through the listener passed to
 * setOnRefreshDataListener. The KYC visibility subscription started in initDatas is released in
 * onDismiss.
 */
package com.velbetix.account.ui.accountdrawer

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.velbetix.account.R
import com.velbetix.account.ui.accountdrawer.switching.SwitchAccountPop
import com.velbetix.account.ui.kyc.KYCFailedActivity
import com.velbetix.account.ui.kyc.KYCReviewingActivity
import com.velbetix.account.ui.kyc.KYCStep1Activity
import com.velbetix.lib.account.AccountProxy
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.data.AppInfoService
import com.velbetix.lib.dialog.TwoBtnDialog
import com.velbetix.lib.download.StringUtil
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.model.UserInformationBean
import com.velbetix.lib.network.rx.RxJavaUtils
import com.velbetix.lib.pop.BasePopupWindow
import com.velbetix.lib.view.SensitiveCheckbox
import io.reactivex.disposables.Disposable

class AccountInfoPopup(val activity: Activity) : BasePopupWindow(activity),
    View.OnClickListener {
    private lateinit var tvUpdate: TextView // 修改昵称
    private lateinit var ivHead: ImageView // 头像
    private lateinit var ivClose: ImageView // 关闭
    private lateinit var tvUserIcon: TextView // 头像替代（头像无法获取时显示）
    private lateinit var tvName: TextView // 昵称
    private lateinit var tvDesc: TextView // 描述
    private lateinit var tvType: TextView // 账户类型
    private lateinit var tvCode: TextView // 账户id
    private lateinit var tvUid: TextView // uid
    private lateinit var tvAuth: TextView // 实名认证
    private lateinit var sensitiveCheckbox: SensitiveCheckbox // 隐私保护
    private lateinit var rlSwitchAccount: RelativeLayout // 切换账户
    private lateinit var rlExitLogin: RelativeLayout // 退出登录
    private lateinit var rlAuth: RelativeLayout // 实名认证的layout
    /**
     * Null until setOnRefreshDataListener is called, and both callbacks are skipped while it is
     * null.
     */
    private var refreshListener: OnRefreshDataListener? = null
    /**
     * Built on the first logout tap and reused after that, so its texts and callback are set only
     * once.
     */
    private var exitDialog: TwoBtnDialog? = null
    /**
     * Assigned only for main accounts whose status is 3, so it stays null for every other account.
     */
    private var mIsShowKYCDisposable: Disposable? = null
    init {
        // The layout must exist before initView runs, because initView looks up every view in
        // mRootView.
        builderPopupWindow(
            R.layout.bac_account_show_info_popup,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setScreenAlphaDismissEvent()
        setAnimation(R.style.BottomTransAnimStyle)
        setBackListener()
        setSoftInput()
        // 初始化View
        initView()
        // 数据初始化
        initDatas()
    }

    /**
     * Only the confirm button reports logout through onLogout, and cancel just closes the dialog.
     */
    private fun showExitDialog() {
        if (exitDialog == null) {
            exitDialog = TwoBtnDialog(mActivity)
            exitDialog?.setTitle(mActivity.getString(R.string.bac_logout_confirm))
            exitDialog?.setConfirmText(mActivity.getString(R.string.confirm_account_exit_confirm))
            exitDialog?.setContentVisible(false)
            exitDialog?.setCallBack(object : BaseDialogUtils.CallBack {
                override fun ok() {
                    refreshListener?.onLogout()
                }

                override fun cancel() {
                }
            })
        }
        exitDialog?.show()
    }

    /**
     * With no account, this returns at once and every view keeps its default layout content.
     */
    override fun initDatas() {
        val user = AccountManager.getInstance().account ?: return
        val proxy = AccountProxy()
        // The text fallback for the avatar is the first text of the display nickname, as returned
        // by StringUtil.getFirstText.
        tvUserIcon.text = StringUtil.getFirstText(proxy.nicknameDisplay)

        // 显示头像图片
        val builder = Glide.with(ivHead.context).load(user.avatar)
        // 优先显示图片
        builder.into(ivHead)

        // 昵称
        tvName.text = proxy.nicknameDisplay
        sensitiveCheckbox.visibility = View.VISIBLE
        // When the privacy checkbox reports changed user info, the proxy re-reads the account and
        // only the name and account ID are redrawn. The description, type and uid keep their
        // earlier values.
        sensitiveCheckbox.setOnUserInfoChangedListener { userinfo: UserInformationBean.ResultBean? ->
            proxy.refresh()
            tvName.text = proxy.nicknameDisplay
            tvCode.text = proxy.accountDisplay
        }
        // 签名
        tvDesc.text = user.user_desc
        // 账户类型
        tvType.text = if (user.isChildAccount) {
            activity.getString(R.string.tv_child_account)
        } else {
            activity.getString(R.string.pop_transfer_master_account)
        }
        // 账户ID
        tvCode.text = proxy.accountDisplay
        // uid
        tvUid.text = user.user_id.toString()
        //实名认证：0=未认证，1=已认证待审核，2=审核拒绝，3=审核通过
        rlAuth.visibility = if (user.isChildAccount) View.GONE else View.VISIBLE
        // Status 0 and status 2 share the "go verify" text. Any value outside 0–3 leaves tvAuth
        // unchanged.
        when (user.is_real_name) {
            0, 2 -> tvAuth.text = activity.getString(R.string.apply_trader_to_real_name_go_verify)
            1 -> tvAuth.text = activity.getString(R.string.bac_kyc_in)
            3 -> tvAuth.text = activity.getString(R.string.bcm_verify_succeed)
        }
        // Example: a main account with status 3 has rlAuth hidden at once, and it reappears only
        // if isShowKYC calls back with true. A main account with status 0, 1 or 2 keeps rlAuth
        // visible. A child account keeps it hidden whatever its status.
        if (!user.isChildAccount) {
            if (user.is_real_name == 3) { //已过验证，先隐藏实名认证
                //主账户：按配置决定是否显示实名认证；子账户不显示
                rlAuth.visibility = View.GONE
                mIsShowKYCDisposable = AppInfoService.isShowKYC { show: Boolean ->
                    rlAuth.visibility = if (show) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /**
     * Assigns every lateinit view field, so reading any of them before this method runs throws
     * UninitializedPropertyAccessException. The five views that take a tap all route to onClick.
     */
    override fun initView() {
        tvUpdate = mRootView.findViewById(R.id.tv_account_update)
        ivHead = mRootView.findViewById(R.id.iv_user_icon)
        ivClose = mRootView.findViewById(R.id.iv_off)
        tvUserIcon = mRootView.findViewById(R.id.tv_user_icon)
        tvName = mRootView.findViewById(R.id.tv_account_name)
        tvDesc = mRootView.findViewById(R.id.tv_account_desc)
        tvType = mRootView.findViewById(R.id.tv_account_type)
        tvCode = mRootView.findViewById(R.id.tv_account_code)
        tvUid = mRootView.findViewById(R.id.tv_account_uid)
        tvAuth = mRootView.findViewById(R.id.tv_account_auth)
        sensitiveCheckbox = mRootView.findViewById(R.id.sensitiveCheckbox)
        rlSwitchAccount = mRootView.findViewById(R.id.rl_account_switch)
        rlExitLogin = mRootView.findViewById(R.id.rl_account_exit)
        rlAuth = mRootView.findViewById(R.id.rl_auth)

        mRootView.findViewById<View>(R.id.layout_name).setOnClickListener(this)
        tvAuth.setOnClickListener(this)
        rlExitLogin.setOnClickListener(this)
        rlSwitchAccount.setOnClickListener(this)
        ivClose.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        // Blocks the tapped view for 1000 ms, so a double tap cannot open two popups or dialogs.
        view?.isClickable = false
        view?.postDelayed({
            view.isClickable = true
        }, 1000)
        if (view?.id == R.id.layout_name) {  // 上传头像
            // Tells a completed upload, which also dismisses this popup, apart from a cancel,
            // after which the dim behind this popup is set back to 0.6.
            var updated = false
            val uploadUserIconPop = UploadUserIconPop(mActivity) {
                updated = true
                refreshListener?.onUpdateAccountInfo()
                dismmis()
            }
            uploadUserIconPop.setmDismissCallBack { if (!updated) setScreenAlpha(0.6f) }
            uploadUserIconPop.showAtBottom(mActivity.window.decorView)
        } else if (view === rlSwitchAccount) {
            // 切换账户
            val switchAccountPop = SwitchAccountPop(mActivity)
            switchAccountPop.setmDismissCallBack{setScreenAlpha(1f)}
            switchAccountPop.showAtBottom(mActivity.window.decorView)
            // This popup is dismissed before the switch popup's dim is set, so the 0.6 dim is the
            // last value applied.
            this@AccountInfoPopup.dismmis()
            switchAccountPop.setScreenAlpha(0.6f)
        } else if (view === rlExitLogin) {
            // The dialog is shown before this popup closes, and logout goes ahead only when the
            // dialog is confirmed.
            showExitDialog()
            this@AccountInfoPopup.dismmis()
        } else if (view === tvAuth) {
            // The status is re-read when tapped, not taken from the value shown in initDatas. Any
            // value outside 0–3 opens nothing.
            val user = AccountManager.getInstance().account ?: return
            when (user.is_real_name) {
                // 实名认证：0=未认证，1=已认证待审核，2=审核拒绝，3=审核通过
                0 -> KYCStep1Activity.start(mActivity)
                1 -> KYCReviewingActivity.start(mActivity)
                // The rejection reason is passed so that the failure screen can show it.
                2 -> KYCFailedActivity.start(mActivity, user.real_name_deny)
                3 -> KYCSucceedActivity.start(mActivity)
            }
        } else if (view === ivClose) {
            dismmis()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops the KYC visibility callback from changing rlAuth after the popup is gone, and it
        // is a no-op when no check was started.
        RxJavaUtils.dispose(mIsShowKYCDisposable)
    }


    /**
     * Replaces any earlier listener, so only one host receives the callbacks.
     */
    fun setOnRefreshDataListener(listener: OnRefreshDataListener) {
        refreshListener = listener
    }

    interface OnRefreshDataListener {
        fun onUpdateAccountInfo()
        fun onLogout()
    }
}
