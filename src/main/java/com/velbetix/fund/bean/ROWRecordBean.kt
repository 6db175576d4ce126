package com.velbetix.fund.bean

import com.google.gson.JsonObject

/**
 * The deposit list and the withdrawal list responses, as received.
 */
class ROWRecordBean {
    var rowIn: JsonObject? = null
    var rowOut: JsonObject? = null
}
