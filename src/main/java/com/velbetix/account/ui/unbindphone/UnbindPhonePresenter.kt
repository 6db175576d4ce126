/*
 * Presenter that sends the unbind-phone requests and maps each result onto the view's callbacks.
 * requestCode goes through a lazily built SendUnbindPhoneSMSModel, and unbind posts
 * confirmForUnbindPhone directly through RxHttpV3. Both tie their work to the view's lifecycle.
 */
package com.velbetix.account.ui.unbindphone

import com.google.gson.JsonElement
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.mvp.presenter.BasePresenter
import com.velbetix.lib.network.rx.RxHttpV3
import com.trello.rxlifecycle3.LifecycleTransformer
import io.reactivex.functions.Consumer

class UnbindPhonePresenter(view: UnbindPhoneContract.View) : BasePresenter(), UnbindPhoneContract.Presenter {
    /**
     * Created on the first requestCode call and reused for later ones.
     */
    private var smsModel: SendUnbindPhoneSMSModel? = null
    lateinit var view: UnbindPhoneContract.View

    init {
        this.view = view
    }

    override fun requestCode(params: Map<String, Any>) {
        if (smsModel == null) {
            smsModel = SendUnbindPhoneSMSModel()
        }
        smsModel?.getData(params, object : PModeCallBack<JsonElement>(true) {
            // Hands the request the view's lifecycle transformer, so its lifetime follows the
            // view.
            override fun <T> bindLifecycle(): LifecycleTransformer<T> {
                return view.bindLifecycle()
            }

            override fun dataSuc(bean: JsonElement?) {
                view.requestCodeSuc()
            }

            override fun dataFailed(error: BaseModelBean.Error) {
                view.requestCodeFailed(error)
            }
        })
    }

    override fun unbind(params: Map<String, Any>) {
        RxHttpV3.userPost("confirmForUnbindPhone", params, JsonElement::class.java, view).subscribe(Consumer { modelBean ->
            if (modelBean.isSucc) {
                view.unbindSuc()
            } else {
                val error = BaseModelBean.Error.getErrorByResult(
                    modelBean,
                    true
                )
                view.unbindFailed(error)
            }
        }, Consumer {
            val error = BaseModelBean.Error.getDefaultError(it, true)
            view.unbindFailed(error)
        })
    }
}
