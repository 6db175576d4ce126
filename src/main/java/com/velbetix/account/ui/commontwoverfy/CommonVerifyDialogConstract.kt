/*
 * Declares the contract for a verification dialog: the presenter starts SMS, e-mail, login and
 * single confirmation requests, and the view gets a success or failure callback for each kind.
 */
package com.velbetix.account.ui.commontwoverfy

import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.mvp.presenter.IBasePresenter

interface CommonVerifyDialogConstract {
    interface View : IBaseView {
        fun smsConfirmAskSuc()
        fun smsConfirmAskFiled(error: BaseModelBean.Error)
        fun emailConfirmAskSuc()
        fun emailConfirmAskFiled(error: BaseModelBean.Error)
        fun loginConfirmSuc()
        /**
         * Unlike the other failure callbacks, this one takes plain text rather than an error
         * object.
         */
        fun loginConfirmFiled(content: String)
        fun singleConfirmSuc()
        fun singleConfirmFiled(error: BaseModelBean.Error)
    }

    interface Presenter : IBasePresenter {
        fun smsConfirmAsk(geetestParams: Map<String, Any>?)
        fun emailConfirmAsk()
        fun loginConfirm(map: HashMap<String, Any>)
        fun singleConfirm(map: HashMap<String, Any>)
    }
}
