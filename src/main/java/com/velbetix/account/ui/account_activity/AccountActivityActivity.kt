/*
 * Lists the account's logged-in devices in a pull-to-refresh list and lets the user log any of
 * them out. initData shows the progress dialog, creates the presenter and requests the list, and
 * the presenter answers through the View callbacks below, which refill the list the adapter reads.
 * Tapping a row asks for confirmation. For the current device the app logs out directly; for any
 * other device the user must pass a verification dialog first, and that dialog's result is sent to
 * presenter.deviceDelete. The presenter is only created in initData, so the click and refresh
 * listeners that call it depend on initData having run.
 */
package com.velbetix.account.ui.account_activity

import com.jcodecraeer.xrecyclerview.ProgressStyle
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.velbetix.account.R
import com.velbetix.account.databinding.BacFragmentDeviceManageBinding
import com.velbetix.account.model.AuthWebManageBean
import com.velbetix.account.ui.commontwoverfy.CommonVerifyDialog
import com.velbetix.lib.account.AccountProxy
import com.velbetix.lib.apm.api.FuncTrackUtil
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.component.Router
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.dialog.TwoBtnDialog
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.model.LoginParams
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.utils.HandlerManager
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.lib.utils.UsesPermissionUtils
import com.velbetix.lib.viewbinding.ActivityViewBindingProperty
import com.velbetix.lib.viewbinding.findRootView
import com.trello.rxlifecycle3.LifecycleTransformer
import java.util.Collections

class AccountActivityActivity : RxBaseActivity(), AccountActivityContract.View {
    private val binding: BacFragmentDeviceManageBinding by ActivityViewBindingProperty { activity ->
        BacFragmentDeviceManageBinding.bind(activity.findRootView())
    }
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    var list: MutableList<AuthWebManageBean.ResultBean> = ArrayList()
    /**
     * One lazily created dialog covers list loads and other-device deletion; the current-device
     * logout uses its own dialog.
     */
    private val mProgressDialog: ProgressDialog by lazy { ProgressDialog(this) }
    private lateinit var deviceManageAdapter: AccountActivityListAdapter
    private lateinit var presenter: AccountActivityPresenter

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AccountActivityActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.bac_fragment_device_manage
    }

    /**
     * Rx subscriptions bound through this transformer last until the activity is destroyed.
     */
    override fun <T> bindLifecycle(): LifecycleTransformer<T?> {
        return bindUntilDestroy()
    }

    override fun initToolBar() {
        // 沉浸式状态栏
        setLightStutasBarStyle(R.color.bg_page)
        // 标题
        mTvNavTitle!!.setText(R.string.bac_account_activity)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        FuncTrackUtil.mCurrentEventName = FuncTrackUtil.EventName.LOGIN_WITHOUT_VERIFY_RT
        FuncTrackUtil.trackFunc(FuncTrackUtil.mCurrentEventName, null, 1, null, 0, null)
        deviceManageAdapter = AccountActivityListAdapter(this, list)

        // i indexes list at the moment of the tap, but list[i] is read only after the
        // confirmations, so a refresh in between changes which entry it refers to.
        deviceManageAdapter.setOnItemClickListener { _, i: Int ->
            val dialog = TwoBtnDialog(this)
                .setTitle(getString(R.string.bac_logout_in_this_device_notice))
                .setContentVisible(false)
                .setCancelText(getString(R.string.bcm_cancel))
                .setConfirmText(getString(R.string.bcm_confirm))

            dialog.setCallBack(object :
                BaseDialogUtils.CallBack {
                override fun cancel() {}
                override fun ok() {
                    // An isSelf value of 1 marks the row for this device, which is logged out
                    // locally instead of being deleted through the presenter.
                    if (list[i].isSelf == 1) {
                        val dialog = ProgressDialog(mContext)
                        dialog.setCancel(false)
                        dialog.show()
                        // doFinally dismisses the dialog on completion, error or disposal. filter
                        // passes only responses that ErrorUtils accepts, so the success block runs
                        // only for those. Errors are toasted in doOnError and then swallowed by
                        // the empty error consumer.
                        val observable =
                            RxHttpV3.userPost("userLogout", Collections.emptyMap(), String::class.java, null)
                                .doFinally { dialog.dismiss() }
                                .filter { ErrorUtils.filterError(it) }
                                .doOnError { ErrorUtils.onFailureWithToast(it) }
                        observable.subscribe({
                            // Session exit, then the main screen, then finish, so the user does
                            // not land back on this device list.
                            AccountManager.getInstance().exit()
                            Router.getAppService().startMainActivity(mContext)
                            finish()
                        }, { })
                    } else {
                        // If the permission check fails, the tap ends silently with no
                        // verification and no deletion.
                        if (!UsesPermissionUtils.checkAccountPermission(
                                this@AccountActivityActivity,
                                2
                            )
                        )
                            return
                        val dialog = CommonVerifyDialog(
                            this@AccountActivityActivity
                        )
                        dialog.setParams(ShenCeUtils.LoginType.UNKNOWN_TYPE, "")
                        dialog.setVerifyFailureListener {
                            dialog.dismiss()
                        }
                        // The value passed to this listener is sent as the code argument of
                        // deviceDelete. The progress dialog stays up until deviceDeleteSuccess or
                        // deviceDeleteError dismisses it.
                        dialog.setVerifySuccessListener {
                            dialog.dismiss()
                            val deviceId = list[i].deviceId
                            presenter.deviceDelete(deviceId, it)
                            mProgressDialog.show()
                        }
                        // The verification dialog gets the phone, email and country from
                        // AccountProxy, plus the account's phone-bound and Google-bound flags.
                        val account = AccountManager.getInstance().account
                        val proxy = AccountProxy()
                        val params = LoginParams()
                        params.phone = proxy.phoneDisplay
                        params.email = proxy.emailDisplay
                        params.country = proxy.countryCode
                        dialog.show(CommonVerifyDialog.FROM_DEFAULT, account.isBindPhone(), account.isBindGoogle(), false, params)
                    }
                }
            })
            dialog.show()
        }
        binding.xRecycler.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        binding.xRecycler.setAdapter(deviceManageAdapter)
        // Only pull-to-refresh is enabled, because the whole list arrives in a single request.
        binding.xRecycler.setLoadingMoreEnabled(false)
        binding.xRecycler.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader)
        binding.xRecycler.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader)
        binding.xRecycler.setArrowImageView(com.velbetix.lib.R.drawable.ic_refresh_logo)
        binding.xRecycler.getDefaultRefreshHeaderView().setRefreshTimeVisible(true)
        binding.xRecycler.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                val mainHandler = HandlerManager.getMainHandler()
                // The refresh header is hidden after 200 ms whether or not the request has
                // finished; the adapter updates when getWebManageSuccess arrives.
                mainHandler.postDelayed({ binding.xRecycler.refreshComplete() }, 200)
                presenter.getWebManage()
            }

            override fun onLoadMore() {}
        })
    }

    override fun initData() {
        mProgressDialog.show()
        presenter = AccountActivityPresenter(this)
        presenter.getWebManage()
    }

    /**
     * After a successful delete the list is reloaded from the server, not edited locally.
     */
    override fun deviceDeleteSuccess() {
        mProgressDialog.dismiss()
        presenter.getWebManage()
    }

    /**
     * After a failed delete the list is still reloaded, so the rows match the server state.
     */
    override fun deviceDeleteError() {
        mProgressDialog.dismiss()
        presenter.getWebManage()
    }

    /**
     * On error the current rows stay as they were.
     */
    override fun getWebManageError() {
        mProgressDialog.dismiss()
    }

    /**
     * The parameter shadows the field, so this.list is the adapter's list that gets replaced here.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun getWebManageSuccess(list: List<AuthWebManageBean.ResultBean>) {
        mProgressDialog.dismiss()
        this.list.clear()
        this.list.addAll(list)
        deviceManageAdapter.notifyDataSetChanged()
    }
}
