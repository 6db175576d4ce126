/*
 * Holds a single isApplied integer, which is zero when no value is given.
 */
package com.velbetix.lib.model

data class BotIsApplied(
    var isApplied: Int = 0,
)
