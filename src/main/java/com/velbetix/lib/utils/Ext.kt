/*
 * Adjusts UI layout and numeric input through two independent helpers. wrap waits for the
 * TabLayout to lay out, reads its private tab strip by reflection, and resizes each tab to its
 * label width with equal side margins. handleDigitPoint cleans up the text of a numeric field step
 * by step, and each time it changes the value it writes it back into the EditText and moves the
 * cursor.
 */
package com.velbetix.lib.utils

import android.text.TextUtils
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import com.google.android.material.tabs.TabLayout
import com.velbetix.lib.R
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.utils.LogUtils

/**
 * mar is resolved to pixels once, before posting, and used as both the left and right margin of
 * every tab.
 */
fun TabLayout.wrap(@DimenRes mar: Int = R.dimen.space_12dp) {
    val leftMargin = BaseApplication.instance.resources.getDimensionPixelSize(mar)
    post {
        try {
            val slidingTabIndicatorAccessor = this.javaClass.getDeclaredField(
                "slidingTabIndicator"
            )
            // The field is private, so access must be enabled before reading it; the strip's
            // children are the tab views, one per tab.
            slidingTabIndicatorAccessor.isAccessible = true
            val slidingTabIndicatorObj = slidingTabIndicatorAccessor[this]
            val ll_tab = slidingTabIndicatorObj as LinearLayout
            val count = ll_tab.childCount
            for (i in 0 until count) {
                val current_tab = ll_tab.getChildAt(i)
                val textView_tabLabelAccessor = current_tab.javaClass.getDeclaredField(
                    "textView"
                )
                textView_tabLabelAccessor.isAccessible = true
                val textView_label = textView_tabLabelAccessor[current_tab] as TextView
                // Padding is cleared so the tab's width equals its label's width.
                current_tab.setPadding(0, 0, 0, 0)
                var width: Int
                width = when {
                    // A width of 0 means the label is not laid out yet; measure(0, 0) passes
                    // unspecified specs, so measuredWidth is the text's natural width.
                    textView_label.width == 0 -> {
                        textView_label.measure(0, 0)
                        textView_label.measuredWidth
                    }

                    else -> {
                        textView_label.width
                    }
                }
                val params = current_tab.layoutParams as LinearLayout.LayoutParams
                params.width = width
                params.leftMargin = leftMargin
                params.rightMargin = leftMargin
                current_tab.layoutParams = params
                current_tab.invalidate()
            }
        } catch (e: NoSuchFieldException) {
            LogUtils.d("Ext", "wrap : %s", e.toString())
        } catch (e: IllegalAccessException) {
            LogUtils.d("Ext", "wrap : %s", e.toString())
        }
    }
}
/**
 * digit is the allowed number of decimal places; with a null editText the checks still run but
 * nothing is written back.
 */
fun handleDigitPoint(value: String?, digit: Int, editText: EditText?) {
    if (TextUtils.isEmpty(value)) {
        return
    }
    var amount = value
    if (amount!!.contains(".")) {
        if (amount == ".") {
            amount = "0."
            editText?.setText(amount)
            editText?.setSelection(amount.length)
        } else {
            // An empty first part means a leading dot: ".5" becomes "0.5".
            var str = amount.split(".").toTypedArray()
            // 首位小数点
            if (str[0] == "") {
                amount = "0$amount"
                editText?.setText(amount)
                editText?.setSelection(amount.length)
            } else {
                // With no decimals allowed the fraction is dropped: "12.3" becomes "12".
                if (digit == 0) {
                    str = amount.split(".").toTypedArray()
                    amount = str[0]
                    editText?.setText(amount)
                    editText?.setSelection(amount.length)
                } else
                // 判断小数位数
                if (amount.split(".").toTypedArray()[1].length > digit) {
                    amount = amount.limitFmtNoZero(digit)
                    editText?.setText(amount)
                    editText?.setSelection(amount.length)
                }
            }
        }
    } else {
        // Leading zeros go through a Long round trip: "007" becomes "7" and a lone "0" is kept;
        // text that is not a whole number in Long range makes toLong throw.
        if (amount.startsWith("0") && amount.length > 1) {
            amount = amount.toLong().toString()
            editText?.setText(amount)
            editText?.setSelection(amount.length)
        }
    }
    // The loop trims the text: start skips leading characters with code 32 or less, then end backs
    // over trailing ones.
    var start = 0
    var end = amount.length - 1
    val index = 0
    var isCharAtIfInVisibleChar = false
    while (start <= end) {
        val currentChar = amount[if (!isCharAtIfInVisibleChar) start else end]
        // ASCII 码不大于空格视为空白字符
        val letterFlag = currentChar.code <= 32
        if (!isCharAtIfInVisibleChar) {
            if (!letterFlag) {
                isCharAtIfInVisibleChar = true
            } else {
                start++
            }
        } else {
            if (!letterFlag) {
                break
            } else {
                end--
            }
        }
    }
    // Only whitespace-only text gets here, since empty text returned early: " " becomes "0 " with
    // the cursor at 2.
    if (TextUtils.isEmpty(amount.subSequence(start, end + 1).toString().substring(index))) {
        amount = "0$amount"
        editText?.setText(amount)
        editText?.setSelection(2)
    }
}
