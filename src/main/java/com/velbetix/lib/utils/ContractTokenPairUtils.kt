/*
 * Helpers for contract trading pairs. A leading 4 marks a U-margined pair and a leading 5 marks a
 * coin-margined pair. getPairList reads pairs of the requested type from PairsMarketManager and
 * hands them to the callback as COIN/CURRENCY labels. The mode helpers treat a model number from 1
 * to 4 as a combination of margin mode and position mode.
 */
package com.velbetix.lib.utils

import android.content.Context
import android.text.TextUtils

import com.velbetix.lib.R
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.model.MarketBean
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager

object ContractTokenPairUtils {
    private fun getLocalData(pairType: Int): List<String> {
        val pairBeans: List<MarketBean.ResultBean> = PairsMarketManager.getInstance().selectCoinList(pairType)
        val symbol = Array(pairBeans.size) { "" }
        for (index in pairBeans.indices) {
            val resultBean = pairBeans[index]
            // Every 4 and 5 character is removed from the coin symbol, e.g. coin 4BTC with
            // currency USDT gives BTC/USDT.
            symbol[index] = resultBean.coin_symbol!!.replace("4", "").replace("5", "") + "/"+resultBean.currency_symbol
        }
        return symbol.toList()
    }

    /**
     * 判断是否为U本位合约交易对
     */
    fun isContractU(pair: String): Boolean {
        return pair.startsWith("4")
    }

    /**
     * 判断是否为币本位合约交易对
     *
     * @param pair
     */
    fun isContractCoin(pair: String): Boolean {
        return pair.startsWith("5")
    }

    /**
     * 判断是否为合约交易对
     *
     * @param pair
     */
    fun isContractAll(pair: String): Boolean {
        return pair.startsWith("4") || pair.startsWith("5")
    }

    /**
     * 获取合约交易对, 默认u本位
     */
    fun getPairList(callBack:BaseCallback<List<String>>, pairType:Int = 4) {
        // The callback runs at once on the caller's thread with the locally cached list.
        callBack.callback(getLocalData(pairType))
    }

    fun getContractFlag(accout: TradeEnumType.AccountType): String {
        // Any account type other than CONTRACT_COIN maps to the U-margined flag 4.
        return if (accout == TradeEnumType.AccountType.CONTRACT_COIN) "5" else "4"
    }

    /**
     * 获取模式文字,如全仓/逐仓,合并持仓/分离持仓
     */
    fun getLevelModelTxt(context: Context, model: Int): String {
        val cross: String?
        val merge: String?

        when (model) {
            1 -> {
                cross = context.getString(R.string.bcm_cross_margin)
                merge = context.getString(R.string.bcm_merge_position)
            }
            2 -> {
                cross = context.getString(R.string.bcm_fixed_margin)
                merge = context.getString(R.string.bcm_merge_position)
            }
            3 -> {
                cross = context.getString(R.string.bcm_cross_margin)
                merge = context.getString(R.string.bcm_divide_position)
            }
            4 -> {
                cross = context.getString(R.string.bcm_fixed_margin)
                merge = context.getString(R.string.bcm_divide_position)
            }
            else -> {
                cross = null
                merge = null
            }
        }
        return "$cross/$merge"
    }

    fun isCross(model: Int): Boolean {
        return model == 1 || model == 3
    }

    fun isMergePosition(model: Int): Boolean {
        return model == 1 || model == 2
    }

    fun getUContractCoin(pair: String?): String {
        if (TextUtils.isEmpty(pair)) {
            return ""
        }
        // Takes the part before the first underscore and strips every 4, e.g. 4BTC_USDT gives BTC.
        val currencyPair = pair!!.split("_")
        return currencyPair[0].replace("4", "")
    }
}
