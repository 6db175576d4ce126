/*
 * Request model for the "delDevice" command, whose JsonElement response the presenter uses when
 * deleting a device.
 */
package com.velbetix.account.ui.account_activity

import com.google.gson.JsonElement
import com.velbetix.lib.mvp.model.BaseUserModle

class DeviceLogoutModel : BaseUserModle<JsonElement?>() {
    override fun getCmd(): String = "delDevice"
}
