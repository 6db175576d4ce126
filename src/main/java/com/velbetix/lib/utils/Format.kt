/*
 * Formats numeric strings and Doubles for display. Truncation to a fixed scale goes through
 * BigDecimal. The limitFmt formatters build a DecimalFormat pattern for NumberFormatUtils, where
 * "0" digits keep trailing zeros and "#" digits drop them, and apply a rounding mode that defaults
 * to DOWN. formPhone masks the middle of a mobile number. spannablePercent spaces out a percentage
 * or a dash-separated range and sets the text size of its signs.
 */
package com.velbetix.lib.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import com.blankj.utilcode.util.RegexUtils
import java.math.BigDecimal
import java.math.RoundingMode
import org.apache.commons.lang.math.NumberUtils

fun String.limitFmtDouble(max:Int = 8): Double {
    if (max > 0) {
        // Non-numeric or zero text gives 0.0; otherwise the value is cut toward zero, so "1.239"
        // with max 2 gives 1.23 and "-1.239" gives -1.23. With max 0 or less there is no guard,
        // and non-numeric text makes BigDecimal throw.
        if(this.toDoubleOrNull() == null || this.toDoubleOrNull() == 0.0){
            return 0.0
        }
        return BigDecimal(this).setScale(max, BigDecimal.ROUND_DOWN).toDouble()
    } else {
        return BigDecimal(this).toDouble()
    }
}

/**
 * 按指定小数位数向下截断，非数字返回 "0"
 * @param dotCounts  小数点后位数
 * @return
 */
 fun String.formatDotCounts(dotCounts: Int=2):String{
    if (!NumberUtils.isNumber(this)){
        return "0"
    }

    val bigDecimal = BigDecimal(this)
    // setScale pads as well as truncates, and toPlainString avoids exponent form: "5" gives "5.00"
    // and "3.149" gives "3.14".
    return bigDecimal.setScale(dotCounts,BigDecimal.ROUND_DOWN).toPlainString()

}

/**
 * 百分比格式化
 * @param numerator 分子
 * @param denominator 分母
 */
fun fmtPercentage(numerator: Double, denominator: Double = 1.0):String{
    // 1 over 3 gives 33.333… and then "33.33%"; 0.5 gives "50%" because the "#" digits drop zeros.
    val res = (numerator / denominator) * 100
    return  res.limitFmtNoZero(2, RoundingMode.DOWN)+"%"

}

/**
 * 手机号码***号
 * @param phone 手机号
 * @return
 */
fun formPhone(phone: String): String {
    // The first three and the last four characters are kept: "13812345678" becomes "138***5678".
    return if (RegexUtils.isMobileSimple(phone)) {
        (phone.subSequence(0, 3).toString() + "***"
                + phone.subSequence(7, 11))
    } else phone
}

/**
 * 保持位数不足时补零处理
 */
fun Double.limitFmtHoldZero(max: Int, mode: RoundingMode = RoundingMode.DOWN): String {
    // The dot is appended once, on the first pass, so max 3 gives "0.000" and max 0 leaves the
    // integer pattern "0"; for example 2.5 gives "2.500" at max 3.
    val sb = StringBuilder()
    sb.append("0")
    for (i in 1..max) {
        if (i == 1 && !sb.contains(".")) {
            sb.append(".")
        }
        sb.append("0")
    }
    val decimalFormat = NumberFormatUtils.createDecimalFormat(sb.toString())
    decimalFormat!!.roundingMode = mode
    return decimalFormat.format(this)
}

/**
 * 自定义有效位数
 */
@JvmOverloads
fun Double.limitFmtNoZero(max: Int, mode: RoundingMode = RoundingMode.DOWN): String {
    // The pattern "0.##" drops trailing zeros and a bare dot: 2.50 gives "2.5" and 3.0 gives "3".
    val sb = StringBuilder()
    sb.append("0")
    for (i in 1..max) {
        if (i == 1 && !sb.contains(".")) {
            sb.append(".")
        }
        sb.append("#")
    }
    val decimalFormat = NumberFormatUtils.createDecimalFormat(sb.toString())
    decimalFormat!!.roundingMode = mode
    return decimalFormat.format(this)
}




/**
 * 自定义有效位数
 */
fun String.limitFmtWithZero(max: Int, roundingMode: RoundingMode = RoundingMode.DOWN): String {
    val sb = StringBuilder()
    sb.append("0")
    for (i in 1..max) {
        if (i == 1 && !sb.contains(".")) {
            sb.append(".")
        }
        sb.append("0")
    }
    val decimalFormat = NumberFormatUtils.createDecimalFormat(sb.toString())
    decimalFormat!!.roundingMode = roundingMode
    // Parsing the string as BigDecimal keeps all of its digits; unparsable text falls back to zero
    // in the same shape, so "abc" with max 2 gives "0.00".
    return try {
        decimalFormat.format(BigDecimal(this))
    } catch (e: NumberFormatException) {
        "0".limitFmtWithZero(max)
    }
}

/**
 * 自定义有效位数
 */
fun String.limitFmtNoZero(max: Int, roundingMode: RoundingMode = RoundingMode.DOWN): String {
    val sb = StringBuilder()
    sb.append("0")
    // The dot is added only when max is positive, so max 0 formats to a whole number; unparsable
    // text gives "0".
    if (max > 0) {
        sb.append(".")
        for (i in 1..max) {
            sb.append("#")
        }
    }
    val decimalFormat = NumberFormatUtils.createDecimalFormat(sb.toString())
    decimalFormat!!.roundingMode = roundingMode
    return try {
        decimalFormat.format(BigDecimal(this))
    } catch (e: NumberFormatException) {
        "0"
    }
}

fun spannablePercent(oldString: String): SpannableStringBuilder {
    return spannablePercent(oldString, 50)
}

/**
 * size goes to AbsoluteSizeSpan as pixels.
 */
fun spannablePercent(oldString: String, size: Int): SpannableStringBuilder {
    if (oldString.isEmpty()) {
        return SpannableStringBuilder()
    }
    val spannableStringBuilder = SpannableStringBuilder()
    var temp = oldString
    // A plain number gets a "%" appended, and it is split only on "%" so its minus sign survives:
    // "-5" gives "-5 %". Other text is also split on "-": "1.2%-3.4%" gives "1.2 % - 3.4 %".
    val plainNumber = oldString.toDoubleOrNull() != null && !oldString.contains("%")
    if (plainNumber) {
        temp += "%"
    }
    val split = if (plainNumber) temp.split("%") else temp.split("%","-")

    for (i in split.indices) {
        if (i == 0) {
            spannableStringBuilder.append(split[0])
            spannableStringBuilder.append(" ")
            spannableStringBuilder.append("%")
        } else if (split[i].isNotEmpty()) {
            spannableStringBuilder.append(" ")
            spannableStringBuilder.append("-")
            spannableStringBuilder.append(" ")
            spannableStringBuilder.append(split[i])
            spannableStringBuilder.append(" ")
            spannableStringBuilder.append("%")
        }
    }

    var index: Int = spannableStringBuilder.indexOf(" - ")
    if(index != -1){
        val absoluteSizeSpan = AbsoluteSizeSpan(size)
        spannableStringBuilder.setSpan(absoluteSizeSpan, index, index + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    }

    index = spannableStringBuilder.indexOf("%")
    if(index != -1){
        val absoluteSizeSpan = AbsoluteSizeSpan(size)
        // Each "%" is always preceded by an appended space, so index - 1 is valid, and the span
        // covers that space and the sign.
        spannableStringBuilder.setSpan(absoluteSizeSpan, index - 1, index + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    }

    index = spannableStringBuilder.lastIndexOf("%")
    // The second "%" gets its own span only when a range produced two of them.
    if(index != -1 && index  != spannableStringBuilder.indexOf("%")){
        val absoluteSizeSpan = AbsoluteSizeSpan(size)
        spannableStringBuilder.setSpan(absoluteSizeSpan, index - 1, index + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)

    }

    return spannableStringBuilder
}
