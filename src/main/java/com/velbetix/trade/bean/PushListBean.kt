/*
 * Wraps one page of contract push rows with count and page number.
 */
package com.velbetix.trade.bean

import com.velbetix.lib.model.BaseModelBean

data class PushListBean(var rows: List<ContractPushBean>?, var count: Int?, var page: Int?) :
    BaseModelBean()
