/*
 * Shows the invite-and-rebate page for one commission link. The page shows the link's code, link
 * and QR code, poster and link sharing, today's and total invitation figures, and the level-one
 * and level-two rebate rates. start() checks login, loads the link list and hands the default link
 * (or the first one) to the activity as a Parcelable extra, which initData reads into
 * mCommissionLinkBean; setCurrentInviteInfo then pushes that bean's values into the views.
 * initData also fires the overview, rate and poster requests, and pull to refresh calls it again.
 * Returning to the page reloads the link list in onStart, except once after onActivityResult has
 * supplied a link chosen elsewhere, tracked by isDefault.
 */
package com.velbetix.account.ui.invitefriend.v2

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.google.gson.JsonObject
import com.velbetix.account.R
import com.velbetix.account.model.CommissionLinkBean
import com.velbetix.account.model.CommissionRateBean
import com.velbetix.account.model.TodayInvitationBean
import com.velbetix.account.ui.login.LoginActivity
import com.velbetix.account.ui.sendred.RedNickNameDialog
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.bean.ShareImageBean
import com.velbetix.lib.bean.SharePictureBean
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.CopyUtils
import com.velbetix.lib.common.utils.StatusBarUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.common.view.SuperTextView
import com.velbetix.lib.component.Router
import com.velbetix.lib.config.ServerUrls
import com.velbetix.lib.dialog.OneBtnDialog
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.SpannableStringUtil
import com.velbetix.lib.utils.zendesk.WebUrl
import com.velbetix.lib.viewbinding.set
import com.velbetix.lib.widget.share.ShareGalleryPop
import com.velbetix.lib.widget.share.SharePresenter
import com.velbetix.lib.widget.share.ShareUtils
import com.velbetix.lib.widget.share.SharedGalleryAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 邀请返佣页面
 */
@SuppressLint("CheckResult")
class InviteFriendActivity2 : RxBaseActivity() {
    private var bannerLayout: View? = null
    /**
     * Filled by the poster request in initData; showPosterShareDialog only reads the first entry.
     */
    private val posterImageList = mutableListOf<ShareImageBean.ResultBeanX.ResultBean.ImageBean>()
    private lateinit var inviteQRImageView: ImageView
    private lateinit var inviteLinkTextViewN: TextView
    private lateinit var inviteCodeTextViewN: TextView
    private lateinit var helpImageView: ImageView
    private lateinit var myCommissionTextView: SuperTextView
    private lateinit var inviteCountTextView: SuperTextView
    private lateinit var todayCommissionTextView: SuperTextView
    private lateinit var todayInviteCountTextView: SuperTextView
    private lateinit var posterInviteTextView: TextView
    private lateinit var inviteFriendTextView: TextView
    private lateinit var refreshLayout: SmartRefreshLayout

    private lateinit var tv_bean_title:TextView
    private lateinit var tradeUserTodayCountTextView:SuperTextView
    private lateinit var tradeAmountTodayTextView:SuperTextView
    private lateinit var tv_recharge_nft:TextView
    private lateinit var tv_apply_level2_rebates:TextView
    private lateinit var tv_my_back_rate:TextView
    private lateinit var tv_level2_rebates_rate:TextView
    /**
     * Shows the condition text with an info icon; tapping it opens the level-two example dialog.
     */
    private lateinit var tv_apply_level2_rebates_condition:TextView // 二级返佣规则说明
    private lateinit var rl_toolbar:View
    private lateinit var v_header:View
    private lateinit var nsv_root:NestedScrollView
    private lateinit var ll_header:View

    /**
     * Must be assigned (by initData or onActivityResult) before any view handler or
     * setCurrentInviteInfo runs, or the lateinit read throws.
     */
    private lateinit var mCommissionLinkBean: CommissionLinkBean
    /**
     * Holds back1 from the rate request; it stays empty until onCommissionRate runs, and the
     * add-link button checks this to decide whether to fetch the rate first.
     */
    private var mBackRate = ""
    /**
     * Goes false when onActivityResult delivers a chosen link, so the next link-list response is
     * skipped once instead of replacing it.
     */
    private var isDefault = true

    companion object {
        @JvmStatic
        fun start(context: Context, pageIndex: String?) {
            // Users who are not logged in go to the login screen instead, and no request is made.
            if (AccountManager.getInstance().isLogin()) {
                val dialog = ProgressDialog(context)
                dialog.show()
                // The activity is only opened after the link list loads, so it always starts with
                // a bean in its "commissionLinkBean" extra.
                val disposable = InviteFriendPresenter.getCommissionLinkList()
                    .doFinally { dialog.dismiss() }
                    .subscribe({ bean ->
                        //默认显示，没有就第一个
                        val list = bean.rows
                        val listBean = list.find { it.mIsDefault() }
                        val commissionLinkBean = listBean ?: list.get(0)

                        val intent = Intent(context, InviteFriendActivity2::class.java)
                        // Starting an activity from a non-Activity context needs
                        // FLAG_ACTIVITY_NEW_TASK.
                        if (context !is Activity) {
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        intent.putExtra("param", pageIndex)
                        intent.putExtra("commissionLinkBean", commissionLinkBean)
                        context.startActivity(intent)
                    }) { throwable: Throwable ->
                        ErrorUtils.onFailure(throwable, true) }
                // Dismissing the progress dialog, for example with back, disposes the request so
                // the activity is not opened afterwards.
                dialog.setOnDismissListener { disposable.dispose() }
            } else {
                LoginActivity.start(context)
            }
        }
    }

    // 去输入备注名称
    private val nickNameDialog: RedNickNameDialog by lazy {
        // Created on first tap of the title; the callback receives the edited bean and sends its
        // temporary description to the server through changeDesc.
        RedNickNameDialog(mContext) { t: CommissionLinkBean ->
            changeDesc(t, t.getTempDesc())
        }
    }

    /**
     * One dialog shared by every requestChange call; each call swaps in its own dismiss listener
     * for the current request.
     */
    private val mProgress: ProgressDialog by lazy {
        ProgressDialog(mContext)
    }

    /**
     * Sends only the link id and the new description; the local bean and title change only after
     * the server accepts it, in requestChange.
     */
    private fun changeDesc(bean: CommissionLinkBean, des: String) {
        val map = mutableMapOf<String, Any>()
        map["id"] = bean.id
        map["desc"] = des
        requestChange(map)
    }

    /**
     * Read on each access, so it follows whichever link mCommissionLinkBean currently holds.
     */
    private val inviteCode: String
        get() = mCommissionLinkBean.code

    override fun initToolBar() {
        setLightStutasBarStyle(R.color.transparent)
        StatusBarUtils.StatusBarDarkMode(this)
        // With a 24px status bar and 80dp as 240px, v_header gets height 264 and top margin 24.
        val statusBarHeight = ScreenUtils.getStatusBarHeight(this)
        val layoutParams = v_header.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.height = ScreenUtils.dp2px(mContext, 80f) + statusBarHeight
        layoutParams.topMargin = statusBarHeight
        v_header.layoutParams = layoutParams

        // The toolbar's content sits below the status bar while its background can still draw
        // behind it.
        rl_toolbar.setPadding(0, statusBarHeight, 0, 0)
        // Header content starts below both the status bar and 44dp of toolbar.
        ll_header.setPadding(0, statusBarHeight + ScreenUtils.dp2px(mContext, 44f), 0, 0)
    }

    private fun refreshCurrentLinkBean() {
        val dialog = ProgressDialog(this)
        dialog.show()
        // Runs on every reload after the first, from onStart or pull to refresh.
        val disposable = InviteFriendPresenter.getCommissionLinkList()
            .doFinally { dialog.dismiss() }
            .subscribe({ bean ->
                // A link just chosen on another screen is kept for this reload.
                if (!isDefault) {
                    // Reset so the flag is used only once and later reloads pick the default link
                    // again.
                    isDefault = true
                    return@subscribe
                }
                //默认显示，没有就第一个
                val list = bean.rows
                val listBean = list.find { it.mIsDefault() }
                val commissionLinkBean = listBean ?: list.get(0)
                // The field is updated first because setCurrentInviteInfo writes the field, not
                // its argument, back to the intent.
                mCommissionLinkBean = commissionLinkBean
                setCurrentInviteInfo(commissionLinkBean)
            }) { throwable: Throwable -> ErrorUtils.onFailure(throwable, true) }
        dialog.setOnDismissListener { disposable.dispose() }
    }

    /**
     * The arg map must hold "desc"; its string form becomes the new local description.
     */
    private fun requestChange(arg: MutableMap<String, Any>) {
        mProgress.show()
        val disposable = InviteFriendPresenter.changeLinkDes(arg)
            .doFinally { mProgress.dismiss() }
            .filter { ErrorUtils.filterError(it) }
            .subscribe({
                // 本地更新
                val newDesc = arg["desc"].toString()
                mCommissionLinkBean.desc = newDesc
                tv_bean_title.text = newDesc
                // The nickname dialog closes only on success, so the user can retry after a
                // failure.
                nickNameDialog.dismiss()
            }) { ToastUtils.show(R.string.bcm_server_busy) }
        mProgress.setOnDismissListener { disposable.dispose() }
    }

    override fun getLayoutId(): Int {
        return R.layout.bac_activity_invite_friend2
    }

    override fun bindView() {
        rl_toolbar = findViewById(R.id.rl_toolbar)
        v_header = findViewById(R.id.v_header)
        nsv_root = findViewById(R.id.nsv_root)
        ll_header = findViewById(R.id.ll_header)

        bannerLayout = findViewById(R.id.bannerLayout)
        refreshLayout = findViewById(R.id.refreshLayout)
        // The page has no paging, so only pull to refresh is enabled.
        refreshLayout.setEnableLoadMore(false)
        helpImageView = findViewById(R.id.helpImageView)
        inviteQRImageView = findViewById(R.id.inviteQRImageView)
        inviteLinkTextViewN = findViewById(R.id.inviteLinkTextView)
        inviteCodeTextViewN = findViewById(R.id.inviteCodeTextView)
        myCommissionTextView = findViewById(R.id.myCommissionTextView)
        inviteCountTextView = findViewById(R.id.inviteCountTextView)
        todayCommissionTextView = findViewById(R.id.todayCommissionTextView)
        tradeUserTodayCountTextView = findViewById(R.id.tradeUserTodayCountTextView)
        tradeAmountTodayTextView = findViewById(R.id.tradeAmountTodayTextView)
        todayInviteCountTextView = findViewById(R.id.todayInviteCountTextView)
        posterInviteTextView = findViewById(R.id.posterInviteTextView)
        inviteFriendTextView = findViewById(R.id.inviteFriendTextView)

        posterInviteTextView.setVisibility(View.VISIBLE)
        inviteFriendTextView.setVisibility(View.VISIBLE)
        tv_recharge_nft = findViewById(R.id.tv_recharge_nft)
        tv_bean_title = findViewById(R.id.tv_bean_title)
        tv_my_back_rate = findViewById(R.id.tv_my_back_rate)
        tv_level2_rebates_rate = findViewById(R.id.tv_level2_rebates_rate)
        tv_apply_level2_rebates = findViewById(R.id.tv_apply_level2_rebates)
        tv_apply_level2_rebates_condition = findViewById(R.id.tv_apply_level2_rebates_condition)
        findViewById<View>(R.id.cl_my_invite).setOnClickListener { CommissionRecordActivity.start(mContext) }
        findViewById<View>(R.id.ll_add_invite).setOnClickListener {
            // The rate may not have loaded yet, or its request may have failed, so it is fetched
            // here before AddInviteLinkActivity opens with back1.
            if (TextUtils.isEmpty(mBackRate)) {
                val dialog = ProgressDialog(mContext)
                dialog.show()
                val disposable = InviteFriendPresenter.getRate()
                    .doFinally { dialog.dismiss() }
                    .subscribe({ bean ->
                        onCommissionRate(bean)
                        // onCommissionRate runs first so mBackRate holds the fresh back1 value
                        // when it is passed on.
                        AddInviteLinkActivity.start(this, mBackRate)
                    }) { throwable -> ErrorUtils.onFailure(throwable) }
                dialog.setOnDismissListener { disposable.dispose() }
            } else {
                AddInviteLinkActivity.start(this, mBackRate)
            }
        }
        tv_bean_title.setOnClickListener {
            // 去输入备注
            nickNameDialog.show(mCommissionLinkBean)
        }
        tv_recharge_nft.setOnClickListener {
            Router.getAccountService().startWebActivity(this,
                ServerUrls.getNftDepositUrl(),
                getString(R.string.bac_recharge_nft),
                true)
        }
        // Builds the condition text with two trailing spaces and the info drawable on the builder.
        val resText = SpannableStringUtil.Builder()
            .append(getText(R.string.bac_apply_level2_rebates_condition))
            .append(" ")
            .append(" ")
            .setDrawable(ContextCompat.getDrawable(mContext, R.drawable.bac_ic_info)!!)
            .create()
        tv_apply_level2_rebates_condition.text = resText
        tv_apply_level2_rebates_condition.setOnClickListener {
            // 二级返佣例子说明
            OneBtnDialog(this)
                .setTitle(getString(R.string.bac_level2_rebates_example))
                .setContent(getString(R.string.bac_apply_level2_rebates_condition))
                .setContent2(getString(R.string.bac_level2_rebates_example_detail))
                .setContentGravity(Gravity.START)
                .setContent2Gravity(Gravity.START)
                .show()
        }
        tv_apply_level2_rebates.setOnClickListener {
            // 申请二级返佣
            val progressDialog = ProgressDialog(mContext)
            progressDialog.show()
            // The outcome is read from isSucc and state rather than from stream errors, which go
            // to ErrorUtils.onFailure.
            InviteFriendPresenter.applyLevel2Rebates(null)
                .doFinally { progressDialog.dismiss() }
                .let {
                    it.subscribe({ requestV2 ->
                        if (requestV2.isSucc) {
                            // On success the result is expected to be a JsonObject with a string
                            // "back2", the newly granted level-two rate.
                            val jsonObject = requestV2.result as JsonObject
                            val newRate = jsonObject["back2"].asString
                            // The new rate replaces the shown one, and the apply button is hidden
                            // since the rate is no longer zero.
                            tv_level2_rebates_rate.text = NumberFormatUtils.percent(newRate, 0)
                            tv_apply_level2_rebates.visibility = View.GONE
                            ApplyLevel2RebatesDialog(mContext, true, mCommissionLinkBean.lv1_self_part, newRate).show()
                        } else {
                            // State 7016 opens the same dialog with false; other unsuccessful
                            // states go to ErrorUtils.filterError.
                            if (requestV2.state == 7016) {
                                ApplyLevel2RebatesDialog(mContext, false).show()
                            } else {
                                ErrorUtils.filterError(requestV2)
                            }
                        }
                    }, {
                        ErrorUtils.onFailure(it)
                    })
                }
                .also { disposable ->
                    progressDialog.setOnDismissListener { disposable.dispose() }
                }
        }
    }

    override fun getTrackPage(): ShenCeUtils.TrackPage {
        return ShenCeUtils.TrackPage.INVITE_EBATE_PAGE
    }

    override fun initData() {
        // The not-null assertion relies on start() always putting this extra.
        mCommissionLinkBean = intent.getParcelableExtra("commissionLinkBean")!!
        //邀请概览
        InviteFriendPresenter.todayInvitation()
            .doFinally { refreshLayout.finishRefresh() }
            .subscribe({ bean -> onTodayInvitation(bean) }){ throwable: Throwable -> ErrorUtils.onFailure(throwable) }
        //获取二级邀请比例
        InviteFriendPresenter.getRate()
            .subscribe({ bean -> onCommissionRate(bean) }, { throwable: Throwable -> ErrorUtils.onFailure(throwable) })
        // Poster images are appended each time initData runs; showing the poster uses only index
        // 0.
        SharePresenter.getShareUrl("4001", LanguageUtils.getLangForJson())
            .subscribe({ imageBeans -> posterImageList.addAll(imageBeans) }) { throwable: Throwable -> ErrorUtils.onFailure(throwable) }

        // The first run skips the link reload because the bean just came from start(); later runs,
        // such as pull to refresh, reload it.
        if (isFirstInitData) {
            isFirstInitData = false
            return
        }

        refreshCurrentLinkBean()
    }

    private var isFirstOnStart = true
    override fun onStart() {
        super.onStart()
        // The first onStart follows initial setup, so only later ones, after returning from
        // another screen, reload the link list.
        if (isFirstOnStart) {
            isFirstOnStart = false
            return
        }
        refreshCurrentLinkBean()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any OK result is taken as a newly chosen link under "intent_code", whatever the request
        // code.
        if (resultCode == Activity.RESULT_OK) {
            // Makes the pending link-list reload skip its result so this chosen link stays on
            // screen.
            isDefault = false
            mCommissionLinkBean = data!!.getParcelableExtra("intent_code")!!
            setCurrentInviteInfo(mCommissionLinkBean)
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with trackPageShow in onResume so each visible period is recorded as one show and
        // one close.
        ShenCeUtils.trackPageClose(mTrackPage)
    }

    override fun onResume() {
        super.onResume()
        ShenCeUtils.trackPageShow(mTrackFromPage, mTrackPage, null)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Pull to refresh reruns initData; since isFirstInitData is then false, it also reloads
        // the current link.
        refreshLayout.setOnRefreshListener { initData() }

        helpImageView.setOnClickListener {
            InviteFriendFaqActivity.start(this)
        }

        inviteQRImageView.setOnClickListener {
            InviteQrCodeDialog(
                this,
                getInviteLink(),
                inviteCode
            ).show()
        }

        // The link is rebuilt from the current code at tap time, so it follows link changes.
        inviteLinkTextViewN.setOnClickListener { CopyUtils.copy(mContext, getInviteLink()) }
        inviteCodeTextViewN.setOnClickListener { CopyUtils.copy(mContext, mCommissionLinkBean.code) }

        posterInviteTextView.setOnClickListener { showPosterShareDialog() }

        // scrollY is the new vertical scroll offset. The toolbar is transparent only at the very top
        // and opaque once the page scrolls.
        nsv_root.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            rl_toolbar.setBackgroundColor(
                ContextCompat.getColor(
                    mContext,
                    if (scrollY == 0) R.color.transparent else R.color.bg_invite_page_toolbar
                )
            )
        });

        inviteFriendTextView.setOnClickListener {
            ShareUtils.instance
                .shareUrl(getString(R.string.bcm_share_slogan),
                    getString(R.string.bac_invite_friend_share_content),
                    getInviteLink())
            ShenCeUtils.trackInvite(this, false, "邀请返佣_邀请好友")
            // Sends a second click event with the invite code attached, separate from the invite
            // event above.
            trackInvite(false, inviteCode)
        }

        // Fills the views from the bean loaded in initData.
        setCurrentInviteInfo(mCommissionLinkBean)
    }

    /**
     * 数据发生变化后，更新新的生成的邀请数据
     */
    private fun setCurrentInviteInfo(bean: CommissionLinkBean) {
        // Every caller passes mCommissionLinkBean itself, so the field and bean are the same
        // object here. The field is stored under the key initData reads.
        intent.set("commissionLinkBean", mCommissionLinkBean)
        tv_bean_title.text = bean.desc
        inviteCodeTextViewN.text = bean.code
        inviteLinkTextViewN.text = getInviteLink()
        // The level-one self share is shown as a percent with zero decimals.
        tv_my_back_rate.text = NumberFormatUtils.percent(bean.lv1_self_part, 0)
    }

    private fun showPosterShareDialog() {
        val inviteLink = getInviteLink()
        val code = mCommissionLinkBean.code
        val sharePictureBeans = mutableListOf<SharePictureBean>()
        var url = ""

        // Only one poster is offered; showResId goes along with the URL, link and code whatever
        // the URL holds.
        var showResId = R.drawable.invite_friend_poster_show_01
        // If the poster request has not returned yet, url keeps its initial value.
        if (posterImageList.size > 0) {
            url = posterImageList[0].url
        }
        sharePictureBeans.add(SharePictureBean(url, showResId, inviteLink, code))
        val shareGalleryAdapter = SharedGalleryAdapter()
        shareGalleryAdapter.inviteCode = code
        shareGalleryAdapter.refresh(sharePictureBeans)
        val sharePop = ShareGalleryPop(shareGalleryAdapter, this, "邀请返佣_海报邀请")
        sharePop.showAtBottom(window.decorView)
        // Tracks the share as a poster invite with the current code.
        trackInvite(true, code)
    }

    /**
     * 邀请/海报邀请点击事件
     * @param isPoster 是否是海报邀请
     * @param inviteCode 邀请码
     */
    private fun trackInvite(isPoster: Boolean, inviteCode: String) {
        // Any tracking exception is caught and printed, so a click never fails because of
        // analytics.
        try {
            val map = HashMap<String, Any>()
            map["invite_code"] = inviteCode
            ShenCeUtils.trackBtnClick(
                mTrackFromPage,
                mTrackPage,
                if (isPoster) ShenCeUtils.TrackBtn.POSTER_INVITATION else ShenCeUtils.TrackBtn.INVITE_FRIENDS,
                map
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun onTodayInvitation(bean: TodayInvitationBean.ResultBeanX.ResultBean) {
        // Commission amounts pass through format8dotNoZero, while counts and the trade amount are
        // shown as the server sends them.
        myCommissionTextView.setSuperText(NumberFormatUtils.format8dotNoZero(bean.total_back))
        todayCommissionTextView.text = NumberFormatUtils.format8dotNoZero(bean.today_back)
        todayInviteCountTextView.text = bean.today_inv
        inviteCountTextView.text = bean.total_inv
        tradeUserTodayCountTextView.text = bean.today_trade_user
        tradeAmountTodayTextView.text = bean.today_trade_usdt
    }

    private fun getInviteLink(): String {
        // Built from the current code, so it changes whenever mCommissionLinkBean is replaced.
        return WebUrl.getInviteLink(mCommissionLinkBean.code)
    }

    private fun onCommissionRate(bean: CommissionRateBean.ResultBeanX.ResultBean) {
        mBackRate = bean.back1
        tv_level2_rebates_rate.text = NumberFormatUtils.percent(bean.back2, 0)
        // The apply button shows only when back2 is exactly the string "0"; a value such as "0.00"
        // hides it.
        if (bean.back2 == "0") {
            tv_apply_level2_rebates.visibility = View.VISIBLE
        } else {
            tv_apply_level2_rebates.visibility = View.GONE
        }
    }

    /**
     * Read by initData to tell the first load from later pull-to-refresh reloads.
     */
    private var isFirstInitData = true

}
