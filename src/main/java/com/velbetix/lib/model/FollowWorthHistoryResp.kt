/*
 * Extends BaseModelBean with a list of FollowWorthHistoryResult items, which is empty by default.
 */
package com.velbetix.lib.model

data class FollowWorthHistoryResp(
    var result: List<FollowWorthHistoryResult> = listOf()
) : BaseModelBean()
