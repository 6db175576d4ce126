/*
 * Binds the "tx/withdrawCheck" command to BaseTransferModel, keeping the result as raw
 * JsonElement.
 */
package com.velbetix.lib.mvp.child

import com.google.gson.JsonElement
import com.velbetix.lib.mvp.model.BaseTransferModel

/**
 * 提币时效性验证
 */
class Withdraw24hCheckModel : BaseTransferModel<JsonElement>() {
    override fun getCmd(): String {
        return "tx/withdrawCheck"
    }

}
