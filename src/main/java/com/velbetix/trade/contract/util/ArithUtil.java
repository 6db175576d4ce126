/*
 * Static decimal helpers that parse string operands into BigDecimal, compute exactly, and hand
 * back doubles. Division rounds half-up at a chosen scale and returns 0 for a zero divisor.
 * getBullCanNumBuy chains round-down divisions to turn a balance into a whole count.
 */
package com.velbetix.trade.contract.util;

import java.math.BigDecimal;

public class ArithUtil {
    //默认除法运算精度
    public static final int DEF_DIV_SCALE = 10;
    //这个类不能实例化
    private ArithUtil() {
    }

    public static final int DIV_SCALE_2 = 2;
    public static final int DIV_SCALE_4 = 4;
    /**
     * Each operand must be a valid decimal string, or the BigDecimal constructor throws; the sum
     * is exact and is only narrowed to double at the end.
     */
    public static double add(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).doubleValue();
    }


    public static double sub(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).doubleValue();
    }

    public static double mul(String v1, String v2) {
        return multiply(v1, v2).doubleValue();
    }

    /**
     * Returns the exact product, whose scale is the sum of both operand scales, e.g. "1.5" x
     * "0.25" = 0.375; mul narrows this to double.
     */
    public static BigDecimal multiply(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2);
    }

    /**
     * 提供（相对）精确的除法运算，当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static double div(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }

        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // compareTo is used rather than equals, so "0.00" also counts as zero; such a divisor
        // returns 0 instead of throwing ArithmeticException.
        if (b2.compareTo(new BigDecimal(0)) == 0) {
            return 0;
        }

        // Example: div("2", "3", 2) gives 0.666... rounded half-up to 0.67.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算。精度为DEF_DIV_SCALE，
     * 以后的数字四舍五入。
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static double div(String v1, String v2) {
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * 判断用户多单构建xxxusdt的张数
     *
     * @param available 可用余额
     * @param price     开仓价
     * @param levelCash 档位对应的开仓张数对应的币数
     * @param levelExpo 档位对应的敞口
     */
    public static int getBullCanNumBuy(String available, String price, String levelCash, String levelExpo) {
        try {
            double J = 0.000750000006519258;
            //可开张
            BigDecimal x = new BigDecimal(available).divide(new BigDecimal(price), DEF_DIV_SCALE, BigDecimal.ROUND_DOWN).divide(new BigDecimal(levelCash), DEF_DIV_SCALE, BigDecimal.ROUND_DOWN);
            BigDecimal y = new BigDecimal(levelExpo);
            BigDecimal z;
            //敞口等于0的情况
            if (y.compareTo(new BigDecimal(0)) == 0) {
                // With zero exposure the divisor is 1 + J; new BigDecimal(double) keeps the full
                // binary expansion of J, not its printed form.
                z = new BigDecimal(J).add(new BigDecimal(1));
                return x.divide(z, DEF_DIV_SCALE, BigDecimal.ROUND_DOWN).intValue();
            }
            //常规计算
            z = new BigDecimal(1).divide(y, DEF_DIV_SCALE, BigDecimal.ROUND_DOWN).add(new BigDecimal(J));
            return x.divide(z, DEF_DIV_SCALE, BigDecimal.ROUND_DOWN).intValue();

        } catch (Exception e) {
            return 0;
        }
    }

}
