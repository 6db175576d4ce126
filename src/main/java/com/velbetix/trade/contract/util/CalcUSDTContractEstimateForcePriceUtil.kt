/*
 * Estimates the forced-close (liquidation) price that a USDT perpetual order would lead to, before
 * the order is placed. It covers cross-margin opens, isolated opens and reverse cross opens. Each
 * estimate first checks pair, value and price. It then reads merged positions and cross available
 * funds from ContractMergedPositionsProvider and folds the order into the current position.
 * ContractUtils turns the result into a price string. Bad input and a non-positive balance or
 * margin are reported by throwing CalcForcePriceException, so callers must catch it instead of
 * testing a returned value.
 */
package com.velbetix.trade.contract.util

import android.text.TextUtils
import com.velbetix.lib.utils.BigDecimalUtils
import java.math.BigDecimal

/**
 * USDT永续合约的强平价格估算工具
 */
object CalcUSDTContractEstimateForcePriceUtil : BaseCalcContractEstimateForcePriceUtil() {

    override fun calcCrossForcePrice(
        pair: String, orderSide: Int, value: String, price: String, frozenMargin: String
    ): String {
        // Value and price must be strictly positive, so zero and negative amounts are rejected
        // before any fee or margin is computed.
        if (TextUtils.isEmpty(pair) ||
            BigDecimalUtils.getBigDecimalSafe(value) <= BigDecimal.ZERO ||
            BigDecimalUtils.getBigDecimalSafe(price) <= BigDecimal.ZERO
        ) {
            throw CalcForcePriceException(
                "calcCrossForcePrice failed. param invalid, pair:$pair, orderSide:$orderSide, value:$value, price:$price"
            )
        }
        // 计算开仓费用
        val takerFee = ContractUtils.calcTakerFee(pair, value, price)
        // 计算维持保证金 (orderSide 1 为做多)
        val maintainMargin =
            ContractUtils.calMaintainMargin(pair, value, price, 1 == orderSide)
        // 计算最新可用，最新头寸信息
        val mergedRisePosition =
            ContractMergedPositionsProvider.getUSDTContractMergedRisePosition(pair, true)
        // Both the long and the short side are read with isCross true, because the cross estimate
        // combines the two sides with the new order in changeCrossPositionValueDueToOpen.
        val mergedFallPosition =
            ContractMergedPositionsProvider.getUSDTContractMergedFallPosition(pair, true)
        // availableBalance usdt合约 全仓可用
        val availableBalance = ContractMergedPositionsProvider.getUSDTContractAvailableBalance(pair)
            .add(BigDecimalUtils.getBigDecimalSafe(frozenMargin))
            .subtract(maintainMargin)
            .subtract(takerFee)
        // The buffer is the provider's cross available funds plus frozenMargin, minus the new
        // order's maintenance margin and taker fee. For example, 1000 + 50 - 20 - 5 = 1025. A
        // result of zero or less is thrown instead of being passed to calcCrossForcePrice.
        if (availableBalance <= BigDecimal.ZERO) {
            throw CalcForcePriceException(
                "calcCrossForcePrice failed. availableBalance <= 0. availableBalance:$availableBalance, pair:$pair, " +
                    "orderSide:$orderSide, value:$value, price:$price, maintainMargin:$maintainMargin, takerFee:$takerFee"
            )
        }
        // 根据下单数据 计算新仓位的买卖方向、持仓量、均价等信息
        val result =
            changeCrossPositionValueDueToOpen(mergedRisePosition, mergedFallPosition, orderSide, value, price, pair)
        // 根据仓位信息和可用余额 计算全仓强平价
        return ContractUtils.calcCrossForcePrice(result.first, result.second, availableBalance)
    }

    override fun calcFixedForcePrice(
        pair: String, orderSide: Int, value: String, price: String, lever: String
    ): String {
        if (TextUtils.isEmpty(pair) ||
            BigDecimalUtils.getBigDecimalSafe(value) <= BigDecimal.ZERO ||
            BigDecimalUtils.getBigDecimalSafe(price) <= BigDecimal.ZERO
        ) {
            throw CalcForcePriceException(
                "calcFixedForcePrice failed. param invalid, pair:$pair, orderSide:$orderSide, value:$value, price:$price"
            )
        }
        // By default the isolated estimate uses the order's own value and price. They are replaced
        // only when an existing same-side position is merged below.
        var finalValue = value
        var finalPrice = price
        // orderSide 1 为做多
        val isBuy = 1 == orderSide
        // Fixed at true. The lookup therefore passes isCross false, fetching the isolated
        // position, and the merge needs isMergePosition to be true.
        val isOpenPosition = true
        // 已有同仓位 根据下单 合并计算
        // 最新逐仓头寸
        val position = if (isBuy) {
            ContractMergedPositionsProvider.getUSDTContractMergedRisePosition(pair, !isOpenPosition)
        } else {
            ContractMergedPositionsProvider.getUSDTContractMergedFallPosition(pair, !isOpenPosition)
        }
        // The merge happens only for a position with a positive contract value whose
        // isMergePosition flag is set. After addPositionValue, position.tag holds the combined
        // contract value and average price, which become finalValue and finalPrice.
        if (position != null && position.tagContractValueDouble > 0 && position.isMergePosition == isOpenPosition) {
            // 同边实仓 且为开仓 计算开仓后的值及均价
            addPositionValue(position.tag, value, price, isBuy)
            finalValue = position.tag.contractValue
            finalPrice = position.tag.price
        }
        // 根据数量 槓桿 均价计算 最新保证金
        val margin = ContractUtils.calMargin(finalValue, finalPrice, lever, pair)
        // The margin comes from the combined value, price and lever. A non-positive margin is
        // thrown, so no liquidation price is computed from it.
        if (margin <= BigDecimal.ZERO) {
            throw CalcForcePriceException(
                "calcFixedForcePrice error. margin <= 0. margin:$margin, pair:$pair, orderSide:$orderSide," +
                    " value:$value, price:$price, position:$position " +
                    "finalValue:$finalValue, finalPrice:$finalPrice"
            )
        }
        // toPlainString passes the margin without exponent notation.
        return ContractUtils.calcIsolatedForceClosePrice(
            pair, finalValue, margin.toPlainString(), finalPrice, isBuy
        )
    }

    /**
     * 反向开仓全仓强平价格
     * @param value 委托数量
     * @param price 委托价格
     */
    override fun calcReverseOpenCrossForcePrice(
        pair: String, orderSide: Int, value: String, price: String
    ): String {
        // Unlike calcCrossForcePrice, this path takes no frozenMargin and deducts no maintenance
        // margin. Only the taker fee is subtracted from available funds.
        if (TextUtils.isEmpty(pair) ||
            BigDecimalUtils.getBigDecimalSafe(value) <= BigDecimal.ZERO ||
            BigDecimalUtils.getBigDecimalSafe(price) <= BigDecimal.ZERO
        ) {
            throw CalcForcePriceException(
                "calcReverseOpenCrossForcePrice failed. param invalid, pair:$pair, orderSide:$orderSide, value:$value, price:$price"
            )
        }
        // 计算开仓费用
        val takerFee = ContractUtils.calcTakerFee(pair, value, price)
        // 计算最新可用，最新头寸信息
        val mergedRisePosition =
            ContractMergedPositionsProvider.getUSDTContractMergedRisePosition(pair, true)
        val mergedFallPosition =
            ContractMergedPositionsProvider.getUSDTContractMergedFallPosition(pair, true)
        // availableBalance usdt合约 全仓可用
        val availableBalance = ContractMergedPositionsProvider.getUSDTContractAvailableBalance(pair)
            .subtract(takerFee)
        // Example: 800 available minus a 4 taker fee gives 796, which goes ahead. Any result of
        // zero or less is thrown.
        if (availableBalance <= BigDecimal.ZERO) {
            throw CalcForcePriceException(
                "calcReverseOpenCrossForcePrice failed. availableBalance <= 0. availableBalance:$availableBalance, pair:$pair, " +
                    "orderSide:$orderSide, value:$value, price:$price, takerFee:$takerFee"
            )
        }
        // 根据下单数据 计算新仓位的买卖方向、持仓量、均价等信息
        val result =
            changeCrossPositionValueDueToReverseOpen(mergedRisePosition, mergedFallPosition, orderSide, value, price, pair)
        // 根据仓位信息和可用余额 计算全仓强平价
        return ContractUtils.calcCrossForcePrice(result.first, result.second, availableBalance)
    }

    /**
     * Passes the arguments to ContractUtils.calcExceptedAvgPrice unchanged.
     */
    override fun calcExceptedAvgPrice(
        currentValue: String, currentAvgPrice: String, value: String, price: String
    ): BigDecimal {
        return ContractUtils.calcExceptedAvgPrice(
            currentValue, currentAvgPrice, value, price
        )
    }

}
