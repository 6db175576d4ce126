/*
 * Model for the askUnbindPhone command, through which the presenter requests the unbind SMS code.
 */
package com.velbetix.account.ui.unbindphone

import com.google.gson.JsonElement
import com.velbetix.lib.mvp.model.BaseUserModle

class SendUnbindPhoneSMSModel : BaseUserModle<JsonElement>() {
    override fun getCmd(): String {
        return "askUnbindPhone"
    }
}
