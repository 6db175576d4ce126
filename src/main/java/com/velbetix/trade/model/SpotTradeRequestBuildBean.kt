/*
 * Request descriptor for trade commands: it posts the parameter map to its service and builds a
 * SpotTradeRequestModel tagged with the command.
 */
package com.velbetix.trade.model

import android.content.Context
import com.google.gson.JsonElement
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.network.net.RequestBuildBean
import com.velbetix.lib.network.rx.RxHttpV3
import io.reactivex.Observable
import java.lang.reflect.Type

/**
 * 描述： 现货交易的网络请求
 */
class SpotTradeRequestBuildBean(cmd: String,
                                url: String,
                                port: String,
                                clss: Type? = null): RequestBuildBean(cmd, url, port, clss) {

    override fun call(map: Map<String, Any>?): Observable<BaseModelBeanV3<JsonElement>> {
        // The response is always parsed as JsonElement here, whatever type was given at
        // construction.
        return RxHttpV3.post(url, cmd, map, JsonElement::class.java,null)
    }

    override fun build(mContext: Context?): BaseRequestModel<*, *> {
        // Uses the type stored at construction.
        return SpotTradeRequestModel<Any>(mContext, this, cls).apply {
            setTag(cmd)
        }
    }

    /**
     * Same as the build above, except that the caller's type replaces the stored one.
     */
    override fun build(mContext: Context?, cls: Type?): BaseRequestModel<*, *> {
        return SpotTradeRequestModel<Any>(mContext, this, cls).apply {
            setTag(cmd)
        }
    }
}
