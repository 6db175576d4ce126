/*
 * Decimal arithmetic and number-to-text helpers for display. Sums and differences of doubles go
 * through BigDecimal.valueOf. The string formatters parse with BigDecimal, then either set a scale
 * with a chosen rounding mode or pass the value to a DecimalFormat for grouped output. The String
 * overloads of formatThousand and formatThousandNoZero convert to double and reuse the double
 * formatThousand, while formatThousandDown and the one-argument formatThousand format the
 * BigDecimal directly. Nothing is stored between calls. On bad input some methods return the
 * input, "" or "--", and others let the parse exception through.
 */
package com.velbetix.lib.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import org.apache.commons.lang.math.NumberUtils;

public class DataUtils {
    private final static String DEFOULT_VALUE = "--";

    /**
     * b is parsed exactly and a goes through its shortest decimal text, so add(0.1, "0.2") gives
     * 0.3, not 0.30000000000000004. A null or non-numeric b throws.
     */
    public static double add(double a,String b) {
        BigDecimal b1 = new BigDecimal(b);
        BigDecimal b3 = BigDecimal.valueOf(a);
        return b1.add(b3).doubleValue();
    }


    public static double div(double a,double b, int num) {
        // new BigDecimal(double) takes the exact binary value of each argument. The quotient is
        // then rounded half-up to num places: div(10, 3, 2) gives 3.33, and a b of 0 throws
        // ArithmeticException.
        BigDecimal b1 = new BigDecimal(a);
        BigDecimal b2 = new BigDecimal(b);
        return b1.divide(b2, num, BigDecimal.ROUND_HALF_UP).doubleValue();
    }


    public static String downDouble(String a,int num) {
        // ROUND_DOWN truncates toward zero: "1.239" with 2 gives "1.23" and "-1.239" gives
        // "-1.23". A shorter fraction is padded, so "1.2" with 3 gives "1.200".
        return new BigDecimal(a).setScale(num, BigDecimal.ROUND_DOWN).toPlainString();
    }


    public static String formatDouble(String a,int num) {
        return new BigDecimal(a).setScale(num, BigDecimal.ROUND_HALF_UP).toPlainString();
    }


    public static String formatNoZero(BigDecimal value, int num) {
        // Rounding comes before stripping. 1.2049 with 3 rounds to 1.205, and 1.2000 with 4 gives
        // "1.2". toPlainString prints a stripped 100 as "100", not "1E+2".
        return value.setScale(num, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }


    public static String formatThousand(String value, int maxNum, boolean isRoundUp) {
        try {
            // The value passes through double, so digits beyond double precision are lost before
            // formatting. If parsing throws, the input is returned as is, or "" when it is null or
            // empty.
            BigDecimal bigDecimal = new BigDecimal(value);
            double a = bigDecimal.doubleValue();
            return formatThousand(a, maxNum, isRoundUp);
        } catch (Exception e) {
        }
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * 保留八位小数，格式化千分位，小数点向下取舍
     *
     * @param value
     * @return
     */
    public static String formatThousand8Digit(String value) {
        return formatThousandDown(value, 8);
    }


    /**
     * 格式化千分位，小数点向下取舍
     *
     * @param value
     * @return
     */
    public static String formatThousandDown(String value, int maxNum) {
        if (!NumberUtils.isNumber(value)) {
            return value;
        }
        // The BigDecimal itself is formatted, not a double, so fractions are cut without binary
        // rounding: with maxNum 2, "1.239" becomes 1.23 and "-1.239" becomes -1.23.
        DecimalFormat fmt = NumberFormatUtils.createDecimalFormat();
        fmt.setMaximumFractionDigits(maxNum);
        fmt.setRoundingMode(RoundingMode.DOWN);
        return fmt.format(new BigDecimal(value));
    }

    public static String formatThousandNoZero(String value, int maxNum, boolean isRoundUp) {
        try {
            // maxNum drops to the input's own fraction length when that is shorter. "1.50" with
            // maxNum 4 allows at most 2 places, while a longer fraction keeps maxNum.
            if (value.contains(".")) {
                int decimal = value.substring(value.indexOf(".") + 1).length();
                if (decimal <= maxNum) {
                    maxNum = decimal;
                }
            }
            BigDecimal bigDecimal = new BigDecimal(value);
            double a = bigDecimal.doubleValue();
            return formatThousand(a, maxNum, isRoundUp);
        } catch (Exception e) {
        }
        return TextUtils.isEmpty(value) ? "" : value;
    }

    public static String getDoubleString(String value, int num) {
        if (DEFOULT_VALUE.equals(value)) {
            return DEFOULT_VALUE;
        } else if (TextUtils.isEmpty(value)) {
            return DEFOULT_VALUE;
        }
        try {
            BigDecimal b = new BigDecimal(value);
            // ROUND_UP rounds away from zero on any discarded digit, then trailing zeros go:
            // "1.231" with 2 gives "1.24", "-1.231" gives "-1.24" and "1.500" gives "1.5".
            return b.setScale(num, BigDecimal.ROUND_UP).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
        }
        return DEFOULT_VALUE;
    }

    public static int getNumberDigit(String value) {
        try {
            // Unparseable text falls back to 8, the same count getValueDigit gives for values
            // under 1.
            BigDecimal b = new BigDecimal(value);
            return getValueDigit(b.doubleValue());
        } catch (Exception e) {
            return 8;
        }
    }


    public static String getPrice(String value, int num) {
        BigDecimal b = new BigDecimal(value);
        return b.setScale(num, BigDecimal.ROUND_DOWN).toPlainString();
    }

    /**
     * Larger values get fewer fraction digits: 0.5 gives 8, 56.7 gives 4 and 150000 gives 0. Zero
     * and negatives all fall under v < 1 and get 8.
     */
    public static int getValueDigit(double v) {
        if (v < 1) {
            return 8;
        } else if (v < 10) {
            return 6;
        } else if (v < 100) {
            return 4;
        } else if (v < 1000) {
            return 3;
        } else if (v < 10000) {
            return 2;
        } else if (v < 100000) {
            return 1;
        } else {
            return 0;
        }
    }


    public static String multi(String a, String b) {
        try {
            BigDecimal b1 = new BigDecimal(a);
            BigDecimal b2 = new BigDecimal(b);
            // The product's scale is the sum of both scales, so "1.5" times "2.25" gives "3.375"
            // with no rounding.
            return b1.multiply(b2).toPlainString();
        } catch (Exception e) {

        }
        return DEFOULT_VALUE;
    }


    public static double sub(double a, double b) {
        BigDecimal b1 = BigDecimal.valueOf(a);
        BigDecimal b2 = BigDecimal.valueOf(b);
        return b1.subtract(b2).doubleValue();
    }


    public static String upDouble(String b, int num) {
        // Only the placeholder maps to "", and other non-numeric text throws. Rounding is away
        // from zero: "1.201" with 2 gives "1.21".
        if (DEFOULT_VALUE.equals(b)) {
            return "";
        }
        return new BigDecimal(b)
                .setScale(num, BigDecimal.ROUND_UP)
                .toPlainString();
    }


    public static String upDoubleString(String b, int num) {
        if (DEFOULT_VALUE.equals(b)) {
            return "";
        }
        return new BigDecimal(b)
                .setScale(num, BigDecimal.ROUND_UP)
                .toPlainString();
    }


    public static String formatNoZero(String value, int maxNum, boolean isRoundUp) {
        try {
            // The scale is capped by the input's own fraction length. "2.5" with maxNum 4 stays
            // "2.5", and zeros written in the input, as in "2.50", are kept. No grouping is
            // applied.
            if (value.contains(".")) {
                int decimal = value.substring(value.indexOf(".") + 1).length();
                if (decimal <= maxNum) {
                    maxNum = decimal;
                }
            }
            int mode = BigDecimal.ROUND_DOWN;
            if (isRoundUp) {
                mode = BigDecimal.ROUND_HALF_UP;
            }
            return new BigDecimal(value)
                    .setScale(maxNum, mode)
                    .toPlainString();
        } catch (Exception e) {
        }
        return TextUtils.isEmpty(value) ? "" : value;
    }


    public static String formatThousand(double value, int maxNum, boolean isRoundUp) {
        // Without isRoundUp, FLOOR rounds toward negative infinity: with 2 places, 1.239 gives
        // 1.23 but -1.231 gives -1.24.
        DecimalFormat fmt = new DecimalFormat();
        fmt.setMaximumFractionDigits(maxNum);//设置保留小数
        fmt.setGroupingSize(3);//设置千分组位数
        fmt.setRoundingMode(isRoundUp ? RoundingMode.HALF_UP : RoundingMode.FLOOR);
        fmt.setDecimalFormatSymbols(NumberFormatUtils.getDefaultDecimalFormatSymbols());
        return fmt.format(value);
    }



    public static double add(double a,double b) {
        BigDecimal b1 = BigDecimal.valueOf(a);
        BigDecimal b2 = BigDecimal.valueOf(b);
        return b1.add(b2).doubleValue();
    }


    /**
     * Negatives move toward zero under CEILING: -1.21 with width 1 gives -1.2.
     */
    public static double upDouble(double num, int width) {
        // Rounds up to the next step, so 1.21 with width 1 gives 1.3.
        return BigDecimal.valueOf(num).setScale(width, BigDecimal.ROUND_CEILING).doubleValue();
    }


    public static String getDoubleString(double value, int num) {
        try {
            // NaN or infinity makes valueOf throw NumberFormatException, which yields "--".
            BigDecimal b = BigDecimal.valueOf(value);
            return b.setScale(num, BigDecimal.ROUND_UP).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
        }
        return DEFOULT_VALUE;
    }

    public static String formatThousand(String value) {
        if (!NumberUtils.isNumber(value)) {
            return value;
        }
        DecimalFormat fmt = NumberFormatUtils.createDecimalFormat();
        // The fraction cap is effectively unlimited for BigDecimal input, so every input digit is
        // kept and "1234.56789" keeps all five.
        fmt.setMaximumFractionDigits(Integer.MAX_VALUE);
        fmt.setRoundingMode(RoundingMode.DOWN);
        return fmt.format(new BigDecimal(value));
    }

}
