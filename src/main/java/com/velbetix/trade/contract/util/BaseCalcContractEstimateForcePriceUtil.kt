/*
 * Applies a hypothetical order to a snapshot of one pair's long (rise) and short (fall) cross
 * positions. The abstract members, which return force prices as strings, are left to subclasses.
 * Each side is a CustomRepoBean whose tag holds a BaseCoinReposBean with a signed quantity string
 * and an average price. changeCrossPositionValueDueToOpen only grows the side the order is on.
 * changeCrossPositionValueDueToReverseOpen shrinks the opposite side and grows the ordered side.
 * Both mutate existing tags in place and return a (rise, fall) Pair, with new beans created for
 * sides that were missing.
 */
package com.velbetix.trade.contract.util

import com.velbetix.lib.model.BaseCoinReposBean
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.trade.bean.CustomRepoBean
import java.math.BigDecimal

/**
 * orderSide 1 means buy/rise. The open path treats any other value as sell/fall, while the
 * reverse-open single-side branches act only on exactly 1 or 2.
 */
abstract class BaseCalcContractEstimateForcePriceUtil {

    /**
     * 计算反向开仓后的全仓预估强平价
     */
    @Throws(CalcForcePriceException::class)
    internal abstract fun calcReverseOpenCrossForcePrice(
        pair: String, orderSide: Int,
        value: String, price: String
    ): String

    /**
     * 初始化仓位信息
     */
    private fun initPosition(pair: String, value: String, price: String, isBuy: Boolean): BaseCoinReposBean {
        return BaseCoinReposBean().apply {
            // Qualified with this because the parameters pair and price shadow the bean's
            // properties of the same name.
            this.pair = pair
            // 空仓数量以负号表示
            quantity = "${if (isBuy) "" else "-"}$value"
            this.price = price
        }
    }

    /**
     * 在某一仓位信息（快照）下，减少合约价值，结果不小于 0
     */
    private fun subtractPositionValue(
        baseCoinReposBean: BaseCoinReposBean, value: String,
        isBuy: Boolean
    ) {
        val currentPosition = baseCoinReposBean.contractValue
        // The new size is the current contractValue minus the order value, clamped at zero. For
        // example, 100 - 30 gives 70, written for a short as "-70", and 100 - 150 gives zero. The
        // average price is left unchanged.
        val newPosition = BigDecimalUtils.getBigDecimalSafe(currentPosition).subtract(
            BigDecimalUtils.getBigDecimalSafe(value)
        )
        val finalPosition = if (newPosition < BigDecimal.ZERO) {
            BigDecimal.ZERO
        } else {
            newPosition
        }
        // The sign is rebuilt from isBuy rather than kept from the old quantity, so callers must
        // pass the side that matches this bean.
        baseCoinReposBean.quantity = "${if (isBuy) "" else "-"}${finalPosition.toPlainString()}"
    }

    /**
     * 在某一仓位信息（快照）下，增加合约价值（用户持仓价值等）
     */
    internal fun addPositionValue(
        baseCoinReposBean: BaseCoinReposBean, value: String, price: String,
        isBuy: Boolean
    ) {
        val currentRisePosition = baseCoinReposBean.contractValue
        val currentRiseAvgPrice = baseCoinReposBean.price
        // The !! operators throw NullPointerException if the bean has no contractValue or price,
        // so a new bean must first be filled by initPosition. The average is computed from the old
        // size before the value is added.
        val newAvgPrice = calcExceptedAvgPrice(currentRisePosition!!, currentRiseAvgPrice!!, value, price)

        val newRisePosition = BigDecimalUtils.getBigDecimalSafe(currentRisePosition).add(
            BigDecimalUtils.getBigDecimalSafe(value)
        )
        // The size grows by the full order value, so 100 plus 30 is stored as "130", or "-130" for
        // a short.
        baseCoinReposBean.quantity = "${if (isBuy) "" else "-"}${newRisePosition.toPlainString()}"
        baseCoinReposBean.price = newAvgPrice.toPlainString()
    }

    /**
     * 在某一仓位信息（快照）下，计算正向开仓后的平均建仓价
     */
    internal abstract fun calcExceptedAvgPrice(
        currentValue: String,
        currentAvgPrice: String, value: String, price: String
    ): BigDecimal

    /**
     * 改变某一仓位信息（快照）下，建仓后的平均建仓价
     */
    internal fun changeCrossPositionValueDueToOpen(
        originRisePosition: CustomRepoBean?, originFallPosition: CustomRepoBean?,
        orderSide: Int, value: String, price: String, pair: String
    ): Pair<CustomRepoBean?, CustomRepoBean?> {
        var newRisePosition = originRisePosition
        var newFallPosition = originFallPosition
        // Both sides are open, so the order only grows the existing position on its own side.
        if ((originRisePosition != null && originRisePosition.tagContractValueDouble > 0)
            && (originFallPosition != null && originFallPosition.tagContractValueDouble > 0)
        ) {
            val isBuy = (1 == orderSide)
            val modifyPosition = if (isBuy) {
                originRisePosition.tag
            } else {
                originFallPosition.tag
            }
            addPositionValue(modifyPosition!!, value, price, isBuy)
        } else if (originRisePosition != null && originRisePosition.tagContractValueDouble > 0) {
            if (1 == orderSide) {
                val modifyPosition = originRisePosition.tag
                addPositionValue(modifyPosition, value, price, true)
            } else {
                // A missing short side gets a fresh CustomRepoBean. A tag-less bean is seeded by
                // initPosition rather than addPositionValue, which would throw on its null fields.
                val _originFallPosition = originFallPosition ?: CustomRepoBean()
                if (_originFallPosition.tag == null) {
                    _originFallPosition.tag = initPosition(pair, value, price, false)
                } else {
                    val modifyPosition = _originFallPosition.tag
                    addPositionValue(modifyPosition, value, price, false)
                }
                newFallPosition = _originFallPosition
            }
        } else if (originFallPosition != null && originFallPosition.tagContractValueDouble > 0) {
            if (1 == orderSide) {
                val _originRisePosition = originRisePosition ?: CustomRepoBean()
                if (_originRisePosition.tag == null) {
                    _originRisePosition.tag = initPosition(pair, value, price, true)
                } else {
                    val modifyPosition = _originRisePosition.tag
                    addPositionValue(modifyPosition, value, price, true)
                }
                newRisePosition = _originRisePosition
            } else {
                val modifyPosition = originFallPosition.tag
                addPositionValue(modifyPosition, value, price, false)
            }
        } else {
            if (1 == orderSide) {
                val _originRisePosition = originRisePosition ?: CustomRepoBean()
                if (_originRisePosition.tag == null) {
                    _originRisePosition.tag = initPosition(pair, value, price, true)
                } else {
                    val modifyPosition = _originRisePosition.tag
                    addPositionValue(modifyPosition, value, price, true)
                }
                newRisePosition = _originRisePosition
            } else {
                val _originFallPosition = originFallPosition ?: CustomRepoBean()
                if (_originFallPosition.tag == null) {
                    _originFallPosition.tag = initPosition(pair, value, price, false)
                } else {
                    val modifyPosition = _originFallPosition.tag
                    addPositionValue(modifyPosition, value, price, false)
                }
                newFallPosition = _originFallPosition
            }
        }
        // Unchanged sides are returned as the same objects that were passed in, already mutated.
        return Pair(newRisePosition, newFallPosition)
    }

    /**
     * 改变某一仓位信息（快照）下，反向开仓后的平均建仓价
     */
    @Throws(CalcForcePriceException::class)
    internal fun changeCrossPositionValueDueToReverseOpen(
        originRisePosition: CustomRepoBean?,
        originFallPosition: CustomRepoBean?,
        orderSide: Int, value: String, price: String, pair: String
    ): Pair<CustomRepoBean?, CustomRepoBean?> {
        // close records that one of the expected position layouts matched. If none did, the method
        // throws instead of returning an unchanged snapshot.
        var close = false
        var newRisePosition = originRisePosition
        var newFallPosition = originFallPosition
        if ((originRisePosition != null && originRisePosition.tagContractValueDouble > 0)
            && (originFallPosition != null && originFallPosition.tagContractValueDouble > 0)
        ) {
            // Both sides are open. The same value is subtracted from the opposite side (clamped at
            // zero) and added to the ordered side, so one order both reduces and opens.
            if (1 == orderSide) {
                //平空，开多
                val modifySellPosition = originFallPosition.tag
                subtractPositionValue(modifySellPosition, value, false)
                val modifyBuyPosition = originRisePosition.tag
                addPositionValue(modifyBuyPosition, value, price, true)
            } else {
                val modifyBuyPosition = originRisePosition.tag
                subtractPositionValue(modifyBuyPosition, value, true)
                val modifySellPosition = originFallPosition.tag
                addPositionValue(modifySellPosition, value, price, false)
            }
            close = true
        } else if (originRisePosition != null && originRisePosition.tagContractValueDouble > 0) {
            // With only a long open, only a sell (exactly 2) counts as reverse. For example, long
            // 100 and sell 30 leave rise at "70" and open a fall of "-30" at price.
            if (2 == orderSide) {
                val modifyPosition = originRisePosition.tag
                subtractPositionValue(modifyPosition, value, true)
                //开空
                val _originFallPosition = originFallPosition ?: CustomRepoBean()
                if (_originFallPosition.tag == null) {
                    _originFallPosition.tag = initPosition(pair, value, price, false)
                } else {
                    val modifyPosition = _originFallPosition.tag
                    addPositionValue(modifyPosition, value, price, false)
                }
                newFallPosition = _originFallPosition
                // A buy (1) here falls through with close still false.
                close = true
            }
        } else if (originFallPosition != null && originFallPosition.tagContractValueDouble > 0) {
            // With only a short open, only a buy (exactly 1) is handled. It reduces the short and
            // opens or extends the long with the full value.
            if (1 == orderSide) {
                val modifyPosition = originFallPosition.tag
                subtractPositionValue(modifyPosition, value, false)
                //开多
                val _originRisePosition = originRisePosition ?: CustomRepoBean()
                if (_originRisePosition.tag == null) {
                    _originRisePosition.tag = initPosition(pair, value, price, true)
                } else {
                    val modifyPosition = _originRisePosition.tag
                    addPositionValue(modifyPosition, value, price, true)
                }
                newRisePosition = _originRisePosition

                close = true
            }
        }

        // Reached when neither side has a positive value, or when the only open side already
        // matches the order direction.
        if (!close) {
            //防止没有计算成功
            throw CalcForcePriceException(
                "calcReverseOpenCrossForcePrice error. position info not as expected, maybe " +
                        "multi thread modify. pair:$pair, orderSide:$orderSide, value:$value, price:$price, " +
                        "risePosition:$originRisePosition,  fallPosition:$originFallPosition, "
            )
        }
        return Pair(newRisePosition, newFallPosition)
    }

    /**
     * Subclasses return the cross-mode force price as a string. frozenMargin defaults to "0" when
     * a caller has no margin to add.
     */
    @Throws(CalcForcePriceException::class)
    internal abstract fun calcCrossForcePrice(
        pair: String, orderSide: Int, value: String,
        price: String, frozenMargin: String = "0"
    ): String

    /**
     * Subclasses return the fixed (isolated) mode force price, using lever as an extra input that
     * the cross calculation does not take.
     */
    @Throws(CalcForcePriceException::class)
    internal abstract fun calcFixedForcePrice(
        pair: String, orderSide: Int, value: String,
        price: String, lever: String
    ): String
}
