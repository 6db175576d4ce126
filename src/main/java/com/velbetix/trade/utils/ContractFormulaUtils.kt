/*
 * Contract trading formulas that work on decimal strings: contract value, margin, leverage,
 * maximum order sheets, floating return and usable cross margin. Each method first checks its
 * string inputs with NumberUtils.isNumber. On bad input or a zero divisor it returns zero, or a
 * zero percent string, instead of throwing. Scale and rounding mode differ per method, and the
 * callers' displayed values depend on them. The object holds no state, so calls can come in any
 * order.
 */
package com.velbetix.trade.utils

import com.velbetix.lib.utils.NumberFormatUtils
import java.math.BigDecimal
import java.math.RoundingMode
import org.apache.commons.lang.math.NumberUtils

object ContractFormulaUtils {

    /**
     * The decimal scale of the cross-margin leverage result; it also sets that method's 0.01
     * floor.
     */
    const val CONTRACT_MIN_DIGIT: Int = 2

    //(合约价值 / 杠杆倍数 + 浮动盈亏) / 合约价值 是否高于 1.5%
    fun checkLeverage(valueC:BigDecimal, leverate:Int, profit:String):Boolean{
        // Non-numeric profit or a zero contract value counts as passing.
        if(!NumberUtils.isNumber(profit) || valueC.compareTo(BigDecimal.ZERO) == 0) return  true

        val leverageBD = BigDecimal.valueOf(leverate.toLong())
        val estBalance = valueC.divide(leverageBD, 8, BigDecimal.ROUND_DOWN).add(BigDecimal(profit))
        // Strictly above 0.015. Example: value 1000, leverage 10, profit -90 gives (100 - 90) /
        // 1000 = 0.01, so the result is false.
        return estBalance.divide(valueC, 8, BigDecimal.ROUND_DOWN).compareTo(BigDecimal("0.015")) == 1

    }

    //合约价值 = 委托价格 x 委托张数 x 合约乘数
    fun getContractValue( oPrice:String, sheets:Int,  nominal:String):BigDecimal{
        if(!NumberUtils.isNumber(oPrice) ||
            !NumberUtils.isNumber(sheets.toString()) ||
            !NumberUtils.isNumber(nominal)
        ){
            return BigDecimal.ZERO
        }
        // Example: "100", 3, "0.01" gives 3.00.
        return BigDecimal(oPrice).multiply(BigDecimal(sheets)).multiply(BigDecimal(nominal))
    }

    //固定保证金 = 委托价格 x 委托张数 x 合约乘数 / 杠杆倍数
    fun getDepositByLeverage( oPrice:String, sheets:Int,  nominal:String,  leverage:Double):BigDecimal{
        if(!NumberUtils.isNumber(oPrice) ||
            !NumberUtils.isNumber(sheets.toString()) ||
            !NumberUtils.isNumber(nominal) ||
            !NumberUtils.isNumber(leverage.toString())
        ){
            return BigDecimal.ZERO
        }

        val leverageBD = BigDecimal(leverage)

        // ROUND_UP rounds any remainder away from zero, so 1/3 becomes 0.3334. Example: 3.00 / 20
        // = 0.1500, which strips to 0.15.
        return BigDecimal(oPrice).multiply(BigDecimal(sheets)).multiply(BigDecimal(nominal)).divide(leverageBD,
            4, BigDecimal.ROUND_UP).stripTrailingZeros()
    }

    // 浮动收益率 = 仓位的浮动盈亏 / 固定保证金
    fun getFloatRate( profit:String,  margin:String):BigDecimal{
        // The || checks stop early, so BigDecimal(margin) is only built once margin has passed
        // isNumber.
        if(!NumberUtils.isNumber(profit) ||
            !NumberUtils.isNumber(margin) ||
            BigDecimal(margin).compareTo(BigDecimal.ZERO) == 0
        ){
            return BigDecimal.ZERO
        }

        // Example: profit 5 over margin 3 gives 1.6667.
        return BigDecimal(profit).divide(BigDecimal(margin), 4, BigDecimal.ROUND_UP)
    }

    fun getFloatRatePercent(profit:String, margin:String):String{
        if(!NumberUtils.isNumber(profit) ||
            !NumberUtils.isNumber(margin)
        ){
            return "0.0000%"
        }

        val  dealsetBD = BigDecimal(margin)
        if(dealsetBD.compareTo(BigDecimal.ZERO) == 0) return "0.0000%"

        val  serbd = BigDecimal(profit).divide(dealsetBD, 4, BigDecimal.ROUND_UP)
        // The same ratio as getFloatRate, but returned as a string formatted with two decimals.
        return NumberFormatUtils.percent(serbd, 2)
    }

    //杠杆计算 = 合约价值 / 保证金（最小 0.01）
    fun getLeverageByDepositWhenCross( oPrice:String, sheets:Int,  nominal:String,  deposit:String):BigDecimal{
        if(!NumberUtils.isNumber(oPrice) ||
            !NumberUtils.isNumber(sheets.toString()) ||
            !NumberUtils.isNumber(nominal) ||
            !NumberUtils.isNumber(deposit)
        ){
            return BigDecimal.ZERO
        }

        if(BigDecimal(deposit).compareTo(BigDecimal.ZERO) == 0) return BigDecimal.ZERO


        val result = BigDecimal(oPrice).multiply(BigDecimal(sheets)).multiply(BigDecimal(nominal)).divide(BigDecimal(deposit),
            CONTRACT_MIN_DIGIT, BigDecimal.ROUND_HALF_UP)

        // Example: value 3 over deposit 1000 is 0.003, which rounds to 0.00 and is raised to 0.01.
        if(result.compareTo(BigDecimal.ZERO) == 0) return BigDecimal("0.01")

        return result
    }

    //杠杆计算（固定保证金）= 合约价值 / 保证金（最小 1）
    fun getLeverageByDepositWhenFixed( oPrice:String, sheets:Int,  nominal:String,  deposit:String):BigDecimal{
        if(!NumberUtils.isNumber(oPrice) ||
            !NumberUtils.isNumber(sheets.toString()) ||
            !NumberUtils.isNumber(nominal) ||
            !NumberUtils.isNumber(deposit)
        ){
            return BigDecimal.ZERO
        }

        if(BigDecimal(deposit).compareTo(BigDecimal.ZERO) == 0) return BigDecimal.ZERO


        // Whole leverage rounded down: 3 / 2 gives 1, and 3 / 4 gives 0, which becomes 1 below.
        val result = BigDecimal(oPrice).multiply(BigDecimal(sheets)).multiply(BigDecimal(nominal)).divide(BigDecimal(deposit),
            0, BigDecimal.ROUND_DOWN)

        if(result.compareTo(BigDecimal.ZERO) == 0) return BigDecimal.ONE


        return result
    }

    //限价单 最大下单张数 = 可用保证金 x 98% / （ 单张价值 x （1/杠杆倍数 + 0.00075））
    fun getUsableWhenLimit( availMargin:String,  nominal:String,  price:String,  leverage:Double):BigDecimal{
        if(!NumberUtils.isNumber(availMargin) || !NumberUtils.isNumber(nominal) || !NumberUtils.isNumber(price)) return BigDecimal.ZERO

         val bidRate = BigDecimal("0.00075").add(BigDecimal.ONE.divide(BigDecimal(leverage), 10, BigDecimal.ROUND_UP))
         val tmp = BigDecimal(nominal).multiply(BigDecimal(price)).multiply(bidRate)

        if(tmp.compareTo(BigDecimal.ZERO) == 0) return BigDecimal.ZERO

        // Example: leverage 10, nominal 0.01, price 100 gives tmp 0.10075, and 10 × 0.98 / 0.10075
        // = 97.27, so 97 sheets.
        return BigDecimal(availMargin).multiply(BigDecimal("0.98")).divide(tmp, 0, BigDecimal.ROUND_DOWN)
    }

    //市价单 最大下单张数 = 可用保证金 x 98% / （ 单张价值 x （1/杠杆倍数 + 0.00075） x（1 ± 0.03））
    fun getUsableWhenMarket( isBuy:Boolean, availMargin:String, nominal:String,  price:String,  leverage:Double):BigDecimal{
        if(!NumberUtils.isNumber(availMargin) || !NumberUtils.isNumber(nominal) || !NumberUtils.isNumber(price)) return BigDecimal.ZERO

        val rate = BigDecimal.ONE.divide(BigDecimal(leverage), 10, BigDecimal.ROUND_UP).add(BigDecimal("0.00075"))
        // Buying uses 1.03 and selling 0.97. With the example above, buys allow 94 sheets and
        // sells allow 100.
        val buffer = if(isBuy) BigDecimal.ONE.add(BigDecimal("0.03")) else  BigDecimal.ONE.subtract(BigDecimal("0.03"))

        val tmp = BigDecimal(nominal).multiply(BigDecimal(price)).multiply(rate).multiply(buffer)

        if(tmp.compareTo(BigDecimal.ZERO) == 0) return BigDecimal.ZERO

        return BigDecimal(availMargin).multiply(BigDecimal("0.98")).divide(tmp, 0, RoundingMode.DOWN )
    }

    //全仓合约价值 = 开仓均价 x 持仓张数 x 合约乘数
    //全仓仓位保证金 = 合约 / 倍数 ( 默认50）
    //全仓可用保证金 = 账户余额 + 合约亏损 - 合约保证金（不低于 0）
    fun usableSubMargin(margin:String,  profit:String,  oPrice:String,  sheets:String,  nominal:String):BigDecimal{

        // Uses a fixed leverage of 50.
        return usableSubMargin(margin, profit, oPrice, sheets, nominal, 50)
    }

    fun usableSubMargin(margin:String,  profit:String,  oPrice:String,  sheets:String,  nominal:String, lever:Int):BigDecimal{

        if(!NumberUtils.isNumber(oPrice) ||
            !NumberUtils.isNumber(sheets.toString()) ||
            !NumberUtils.isNumber(nominal) ||
            !NumberUtils.isNumber(profit) ||
            !NumberUtils.isNumber(margin)
        ){
            return BigDecimal.ZERO
        }

        // Example: price 100, 10 sheets, nominal 0.01 at lever 50 gives 0.2.
        val contractValue = BigDecimal(oPrice).multiply(BigDecimal(sheets)).multiply(BigDecimal(nominal)).divide(BigDecimal(lever), 10, BigDecimal.ROUND_UP)

        // Positive profit is treated as zero, so only losses lower the result. With margin 100 and
        // profit -5, the result is 100 - 5 - 0.2 = 94.80, which strips to 94.8.
        val result = BigDecimal(margin).add(if(BigDecimal(profit).compareTo(BigDecimal.ZERO) == 1) BigDecimal.ZERO else BigDecimal(profit)).subtract(contractValue).setScale(2,BigDecimal.ROUND_DOWN).stripTrailingZeros()

        // A negative result is clamped to zero.
        return if(result.compareTo(BigDecimal.ZERO) == -1) BigDecimal.ZERO else result

    }

}
