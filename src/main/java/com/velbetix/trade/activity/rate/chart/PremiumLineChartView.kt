/*
 * A line chart view that shows a single series. Its one line uses the theme color, and its hover
 * text formats only the first value as a percentage.
 */
package com.velbetix.trade.activity.rate.chart

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.velbetix.lib.R
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.view.chart.line.LineChartView
import kotlin.jvm.JvmOverloads

class PremiumLineChartView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null
) : LineChartView(context, attrs) {
    override fun formatFloatingValue(position: Int, date: Long, value: Float): String? {
        // The float goes through its string form to NumberFormatUtils.percent, with 4 as the
        // precision argument.
        return NumberFormatUtils.percent(value.toString(), 4)
    }

    override fun formatFloatingValues(position: Int, date: Long, values: FloatArray): String? {
        // Any values after the first are ignored.
        return formatFloatingValue(position, date, values[0])
    }

    override fun getLineColors(context: Context): IntArray? {
        return intArrayOf(
            ContextCompat.getColor(
                context, R.color.theme
            )
        )
    }
}
