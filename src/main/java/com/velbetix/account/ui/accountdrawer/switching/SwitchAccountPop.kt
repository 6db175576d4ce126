/*
 * Shows a full-screen bottom popup listing saved accounts and switches the app's active session to
 * the one the user taps. initDatas loads the stored accounts, newest first and capped at seven,
 * and initView binds them to a RecyclerView whose tap and delete callbacks drive switching and
 * removal. switchUser records the current session ids, installs the chosen account's ids, then
 * loadUserInfo checks them with a getUserInfo request. On success it refreshes local account state
 * and broadcasts login events; otherwise it puts the recorded ids back. One subscription field is
 * disposed before each request and on dismiss.
 */
package com.velbetix.account.ui.accountdrawer.switching

import android.app.Activity
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velbetix.account.R
import com.velbetix.account.ui.login.LoginActivity
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.bugly.CrashReportManager
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.MMKVManager
import com.velbetix.lib.component.Router
import com.velbetix.lib.dialog.TwoBtnDialog
import com.velbetix.lib.eventbus.AccountEventMsg
import com.velbetix.lib.eventbus.LoginMsg
import com.velbetix.lib.eventbus.SensitiveMsg
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.manager.AppsFlyerManager
import com.velbetix.lib.manager.FavoritePairsFetcher
import com.velbetix.lib.model.SpUserBean
import com.velbetix.lib.model.UserInformationBean
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.observer.observer.base.SubjectFactory
import com.velbetix.lib.pop.BasePopupWindow
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.shared.SharedUserUtils
import com.velbetix.lib.shared.SpManager
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.utils.rxutils.ProgressDialogManager

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action

import org.greenrobot.eventbus.EventBus

class SwitchAccountPop(val activity: Activity):BasePopupWindow(activity) {


    /**
     * This same list instance is handed to the adapter, so removing from it and calling
     * notifyDataSetChanged updates the screen without building a new adapter.
     */
    private var spUserList = ArrayList<SpUserBean>()

    private lateinit var iv_off:ImageView
    private lateinit var tv_add_account:TextView
    private lateinit var recycle: RecyclerView
    private var adapter: AccountSwitchListAdapter?=null
    /**
     * Set by switchUser just before new ids are installed; both failure paths in loadUserInfo
     * write these back to undo the switch.
     */
    private var oldSessionId = ""
    private var oldSessionHttpsId = ""
    private var sub:Disposable?=null

    /**
     * builderPopupWindow must run first because initView reads mRootView, and initDatas must run
     * before initView so the adapter receives the filled list.
     */
    init {
        builderPopupWindow(R.layout.bac_pop_switch_account, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        setScreenAlphaDismissEvent()
        setAnimation(R.style.BottomTransAnimStyle)
        setBackListener()
        setSoftInput()
        initDatas()
        initView()
    }

    private fun loadUserInfo(spUser: SpUserBean) {
        ProgressDialogManager.showProgress(activity)
        // Cancels any earlier verification, so only the latest tapped account's response can
        // change state.
        sub?.dispose()
        sub = RxHttpV3.userPost("getUserInfo",
            HashMap(), UserInformationBean.ResultBean::class.java, null)
            .doFinally(Action { ProgressDialogManager.dismissProgress() }).subscribe({ result ->
                if (result.isSucc) {
                    // The cast relies on the result class passed to userPost above.
                    val data = result.getResult() as UserInformationBean.ResultBean
                    AccountManager.getInstance().saveOrUpdateAccount(data)
                    MMKVManager.getInstance().cachUID(data.user_id.toString())
                    //登录神策
                    ShenCeUtils.login(data.user_id.toString())
                    SubjectFactory.getLoginSub().postMsg(LoginMsg())
                    SharedStatusUtils.saveLoginAccount(activity, spUser.userName)
                    // 登录拉取常用交易对
                    FavoritePairsFetcher.getInstance().fetchData(true)
                    //清空总资产数据
                    val assets = Router.getFundService().getAssetsManager(2).getmData()
                    if(assets is List<*>){
                        (assets as ArrayList<*>).clear()
                    }
                    SpManager.addAvatarUrlFromUserName(spUser.userName, data.avatar,data.user_type)
                    // The HTTPS id read here is the one switchUser just installed, so it is stored
                    // under this user name and then written out by saveSpUserJson.
                    SpManager.addSessionHttpsIdFromUserName(spUser.userName, SharedUserUtils.getSessionIdHTTPS(
                        BaseApplication.getInstance()))
                    SpManager.saveSpUserJson()
                    ToastUtils.showShort(R.string.bcm_operate_suc)
                    TradeUtils.switchPage(0)
                    EventBus.getDefault().post(AccountEventMsg())
                    EventBus.getDefault().post(SensitiveMsg())
                    // Crash and attribution ids are set only once the account manager reports a
                    // logged-in account after the save above.
                    if (AccountManager.getInstance().isLogin) {
                        CrashReportManager.setUserID(AccountManager.getInstance().account.user_id.toString())
                        AppsFlyerManager.setUserId("" +AccountManager.getInstance().account.user_id)
                    }
                    // The popup closes only on a verified switch; a rejected one leaves it open
                    // behind the expiry dialog.
                    dismmis()
                } else {
                    // The server rejected the stored session, so the previous account's ids are
                    // restored before the user is offered a fresh login.
                    SharedUserUtils.setSessionId(activity, oldSessionId)
                    SharedUserUtils.setSessionIdHTTPS(activity, oldSessionHttpsId)
                    showLoginExpireDialog(spUser.userName)
                }
            }, { e ->
                e.printStackTrace()
                // On a request error the ids are rolled back too, but no login dialog is shown.
                SharedUserUtils.setSessionId(activity, oldSessionId)
                SharedUserUtils.setSessionIdHTTPS(activity, oldSessionHttpsId)
                ErrorUtils.onFailure(e)
            })
    }

    private fun showLoginExpireDialog(userName: String) {

        val dialog = TwoBtnDialog(activity)
            .setTitle(activity.getString(R.string.account_login_expire_dialog_title))
            .setContent(activity.getString(R.string.account_login_expire_dialog_content))
        dialog.setCallBack(object : BaseDialogUtils.CallBack{
                override fun cancel() {
                }
                override fun ok() {
                    // Passes the expired account's name to the login screen, then closes the
                    // popup.
                    LoginActivity.start(activity, userName)
                    dismmis()
                }
            })
        dialog.show()
    }

    private fun switchUser(spUser: SpUserBean) {
        // This flag is cleared on every tap, even when no switch follows.
        SharedUserUtils.setAnalysisOpened(false)
        // 切换账号时，保留旧值，如切换不成功就重置为旧值
        oldSessionId = SharedUserUtils.getSessionId(activity)
        oldSessionHttpsId = SharedUserUtils.getSessionIdHTTPS(activity)
        val currentSessionId = spUser.sessionId
        val currentSessionHttpsId = spUser.sessionHttpsId
        // Example: current ids A1/A2. Tapping an account with B1/B2 makes bothDiffer true and
        // switches. Tapping the current account (A1/A2) makes bothSame true and does nothing. An
        // account with A1/B2 matches only one id and gets the exception toast.
        val bothDiffer = currentSessionId != oldSessionId && currentSessionHttpsId != oldSessionHttpsId
        val bothSame = currentSessionId == oldSessionId && currentSessionHttpsId == oldSessionHttpsId
        if (bothDiffer) {
            // 只有在sessionId都与当前登录账号不相同时，允许切换
            SharedUserUtils.setSessionId(activity, currentSessionId)
            SharedUserUtils.setSessionIdHTTPS(activity, currentSessionHttpsId)
            MMKVManager.getInstance().cachAccount(spUser.userName)
            loadUserInfo(spUser)
        } else if (!bothSame) {
            // 只有一个sessionId相同，提示数据异常
            ToastUtils.show(R.string.switch_account_exception)
        }
    }

    override fun initDatas() {
        spUserList.clear()
        spUserList.addAll(SpManager.getSpUserList())
        // Sorting by saveTime descending puts the most recently saved accounts first.
        if (spUserList.size > 1) {
            spUserList.sortByDescending { it.saveTime }
        }
        // Keeps indexes 0..6, so with ten saved accounts only the seven newest are shown; storage
        // still keeps all of them.
        if (spUserList.size > 7) {
            val spUserListNew: MutableList<SpUserBean> = mutableListOf( )
            for (i in 0..6) {
                spUserListNew.add(spUserList[i])
            }
            spUserList.clear()
            spUserList.addAll(spUserListNew)
        }
    }

    override fun initView() {
        iv_off = mRootView.findViewById(R.id.iv_off)
        tv_add_account = mRootView.findViewById(R.id.tv_add_account)
        recycle = mRootView.findViewById(R.id.recycle)

        adapter = AccountSwitchListAdapter(activity, spUserList)
        recycle.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recycle.adapter = adapter

        adapter?.onItemClickListener = { item ->
            switchUser(item)
        }

        // Deleting removes the account from both the shown list and storage; nothing here checks
        // whether it is the active account.
        adapter?.onItemDeleteListener = { delBean ->
            spUserList.remove(delBean)
            SpManager.removeSpUser(delBean)
            adapter?.notifyDataSetChanged()
        }

        tv_add_account.setOnClickListener {
            // Opens the login screen with the literal value_none as the user name argument, then
            // closes the popup.
            LoginActivity.start(activity, "value_none")
            dismmis()
        }

        iv_off.setOnClickListener {
            dismmis()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Cancels an in-flight getUserInfo so its callbacks do not run after the popup is gone.
        sub?.dispose()
    }
}
