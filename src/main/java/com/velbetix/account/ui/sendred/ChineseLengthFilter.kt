package com.velbetix.account.ui.sendred

import android.text.InputFilter
import android.text.Spanned

/**
 * Caps text at maxLength, where a character outside ASCII (for example Chinese) counts as two.
 * Input that does not fit is cut at the last character that still fits.
 */
class ChineseLengthFilter(private val maxLength: Int) : InputFilter {

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        var kept = 0
        for (i in dest.indices) {
            if (i < dstart || i >= dend) kept += weight(dest[i])
        }
        var room = maxLength - kept
        if (room <= 0) return ""
        for (i in start until end) {
            room -= weight(source[i])
            if (room < 0) return source.subSequence(start, i)
        }
        return null
    }

    private fun weight(c: Char): Int {
        return if (c.code > 0x7F) 2 else 1
    }
}
