/*
 * Defines the contract between the registration verification dialog and its presenter. Presenter
 * methods take request parameters as maps. For each kind of request the view gets a success
 * callback and a failure callback, and some failure callbacks carry a BaseModelBean.Error.
 */
package com.velbetix.account.ui.register.registerverify

import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.mvp.presenter.IBasePresenter

interface RegisterVerifyDialogConstract {
    interface View : IBaseView {

        // 邮箱注册 成功
        fun emailConfirmSuc()
        // 邮箱注册成功但没有返回 sessionId
        fun emailConfirmError()
        // 邮箱注册 失败
        fun emailConfirmFiled(error: BaseModelBean.Error)
        // 发送邮箱验证码成功
        fun emailConfirmAskSuc()
        // 发送邮箱验证码失败
        fun emailConfirmAskFailed(error: BaseModelBean.Error)
        // 初始化重置密码的的验证，重置短信验证码失败
        fun resetSendPhoneCodeError()
        // 初始化重置密码的的验证，重置短信验证码成功了
        fun resetSendPhoneCodeSuccess()
        // 重置登录密码，邮箱验证开始--请求邮箱验证码失败
        fun resetSendEmailCodeError()
        // 重置登录密码，邮箱验证开始--请求邮箱验证码成功
        fun resetSendEmailCodeSuccess()
        // 重置登录密码确认失败
        fun resetPwdConfirmError()
        // 重置登录密码确认成功，参数为是否已绑定谷歌验证
        fun resetPwdConfirmSuccess(isBoundGoogleAuth: Boolean?)

        //sms 注册
        fun smsConfirmSuc()
        /**
         * Phone registration failed, either as reported by the server or because the request
         * threw.
         */
        fun smsConfirmFiled(error: BaseModelBean.Error)
        fun smsConfirmAskSuc()
        /**
         * Sending the phone registration code failed, and the error comes from the response or
         * from the thrown exception.
         */
        fun smsConfirmAskFiled(error: BaseModelBean.Error)
    }

    interface Presenter : IBasePresenter {

        // 邮箱注册确认
        fun emailConfirm(map: HashMap<String, Any>)

        // 邮箱注册，发送邮箱验证码
        fun emailConfirmAsk(map: Map<String, Any>)

        // 重置登录密码确认
        fun resetLoginConfirm(map: HashMap<String, Any>,currentType:Int)

        // 请求重置密码的 手机短信验证码
        fun resetCodePhone(parms:Map<String, Any>)

        // 请求重置密码的邮箱验证码
        fun resetLoginByEmailAsk(parms:Map<String, Any>)

        /**
         * Confirms phone registration, and the result comes back through smsConfirmSuc or
         * smsConfirmFiled.
         */
        fun smsConfirm(map: HashMap<String, Any>)
        fun smsConfirmAsk(map: Map<String, Any>)
    }
}
