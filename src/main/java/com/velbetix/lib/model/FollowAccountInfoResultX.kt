/*
 * Holds one FollowAccountInfo, which defaults to a newly constructed instance.
 */
package com.velbetix.lib.model

data class FollowAccountInfoResultX(
    var result: FollowAccountInfo = FollowAccountInfo()
)
