/*
 * Loads the device list and deletes devices through two lazily created models, reporting each
 * result back to the view. Every request callback binds to the view's lifecycle through
 * bindLifecycle. getWebManage sends this device's id and calls dispose on the list model before
 * each new request. An empty bean is reported the same way as a failure. deviceDelete sends a
 * device id and a code, then reports success or error.
 */
package com.velbetix.account.ui.account_activity

import com.google.gson.JsonElement
import com.velbetix.account.model.AuthWebManageBean
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.mvp.presenter.BasePresenter
import com.velbetix.lib.utils.device.DeviceUtils
import com.trello.rxlifecycle3.LifecycleTransformer

class AccountActivityPresenter(var view: AccountActivityContract.View) : BasePresenter(),
    AccountActivityContract.Presenter {

    override fun getWebManage() {
        val map: MutableMap<String, Any?> = HashMap()
        map["device_id"] = DeviceUtils.getDeviceId()
        webManageModel.dispose()
        webManageModel.getData(map, object : PModeCallBack<AuthWebManageBean>(true) {
            override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {

                return  this@AccountActivityPresenter.view.bindLifecycle<T>()
            }

            override fun dataFailed(error: BaseModelBean.Error?) {
                view.getWebManageError()
            }

            override fun dataSuc(bean: AuthWebManageBean) {
                // An empty result goes through the error callback, so the view has only one path
                // for missing data.
                if (bean.isEmpty()) {
                    view.getWebManageError()
                } else {
                    view.getWebManageSuccess(bean)
                }
            }
        })
    }

    override fun deviceDelete(deviceId: String, code: String) {
        val params: MutableMap<String, Any?> = HashMap()
        params["device_id"] = deviceId
        params["code"] = code
        deleteDeviceModel.getData(
            params, object : PModeCallBack<JsonElement?>(
                true
            ) {
                override fun <T : Any?> bindLifecycle(): LifecycleTransformer<T> {
                    return this@AccountActivityPresenter.view.bindLifecycle<T>()
                }

                override fun dataFailed(error: BaseModelBean.Error?) {
                    view.deviceDeleteError()
                }

                override fun dataSuc(bean: JsonElement?) {
                    // The response body is not read; a success callback alone means the device was
                    // removed.
                    view.deviceDeleteSuccess()
                }
            })
    }

    /**
     * Created on first use and kept for the life of the presenter.
     */
    val deleteDeviceModel: DeviceLogoutModel by lazy {
        DeviceLogoutModel()
    }


    val webManageModel by lazy {
        WebManageModel()
    }
}
