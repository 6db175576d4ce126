/*
 * Holds what SingleChoiceDialog shows: the choices, the index of the previous choice, and an
 * optional title and description.
 */
package com.velbetix.lib.widget

class SingleChoiceDialogBean(
    var tag: Int,
    var choiceList: List<String>,
    var lastChoice: Int, // 之前选中的那一项的下标
    var title: String? = null,
    var funcDesc: String? = null,
    var choiceDescList: List<String>? = null
)
