/*
 * Groups a mutable list of InviteProfit rows with a count and totals, all kept as strings.
 */
package com.velbetix.lib.model

class InviteProfitListResult {
    var rows = ArrayList<InviteProfit>()
    var count = ""
    var total_amount  = ""
    var total_profit  = ""
    var total_invite_profit = ""
}
