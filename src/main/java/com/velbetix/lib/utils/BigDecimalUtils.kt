/*
 * Does BigDecimal arithmetic, comparison and formatting on numeric strings. The add, subtract,
 * multiply, divide and compare helpers parse through getBigDecimalSafe, which turns null or text
 * rejected by NumberUtils.isNumber into zero. isLessZero and formatString build BigDecimal
 * directly instead.
 */
package com.velbetix.lib.utils

import android.text.TextUtils

import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import java.math.RoundingMode

import org.apache.commons.lang.math.NumberUtils

object BigDecimalUtils {

    /**
     * @param first  一个字符串格式的数值
     * @param second 一个字符串格式的数值
     * @return 计算第一个数字减去第二个数字的差, 非法参数按0计算
     */
    fun subBigDecimalSafe(first: String?, second: String?): BigDecimal {
        return getBigDecimalSafe(first).subtract(getBigDecimalSafe(second))
    }

    /**
     * @param first  一个字符串格式的数值
     * @param second 一个字符串格式的数值
     * @return 计算第一个数字加上第二个数字的和, 非法参数按0计算
     */
    fun addBigDecimalSafe(first: String?, second: String?): BigDecimal {
        return getBigDecimalSafe(first).add(getBigDecimalSafe(second))
    }


    /**
     * @param first  一个字符串格式的数值
     * @param second 一个字符串格式的数值
     * @return 计算第一个数字乘以第二个数字的积, 如果参数异常, 则返回0
     */
    fun mulBigDecimalSafe(first: String?, second: String?): BigDecimal {
        return getBigDecimalSafe(first).multiply(getBigDecimalSafe(second))
    }

    /**
     * @param first  一个字符串格式的数值
     * @param second 一个字符串格式的数值
     * @return 计算第一个数字除以第二个数字的商, 如果参数异常, 则返回0
     */
    fun divBigDecimalSafe(first: String?, second: String?): BigDecimal {
        val secondBigDecimal = getBigDecimalSafe(second)
        // A zero or unparsable divisor returns zero. Otherwise the quotient keeps 8 decimals
        // truncated toward zero, e.g. "1" / "3" gives 0.33333333.
        return if (secondBigDecimal.compareTo(ZERO) == 0) {
            ZERO
        } else getBigDecimalSafe(first).divide(secondBigDecimal, 8, BigDecimal.ROUND_DOWN)
    }


    /**
     * 比较两个字符串数字的大小
     * @return 0: 等大; -1: 第一个数小; 1: 第二个数小;
     */
    fun compareBigDecimalSafe(first: String?, second: String?): Int {
        return getBigDecimalSafe(first).compareTo(getBigDecimalSafe(second))
    }

    fun isLessZero(value: String?): Boolean {
        // Null or empty text gives true, and zero also gives true because the test is <= 0.
        return if (TextUtils.isEmpty(value)) true else BigDecimal(value).compareTo(BigDecimal.ZERO) <= 0
    }

    fun formatString(textNumber: String?): BigDecimal {
        try {
            // Trims characters up to and including space. Any parse exception is printed and the
            // method falls through to zero.
            val text = textNumber?.trim { it <= ' ' }
            return if (TextUtils.isEmpty(text)) BigDecimal(0) else BigDecimal(text!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return BigDecimal(0)
    }

    /**
     * 获取String数值的带符号数值 例如：101.23 转为 +101.23
     */
    fun getStringFormat3Sign(number: String, precision: Int): String {
        if (TextUtils.isEmpty(number)) {
            return "0"
        }
        var result = DataUtils.formatNoZero(number, precision, false)
        // Any formatted result without a minus sign gets a leading +, e.g. 101.23 becomes +101.23.
        if (!result.contains("-")) {
            result = "+$result"
        }
        return result
    }

    fun getBigDecimalSafe(textNumber: String?): BigDecimal {
        // isNumber returns false for null, so null maps to zero here.
        return if (NumberUtils.isNumber(textNumber)) BigDecimal(textNumber) else ZERO
    }


    fun formatFraction(decimal: BigDecimal, fractionDigit: Int): String {
        val decimalFormat = NumberFormatUtils.createDecimalFormat("0.#")
        // DOWN truncates and the "#" pattern drops trailing zeros: with 2 digits, 1.239 formats as
        // 1.23 and 1.50 as 1.5.
        decimalFormat.roundingMode = RoundingMode.DOWN
        decimalFormat.maximumFractionDigits = fractionDigit
        return decimalFormat.format(decimal)
    }

    fun getPlainString(number: BigDecimal?): String {
        // toPlainString writes no exponent, e.g. 1E+3 becomes 1000; null becomes "0".
        return number?.toPlainString() ?: "0"
    }
}
