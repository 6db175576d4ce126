/*
 * Binds the "askForPhoneConfirm" command to BaseUserModle, keeping the result as raw JsonElement.
 */
package com.velbetix.lib.mvp.child

import com.google.gson.JsonElement
import com.velbetix.lib.mvp.model.BaseUserModle

/**
 * 发送短信验证
 */
class SendPublicSMSModel : BaseUserModle<JsonElement>() {
    override fun getCmd(): String {
        return "askForPhoneConfirm"
    }
}
