/*
 * Supplies live account and position data for the force-price estimators from the current
 * coin-margined and USDT-margined repository fragment instances. Positions are looked up in
 * mPositionDataModel.mergeBeanMap and returned as clones, not the map's own objects. The balance
 * methods compute cross available funds. Most accessors dereference currentInstance with !!, so
 * they throw when no fragment instance exists. Only the two ticker-price getters fall back to "0".
 */
package com.velbetix.trade.contract.util

import com.velbetix.lib.common.utils.PairUtils
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.trade.bean.CustomRepoBean
import com.velbetix.trade.contract_coin.CoinRepositoriesFragment
import com.velbetix.trade.contract_u.UCRepositoriesFragment
import java.math.BigDecimal

/**
 * 合约对应的合并仓位信息数据
 */
object ContractMergedPositionsProvider {

// region COIN

    /**
     * 获取全仓资金
     */
    fun getCoinContractAvailableBalance(pair: String): BigDecimal {
        val instance = CoinRepositoriesFragment.currentInstance!!
        // Coin-margined funds are just the symbol balance's isolateMarginBalance, with no
        // per-position adjustment as in the USDT version. A missing balance throws through !!.
        return BigDecimalUtils.getBigDecimalSafe(
            instance.getBalance(PairUtils.getSymbol(pair))!!.isolateMarginBalance
        )
    }

    /**
     * 获取做空头寸
     *
     * @param isCross 是否取全仓头寸
     */
    fun getCoinContractMergedFallPosition(pair: String, isCross: Boolean): CustomRepoBean? {
        return getContractMergedPosition(
            pair, isCross, CoinRepositoriesFragment.currentInstance!!,
            2
        )
    }

    /**
     * 获取做多头寸
     *
     * @param isCross 是否取全仓头寸
     */
    fun getCoinContractMergedRisePosition(pair: String, isCross: Boolean): CustomRepoBean? {
        return getContractMergedPosition(
            pair, isCross, CoinRepositoriesFragment.currentInstance!!,
            1
        )
    }

    /**
     * 获取对应合约最新价格数据
     */
    fun getCoinContractTickerPrice(pair: String): String {
        // Returns "0" when no coin fragment instance exists.
        val instance = CoinRepositoriesFragment.currentInstance ?: return "0"
        return instance.getCurrentPrice(pair)
    }

// endregion COIN

// region USDT

    /**
     * 获取全仓资金
     */
    fun getUSDTContractAvailableBalance(pair: String): BigDecimal {
        val instance: CoinRepositoriesFragment = UCRepositoriesFragment.currentInstance!!
        // 获取账户资产
        val balanceBean = instance.mBalance!!
        // 累加的全仓保证金
        var totalBalance = BigDecimal.ZERO
        // 累加的非当前pair全仓未实现盈亏
        var unrealisedTotal = BigDecimal.ZERO
        // 累加的非当前pair全仓维持保证金
        var maintainMargin = BigDecimal.ZERO
        // 可用余额 = balanceUnify + Sum(pair!=SP.pair, 未实现盈亏) + Sum(保证金) - Sum(pair!=SP.pair, 维持保证金)
        // 全仓可用余额
        var avaBalance = BigDecimalUtils.getBigDecimalSafe(balanceBean.balanceUnify)
        // 遍历计算全仓的保证金 未实现盈亏 维持保证金
        for (merge in instance.mPositionDataModel.mergeBeanMap.values) {
            // Only cross positions with a positive contract value count. Margin is summed for
            // every pair, but unrealised profit and maintenance margin are summed only for other
            // pairs. For example: balanceUnify 1000; this pair's margin 100; another pair's margin
            // 200, unProfit -30, maintenance 10. The result is 1000 - 30 + 300 - 10 = 1260.
            if (merge.tagContractValueDouble > 0 && merge.isCross) {
                // 累加全仓的保证金
                totalBalance = totalBalance.add(merge.bigMargin)
                // 仅计算非当前pair的未实现盈亏和维持保证金
                if (merge.origin_pair != pair) {
                    unrealisedTotal = unrealisedTotal.add(merge.unProfit)
                    maintainMargin = maintainMargin.add(merge.maintainMargin)
                }
            }
        }
        avaBalance = avaBalance.add(unrealisedTotal).add(totalBalance).subtract(maintainMargin)
        return avaBalance
    }

    /**
     * 获取做空头寸
     *
     * @param isCross 是否取全仓头寸
     */
    fun getUSDTContractMergedFallPosition(pair: String, isCross: Boolean): CustomRepoBean? {
        return getContractMergedPosition(
            pair, isCross, UCRepositoriesFragment.currentInstance!!,
            2
        )
    }

    /**
     * 获取做多头寸
     *
     * @param isCross 是否取全仓头寸
     */
    fun getUSDTContractMergedRisePosition(pair: String, isCross: Boolean): CustomRepoBean? {
        return getContractMergedPosition(
            pair, isCross, UCRepositoriesFragment.currentInstance!!,
            1
        )
    }

    /**
     * 获取对应合约最新价格数据，单位USDT
     */
    fun getUSDTContractTickerPrice(pair: String): String {
        val instance: CoinRepositoriesFragment = UCRepositoriesFragment.currentInstance ?: return "0"
        return instance.getCurrentPrice(pair)
    }

// endregion USDT

// region BASE

    // orderSide: 1 做多, 2 做空
    private fun getContractMergedPosition(
        pair: String, isCross: Boolean, repositoriesFragment: CoinRepositoriesFragment, orderSide: Int
    ): CustomRepoBean? {
        // The key is a plain string concatenation, so pair "X", isCross true and side 1 give
        // "Xtrue1". Callers must pass exactly the stored pair text.
        val customRepoBean =
            repositoriesFragment.mPositionDataModel.mergeBeanMap[pair + isCross + orderSide]
        // Returns null when no entry exists for the key, otherwise a clone.
        return customRepoBean?.clone()
    }

    // endregion BASE
}
