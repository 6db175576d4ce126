package com.velbetix.lib.model

/**
 * 跟单当前持仓
 */
data class FollowCurrentOrderResp(
    var result: List<FollowCurrentOrderResult> = emptyList()
) : BaseModelBean()
