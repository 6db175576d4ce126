/*
 * Wraps one BotIsApplied, so the isApplied value sits two levels below BotIsAppliedResp.
 */
package com.velbetix.lib.model

data class BotIsAppliedRespX(
    var result: BotIsApplied = BotIsApplied(),
)
