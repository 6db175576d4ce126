/*
 * Holds backtest input for a grid strategy: the price range, grid count and spacing, the ticker
 * price, and a snapshot of balances taken from an OperationAssetsBean. The get*Amount methods
 * split an invested amount across a count of grids, rounding up to mDigit or mSymDigit places, and
 * return 0 when the count is zero. The companion functions count buy and sell grids through
 * GridUtils after clamping the ticker into the range.
 */
package com.velbetix.trade.spot.bean

import com.velbetix.trade.utils.GridUtils
import java.math.BigDecimal
import java.math.RoundingMode

class TestBackBean {
    var suportTest = false // 是否支持回测

    var backTest // 回测结果
            : String? = null
    var minPrice // 策略最小价格
            : String? = null
    var maxPrice // 策略最大价格
            : String? = null
    var pendNum // 网格数量
            : String? = null
    var slot // 网格间距
            : String? = null
    var tickerPrice // 当前tick 价格
            : String? = null
    var account_type: Int = 0
    var assetManager //资产管理
            : OperationAssetsBean? = null
    var balanceSym // 当前资产余额
            : String? = null
    var balanceCur // 当前资产余额
            : String? = null
    var sellNum = 0 // 卖格子
    var buyNum = 0 // 买格子
    var stop_mode = 0
    var mLever: Int? = null
    var sellAmount: String? = null // sell 个数
    var percent = "0"
    var mDigit = 4; //买方几位小数
    var mSymDigit = 8; //卖方几位小数
    var inputSym: BigDecimal? = null //计算投资资金，
    var inputCur: BigDecimal? = null //计算投资资金，


    val symbol: String?
        get() = assetManager?.symbol
    val curency: String?
        get() = assetManager?.currency


    /**
     * Needs inputCur set, or the !! throws. For example, inputCur 100 over num 3 with mDigit 4
     * gives 33.3334, because the rounding is UP.
     */
    fun getCurAmount(num: BigDecimal): String {
        if (num.compareTo(BigDecimal.ZERO) == 0) return "0"
        return this.inputCur!!
            .divide(num, mDigit, RoundingMode.UP)
            .toPlainString();
    }

    fun getCurAmount(input: BigDecimal, num: BigDecimal): String {
        if (num.compareTo(BigDecimal.ZERO) == 0) return "0"
        return input
            .divide(num, mDigit, RoundingMode.UP)
            .toPlainString();
    }
    //计算投资资金，
    fun getSymAmount(num: BigDecimal): String {
        if (num.compareTo(BigDecimal.ZERO) == 0) return "0"
        // Needs inputSym set, or the !! throws; the result is rounded up to mSymDigit places.
        return  inputSym!!.divide(num, mSymDigit, RoundingMode.UP)
            .toPlainString();

    }
    /**
     * Copies the current balance strings, so later reassignment in assetManager does not change
     * them; both become null when assetManager is null.
     */
    fun shootBalance() {
        balanceCur = assetManager?.currencyBalance
        balanceSym = assetManager?.symbolBalance
    }

    companion object {
        fun getBuyNum(priceTicker: BigDecimal, minPrice: BigDecimal, maxPrice: BigDecimal, space: BigDecimal): Int {
            var priceTicker = priceTicker
            var one = 0
            // A ticker above maxPrice is clamped to maxPrice, and one extra buy grid is added.
            if (priceTicker.compareTo(maxPrice) == 1) { //priceTicker > maxPrice
                priceTicker = maxPrice
                one = 1
            }
            return GridUtils.getBuyNum(priceTicker, minPrice, space) + one
        }

        fun getSellNum(priceTicker: BigDecimal, minPrice: BigDecimal, maxPrice: BigDecimal, space: BigDecimal): Int {
            var priceTicker = priceTicker
            var one = 0
            // A ticker below minPrice is clamped to minPrice, and one extra sell grid is added.
            if (minPrice.compareTo(priceTicker) == 1) { //minPrice > priceTicker
                priceTicker = minPrice
                one = 1
            }
            return GridUtils.getSellNum(priceTicker, maxPrice, space) + one
        }
    }
}
