/*
 * Adds a result list to BaseModelBean, which starts empty until it is assigned.
 */
package com.velbetix.lib.model

class BotFeeBackListResp : BaseModelBean() {

    var result: List<BotFeeBackListResult> = listOf()
}
