/*
 * Sends a password-reset request map to either the email model or the phone model, and turns the
 * model's outcome into a view callback. Both methods build the same kind of anonymous callback. A
 * failure calls resetError, a success calls resetSuccess, and the callback takes its lifecycle
 * transformer from the view, so the request is bound to the view's lifecycle. Each presenter
 * creates the two models once and reuses them for every call.
 */
package com.velbetix.account.ui.restpwd.resetinput

import com.google.gson.JsonElement
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.mvp.presenter.BasePresenter
import com.trello.rxlifecycle3.LifecycleTransformer

class ResetInputPresenter(val view: ResetInputConstract.View) : BasePresenter(), ResetInputConstract.Presenter {

    val resetByPhoneModel: ResetByPhoneModel = ResetByPhoneModel()
    val resetLoginByEmailModel = ResetLoginByEmailModel()

    override fun resetByEmail(map: Map<String, Any>) {
        resetLoginByEmailModel.getData(
            map,
            object : PModeCallBack<JsonElement>(true) {
                override fun dataFailed(error: BaseModelBean.Error) {
                    view.resetError()
                }

                // The JSON body is not read; only the fact of success reaches the view.
                override fun dataSuc(bean: JsonElement?) {
                    view.resetSuccess()
                }

                override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
                    return view.bindLifecycle()
                }
            }
        )
    }

    override fun resetByPhone(map: Map<String, Any>) {
        resetByPhoneModel.getData(
            map,
            object : PModeCallBack<JsonElement>(true) {
                override fun dataFailed(error: BaseModelBean.Error) {
                    view.resetError()
                }

                override fun dataSuc(bean: JsonElement?) {
                    view.resetSuccess()
                }

                override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
                    return view.bindLifecycle()
                }
            }
        )
    }
}
