/*
 * Adds a result list of BotInviteListResult to BaseModelBean; it is empty by default.
 */
package com.velbetix.lib.model

class BotInviteListResp : BaseModelBean() {
    var result: List<BotInviteListResult> = emptyList()
}
