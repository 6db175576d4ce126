/*
 * Ties a pair_type number and a name to a list of PhylumBean entries.
 */
package com.velbetix.lib.model

data class KingdomBean(
    var pair_type: Int,
    var name: String,
    var subList: List<PhylumBean>,
)
