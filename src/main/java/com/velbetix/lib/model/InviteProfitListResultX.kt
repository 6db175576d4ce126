/*
 * Pairs one InviteProfitListResult with a cmd string, both non-null by default.
 */
package com.velbetix.lib.model

class InviteProfitListResultX {
    var result = InviteProfitListResult()
    var cmd = ""
}
