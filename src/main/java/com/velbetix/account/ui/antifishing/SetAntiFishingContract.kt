/*
 * Defines the two sides of the anti-phishing screen: the presenter receives the request
 * parameters, and the view receives a success or failure callback.
 */
package com.velbetix.account.ui.antifishing

import com.velbetix.lib.base.IBasePresenter
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.model.BaseModelBean

interface SetAntiFishingContract {
    interface Presenter : IBasePresenter{
        fun bindAntiFishing(params : HashMap<String,Any>)
    }
    interface View : IBaseView{
        fun bindAntiFishingSuc()
        fun bindAntiFishingFailed(error: BaseModelBean.Error)
    }
}
