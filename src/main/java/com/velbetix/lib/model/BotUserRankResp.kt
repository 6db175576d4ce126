/*
 * Wraps a ranking reply whose result is a list of groups of ranked users.
 */
package com.velbetix.lib.model

import java.util.ArrayList

class BotUserRankResp : BaseModelBean() {
    var result: ArrayList<ArrayList<BotUserRankBean>> = arrayListOf()
}
