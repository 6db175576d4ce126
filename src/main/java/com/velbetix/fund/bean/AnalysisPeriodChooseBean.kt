/*
 * A bottom-choose-dialog item for an analysis period, labelled from the period's string resource
 * and typed by period.type. It turns the period into start and end date strings, plus an is_custom
 * request flag. Fixed periods start at local midnight N days back and end at today's midnight.
 * Custom periods read customStartTime and customEndTime, which must be set before startTime or
 * endTime is read, and the start is moved one day earlier.
 */
package com.velbetix.fund.bean

import android.content.Context
import com.velbetix.fund.analysis.AnalysisPeriod
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.widget.BottomChooseDialog
import java.util.Calendar
import org.apache.commons.lang.time.DateFormatUtils

class AnalysisPeriodChooseBean(val period: AnalysisPeriod, context: Context) : BottomChooseDialog.BaseIBean(context.getString(period.nameRes), period.type) {
    /**
     * Equals 86,400,000 ms. Because it is a var, changing it shifts the custom start that
     * startTime reports.
     */
    var MILLSSECONDS_OF_ONE_DAY: Long = 1000 * 60 * 60 * 24
    /**
     * If called at 15:30 on the 10th, this returns 00:00:00.000 on the 3rd, in the default time
     * zone.
     */
    private fun get7DaysStartDay(): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -7)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    private fun get30DaysStartDay(): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -30)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    private fun get15DaysStartDay(): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -15)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * Steps back 29 days instead of 30. It is public, and startTime does not use it.
     */
    fun get30DaysStartDay2(): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -29)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * These are millisecond timestamps. They stay 0 until set, so an unset custom range formats as
     * one day before the epoch start.
     */
    var customStartTime: Long = 0
    var customEndTime: Long = 0

    /**
     * Adding zero days leaves the date unchanged, so the result is midnight at the start of today.
     */
    fun getEndDay(): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, 0)
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    val startTime: String
        get() {
            val startDay: Long = when (period) {
                AnalysisPeriod.LAST_7_DAYS -> get7DaysStartDay()
                AnalysisPeriod.LAST_15_DAYS -> get15DaysStartDay()
                AnalysisPeriod.LAST_30_DAYS -> get30DaysStartDay()
                // A custom start at 00:00 on the 5th becomes 00:00 on the 4th before formatting.
                // The else branch treats any other period the same way.
                AnalysisPeriod.CUSTOM -> customStartTime - MILLSSECONDS_OF_ONE_DAY
                else -> customStartTime - MILLSSECONDS_OF_ONE_DAY
            }
            return DateUtils.formatToIsoDateStr2(startDay)
        }

    val endTime: String
        get() {
            val endDay: Long = when (period) {
                AnalysisPeriod.LAST_7_DAYS -> getEndDay()
                AnalysisPeriod.LAST_15_DAYS -> getEndDay()
                AnalysisPeriod.LAST_30_DAYS -> getEndDay()
                // The custom end is formatted as given and is not moved to midnight.
                AnalysisPeriod.CUSTOM -> customEndTime
                else -> customEndTime
            }
            return DateUtils.formatToIsoDateStr2(endDay)
        }

    fun addIsCustomParam(params: MutableMap<String, in String>) {
        // Writes "1" only for CUSTOM, otherwise "0", and overwrites any existing is_custom entry.
        params["is_custom"] = if (period == AnalysisPeriod.CUSTOM) "1" else "0"
    }

    /**
     * For a custom period, this joins both custom times formatted as yyyy/MM/dd with a tilde.
     * Unlike startTime, the start here is not shifted back a day.
     */
    val compatibleCustomPeriodName: String
        get() = if (period != AnalysisPeriod.CUSTOM) {
            name
        } else DateFormatUtils.format(customStartTime, "yyyy/MM/dd") + "~" + DateFormatUtils.format(customEndTime, "yyyy/MM/dd")

}
