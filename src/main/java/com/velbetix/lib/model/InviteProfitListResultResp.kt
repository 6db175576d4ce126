/*
 * Adds to BaseModelBean a list of InviteProfitListResultX entries, empty by default.
 */
package com.velbetix.lib.model

class InviteProfitListResultResp: BaseModelBean() {
    var result: List<InviteProfitListResultX> = ArrayList()
}
