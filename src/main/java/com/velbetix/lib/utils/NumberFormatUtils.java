/*
 * Formats numbers for display with one fixed locale instead of the device default, so separators
 * and grouping do not change from device to device. Most methods first check the input with
 * NumberUtils.isNumber and return a fallback before building a BigDecimal. The fallback differs
 * per method: the input itself, "", "0" or "0.0". Formatters come from the create* factories,
 * which all use sNumberFormatLocal and its symbols. Most methods build a fresh formatter per call,
 * while format4Down and formatdot reconfigure the shared format4dot and nf instances before each
 * use.
 */
package com.velbetix.lib.utils;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.utils.Utils;
import com.velbetix.lib.common.utils.PatternUtils;
import com.velbetix.lib.config.BoxLocale;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import org.apache.commons.lang.math.NumberUtils;

/**
 *<p> 数字格式化工具 </p>
 */
public class NumberFormatUtils {
    /**
     * Single locale behind every formatter and String.format call in this class, so output does
     * not follow the device's locale.
     */
    private final static Locale sNumberFormatLocal = BoxLocale.ENGLISH;
    /**
     * Symbols for that locale, shared by every pattern-based format built through
     * createDecimalFormat(String).
     */
    private final static DecimalFormatSymbols sDefaultDecimalFormatSymbols = DecimalFormatSymbols.getInstance(sNumberFormatLocal);
    /**
     * Shared pattern with at most four decimals and no grouping; format4Down sets its rounding
     * mode on every use.
     */
    private static final DecimalFormat format4dot = createDecimalFormat("#0.####");
    /**
     * Shared, mutable NumberFormat; formatdot overwrites its grouping and fraction settings on
     * every call.
     */
    private static NumberFormat nf = createNumberFormat();
    /**
     * Shared pattern giving at least two and at most eight decimals with DecimalFormat's default
     * HALF_EVEN rounding, e.g. 3 becomes 3.00 and 1.123456789 becomes 1.12345679.
     */
    private static final DecimalFormat format8dotNoZero = createDecimalFormat("#0.00######");

    /**
     * Returns the locale's default number instance cast to DecimalFormat; getDecimalFormat starts
     * from this and overrides only the fraction digits.
     */
    public static DecimalFormat createDecimalFormat() {
        return (DecimalFormat) NumberFormat.getInstance(sNumberFormatLocal);
    }

    /**
     * Pattern-based formatter that always takes the fixed locale's symbols, whatever the device
     * language.
     */
    public static DecimalFormat createDecimalFormat(String pattern) {
        return new DecimalFormat(pattern,sDefaultDecimalFormatSymbols);
    }

    public static NumberFormat createNumberFormat() {
        return NumberFormat.getNumberInstance(sNumberFormatLocal);
    }

    /**
     * The percent instance multiplies by 100 and appends the locale's percent sign.
     */
    public static NumberFormat createPercentNumberFormat() {
        return NumberFormat.getPercentInstance(sNumberFormatLocal);
    }

    /**
     * Like String.format but with the fixed locale, so conversions such as %f use its decimal
     * separator.
     */
    public static String stringNumberFormat(String format, Object... args) {
        return String.format(sNumberFormatLocal, format, args);
    }


    /**
     * @return 小数点保留n位
     * @category 千分符+保留n位, 无多余0
     */
    public static String thousandNoZero(String num, int carry) {
        // Non-numeric input, including null, is returned as is.
        if (!NumberUtils.isNumber(num)) {
            return num;
        }
        final BigDecimal bigDecimal = new BigDecimal(num);
        if (bigDecimal.doubleValue() == 0) {
            return "0";
        }
        // Groups thousands and keeps up to carry decimals with trailing zeros dropped, e.g.
        // 1234.5600 with carry 2 gives 1,234.56 where the locale groups with commas; the value
        // passes through double first.
        final DecimalFormat format = getDecimalFormat(carry);
        return format.format(bigDecimal.doubleValue());
    }

    /**
     * @return 小数点保留n位
     * @category 千分符+保留n位, 无多余0
     */
    public static String thousandNoZero(double num, int carry) {
        // Catches both 0.0 and -0.0, so negative zero prints as "0" rather than "-0".
        if (num == 0) {
            return "0";
        }
        final DecimalFormat format = getDecimalFormat(carry);
        return format.format(num);
    }

    /**
     * @return 小数点保留n位
     * @category 千分符+保留n位, 无多余0
     */
    public static String thousandNoZero(BigDecimal bigDecimal, int carry) {
        // Unlike the String overload, null maps to "0" instead of being returned.
        if (bigDecimal == null || !NumberUtils.isNumber(bigDecimal.toPlainString())) {
            return "0";
        }
        // compareTo ignores scale, so 0.000 counts as zero here.
        if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }
        final DecimalFormat format = getDecimalFormat(carry);
        return format.format(bigDecimal.doubleValue());
    }

    @NonNull
    private static DecimalFormat getDecimalFormat(int carry) {
        final DecimalFormat format = createDecimalFormat();
        format.setMaximumFractionDigits(carry);
        return format;
    }

    /**
     * @param num
     * @param carry
     * @return 千分符+保留carry位小数, 0补齐
     */
    public static String thousandHaveZero(String num, int carry) {
        // Non-numeric input is returned unchanged; numbers get exactly carry decimals, e.g. 1234.5
        // with carry 2 gives 1,234.50 where grouping uses commas.
        if (!NumberUtils.isNumber(num)) {
            return num;
        }
        return getDigitFormat(carry).format(new BigDecimal(num).doubleValue());
    }

    /**
     * @param bigDecimal
     * @param carry
     * @return 保留carry位, 0补齐
     */
    public static String thousandHaveZero(BigDecimal bigDecimal, int carry) {
        return getDigitFormat(carry).format(bigDecimal.doubleValue());
    }

    @NonNull
    private static DecimalFormat getDigitFormat(int carry) {
        final DecimalFormat format = getDecimalFormat(carry);
        format.setMinimumFractionDigits(carry);
        return format;
    }

    public static String thousandHaveZeroWithScale2(String num) {
        return thousandHaveZero(num, 2);
    }

    public static String thousandHaveZeroWithScale2(BigDecimal bigDecimal) {
        return thousandHaveZero(bigDecimal, 2);
    }

    public static String thousandHaveZeroWithScale4(String num) {
        return thousandHaveZero(num, 4);
    }

    public static String format4Down(String value) {
        final String isNumber = value;

        // Non-numeric input falls back to zero, so the result is "0" instead of the input.
        BigDecimal bigDecimal = BigDecimal.ZERO;
        if (NumberUtils.isNumber(isNumber)) {
            bigDecimal = new BigDecimal(isNumber);
        }
        DecimalFormat decimalFormat = format4dot;
        // Rounding is set before each use because the formatter is shared; DOWN truncates toward
        // zero, e.g. 1.234567 gives 1.2345 and -1.23459 gives -1.2345.
        decimalFormat.setRoundingMode(RoundingMode.DOWN);

        return decimalFormat.format(bigDecimal);
    }

    public static String format4HalfUp(String value) {
        final String isNumber = value;
        if (!NumberUtils.isNumber(isNumber)) {
            return value;
        }
        BigDecimal bigDecimal = new BigDecimal(isNumber);
        // Rounds half up to four decimals, then drops trailing zeros; toPlainString keeps results
        // such as 100 out of exponent form. E.g. 2.50004 gives 2.5 and 1.23456 gives 1.2346.
        return bigDecimal.setScale(4, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /**
     * @param value
     * @param unitScale 单位转换精度
     * @return 转换后带单位的符号，k 、m、b ：string 类型
     */
    public static String formatNumberUseUnit(double value, int unitScale) {
        // The sign is taken off so the thresholds compare magnitudes, and restored after scaling.
        boolean isNegative = value < 0;
        value = Math.abs(value);
        String unit;
        // Under 1000 there is no suffix, then K, M and B for thousands, millions and billions; a
        // thousand billion or more still uses B.
        if (value < 1000D) {
            unit = "";
        } else if (value < 1000_000D) {
            value = value / 1000D;
            unit = "K";
        } else if (value < 1000_000_000D) {
            value = value / 1000_000D;
            unit = "M";
        } else {
            value = value / 1000_000_000D;
            unit = "B";
        }

        // new BigDecimal(double) keeps the exact binary value, which the later DOWN scaling
        // truncates.
        BigDecimal bigDecimal = new BigDecimal(value);
        if (isNegative) {
            bigDecimal = bigDecimal.negate();
        }

        //科学计数转换
        String plainString = bigDecimal.setScale(unitScale, RoundingMode.DOWN).toPlainString();
        // E.g. -1500 with unitScale 1 becomes 1.5K, is negated and returns -1.5K; 1234567 with
        // unitScale 2 gives 1.23M; 500 with unitScale 2 is padded to 500.00.
        return plainString + unit;
    }


    /**
     * @category 至少保留2位小数, 最多保留8位小数
     */
    public static String format8dotNoZero(String value) {
        final String isNumber = value;
        // Non-numeric input returns an empty string.
        if (!NumberUtils.isNumber(isNumber)) {
            return "";
        }
        final BigDecimal bigDecima = new BigDecimal(isNumber);
        return format8dotNoZero.format(bigDecima);
    }

    public static String clearNumberZero(String value) {
        String number = value;
        // Non-numeric input returns "0"; input without a dot is returned untouched, so integer
        // zeros as in 1200 stay.
        if(!NumberUtils.isNumber(number)){
            return "0";
        }
        int dotIndex = number.lastIndexOf('.');
        if(dotIndex<0){
            return number;
        }
        int len = number.length();
        // Walks back from the end, shortening len over trailing zeros and also over the dot, then
        // stops at the first other character: 12.500 gives 12.5 and 12.000 gives 12. The loop
        // never reaches index 0, so the first character is kept.
        for(int i=len-1;i>0;i--){
            char charAt = number.charAt(i);
            if(charAt=='0'){
                len--;
                continue;
            }
            if(charAt=='.'){
                len--;
            }
            break;
        }
        return number.substring(0,len);
    }

    public static String clearZero(String value){
        String number = value;
        // Non-numeric input returns "0" before the trimming is handed to
        // PatternUtils.subZeroAndDot.
        if(!NumberUtils.isNumber(number)){
            return "0";
        }
        return PatternUtils.subZeroAndDot(number);
    }

    public static SpannableStringBuilder formatSmallPrice(String value) {
        final String smallValue = value;
        String[] subscriptPrice = Utils.formatSmallPrice(smallValue);
        // At most one part means plain text; otherwise parts 0 and 2 are appended normally and
        // part 1 as a subscript at 0.6 of the font size.
        if (subscriptPrice.length <= 1) {
            return new SpannableStringBuilder(smallValue);
        }
        return new SpannableStringUtil.Builder().append(subscriptPrice[0])
                .append(subscriptPrice[1]).setSubscript().setFontProportion(0.6f)
                .append(subscriptPrice[2]).create();
    }

    public static BigDecimal getBigDecimalSafe(String bigDecimal) {
        // Returns BigDecimal.ZERO for null or non-numeric text instead of throwing.
        if(!NumberUtils.isNumber(bigDecimal)){
            return BigDecimal.ZERO;
        }
        return new BigDecimal(bigDecimal);
    }

    public static String format(String num, String formatStr) {
        // An empty pattern or non-numeric input yields ""; otherwise the pattern applies with DOWN
        // rounding, e.g. 1234.5678 with #,##0.00 gives 1,234.56 where the locale groups with
        // commas.
        if(!NumberUtils.isNumber(num) || TextUtils.isEmpty(formatStr)){
            return "";
        }
        BigDecimal decimal = new BigDecimal(num);
        DecimalFormat decimalFormat = createDecimalFormat(formatStr);
        decimalFormat.setRoundingMode(RoundingMode.DOWN);

        return decimalFormat.format(decimal);
    }

    public static String format(Number number, String formatStr) {
        if(number==null || TextUtils.isEmpty(formatStr)){
            return "";
        }
        DecimalFormat decimalFormat = createDecimalFormat(formatStr);
        decimalFormat.setRoundingMode(RoundingMode.DOWN);

        return decimalFormat.format(number);
    }

    public static DecimalFormatSymbols getDefaultDecimalFormatSymbols() {
        return sDefaultDecimalFormatSymbols;
    }

    /**
     * 四舍五入
     */
    public static String formatHalfUp(Number number, int scale) {
        // BigDecimal.valueOf goes through Double.toString, so 2.675 stays 2.675 and rounds half up
        // to 2.68 at scale 2; trailing zeros are then dropped, e.g. 1.50 becomes 1.5.
        return BigDecimal.valueOf(number.doubleValue()).setScale(scale, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String formatNumber(String strNumber) {
        if (NumberUtils.isNumber(strNumber)) {
            BigDecimal bigDecimal = new BigDecimal(strNumber);
            return formatNumber(bigDecimal);
        }
        return "0.0";
    }

    /**
     * 大于等于1000缩写为K/M/B, 小于1000按大小保留3到5位小数
     *
     * @param decimal
     */
    public static String formatNumber(BigDecimal decimal) {
        // Decimals narrow as the value grows: below 10 keeps 5, below 100 keeps 4 and below 1000
        // keeps 3, all truncated. Every negative value lands in this first branch, so -5000 prints
        // as -5000.
        if (decimal.compareTo(new BigDecimal("10")) < 0) {
            return decimal.setScale(5, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
        }
        if (decimal.compareTo(new BigDecimal("100")) < 0) {
            return decimal.setScale(4, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
        }
        if (decimal.compareTo(new BigDecimal("1000")) < 0) {
            return decimal.setScale(3, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
        }
        // From 1000 up the value is divided to two truncated decimals with a K, M or B suffix:
        // 12345 gives 12.34K and 1000000 gives 1M.
        if (decimal.compareTo(new BigDecimal("1000000")) < 0) {
            BigDecimal pd = decimal.divide(new BigDecimal("1000"), 2, RoundingMode.DOWN);
            return pd.stripTrailingZeros().toPlainString() + "K";
        }
        if (decimal.compareTo(new BigDecimal("1000000000")) < 0) {
            BigDecimal pd = decimal.divide(new BigDecimal("1000000"), 2, RoundingMode.DOWN);
            return pd.stripTrailingZeros().toPlainString() + "M";
        }
        BigDecimal pd = decimal.divide(new BigDecimal("1000000000"), 2, RoundingMode.DOWN);
        return pd.stripTrailingZeros().toPlainString() + "B";
    }


    public static String formatNumberForChinese(String strNumber) {
        if (NumberUtils.isNumber(strNumber)) {
            BigDecimal bigDecimal = new BigDecimal(strNumber);
            return formatNumberForChinese(bigDecimal);
        }
        return "0.0";
    }

    /**
     * 大于等于1万显示万, 大于等于1亿显示亿, 小于1万按大小保留2到5位小数
     *
     * @param decimal
     */
    public static String formatNumberForChinese(BigDecimal decimal) {
        // Same tiers as formatNumber plus 2 decimals below 10000; from 10000 it uses 万 (ten
        // thousand) and from 100000000 亿 (hundred million): 56789 gives 5.67万, 123456789 gives
        // 1.23亿.
        if (decimal.compareTo(new BigDecimal("10")) < 0) {
            return decimal.setScale(5, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
        }
        if (decimal.compareTo(new BigDecimal("100")) < 0) {
            return decimal.setScale(4, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
        }
        if (decimal.compareTo(new BigDecimal("1000")) < 0) {
            return decimal.setScale(3, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
        }
        if (decimal.compareTo(new BigDecimal("10000")) < 0) {
            return decimal.setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
        }
        if (decimal.compareTo(new BigDecimal("100000000")) < 0) {
            BigDecimal pd = decimal.divide(new BigDecimal("10000"), 2, RoundingMode.DOWN);
            return pd.stripTrailingZeros().toPlainString() + "万";
        }
        BigDecimal pd = decimal.divide(new BigDecimal("100000000"), 2, RoundingMode.DOWN);
        return pd.stripTrailingZeros().toPlainString() + "亿";
    }


    public static String percent(String num, int digit) {
        if (!NumberUtils.isNumber(num)) {
            return "";
        }
        return percent(new BigDecimal(num), digit);
    }

    public static String percent(BigDecimal bigDecimal, int digit) {
        // The formatter multiplies by 100 and keeps up to digit decimals with HALF_EVEN rounding,
        // e.g. 0.1234 with digit 1 gives 12.3%.
        if (bigDecimal == null || !NumberUtils.isNumber(bigDecimal.toPlainString())) {
            return "";
        }
        final NumberFormat percentFormat = createPercentNumberFormat();
        percentFormat.setMaximumFractionDigits(digit);
        return percentFormat.format(bigDecimal.doubleValue());
    }

    public static String percent(BigDecimal num) {
        // Without a digit count the percent format shows whole percents, e.g. 0.256 gives 26%.
        if (num == null || !NumberUtils.isNumber(num.toPlainString())) {
            return "";
        }
        final NumberFormat percentFormat = createPercentNumberFormat();
        return percentFormat.format(num.doubleValue());
    }

    public static String formatDecimalWithZero(String num, int carry) {
        // Non-numeric input and zero both return "0".
        if (!NumberUtils.isNumber(num)) {
            return "0";
        }
        // The pattern is "0." followed by carry zeros, so carry 3 gives 0.000 and 1.5 formats as
        // 1.500.
        final StringBuilder pattern = new StringBuilder("0.");
        for (int i = 0; i < carry; i++) {
            pattern.append("0");
        }
        final NumberFormat numberFormat = createDecimalFormat(pattern.toString());
        double num1 = Double.valueOf(num);
        if (num1 == 0) {
            return "0";
        }
        String value = numberFormat.format(num1);
        if (TextUtils.isEmpty(value)) {
            return value;
        }

        // With carry 0 the pattern "0." always shows the separator, so 5 formats as "5." and the
        // trailing dot is cut off.
        return value.endsWith(".") ? value.substring(0, value.length() - 1) : value;

    }

    public static String formatdot(String str, int scale) {
        if (!NumberUtils.isNumber(str)) {
            return "";
        }
        // Every setting used is reset here because nf is shared: no grouping and exactly scale
        // decimals, e.g. 1234.5 with scale 2 gives 1234.50.
        nf.setGroupingUsed(false);
        nf.setMaximumFractionDigits(scale);
        nf.setMinimumFractionDigits(scale);
        return nf.format(Double.parseDouble(str));
    }

    public static String formatLeast2dot(String value){
        // Non-numeric input is returned unchanged; 1234.5 gives 1,234.50 where the locale groups
        // with commas.
        if(!NumberUtils.isNumber(value)){
            return value;
        }
        NumberFormat numberFormat = createNumberFormat();
        numberFormat.setMinimumFractionDigits(2);//设置小数点后最少保留2位，不够的补0
        numberFormat.setMaximumFractionDigits(8);//设置小数点最多保留8位


        BigDecimal bigDecima = new BigDecimal(value);
        return numberFormat.format(bigDecima);
    }

    /**
     * Wrappers fix grouping on, take the digit count from the name, and round DOWN or UP as named.
     */
    public static String formatIntegerGroupingDown(String numStr) {
        return formatNumber(numStr, true, 0, false);
    }
    public static String formatIntegerGroupingUp(String numStr) {
        return formatNumber(numStr, true, 0, true);
    }

    public static String formatDecimalGrouping2Down(String num) {
        return formatNumber(num, true, 2, false);
    }

    public static String formatDecimalGrouping4Down(String numStr) {
        return formatNumber(numStr, true, 4, false);
    }
    public static String formatDecimalGrouping4Up(String numStr) {
        return formatNumber(numStr, true, 4, true);
    }
    public static String formatDecimalGrouping2Up(String numStr) {
        return formatNumber(numStr, true, 2, true);
    }

    /**
     * Non-numeric input is returned unchanged. UP rounds away from zero and DOWN toward zero, with
     * trailing zeros dropped: 1.2341 at 2 digits gives 1.24 up and 1.23 down, and -1.2341 up gives
     * -1.24.
     */
    public static String formatNumber(String formattedStr,boolean groupingUsed,int maximumFractionDigits,boolean isUp) {
        if (!NumberUtils.isNumber(formattedStr)) {
            return formattedStr;
        }
        NumberFormat numberFormat = createNumberFormat();
        numberFormat.setGroupingUsed(groupingUsed);
        numberFormat.setMaximumFractionDigits(maximumFractionDigits);
        numberFormat.setRoundingMode(isUp?RoundingMode.UP:RoundingMode.DOWN);

        BigDecimal decimal = new BigDecimal(formattedStr);
        return numberFormat.format(decimal);
    }

}
