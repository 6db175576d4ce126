/*
 * Defines the contract between the account drawer's presenter and view: the presenter exposes
 * three requests (user info, logout and version info), and the view receives a success or failure
 * callback for each. It also has a success and error pair for ActiveVipUserInfoBean.
 */
package com.velbetix.account.ui.accountdrawer

import com.velbetix.lib.base.IBasePresenter
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.model.AboutBean
import com.velbetix.lib.model.ActiveVipUserInfoBean
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.model.UserInformationBean

internal interface AccountDrawerConstract {
    interface Presenter : IBasePresenter {
        fun getUserInfo()
        fun loginOut(map: Map<String, Any>)
        /**
         * showDialog does not shape the request; the presenter hands it back unchanged through
         * versionInfoSuc.
         */
        fun versionInfo(map: Map<String, Any>, showDialog: Boolean)
    }

    interface View : IBaseView {
        fun getUserInfoSuc(bean: UserInformationBean.ResultBean)
        fun getUserInfoFailed(error : BaseModelBean.Error)
        fun loginOutSuc()
        fun loginOutFiled(error: BaseModelBean.Error)
        fun versionInfoSuc(bean: AboutBean.ResultBeanX.ResultBean, showDialog: Boolean)
        fun versionInfoFaild(error: BaseModelBean.Error)
        fun getActiveVipUserInfoBeanSuccess(bean : ActiveVipUserInfoBean)
        fun getActiveVipUserInfoBeanError()
    }
}
