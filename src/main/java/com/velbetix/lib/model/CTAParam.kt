/*
 * Describes one named parameter with a default value, numeric bounds, a type string and a list of
 * strings.
 */
package com.velbetix.lib.model

import java.util.ArrayList

/**
 * The default is kept as a string, while min and max are doubles that start at 0.0.
 */
data class CTAParam(
    var default: String = "",
    var max: Double = 0.0,
    var min: Double = 0.0,
    var param_name: String = "",
    var name:String = "",
    var type: String = "",
    var in_list:ArrayList<String> = arrayListOf()
)
