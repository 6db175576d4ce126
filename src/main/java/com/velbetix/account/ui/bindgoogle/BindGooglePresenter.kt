/*
 * Links BindGoogleActivity's view contract to the network. bindGoogle posts the typed code through
 * RxHttpV3 under the "confirmOneForBindTotp" command. requestQRcode fetches the QR uri and secret
 * through GoogleSecretModel. Both report back only through the view's success and failure
 * callbacks.
 */
package com.velbetix.account.ui.bindgoogle

import com.google.gson.JsonElement
import com.velbetix.account.model.QrCodeBean
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.mvp.presenter.BasePresenter
import com.velbetix.lib.network.rx.RxHttpV3
import com.trello.rxlifecycle3.LifecycleTransformer

class BindGooglePresenter(private val view: BindGoogleConstract.View) : BasePresenter(), BindGoogleConstract.Presenter {
    private var secretModel: GoogleSecretModel? = null

    override fun bindGoogle(paras: Map<String, Any>) {
        // Only isSucc decides the outcome. A non-success reply becomes an error through
        // getErrorByResult, and a thrown error through getDefaultError; both end in bindFailed.
        RxHttpV3.userPost("confirmOneForBindTotp", paras, JsonElement::class.java, view).subscribe({ o ->
            if (o.isSucc)
                view.bindSuc()
            else
                view.bindFailed(BaseModelBean.Error.getErrorByResult(o, true))
        }) { e -> view.bindFailed(BaseModelBean.Error.getDefaultError(e, true)) }
    }

    override fun requestQRcode(params: Map<String, Any>) {
        // The model is created on the first request and reused for later ones.
        if (secretModel == null) {
            secretModel = GoogleSecretModel()
        }
        secretModel!!.getData(params, object : BasePresenter.PModeCallBack<QrCodeBean.Result>(true) {
            // Ties the request to the view's lifecycle; BindGoogleActivity supplies
            // bindUntilDestroy.
            override fun <T> bindLifecycle(): LifecycleTransformer<T> {
                return view.bindLifecycle()
            }

            override fun dataFailed(error: BaseModelBean.Error) {
                view.getQRcodeFailed(error)
            }

            override fun dataSuc(bean: QrCodeBean.Result) {
                view.getQRcodeSuc(bean)
            }
        })
    }
}
