/*
 * Wraps a list of follow results, which is empty unless it is filled.
 */
package com.velbetix.lib.model

data class BotMyFollowResp(
    var result: List<BotMyFollowResult> = listOf()
) : BaseModelBean()
