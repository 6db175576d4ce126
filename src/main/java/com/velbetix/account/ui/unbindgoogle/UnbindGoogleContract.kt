/*
 * Contract between the unbind screen and its presenter: the presenter takes request parameters and
 * reports back through unbindSuc or unbindFailed.
 */
package com.velbetix.account.ui.unbindgoogle

import com.velbetix.account.model.QrCodeBean
import com.velbetix.lib.base.IBasePresenter
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.model.BaseModelBean

interface UnbindGoogleContract {
    interface View : IBaseView {
        fun unbindSuc(bean: QrCodeBean.Result)
        fun unbindFailed(error: BaseModelBean.Error)
    }
    interface Presenter : IBasePresenter {
        fun unbind(params: HashMap<String, Any>)
    }

}
