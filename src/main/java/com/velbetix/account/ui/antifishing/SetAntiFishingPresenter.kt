/*
 * Forwards the parameters to a SetAntiFishingModel and maps its callback to the view. Data success
 * calls bindAntiFishingSuc, and failure passes the error to bindAntiFishingFailed. The request's
 * lifecycle transformer is taken from the view.
 */
package com.velbetix.account.ui.antifishing

import com.google.gson.JsonElement
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.mvp.child.SendPublicSMSModel
import com.velbetix.lib.mvp.presenter.BasePresenter
import com.trello.rxlifecycle3.LifecycleTransformer

class SetAntiFishingPresenter(var view: SetAntiFishingContract.View) :BasePresenter(),
    SetAntiFishingContract.Presenter {
    var sendModel: SendPublicSMSModel? = null
    var antiFishingModel: SetAntiFishingModel? = null

    override fun bindAntiFishing(params: HashMap<String, Any>) {
        // The model is created on the first call and reused for later submissions from the same
        // presenter.
        if (null == antiFishingModel) antiFishingModel = SetAntiFishingModel()
        antiFishingModel?.getData(params,object : PModeCallBack<JsonElement>(true) {
            override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> =view.bindLifecycle();
            override fun dataSuc(bean: JsonElement?) {
                view.bindAntiFishingSuc()
            }

            override fun dataFailed(error: BaseModelBean.Error) {
                view.bindAntiFishingFailed(error)
            }
        })
    }

}
