/*
 * Adds a result list of BotIsFollowAccountResult to BaseModelBean; it is empty by default.
 */
package com.velbetix.lib.model

class BotIsFollowAccountResp : BaseModelBean() {
    var result: List<BotIsFollowAccountResult> = emptyList()
}
