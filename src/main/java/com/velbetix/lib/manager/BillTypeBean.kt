/*
 * Key/value entry with optional child entries, displayed by its value.
 */
package com.velbetix.lib.manager

class BillTypeBean(var key: String, var value: String) {
    var list: List<BillTypeBean>? = null

    override fun toString(): String {
        return value
    }
}
