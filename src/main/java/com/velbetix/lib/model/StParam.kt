/*
 * Simple name and value string pair, both empty by default.
 */
package com.velbetix.lib.model

data class StParam(
    var name: String = "",
    var value: String = ""
)
