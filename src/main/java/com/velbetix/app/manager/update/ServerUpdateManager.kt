/*
 * Fetches a server maintenance notice and shows it in a tip dialog. checkServer sends fixed
 * request parameters plus the device id through a request built on first use. On success it hands
 * the result to showDialog. showDialog parses the notice content into a link and a text, then
 * passes them with the bean to the dialog, which is also created on first use. A failed request or
 * content that cannot be parsed shows nothing.
 */
package com.velbetix.app.manager.update

import android.content.Context
import com.velbetix.app.model.ServerUpdateBean
import com.velbetix.lib.common.net.bean.ResponseError
import com.velbetix.lib.model.BaseModelBeanV1
import com.velbetix.lib.network.NetCallbackSimple
import com.velbetix.lib.network.net.getServiceUpdate as buildServiceUpdate
import com.velbetix.lib.utils.WebUrlBeanParseUtils
import com.velbetix.lib.utils.device.DeviceUtils
import com.trello.rxlifecycle3.LifecycleTransformer

class ServerUpdateManager(var mContext: Context) {


    /**
     * Created on first use and then reused, so every later check of this manager shows the same
     * dialog instance.
     */
    val mDialog by lazy {
        ServerUpdateTipDialog(mContext)
    }


    /**
     * Built once per manager and bound to ServerUpdateBean, so each call to checkServer reuses the
     * same request object.
     */
    val getServiceUpdate by lazy {
        buildServiceUpdate().build(mContext, ServerUpdateBean::class.java)
    }


    fun checkServer(){
        val params = mutableMapOf<String, Any>()
        params["msg_platform"] = "2"
        params["device_id"] = DeviceUtils.getDeviceId()
        params["is_new"] = "1"
        // The result of a successful request goes straight to showDialog.
        getServiceUpdate.request(
            params,
            object : NetCallbackSimple<ServerUpdateBean> {
                override fun onSuc(r: BaseModelBeanV1.ResultBeanX<ServerUpdateBean>) {
                    showDialog(r.result)
                }

                // A failed request produces no dialog and nothing else here.
                override fun onFail(err: ResponseError?): Boolean {
                    return false
                }

                override fun bindLifecycle(): LifecycleTransformer<*>? {
                    return null//不取消
                }

            }
        )
    }

    /**
     * 显示维护弹窗
     */
    fun showDialog(bean: ServerUpdateBean) {
        // Parsing is tried first with the defaults and then again with the "en-ww" argument. If
        // both attempts give null, the method returns before the dialog is touched.
        var webUrlBean = WebUrlBeanParseUtils.parseWebUrlBean(bean.getContent()) ?: WebUrlBeanParseUtils.parseWebUrlBean(bean.getContent(),"en-ww") ?: return
        mDialog.show(webUrlBean.url, bean,webUrlBean.content)
    }


}
