/*
 * Bottom dialog whose onCreate only inflates the pickdate_dialog layout, adding no behaviour.
 */
package com.velbetix.lib.dialog

import android.content.Context
import com.velbetix.lib.R
import com.velbetix.lib.widget.BottomDialogBase

class DatePickerDialog(val mContext: Context) : BottomDialogBase(mContext) {
    override fun onCreate() {
        setContentView(R.layout.pickdate_dialog)
    }
}
