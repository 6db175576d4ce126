/*
 * Supplies the command setUserEmailVerify to the user-model base class that sends the request.
 */
package com.velbetix.account.ui.antifishing

import com.google.gson.JsonElement
import com.velbetix.lib.mvp.model.BaseUserModle

class SetAntiFishingModel : BaseUserModle<JsonElement>() {
    override fun getCmd(): String =  "setUserEmailVerify"
}
