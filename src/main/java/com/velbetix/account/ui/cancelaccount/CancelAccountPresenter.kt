/*
 * Sends one cancellation request built from the caller's parameter map while a progress dialog is
 * shown. Each dismissal of that dialog disposes the model's pending work. Success logs the account
 * out and closes the hosting activity.
 */
package com.velbetix.account.ui.cancelaccount

import android.app.Activity
import com.velbetix.account.R
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.mvp.presenter.BasePresenter
import com.trello.rxlifecycle3.LifecycleTransformer

class CancelAccountPresenter(
    private val params: Map<String, Any>,
    private val activity: Activity
) : BasePresenter() {
    fun cancelAccount() {
        val usAccountModel = CancelAccountModel()
        val mDialog = ProgressDialog(activity)
        // Every path that closes the dialog, including both callbacks below, therefore also
        // disposes the request.
        mDialog.setOnDismissListener { usAccountModel.dispose() }
        mDialog.show()
        usAccountModel.getData(params, object : PModeCallBack<String>(true) {
            // Returning null leaves the request unbound to any lifecycle, so the dialog's dismiss
            // listener is what disposes it.
            override fun <T> bindLifecycle(): LifecycleTransformer<T>? {
                return null
            }

            override fun dataFailed(error: BaseModelBean.Error) {
                // Failure only closes the dialog, and no message is shown here.
                mDialog.dismiss()
            }

            override fun dataSuc(bean: String) {
                mDialog.dismiss()
                // The toast is shown before the account manager exits and the activity finishes.
                ToastUtils.show(R.string.bac_cancel_account_success)
                AccountManager.getInstance().exit()
                activity.finish()
            }

        })
    }
}
