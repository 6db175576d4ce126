/*
 * Defines the contract for the device-list screen. The presenter loads the list and deletes a
 * device given its ID and a verification code, and reports each outcome back through the View
 * callbacks.
 */
package com.velbetix.account.ui.account_activity

import com.velbetix.account.model.AuthWebManageBean
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.mvp.presenter.IBasePresenter

interface AccountActivityContract {
    interface View : IBaseView {
        fun deviceDeleteSuccess()
        fun deviceDeleteError()
        fun getWebManageError()
        fun getWebManageSuccess(list: List<AuthWebManageBean.ResultBean>)
    }

    interface Presenter : IBasePresenter {
        fun deviceDelete(deviceId: String, code: String)
        fun getWebManage()
    }
}
