/*
 * The data class equals and hashCode compare only result and ignore anything inherited from
 * BaseModelBean.
 */
package com.velbetix.lib.model

data class BotIsAppliedResp(
    var result: List<BotIsAppliedRespX> = emptyList(),
) : BaseModelBean()
