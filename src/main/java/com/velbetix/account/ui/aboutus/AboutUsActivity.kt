/*
 * Shows the app version screen with article links, an update check and logout. initData runs a
 * silent update check that only toggles the new-version badge. Tapping the check-update row
 * repeats the check with a progress dialog and, on success, hands the result to UpdateUtils. Five
 * taps on the version label within three seconds open the API choice dialog. Logout asks for
 * confirmation and posts userLogout; only on success does it clear the account, open the main
 * screen and finish this activity.
 */
package com.velbetix.account.ui.aboutus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.appcompat.wdiget.AppCompatEffectTextView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.AppUtils
import com.velbetix.account.R
import com.velbetix.account.databinding.ActivityAboutUsBinding
import com.velbetix.account.ui.aboutus.checkupdate.UpdateUtils
import com.velbetix.lib.base.RxBaseActivity
import com.velbetix.lib.common.config.AppConfigHelper
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.common.utils.AppUtil
import com.velbetix.lib.component.Router
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.dialog.TwoBtnDialog
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.model.AboutBean
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.mvp.child.VersionInfoModel
import com.velbetix.lib.mvp.presenter.ModelCallBackImp
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.utils.device.DeviceUtils
import com.velbetix.lib.utils.zendesk.WebUrl
import com.velbetix.lib.viewbinding.viewBinding
import com.trello.rxlifecycle3.LifecycleTransformer
import java.util.Collections
import java.util.HashMap

class AboutUsActivity : RxBaseActivity() {

    private val binding by viewBinding(ActivityAboutUsBinding::bind)
    /**
     * Created on first use and shared by every manual update check, so its isShowing state tells
     * whether a manual check is still running.
     */
    private val progressDialog by lazy { ProgressDialog(this) }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }

    private fun checkUpdate(isManual: Boolean) {
        // While a manual check's dialog is up, any further call returns at once, whether silent or
        // manual.
        if (progressDialog.isShowing) {
            return
        }
        // Sends the version name, the device type as a string, and a device name joined as
        // brand-model-system version.
        val params: MutableMap<String, Any> = HashMap()
        params["version"] = AppUtils.getAppVersionName()
        params["deviceType"] = AppUtil.getDeviceTypeValue().toString()
        params["deviceName"] =
                DeviceUtils.getDeviceBrand() + "-" + DeviceUtils.getSystemModel() + "-" + DeviceUtils.getSystemVersion()

        val model = VersionInfoModel()
        if (isManual) {
            // Dismissing the dialog, whether by the user or by the callbacks below, disposes the
            // request, so a cancelled manual check stops waiting for its result.
            progressDialog.setOnDismissListener { model.dispose() }
            progressDialog.show()
        }
        model.getData(params, object : ModelCallBackImp<AboutBean.ResultBeanX.ResultBean>(true) {
            override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
                return bindUntilDestroy()
            }

            override fun dataFailed(error: BaseModelBean.Error) {
                if (isManual) {
                    progressDialog.dismiss()
                }
            }

            override fun dataSuc(bean: AboutBean.ResultBeanX.ResultBean?) {
                if (isManual) {
                    progressDialog.dismiss()
                }
                // Status 0 hides the new-version badge, and any other value shows it.
                if (bean!!.status == 0) {
                    binding.tvNewVersion.visibility = View.GONE
                } else {
                    binding.tvNewVersion.visibility = View.VISIBLE
                }
                // Only a manual check opens the update dialog; the silent startup check just sets
                // the badge.
                if (isManual) {
                    val updateUtils = UpdateUtils()
                    updateUtils.showUpdate(this@AboutUsActivity, bean)
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun initData() {
        checkUpdate(false)
    }

    override fun initToolBar() {
        setLightStutasBarStyle()
        mTvNavTitle!!.setText(R.string.bac_about)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.tvVersionName.text = getString(R.string.bac_app_version_s, AppUtils.getAppVersionName())

        // Turns off the click effect and quick-click blocking so that rapid taps on the label all
        // reach the tap counter below.
        if (binding.tvVersionName is AppCompatEffectTextView) {
            (binding.tvVersionName as AppCompatEffectTextView).setIsClickEffect(false)
            (binding.tvVersionName as AppCompatEffectTextView).isBlockQuickClick = false
        }

        binding.tvVersionName.setOnClickListener(object : View.OnClickListener {
            val COUNTS = 5 //点击次数
            val DURATION = (3 * 1000 //规定有效时间
                    ).toLong()
            // Holds the uptime of the last five taps, oldest first; all slots start at zero.
            var mHits = LongArray(COUNTS)

            override fun onClick(v: View) {
                // Shifts every entry left by one to drop the oldest tap, then stores the current
                // tap in the last slot.
                System.arraycopy(mHits, 1, mHits, 0, mHits.size - 1)
                mHits[mHits.size - 1] = SystemClock.uptimeMillis()
                // The first slot is the tap from four taps back. With taps at 10000, 10500, 11000,
                // 11500 and 12000 ms, 10000 >= 12000 - 3000 = 9000, so the dialog opens; had the
                // first tap been at 8500 ms, nothing happens.
                if (mHits[0] >= SystemClock.uptimeMillis() - DURATION) {
                    if (mHits.size == COUNTS) {
                        AppConfigHelper.showChooseI18nApiDialog(this@AboutUsActivity)
                        // Clears the history so a sixth quick tap cannot reopen the dialog; five
                        // new taps are needed.
                        mHits = LongArray(COUNTS)
                    }
                }
            }
        })

        // Each article row opens its path through WebUrl.getZendeskUrl in the web screen, titled
        // with the row's own string.
        binding.llAboutUs.setOnClickListener {
            Router.getAccountService().startWebActivity(
                    this,
                    WebUrl.getZendeskUrl("/articles/4662468118430"),
                    getString(R.string.bac_about_us), false
            )
        }

        binding.llServiceAgreement.setOnClickListener {
            Router.getAccountService().startWebActivity(
                    this,
                    WebUrl.getZendeskUrl("/articles/4733818896670"),
                    getString(R.string.bac_service_agreement), false
            )

        }
        binding.llPrivacyAgreement.setOnClickListener {
            Router.getAccountService().startWebActivity(
                    this,
                    WebUrl.getZendeskUrl("/articles/4662556551966"),
                    getString(R.string.bac_privacy_agreement), false
            )
        }
        binding.llCheckUpdate.setOnClickListener {
            checkUpdate(true)
        }
        binding.tvLogout.apply {
            // Visibility is set once while the views are built, so the button shows only if the
            // user was logged in at that point.
            isVisible = isLogin()
            setOnClickListener {
                TwoBtnDialog(this@AboutUsActivity).apply {
                    setTitle(getString(R.string.bac_logout_confirm))
                    setContentVisible(false)
                    setCallBack(object : BaseDialogUtils.CallBack {
                        override fun cancel() {

                        }

                        override fun ok() {
                            // The dialog cannot be cancelled, so the user waits until the logout
                            // request ends.
                            val dialog = ProgressDialog(mContext).apply { setCancel(false) }
                            dialog.show()

                            // doFinally closes the dialog on success, error or disposal. Responses
                            // that ErrorUtils.filterError rejects are dropped, so the success
                            // block does not run for them. Errors show a toast, and the empty
                            // error consumer is still needed so that the subscription has an error
                            // handler.
                            RxHttpV3.userPost("userLogout", Collections.emptyMap(), String::class.java, null)
                                .doFinally { dialog.dismiss() }
                                .filter { ErrorUtils.filterError(it) }
                                .doOnError(ErrorUtils::onFailureWithToast)
                                .subscribe({
                                    // The local account is cleared only after the server accepts
                                    // the logout; the app then returns to the main screen and
                                    // closes this one.
                                    AccountManager.getInstance().exit()
                                    Router.getAppService().startMainActivity(mContext)
                                    finish()
                                }, {})
                        }

                    })
                }.show()
            }
        }
    }

}
