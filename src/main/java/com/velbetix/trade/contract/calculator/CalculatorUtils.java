/*
 * Stateless contract-calculator arithmetic on decimal strings: liquidation price, occupied margin,
 * profit or loss, return rate, target close price and position value. Each method parses its
 * arguments with the BigDecimal constructor, so each argument must be a plain decimal string or a
 * NumberFormatException is thrown. Results are truncated toward zero (DOWN) and returned as plain
 * strings. Callers chain these methods: profitRate takes the outputs of profitLoss and occupyBond.
 */
package com.velbetix.trade.contract.calculator;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class CalculatorUtils {


    /**
     * 强平价格
     * 多仓：平仓强平价格 =  ( 1 - 初始保证金率 + 稳定保证金） × 建仓均价
     * 空仓：平仓强平价格 =  ( 1 + 初始保证金率 - 稳定保证金） × 建仓均价
     * 注：
     * 1.初始保证金率 = 100 ÷ 杠杆倍数 ×100%
     * 2.稳定保证金 = 基础维持保证金率
     */
    public static String forcePrice(String openPrice, String startRate, String stableRate, boolean contractType) {
        // Both rates are percentages. Each is divided by 100 and truncated to four places, so a
        // stable rate of 0.125 becomes 0.0012. Example: openPrice 100, startRate 50 and stableRate
        // 0.5 give 1 - 0.5 + 0.005 = 0.505 × 100 = 50.50 for a long, and 149.50 for a short.
        String result;
        if (contractType) {// ( 1 - 初始保证金率 + 稳定保证金） × 建仓均价
            result = new BigDecimal("1")
                    .subtract(new BigDecimal(startRate).divide(new BigDecimal(100), 4, RoundingMode.DOWN))
                    .add((new BigDecimal(stableRate).divide(new BigDecimal(100), 4, RoundingMode.DOWN))).multiply(new BigDecimal(openPrice)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();

        } else {// ( 1 + 初始保证金率 - 稳定保证金） × 建仓均价
            result = new BigDecimal("1")
                    .add(new BigDecimal(startRate).divide(new BigDecimal(100), 4, RoundingMode.DOWN))
                    .subtract((new BigDecimal(stableRate).divide(new BigDecimal(100), 4, RoundingMode.DOWN))).multiply(new BigDecimal(openPrice)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();

        }
        return result;
    }

    /**
     * 占用保证金 = 建仓均价 × 合约数量 × 合约面值 ÷ 杠杆倍数
     */
    public static String occupyBond(String openPrice, String lever, String contractCounts, String pairFaceValue) {
        // The division by leverage comes last, so only one rounding step applies. A lever of 0
        // makes the division throw ArithmeticException. Example: 100 × 10 × 0.01 ÷ 2 = 5.00.
        String bond = new BigDecimal(openPrice).multiply(new BigDecimal(contractCounts)).multiply(new BigDecimal(pairFaceValue))
                .divide(new BigDecimal(lever), 2, BigDecimal.ROUND_DOWN).toPlainString();
        return bond;
    }

    /**
     * 盈（亏）额=（平仓均价 - 建仓均价 ）× 合约数量 × 合约面值*  × (多仓为1，空仓为-1)
     */
    public static String profitLoss(String openPrice, String closePrice, String contractCounts, boolean contractType, String pairFaceValue) {
        String result;
        // The figure is truncated before the sign flip, and DOWN rounds toward zero, so a short
        // gets exactly the negated long figure. Example: open 100, close 110, 10 contracts, face
        // value 0.01 give 1.00, or -1.00 for a short.
        result = new BigDecimal(closePrice)
                .subtract(new BigDecimal(openPrice))
                .multiply(new BigDecimal(contractCounts))
                .multiply(new BigDecimal(pairFaceValue))
                .setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
        if (!contractType) {
            //空仓 -1
            result = new BigDecimal(result).multiply(new BigDecimal("-1")).toPlainString();
        }
        return result;
    }


    public static String profitRate(String profitLoss, String occupyBond) {
        BigDecimal b = new BigDecimal(occupyBond);
        // A zero margin returns the literal "0" instead of dividing by zero.
        if (b.compareTo(BigDecimal.ZERO) == 0) {
            return "0";
        }
        // The ratio is truncated to four places before it is scaled to a percentage. Example: 1.00
        // ÷ 5.00 = 0.2000, and × 100 gives 20.00.
        return new BigDecimal(profitLoss).divide(b, 4, RoundingMode.DOWN).multiply(new BigDecimal("100")).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
    }


    //盈利/（1张合约面值* 合约数量）- 或 + 建仓均价
    public static String targetClosePrice(String avaPrice, String profit, String quantity, boolean contractType, String pairFaceValue) {
        String targetPrice = "";
        // Both branches divide the profit by the quantity and then by the face value, each to six
        // places, then truncate the price to two places. Example: avaPrice 100, profit 1, quantity
        // 10, face value 0.01 give 100 ± 10, so 110.00 for a long and 90.00 for a short.
        if (contractType) {//多仓
            targetPrice = new BigDecimal(avaPrice)
                    .add((new BigDecimal(profit).divide(new BigDecimal(quantity), 6, RoundingMode.DOWN)).divide(new BigDecimal(pairFaceValue), 6, RoundingMode.DOWN)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
        } else {//空仓
            targetPrice = new BigDecimal(avaPrice)
                    .subtract((new BigDecimal(profit).divide(new BigDecimal(quantity), 6, RoundingMode.DOWN)).divide(new BigDecimal(pairFaceValue), 6, RoundingMode.DOWN)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();

        }
        return targetPrice;
    }


    //仓位价值=合约数量×合约面值×平均成交价
    public static String warehouseValue(String price, String contractCounts, String pairFaceValue) {
        // Example: price 100, 10 contracts, face value 0.01 give 10.00.
        return new BigDecimal(price).multiply(new BigDecimal(contractCounts)).multiply(new BigDecimal(pairFaceValue)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString();
    }


}
