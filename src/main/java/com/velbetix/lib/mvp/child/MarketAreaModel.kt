/*
 * Binds the "coinType/pairTypeList" command to BasePublicModel, typing the result as
 * MarketAreaBean.
 */
package com.velbetix.lib.mvp.child

import com.velbetix.lib.model.MarketAreaBean
import com.velbetix.lib.mvp.model.BasePublicModel

/***
 * 获取区域信息
 */
class MarketAreaModel : BasePublicModel<MarketAreaBean>() {
    override fun getCmd(): String {
        return "coinType/pairTypeList"
    }
}
