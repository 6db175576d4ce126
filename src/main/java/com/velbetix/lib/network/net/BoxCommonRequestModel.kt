/*
 * Builds the typed result of a request by deserializing the returned JSON with the shared Gson
 * into the requested type and wrapping it, together with its cmd, in a ResultBeanX.
 */
package com.velbetix.lib.network.net

import android.content.Context
import com.google.gson.JsonElement
import com.velbetix.lib.common.net.IRequestInterfaceFactory
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.model.BaseModelBeanV1
import java.lang.reflect.Type

open class BoxCommonRequestModel<T> : BoxBaseRequestModel<BaseModelBeanV1.ResultBeanX<T>> {

    constructor(
        mContext: Context?,
        mIRequestInterfaceFactory: IRequestInterfaceFactory<*>,
        cls: Type?,
        cmd: String?
    ) : super(mContext, mIRequestInterfaceFactory, cls, cmd)

    /**
     * A null json gives a null result, while cmdX is still set from the argument.
     */
    override fun fromJson(json: JsonElement?, cla: Type?, cmd: String?): BaseModelBeanV1.ResultBeanX<T> {
        val objectResultBeanX = BaseModelBeanV1.ResultBeanX<T>()
        objectResultBeanX.result = GsonUtils.getGson().fromJson(json, cla)
        objectResultBeanX.cmdX = cmd
        return objectResultBeanX
    }
}
