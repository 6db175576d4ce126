/*
 * Runs the network requests behind the registration verification dialog and turns each outcome
 * into one View callback. Registration calls go straight through RxHttpV3.userPost with an
 * endpoint name and the view. They split server-reported failures on isSucc and handle thrown
 * errors in the error lambda. Password reset calls go through three model objects with
 * PModeCallBack subclasses, and the view supplies their lifecycle binding. Only email registration
 * keeps state: it saves the returned sessionId to shared user storage before reporting success.
 */
package com.velbetix.account.ui.register.registerverify

import android.text.TextUtils
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.velbetix.account.model.AddUserByEmailBean
import com.velbetix.account.ui.register.ResetLoginConfirmModel
import com.velbetix.account.ui.restpwd.ResetCodePhoneUserModel
import com.velbetix.account.ui.restpwd.ResetLoginByEmailAskModel
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.mvp.presenter.BasePresenter
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.shared.SharedUserUtils
import com.trello.rxlifecycle3.LifecycleTransformer

class RegisterVerifyDialogPresenter(private var view: RegisterVerifyDialogConstract.View) :
    BasePresenter(), RegisterVerifyDialogConstract.Presenter {

    /**
     * Used only by resetCodePhone, and each request reuses this instance, as with the two models
     * below.
     */
    private val resetCodePhoneUserModel = ResetCodePhoneUserModel()

    private val resetLoginByEmailAskModel = ResetLoginByEmailAskModel()

    private val resetLoginConfirmModel = ResetLoginConfirmModel()

    override fun emailConfirm(map: HashMap<String, Any>) {
        // The result is requested as AddUserByEmailBean.ResultBean, which is why bean.result is
        // cast to that type below.
        RxHttpV3.userPost("registerUserByEmail",map,AddUserByEmailBean.ResultBean::class.java, view)
            .subscribe({ bean ->
                bean.run {
                    if (bean.isSucc) {
                        // A successful response with a null or empty sessionId counts as an error,
                        // so nothing is stored and emailConfirmSuc is not called.
                        if(!TextUtils.isEmpty((bean.result as AddUserByEmailBean.ResultBean).sessionId)){
                            // The session id is stored before emailConfirmSuc, so the view already
                            // has a session when it handles success.
                            SharedUserUtils.setSessionId(BaseApplication.getInstance(),(bean.result as AddUserByEmailBean.ResultBean).sessionId)
                            view.emailConfirmSuc()
                        }else{
                            // 邮箱注册成功时应返回 sessionId，没有返回按异常处理
                            view.emailConfirmError()
                        }
                    } else {
                        val err = BaseModelBean.Error.getErrorByResult(bean,true)
                        view.emailConfirmFiled(err)
                    }
                }
            }, { throwable ->
                val err =  BaseModelBean.Error.getDefaultError(throwable,true)
                // Thrown errors reach the same emailConfirmFiled callback as server-reported
                // failures, so the view handles both alike.
                view.emailConfirmFiled(err)
            })
    }

    override fun emailConfirmAsk(map: Map<String, Any>) {
        // Only isSucc matters here, and the JsonObject payload is not read.
        RxHttpV3.userPost("registerUserByEmailAsk",map,JsonObject::class.java, view)
            .subscribe({ bean ->
                bean.run {
                    if (bean.isSucc) {
                        view.emailConfirmAskSuc()
                    } else {
                        val err = BaseModelBean.Error.getErrorByResult(bean,true)
                        view.emailConfirmAskFailed(err)
                    }
                }
            }, { throwable ->
                val err =  BaseModelBean.Error.getDefaultError(throwable,true)
                view.emailConfirmAskFailed(err)
            })
    }

    override fun resetCodePhone(parms: Map<String, Any>) {
        resetCodePhoneUserModel.getData(
            parms,
            object : PModeCallBack<JsonElement?>(true) {
                override fun dataFailed(error: BaseModelBean.Error) {
                    // The error detail is dropped, so the view only learns that sending the code
                    // failed.
                    view.resetSendPhoneCodeError()
                }

                override fun dataSuc(bean: JsonElement?) {
                    view.resetSendPhoneCodeSuccess()
                }

                // The view supplies the lifecycle transformer, which ties this request to the
                // view's lifecycle.
                override fun <T> bindLifecycle(): LifecycleTransformer<T> {
                    return view.bindLifecycle()
                }
            })
    }

    override fun resetLoginByEmailAsk(parms: Map<String, Any>) {
        resetLoginByEmailAskModel.getData(
            parms,
            object : PModeCallBack<JsonElement?>(true) {
                override fun dataFailed(error: BaseModelBean.Error) {
                    view.resetSendEmailCodeError()
                }

                override fun dataSuc(bean: JsonElement?) {
                    view.resetSendEmailCodeSuccess()
                }

                override fun <T> bindLifecycle(): LifecycleTransformer<T> {
                    return view.bindLifecycle()
                }
            })
    }

    override fun resetLoginConfirm(map: HashMap<String, Any>, currentType: Int) {
        // Turns the dialog's type index into the server's type field: 0 becomes "1", and any other
        // value, such as 1 or 2, becomes "2". This writes into the caller's map.
        map["type"] = if (currentType == 0) "1" else "2"
        resetLoginConfirmModel.getData(
            map,
            object : PModeCallBack<JsonElement?>(true) {
                override fun dataFailed(error: BaseModelBean.Error) {
                    view.resetPwdConfirmError()
                }

                override fun dataSuc(bean: JsonElement?) {
                    // Reads is_bind_totp from the response object, and a null body or an absent
                    // key passes null to the view.
                    view.resetPwdConfirmSuccess(bean?.asJsonObject?.get("is_bind_totp")?.asBoolean)
                }

                override fun <T> bindLifecycle(): LifecycleTransformer<T> {
                    return view.bindLifecycle()
                }
            })
    }

    override fun smsConfirm(map: HashMap<String, Any>) {
        // Unlike email registration, no session id is read or stored, and the JsonObject payload
        // is ignored.
        RxHttpV3.userPost("registerUserByPhone",map,JsonObject::class.java, view)
            .subscribe({ bean ->
                bean.run {
                    if (bean.isSucc) {
                        view.smsConfirmSuc()
                    } else {
                        val err = BaseModelBean.Error.getErrorByResult(bean,true)
                        view.smsConfirmFiled(err)
                    }
                }
            }, { throwable ->
                val err =  BaseModelBean.Error.getDefaultError(throwable,true)
                view.smsConfirmFiled(err)
            })
    }

    override fun smsConfirmAsk(map: Map<String, Any>) {
        // The payload is requested as a String, but only isSucc is checked.
        RxHttpV3.userPost("registerUserByPhoneAsk",map,String::class.java, view)
            .subscribe({ bean ->
                bean.run {
                    if (bean.isSucc) {
                        view.smsConfirmAskSuc()
                    } else {
                        val err = BaseModelBean.Error.getErrorByResult(bean,true)
                        view.smsConfirmAskFiled(err)
                    }
                }
            }, { throwable ->
                val err =  BaseModelBean.Error.getDefaultError(throwable,true)
                view.smsConfirmAskFiled(err)
            })
    }
}
