package com.velbetix.trade.utils

import java.math.BigDecimal

object GridUtils {
    val big002 = BigDecimal("1")
    val big98 = BigDecimal("0.98")

    /**
     * Number of grid levels from price down to minPrice,
     * where each level divides the price by (1 + space).
     */
    fun getBuyNum(
        price: BigDecimal,
        minPrice: BigDecimal,
        space: BigDecimal
    ): Int {
        // Example: price 100, minPrice 81, space 0.1 gives
        // ln(1.2346)/ln(1.1) ≈ 2.21.
        val levels = Math.log(price.divide(minPrice, 64, BigDecimal.ROUND_HALF_UP).toDouble()) / Math.log(space
            .add(BigDecimal.ONE).toDouble())
        // toInt truncates toward zero, so a partial level is dropped (2.21 becomes 2). A negative
        // count, when price is below minPrice, is clamped to 0.
        val buyNum = levels.toInt()
        return if (buyNum < 0) 0 else buyNum
    }

    /**
     * Sums 1 / (p * 0.98) over the lower levels p = price / (1 + space)^k
     * that are not below minPrice.
     */
    fun getBuyPriceAvg(
        price: BigDecimal,
        minPrice: BigDecimal,
        space: BigDecimal
    ): BigDecimal {
        // space must be above zero, or the price never falls and
        // the recursion never ends.
        val buyNextPrice: BigDecimal = price.divide(BigDecimal.ONE.add(space), 64, BigDecimal.ROUND_DOWN)
        return when {
            // A level exactly equal to minPrice is still summed. Each level adds one stack frame.
            buyNextPrice < minPrice -> BigDecimal.ZERO
            else -> BigDecimal.ONE.divide(buyNextPrice.multiply(big98), 64, BigDecimal.ROUND_DOWN)
                .add(getBuyPriceAvg(buyNextPrice, minPrice, space))
        }
    }

    /**
     * Number of grid levels from price up to maxPrice,
     * where each level multiplies the price by (1 + space).
     */
    fun getSellNum(
        price: BigDecimal,
        maxPrice: BigDecimal,
        space: BigDecimal
    ): Int {
        val denominator = Math.log(space.add(BigDecimal.ONE).toDouble())
        val levels = Math.log(maxPrice.divide(price, 64, BigDecimal.ROUND_HALF_UP).toDouble()) / denominator
        val sellNum = levels.toInt()
        return if (sellNum < 0) {
            0
        } else sellNum
    }

    /**
     * Sums 1 / (p * 0.98) over the upper levels p = price * (1 + space)^k
     * that are not above maxPrice.
     */
    fun getSellPriceAvg(
        price: BigDecimal,
        maxPrice: BigDecimal,
        space: BigDecimal
    ): BigDecimal {
        val sellNextPrice = BigDecimal.ONE.add(space).multiply(price)
        return when {
            // A level exactly equal to maxPrice is still summed. space must be above zero, or this
            // recursion never ends.
            sellNextPrice > maxPrice -> BigDecimal.ZERO
            else -> BigDecimal.ONE.divide(sellNextPrice.multiply(big98), 64, BigDecimal.ROUND_DOWN)
                .add(getSellPriceAvg(sellNextPrice, maxPrice, space))
        }
    }
}
