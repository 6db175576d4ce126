/*
 * Gives subclasses a lastUpdateId that Gson reads from either update_id or fill_id, writing it
 * back as update_id.
 */
package com.velbetix.lib.model

import com.google.gson.annotations.SerializedName

abstract class ListItemBean {

    @SerializedName(value = "update_id", alternate = ["fill_id"])
    var lastUpdateId: String = ""
}
