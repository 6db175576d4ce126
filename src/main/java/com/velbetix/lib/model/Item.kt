/*
 * Pairs an amount with a date, both strings and both required at construction.
 */
package com.velbetix.lib.model

data class Item(
    var amount: String,
    var date: String
)
