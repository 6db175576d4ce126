/*
 * A bill type node with nested children, shown in a bottom choose dialog that sees the alias as
 * its name, the id as its type and an icon from PriceTypeListener.
 */
package com.velbetix.lib.manager

import com.velbetix.lib.widget.BottomChooseDialog
import com.velbetix.lib.widget.PriceTypeListener

class BillTypeV2Bean : BottomChooseDialog.IBean {
    var bill_info_alias: String? = ""
    var bill_info_comment: String? = ""
    var opt_menu_text: String? = ""
    var belong_to_id: Int = 0
    var bill_type: Int = 0
    var id: Int = 0
    var children_is_hide: Int = 0
    var order: Int = 0

    var children: List<BillTypeV2Bean>? = null

    override fun getName(): String = bill_info_alias ?: ""

    override fun getType(): Int = id

    override fun getIcon(): String = PriceTypeListener.getIcon(this)
}
