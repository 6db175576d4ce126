/*
 * Defines the contract for the password-reset input screen: the presenter takes a request map for
 * an email or phone reset, and the view hears the outcome through resetError or resetSuccess.
 */
package com.velbetix.account.ui.restpwd.resetinput

import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.mvp.presenter.IBasePresenter

interface ResetInputConstract {
    interface View : IBaseView {
        /**
         * 密码找回-密码重置失败
         */
        fun resetError()

        /**
         * 密码找回-密码重置成功
         */
        fun resetSuccess()
    }

    interface Presenter : IBasePresenter {
        /**
         * 通过邮箱重置密码
         */
        fun resetByEmail(map: Map<String, Any>)

        /**
         * 通过手机重置密码
         */
        fun resetByPhone(map: Map<String, Any>)
    }
}
