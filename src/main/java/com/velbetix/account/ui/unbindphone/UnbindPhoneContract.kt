/*
 * Contract pairing the unbind-phone view callbacks with presenter requests: requestCode resolves
 * to requestCodeSuc or requestCodeFailed, and unbind resolves to unbindSuc or unbindFailed.
 */
package com.velbetix.account.ui.unbindphone

import com.velbetix.lib.base.IBasePresenter
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.model.BaseModelBean

interface UnbindPhoneContract {

    interface View:IBaseView {
        fun requestCodeSuc()
        fun requestCodeFailed(error: BaseModelBean.Error)

        fun unbindSuc()
        fun unbindFailed(error: BaseModelBean.Error)
    }

    interface Presenter: IBasePresenter {
        fun requestCode(params: Map<String, Any>)
        fun unbind(params: Map<String, Any>)
    }
}
