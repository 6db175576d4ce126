/*
 * Estimates the forced-liquidation price of a coin-margined contract position before an order is
 * placed, for cross mode, cross mode with a reverse open, and isolated (fixed) mode. Each entry
 * point first checks pair, value and price. It then reads balance, merged positions and ticker
 * price from ContractMergedPositionsProvider and folds the new order into the existing position.
 * The result goes to a BaseCoinContractUtils formula. Both cross paths share
 * calcCrossForcePriceInner, which chooses a two-sided, rise-only or fall-only formula by which
 * sides hold positive contract value. Invalid input and non-positive balance or margin end in
 * CalcForcePriceException rather than a default string.
 */
package com.velbetix.trade.contract.util

import android.text.TextUtils

import com.velbetix.lib.config.ValueConstant
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.trade.bean.CustomRepoBean
import com.velbetix.trade.contract.util.ContractMergedPositionsProvider.getCoinContractAvailableBalance
import com.velbetix.trade.contract.util.ContractMergedPositionsProvider.getCoinContractMergedFallPosition
import com.velbetix.trade.contract.util.ContractMergedPositionsProvider.getCoinContractMergedRisePosition
import com.velbetix.trade.contract.util.ContractMergedPositionsProvider.getCoinContractTickerPrice

import java.math.BigDecimal
import java.math.BigDecimal.ZERO

object CalcCoinContractEstimateForcePriceUtil : BaseCalcContractEstimateForcePriceUtil() {
    /**
     * <pre>
     * 计算标的仓位反向开仓全仓模式强平价结果
     * 增加保证金：短市：fallPosition, 多市：risePosition
     * </pre>
     */
    override fun calcReverseOpenCrossForcePrice(pair: String, orderSide: Int, value: String, price: String): String {
        // The pair must be non-empty, and value and price must compare greater than zero after
        // getBigDecimalSafe; any other input goes to the else branch and throws.
        if (!TextUtils.isEmpty(pair) && BigDecimalUtils.getBigDecimalSafe(value).compareTo(ZERO) > 0
            && BigDecimalUtils.getBigDecimalSafe(price).compareTo(ZERO) > 0
        ) {
            //1.先算出taker fee
            val takerFee = BaseCoinContractUtils.calcTakerFee(pair, value, price)
            //2.算出扣除taker fee后的可用余额
            val availableBalance =
                getCoinContractAvailableBalance(pair).subtract(takerFee)
            // The fee is taken out before the check, so a balance of 0.3 with a fee of 0.5 gives
            // -0.2 and throws instead of producing a price.
            if (availableBalance.compareTo(ZERO) <= 0) {
                throw CalcForcePriceException("calcReverseOpenCrossForcePrice error. availableBalance <= 0. availableBalance:" + availableBalance + ", pair:" + pair + ", orderSide:" + orderSide + ", value:" + value + ", price:" + price + ", takerFee:" + takerFee)
            }
            //3.根据原始上下持仓，新增value，change alreadyPosition
            val risePosition =
                getCoinContractMergedRisePosition(pair, true)
            val fallPosition =
                getCoinContractMergedFallPosition(pair, true)
            // The existing rise and fall positions are rewritten to reflect the reverse open; the
            // pair returns the adjusted rise position first and the fall position second.
            val p =
                changeCrossPositionValueDueToReverseOpen(
                    risePosition,
                    fallPosition,
                    orderSide,
                    value,
                    price,
                    pair
                )
            val alreadyRisePosition = p.first
            val alreadyFallPosition = p.second
            // A reverse open passes the order price as the ticker price, so the single-side
            // branches below price from the order rather than the live ticker.
            return calcCrossForcePriceInner(
                alreadyRisePosition,
                alreadyFallPosition,
                pair,
                availableBalance,
                tickerPrice = price,
                isReverseOpen = true
            )
        } else {
            throw CalcForcePriceException("calcReverseOpenCrossForcePrice failed. param invalid, pair:" + pair + ", orderSide:" + orderSide + ", value:" + value + ", price:" + price)
        }
    }

    /**
     * Picks the formula from which sides still hold positive contract value after the adjustment.
     * The free balance is always topped up with the margin of the positions it covers, because in
     * cross mode that margin also backs the position.
     */
    private fun calcCrossForcePriceInner(
        alreadyRisePosition: CustomRepoBean?,
        alreadyFallPosition: CustomRepoBean?,
        pair: String,
        availableBalance: BigDecimal,
        tickerPrice: String,
        isReverseOpen: Boolean
    ): String {
        var currentTickerPrice = tickerPrice
        // Both sides are open, so the two-sided formula uses both entry prices. Both margins are
        // added to the balance, because cross margin backs the two legs together.
        if (alreadyRisePosition != null && alreadyRisePosition.tagContractValueDouble > 0 && alreadyFallPosition != null && alreadyFallPosition.tagContractValueDouble > 0) {
            //计算上下
            val upContractValue = alreadyRisePosition.tag.contractValue
            val downContractValue = alreadyFallPosition.tag.contractValue
            val upEntryPrice = alreadyRisePosition.tag.price
            val downEntryPrice = alreadyFallPosition.tag.price
            //可用余额加上两仓保证金
            return BaseCoinContractUtils.calcUpDownCrossForcePrice(
                pair, upContractValue, downContractValue,
                upEntryPrice, downEntryPrice,
                availableBalance.add(alreadyRisePosition.bigMargin)
                    .add(alreadyFallPosition.bigMargin)
            )
        } else if (alreadyRisePosition != null && alreadyRisePosition.tagContractValueDouble > 0) {
            //只有多市
            val upContractValue = alreadyRisePosition.tag.contractValue
            //ticker price 为 "0" 时使用持仓价格
            currentTickerPrice = if ("0" == tickerPrice) {
                // A ticker of "0" is treated as having no price, so the rise position's own entry
                // price is used instead.
                alreadyRisePosition.tag.price
            } else {
                tickerPrice
            }
            // On a reverse open, the fall side's margin is also returned to the balance, since
            // that position is being offset by this order.
            return BaseCoinContractUtils.calcUpForcePrice(
                pair, upContractValue, currentTickerPrice,
                availableBalance.add(alreadyRisePosition.bigMargin)
                    .add(if (isReverseOpen) alreadyFallPosition!!.bigMargin else ZERO)
            )
        } else if (alreadyFallPosition != null && alreadyFallPosition.tagContractValueDouble > 0) {
            //只有空市
            val downContractValue = alreadyFallPosition.tag.contractValue
            //ticker price 为 "0" 时使用持仓价格
            currentTickerPrice = if ("0" == tickerPrice) {
                // Same "0" fallback as the rise branch, using the fall position's entry price.
                alreadyFallPosition.tag.price
            } else {
                tickerPrice
            }
            // This mirrors the rise-only branch: on a reverse open, the rise side's margin is
            // added back.
            return BaseCoinContractUtils.calcDownForcePrice(
                pair, downContractValue, currentTickerPrice,
                availableBalance.add(alreadyFallPosition.bigMargin)
                    .add(if (isReverseOpen) alreadyRisePosition!!.bigMargin else ZERO)
            )
        }
        // This is reached when neither side has positive contract value, including when both
        // positions are null.
        return ValueConstant.DEFAULT_VALUE
    }

    /**
     * 计算标的仓位的全仓模式强平价结果
     */
    override fun calcCrossForcePrice(
        pair: String,
        orderSide: Int,
        value: String,
        price: String,
        frozenMargin: String
    ): String {
        if (!TextUtils.isEmpty(pair) && BigDecimalUtils.getBigDecimalSafe(value).compareTo(ZERO) > 0
            && BigDecimalUtils.getBigDecimalSafe(price).compareTo(ZERO) > 0
        ) {
            //1.先算出taker fee
            //2.可用余额加上冻结保证金，再扣除taker fee
            //3.根据全仓计算方式得出
            val tickerPrice = getCoinContractTickerPrice(pair)
            val takerFee = BaseCoinContractUtils.calcTakerFee(pair, value, price)
            // Frozen margin counts as usable here. For example, a balance of 100 plus frozen
            // margin of 20 minus a taker fee of 1 gives 119.
            val availableBalance =
                getCoinContractAvailableBalance(pair).add(
                    BigDecimalUtils.getBigDecimalSafe(
                        frozenMargin
                    )
                ).subtract(takerFee)
            // As in the reverse-open path, a balance that the fee pushes to zero or below throws.
            if (availableBalance.compareTo(ZERO) <= 0) {
                throw CalcForcePriceException("calcCrossForcePrice error. availableBalance <= 0. availableBalance:" + availableBalance + ", pair:" + pair + ", orderSide:" + orderSide + ", value:" + value + ", price:" + price + ", takerFee:" + takerFee)
            }
            //根据原始上下持仓，计入新增value
            val risePosition =
                getCoinContractMergedRisePosition(pair, true)
            val fallPosition =
                getCoinContractMergedFallPosition(pair, true)
            // The new order's value is added to the same-side position rather than offsetting the
            // opposite side.
            val p = changeCrossPositionValueDueToOpen(
                risePosition,
                fallPosition,
                orderSide, value, price, pair
            )
            val alreadyRisePosition = p.first
            val alreadyFallPosition = p.second
            // The live ticker from the provider is passed here. If it is "0", the inner method
            // falls back to each position's entry price.
            return calcCrossForcePriceInner(
                alreadyRisePosition,
                alreadyFallPosition,
                pair,
                availableBalance,
                tickerPrice = tickerPrice,
                isReverseOpen = false
            )
        } else {
            throw CalcForcePriceException("calcCrossForcePrice failed. param invalid, pair:" + pair + ", orderSide:" + orderSide + ", value:" + value + ", price:" + price)
        }
    }

    /**
     * 计算标的仓位的逐仓模式强平价结果
     */
    override fun calcFixedForcePrice(
        pair: String,
        orderSide: Int,
        value: String,
        price: String,
        lever: String
    ): String {
        if (!TextUtils.isEmpty(pair) && BigDecimalUtils.getBigDecimalSafe(value).compareTo(ZERO) > 0
            && BigDecimalUtils.getBigDecimalSafe(price).compareTo(ZERO) > 0
        ) {
            // Only orderSide 1 means rise; every other value, including invalid ones, is treated
            // as the fall side.
            val rise = 1 == orderSide
            //1.获取已存在仓位
            val position: CustomRepoBean? = if (rise) {
                getCoinContractMergedRisePosition(pair, false)
            } else {
                getCoinContractMergedFallPosition(pair, false)
            }
            //有持仓时将新增value和价格合入仓位
            var finalValue = value
            var finalEntryPrice = price
            // The merged size and entry price are read back from position.tag after
            // addPositionValue. Without an existing position, the order's own value and price are
            // used as they stand.
            if (position != null && position.tagContractValueDouble > 0) {
                addPositionValue(position.tag, value, price, rise)
                finalValue = position.tag.contractValue
                finalEntryPrice = position.tag.price
            }
            //2.根据仓位计算保证金
            val margin = BaseCoinContractUtils.calcPositionMargin(
                pair, finalValue, finalEntryPrice,
                rise
            )
            // Isolated mode uses only the position's own margin, never the account balance, so a
            // margin of zero or less cannot give a price and throws.
            if (margin.compareTo(ZERO) <= 0) {
                throw CalcForcePriceException("calcFixedForcePrice error. margin <= 0. margin:" + margin + ", pair:" + pair + ", orderSide:" + orderSide + ", value:" + value + ", price:" + price + ", position:" + position + " finalValue:" + finalValue + ", finalPrice:" + finalEntryPrice)
            }
            val tickerPrice = getCoinContractTickerPrice(pair)
            // A ticker of "0" falls back to the merged entry price, the same rule the cross path
            // applies.
            return if (rise) {
                BaseCoinContractUtils.calcUpForcePrice(
                    pair, finalValue,
                    if ("0" == tickerPrice) finalEntryPrice else tickerPrice, margin
                )
            } else {
                BaseCoinContractUtils.calcDownForcePrice(
                    pair, finalValue,
                    if ("0" == tickerPrice) finalEntryPrice else tickerPrice, margin
                )
            }
        } else {
            throw CalcForcePriceException("calcFixedForcePrice failed. param invalid, pair:" + pair + ", orderSide:" + orderSide + ", value:" + value + ", price:" + price)
        }
    }

    /**
     * 计算标的仓位开仓的平均成本值
     */
    override fun calcExceptedAvgPrice(
        currentValue: String,
        currentAvgPrice: String,
        value: String,
        price: String
    ): BigDecimal {
        // The calculation is passed straight to the shared coin-contract helper, so the
        // coin-specific average-price rule lives there.
        return BaseCoinContractUtils.calcExceptedAvgPrice(
            currentValue, currentAvgPrice, value, price
        )
    }
}
