/*
 * Extends BaseModelBean with a list of Result items, which is empty by default.
 */
package com.velbetix.lib.model

data class FollowProfitRateResp(
    var result: List<Result> = listOf()
) : BaseModelBean()
