/*
 * Declares the home screen's contract: the presenter reports user-info and market-info outcomes
 * back through the View's success and failure callbacks, and the View can be asked to open a news
 * dialog.
 */
package com.velbetix.account.ui.bixhome

import com.velbetix.lib.base.IBasePresenter
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.model.UserInformationBean

interface HomeContract {
    interface View : IBaseView {

        //获取用户信息成功
        fun getUserInfoSuc(result : UserInformationBean.ResultBean)
        fun getUserInfoFailed(error: BaseModelBean.Error)
        //获取行情信息
        fun requestMarketInfoSuc(kyced: Boolean, userBuyPrice : String, currency : String)
        fun requestMarketInfoFailed(error: BaseModelBean.Error)
        fun openNewsDialog(type : Int)
    }

    interface Presenter : IBasePresenter {
        fun requestMarketInfo()
    }
}
