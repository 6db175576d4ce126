package com.velbetix.lib.model

/**
 * 跟单账户信息
 */
data class FollowAccountInfoResp(
    var result: List<FollowAccountInfoResult> = emptyList()
) : BaseModelBean()
