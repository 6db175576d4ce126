/*
 * Toggles whether an EditText accepts input. Enabling focuses it and puts the cursor after the
 * last character; disabling drops focus. Focusability and cursor visibility follow the flag.
 */
package com.velbetix.lib.utils

import android.widget.EditText

object EditTextUtil {

    fun setEditEnable(editText: EditText, hasEdit: Boolean) {

        if (hasEdit) {//设置EditText文字为可设置的
            editText.requestFocus()
            editText.setSelection(editText.text.length)
        } else {
            editText.clearFocus()
        }
        editText.isFocusable = hasEdit                       // 设置输入框可聚集
        editText.isFocusableInTouchMode = hasEdit            // 设置触摸聚焦
        editText.isCursorVisible = hasEdit
    }
}
