/*
 * Computes coin-margined contract figures from decimal strings: position value, margin, profit and
 * loss, return rates, target close price and forced-close price. Each method parses its Strings
 * with BigDecimal, divides to 20 places rounding down and returns toPlainString(), so one result
 * can be passed straight into another. warehouseValue (position / price) is the base for
 * forcePrice, profitLoss and targetClosePrice, and profitRate and targetProfitRate divide by
 * occupyBond. contractType true takes the 多仓 formulas in the KDoc, false the 空仓 ones.
 */
package com.velbetix.trade.contract.calculator

import java.math.BigDecimal

object CoinCalculatorUtils {

    /**
     * maintain equals occupyBond's margin and maintenanceValue is 0.0005 of the position value;
     * true divides (1 - 0.00055) × position by margin - maintenance + value, false divides (1 +
     * 0.00055) × position by value - (margin - maintenance). Example: position 100, lever 10, open
     * 50000 gives value 0.002, margin 0.0002 and maintenance 0.000001, so true yields about
     * 45450.20 and false about 55555.25.
     */
    fun forcePrice(
        contractType: Boolean,
        lever: String,
        position: String,
        openPrice: String
    ): String {
        val systemSeven = BigDecimal(0.00055)
        val warehouseValue = warehouseValue(position, openPrice)
        val maintain = BigDecimal(1).divide(
            BigDecimal(lever),
            20,
            BigDecimal.ROUND_DOWN,
        ).multiply(BigDecimal(position)).divide(
            BigDecimal(openPrice),
            20,
            BigDecimal.ROUND_DOWN,
        )
        val dMR = BigDecimal(0.0005)
        val maintenanceValue = BigDecimal(warehouseValue).multiply(dMR).toPlainString()

        return if (contractType) {
            val forcePrice = BigDecimal(1).subtract(systemSeven)
                .multiply(BigDecimal(position))
                .multiply(BigDecimal(1))
                .divide(
                    maintain.subtract(BigDecimal(maintenanceValue)).add(BigDecimal(warehouseValue)),
                    20,
                    BigDecimal.ROUND_DOWN
                )
            return forcePrice.toPlainString()
        } else {
            val forcePrice = BigDecimal(1).add(systemSeven)
                .multiply(BigDecimal(position))
                .multiply(BigDecimal(1))
                .divide(
                    BigDecimal(warehouseValue).subtract(
                        maintain.subtract(
                            BigDecimal(
                                maintenanceValue
                            )
                        )
                    ),
                    20,
                    BigDecimal.ROUND_DOWN
                )
            return forcePrice.toPlainString()
        }
    }

    /**
     * 占用保证金
     */
    fun occupyBond(lever: String, openPrice: String, position: String): String {
        // Margin is 1/lever times position/openPrice, each quotient cut to 20 places; lever 10,
        // position 100, open 50000 gives 0.1 × 0.002 = 0.0002.
        val dq1 = BigDecimal(1).divide(
            BigDecimal(lever),
            20,
            BigDecimal.ROUND_DOWN,
        )
        val dq2 = BigDecimal(position).divide(
            BigDecimal(openPrice),
            20,
            BigDecimal.ROUND_DOWN,
        ).toPlainString()
        val dq = dq1.multiply(BigDecimal(dq2))
        return dq.toPlainString()
    }

    /**
     * 盈亏计算公式:(币本位)
     * 多仓：持仓量/开仓价-持仓量/平仓均价
     * 空仓：持仓量/平仓均价-持仓量/开仓价
     */
    fun profitLoss(
        contractType: Boolean,
        position: String,
        openPrice: String,
        closePrice: String
    ): String {
        val openWarehouseValue = BigDecimal(
            warehouseValue(
                position,
                openPrice
            )
        )// 持仓量/开仓价
        val closeWarehouseValue = BigDecimal(
            warehouseValue(
                position,
                closePrice
            )
        )// 持仓量/平仓均价
        // With position 100, open 50000 and close 55000, true gives 0.002 - 0.00181818… ≈
        // 0.000182, and false gives the same amount negated.
        return if (contractType) {
            // 持仓量/开仓价-持仓量/平仓均价
            openWarehouseValue.subtract(closeWarehouseValue).toPlainString()
        } else {
            // 持仓量/平仓均价-持仓量/开仓价
            closeWarehouseValue.subtract(openWarehouseValue).toPlainString()
        }
    }

    /**
     *  收益率  =  盈亏金额/  占用保证金 *100%
     */
    fun profitRate(
        contractType: Boolean, lever: String,
        position: String, openPrice: String, closePrice: String
    ): String {
        val profitLoss = profitLoss(
            contractType,
            position,
            openPrice,
            closePrice
        )// 盈亏金额
        val occupyBond = occupyBond(
            lever,
            openPrice,
            position
        )//  占用保证金
        // Continuing the profitLoss example with lever 10, 0.000181818… / 0.0002 × 100 ≈ 90.91; a
        // margin of zero makes divide throw ArithmeticException.
        val rate = BigDecimal(profitLoss).divide(
            BigDecimal(occupyBond),
            20,
            BigDecimal.ROUND_DOWN,
        ).multiply(BigDecimal(100)).toPlainString()
        return rate
    }

    /***
     * 目标平仓价
     * 多仓：持仓量/（持仓量/开仓价-我的盈利）
     * 空仓：持仓量/（我的盈利+持仓量/开仓价）
     */
    fun targetClosePrice(
        contractType: Boolean,
        position: String,
        openPrice: String,
        myProfit: String
    ): String {
        val positionOpen = warehouseValue(
            position,
            openPrice
        )// 持仓量/开仓价
        // The divisor is the position value at the wanted close price. If it comes to zero, divide
        // throws ArithmeticException. Example: position 100, open 50000, myProfit 0.0002 gives 100
        // / 0.0018 ≈ 55555.56 for true.
        return if (contractType) {
            BigDecimal(position).divide(
                BigDecimal(positionOpen).subtract(BigDecimal(myProfit)),
                20,
                BigDecimal.ROUND_DOWN
            )
        } else {
            BigDecimal(position).divide(
                BigDecimal(myProfit).add(BigDecimal(positionOpen)),
                20,
                BigDecimal.ROUND_DOWN
            )
        }.toPlainString()
    }

    /**
     * 目标收益率 = 我的盈利/占用保证金 *100%
     */
    fun targetProfitRate(lever: String, position: String, openPrice: String, myProfit: String): String {
        val occupyBond = occupyBond(
            lever,
            openPrice,
            position
        )//  占用保证金
        // Same ratio as profitRate, but it takes the entered profit, so no close price or
        // contractType is needed.
        val dbRate = BigDecimal(myProfit).divide(
            BigDecimal(occupyBond),
            20,
            BigDecimal.ROUND_DOWN
        ).multiply(BigDecimal(100))
        return dbRate.toPlainString()
    }

    /**
     * 仓位价值  = 持仓量/价格
     */
    fun warehouseValue(position: String, price: String): String {
        // Truncates rather than rounds, so 100 / 3 gives 33.33333333333333333333; a zero price
        // throws ArithmeticException.
        val dq = BigDecimal(position).divide(
            BigDecimal(price),
            20,
            BigDecimal.ROUND_DOWN
        )
        return dq.toPlainString()
    }


}
