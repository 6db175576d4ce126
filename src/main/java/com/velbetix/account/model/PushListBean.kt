/*
 * Wraps one page of PushItemBean rows with its count and page number, all nullable.
 */
package com.velbetix.account.model

import com.velbetix.lib.model.BaseModelBean

data class PushListBean(
        var rows: MutableList<PushItemBean>?,
        var count: Int?,
        var page: Int?
) : BaseModelBean() {
}
