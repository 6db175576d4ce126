/*
 * Lists the selectable report periods, each pairing a numeric type code from 0 to 3 with a display
 * string resource.
 */
package com.velbetix.fund.analysis

import androidx.annotation.StringRes
import com.velbetix.fund.R

enum class AnalysisPeriod(val type: Int, @StringRes val nameRes: Int) {
    LAST_7_DAYS(0, R.string.bmf_last_day_7),
    LAST_15_DAYS(1, R.string.bmf_last_day_15),
    LAST_30_DAYS(2, R.string.bmf_last_day_30),
    CUSTOM(3, R.string.bmf_custom)
}
