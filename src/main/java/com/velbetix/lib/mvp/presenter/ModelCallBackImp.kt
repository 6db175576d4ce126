/*
 * Turns ModelCallBack results for BaseModelBeanV3 into two hooks. A successful bean passes its
 * result to dataSuc. A thrown exception or an unsuccessful bean becomes a BaseModelBean.Error,
 * which goes to dataFailed. Before dataFailed runs, that error may be shown as a short toast,
 * depending on isShowToast.
 */
package com.velbetix.lib.mvp.presenter

import android.content.Context

import com.velbetix.lib.R
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.mvp.model.IModel

abstract class ModelCallBackImp<T> : IModel.ModelCallBack<BaseModelBeanV3<T>> {
    val TAG: String = "ModelCallBackImp"

    var isShowToast: Boolean = false

    val context: Context
        get() = BaseApplication.getInstance()

    constructor(isShowToast: Boolean) {
        this.isShowToast = isShowToast
    }

    private fun showToast(error: BaseModelBean.Error) {
        if (!isShowToast) {
            return
        }
        // Error code "1001" shows the bcm_phone_is_used string instead of the server message;
        // every other code shows error.msg.
        if ("1001" == error.code) {
            ToastUtils.showShort(this.context, context.getString(R.string.bcm_phone_is_used))
        } else {
            ToastUtils.showShort(this.context, error.msg)
        }
    }

    /**
     * Exceptions take the same toast-then-dataFailed path as server-side errors.
     */
    override fun failed(e: Throwable) {
        val error = BaseModelBean.Error.getDefaultError(e, false)!!
        showToast(error)
        dataFailed(error)
    }

    /**
     * A bean that is not successful never reaches dataSuc.
     */
    override fun suc(bean: BaseModelBeanV3<T>) {
        if (bean.isSucc()) {
            dataSuc(bean.result)
        } else {
            val error = BaseModelBean.Error.getErrorByResult(bean, false)!!
            showToast(error)
            dataFailed(error)
        }
    }

    abstract fun dataSuc(bean: T?)

    abstract fun dataFailed(error: BaseModelBean.Error)
}
