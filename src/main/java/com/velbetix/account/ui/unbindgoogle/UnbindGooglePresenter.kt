/*
 * Presenter that sends the unbind parameters through an UnbindGoogleModel and passes the model's
 * result to the view: success goes to unbindSuc and failure to unbindFailed. The request is bound
 * to the view's lifecycle transformer, so it stops with the view.
 */
package com.velbetix.account.ui.unbindgoogle

import com.velbetix.account.model.QrCodeBean
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.mvp.presenter.BasePresenter
import com.trello.rxlifecycle3.LifecycleTransformer

class UnbindGooglePresenter(var view: UnbindGoogleContract.View) : BasePresenter(), UnbindGoogleContract.Presenter {

    var unbindModel: UnbindGoogleModel? = null

    override fun unbind(params: HashMap<String, Any>) {
        // The model is created on the first call and reused for later calls.
        if (unbindModel == null) {
            unbindModel = UnbindGoogleModel()
        }

        unbindModel?.getData(params, object : PModeCallBack<QrCodeBean.Result>(true) {
            // Uses the view's transformer so the request is bound to the view's lifecycle.
            override fun <T: Any> bindLifecycle(): LifecycleTransformer<T> {
                return view.bindLifecycle<T>()
            }

            override fun dataFailed(error: BaseModelBean.Error) {
                view.unbindFailed(error)
            }

            override fun dataSuc(bean: QrCodeBean.Result) {
                view.unbindSuc(bean)
            }

        })
    }
}
