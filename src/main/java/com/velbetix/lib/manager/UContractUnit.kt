/*
 * Keeps one app-wide choice of whether U-margined contract quantities are shown in USDT or in
 * coin. It also converts and checks quantities under that choice. init loads the stored flag, and
 * checkUnit lets the user change it through a dialog. A real change goes through the setter, which
 * notifies every registered listener. Display methods multiply coin amounts by price in USDT mode
 * and format them with the pair's digits otherwise. The getRequestValue methods divide USDT back
 * into coin and floor the result to a whole face-value multiple. checkNum and checkNum2 compare
 * input against minimums and show a toast when it is refused.
 */
package com.velbetix.lib.manager

import android.content.Context
import android.text.TextUtils
import com.velbetix.lib.R
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.PairUtils
import com.velbetix.lib.dialog.ContractUnitSettingDialog
import com.velbetix.lib.product.ContractProduct
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.DataUtils
import java.math.BigDecimal

/**
 * U本位合约数量单位（USDT / 币）的切换与换算
 */
object UContractUnit {

  /**
   * Fixed scale for USDT figures, used both as the digit count and in setScale for every USDT
   * conversion.
   */
  private const val DIGIT_USD = 4

  // 单位变化时通知所有监听者
  var mIsUsdtUnit = false
    set(value) {
      // Boolean xor is true only when the values differ, so assigning the same value fires no
      // listeners; the field is written before update so callbacks read the new value.
      if (field xor value) {
        field = value
        update()
      }
    }

  private fun setUnit(isUsdtUnit: Boolean) {
    // The setter notifies listeners here, before the choice is persisted on the next line.
    mIsUsdtUnit = isUsdtUnit
    SharedStatusUtils.setUShowUSDT(mIsUsdtUnit)
  }

  fun isUSDTUnit(): Boolean {
    return mIsUsdtUnit
  }

  fun init() {
    // Goes through the setter, so listeners already registered are notified if the stored value
    // differs from the default false.
    mIsUsdtUnit = SharedStatusUtils.isUShowUSDT()
  }

  /**
   * A HashSet, so adding the same callback twice registers it once and removing it once drops it
   * fully.
   */
  val callbackList: MutableSet<BaseCallback<Any>> = HashSet()

  fun addListener(callback: BaseCallback<Any>) {
    callbackList.add(callback)
  }

  fun removeListener(callback: BaseCallback<Any>) {
    callbackList.remove(callback)
  }

  fun update() {
    // Listeners get null and must read isUSDTUnit themselves for the new state.
    callbackList.forEach { v -> v.callback(null) }
  }

  fun isBuy(order_side: Int): Boolean {
    // Only side values 1 and 4 count as buy.
    return order_side == 1 || order_side == 4
  }

  fun checkUnit(context: Context, coin: String, currency: String, price: String, callback: BaseCallback<Any>?) {
    // The dialog takes "is coin", the inverse of the stored flag, and its answer is inverted back
    // in setUnit; the caller's callback runs even when the unit did not change.
    val dialog = ContractUnitSettingDialog(context, coin, currency, !mIsUsdtUnit, price)
    dialog.callBackIsCoin = BaseCallback { isCoin ->
      setUnit(!isCoin)
      callback?.callback(null)
    }
    dialog.show()
  }

  fun getUnitDigit(symbol: String, currency: String): Int {
    // Empty symbol or currency gives 0 digits without building a pair.
    if (TextUtils.isEmpty(symbol) || TextUtils.isEmpty(currency)) {
      return 0
    }
    val pair = getFlagPair(symbol, currency)
    return getUnitDigit(pair)
  }

  fun getUnitDigit(pair: String): Int {
    // USDT mode always uses 4 digits; coin mode asks ContractProduct, passing 2 as the second
    // argument.
    return if (isUSDTUnit()) DIGIT_USD else ContractProduct.getDigits(pair, 2)
  }

  fun getUnit(symbol: String, currency: String): String {
    return if (isUSDTUnit()) {
      AliasManager.getAliasSymbol(currency)
    } else {
      AliasManager.getAliasSymbol(symbol)
    }
  }

  fun getContractValue(coin: String, price: String?, digit: Int): String {
    if (isUSDTUnit()) {
      val principal = BigDecimalUtils.getBigDecimalSafe(coin)
      // Truncates, e.g. coin 0.5 at price 30000.12345 gives 15000.061725, shown as 15000.0617.
      return principal.multiply(BigDecimalUtils.getBigDecimalSafe(price)).setScale(DIGIT_USD, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString()
    }
    // Coin mode formats with thousand separators and ignores price.
    return DataUtils.formatThousand(coin, digit, false)
  }

  fun getContractValue(coin: String, price: String?, pair: String): String {
    return getContractValue(coin, price, getUnitDigit(pair))
  }

  fun getValue(value: String, price: String?, digit: Int): String {
    return if (isUSDTUnit()) {
      // Rounds up, unlike getContractValue: 0.5 × 30000.12345 gives 15000.0618.
      BigDecimalUtils.getBigDecimalSafe(value).multiply(BigDecimalUtils.getBigDecimalSafe(price)).setScale(DIGIT_USD, BigDecimal.ROUND_UP).stripTrailingZeros().toPlainString()
    } else {
      DataUtils.formatThousandDown(value, digit)
    }
  }

  fun getValue(value: String, price: String?): String {
    return if (isUSDTUnit()) {
      BigDecimalUtils.getBigDecimalSafe(value).multiply(BigDecimalUtils.getBigDecimalSafe(price)).setScale(DIGIT_USD, BigDecimal.ROUND_UP).stripTrailingZeros().toPlainString()
    } else {
      // Unlike the three-argument form, coin mode here adds no thousand separators or digit limit.
      BigDecimalUtils.getBigDecimalSafe(value).stripTrailingZeros().toPlainString()
    }
  }

  fun getValue(value: String): String {
    return BigDecimalUtils.getBigDecimalSafe(value).stripTrailingZeros().toPlainString()

  }

  fun getFlagPair(symbol: String, currency: String): String {
    // E.g. symbol BTC, currency USDT gives "4BTC_USDT".
    return "4${symbol}_$currency"
  }

  fun getFlagPair(pair: String): String {
    // Trailing empty parts are dropped, so "BTC/" has one part and is returned unchanged, as is
    // any input without exactly one slash.
    val array = pair.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    return if (array.size == 2) getFlagPair(array[0], array[1]) else pair
  }


  /**
   * 校验用户输入的数量是否满足最小委托数量，币单位时还需为面值的整数倍
   * isOpen 是否开仓
   */
  fun checkNum(pair: String, price: String?, num: String, isOpen: Boolean): Boolean {
    // Single-element array used as an out parameter that the min-size lookup may set.
    val isLessMinOrderSizeIsNotNull = arrayOf(false)
    //最小委托数量
    val minOrderSize = BigDecimalUtils.getBigDecimalSafe(PairsInfoManager.instance.getContractMinOrderSizeWithAtLeast(pair, isOpen, price, isLessMinOrderSizeIsNotNull))
    if (isUSDTUnit()) {
      val bigInputAmount = BigDecimalUtils.getBigDecimalSafe(num)
      val bigPrice = BigDecimalUtils.getBigDecimalSafe(price)
      val minInvestment: BigDecimal
      //没有使用API设置的最小委托数量，app设置标准
      if (isLessMinOrderSizeIsNotNull[0]) {
        minInvestment = PairsInfoManager.MIN_ORDER_SIZE_IN_USDT_OF_APP
      } else {
        minInvestment = minOrderSize.multiply(bigPrice).setScale(DIGIT_USD, BigDecimal.ROUND_UP)
      }
      //金额限制
      if (bigInputAmount.compareTo(minInvestment) == -1) {
        ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.bcm_min_investment) + " " + minInvestment.stripTrailingZeros().toPlainString() + "USDT")
        return false
      }

    } else {
      val minOrderAmount = BigDecimalUtils.getBigDecimalSafe(num);
      if (minOrderAmount.compareTo(minOrderSize) < 0) {//金额限制
        ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.bcm_min_investment) + " " + minOrderSize.stripTrailingZeros().toPlainString() + AliasManager.getAliasSymbol(PairUtils.getSymbol(pair)))
        return false
      }
      // Coin input must also be a whole multiple of the face value; the toast names the face
      // value.
      val amountAdvail = calAmountAdvail(pair, minOrderAmount)
      if (amountAdvail > 0) {
        ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.bcm_num_multiple_notice, amountAdvail.toString()))
        return false
      }
    }
    return true
  }

  fun checkNum2(value: String, allValue: String, coinAmount: String, pair: String, type: Int): Boolean {
    //合约面值
    val contractFaceValue = BigDecimalUtils.getBigDecimalSafe(PairsInfoManager.instance.getContractFaceValue(pair))
    val bigInputValue = BigDecimalUtils.getBigDecimalSafe(value)
    if (isUSDTUnit()) {
      val bigPrice = BigDecimalUtils.getBigDecimalSafe(allValue)
      val bigAmount = BigDecimalUtils.getBigDecimalSafe(coinAmount)
      // Guards the division below against zero or negative totals; only types 1 and 2 show a
      // message here, and other types fail silently.
      if (bigPrice <= BigDecimal.ZERO || bigAmount <= BigDecimal.ZERO) {
        if (type == 1) {
          ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.bcm_insufficient_stop_profit))
        } else if (type == 2) {
          ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.bcm_insufficient_stop_loss))
        }
        return false
      }
      // USDT per coin unit (allValue / coinAmount) times face value, e.g. face 10, allValue 300,
      // coinAmount 100 gives 3 × 10 = 30.
      val minInvestment = contractFaceValue.multiply(bigPrice.divide(bigAmount, 12, BigDecimal.ROUND_DOWN)).setScale(DIGIT_USD, BigDecimal.ROUND_UP)
      //金额限制;
      if (bigInputValue.compareTo(minInvestment) == -1) {
        if (type == 1) {
          ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.bcm_stop_profit_min_amount, minInvestment.stripTrailingZeros().toPlainString()))
        } else if (type == 2) {
          ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.bcm_stop_loss_min_amount, minInvestment.stripTrailingZeros().toPlainString()))
        } else if (type == 3) {
          ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.bcm_min_investment) + " " + minInvestment.stripTrailingZeros().toPlainString() + "USDT")
        }
        return false
      }

    } else {
      // In coin mode the minimum is the face value itself.
      if (bigInputValue.compareTo(contractFaceValue) < 0) {//金额限制
        ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.bcm_min_investment) + " " + contractFaceValue.stripTrailingZeros().toPlainString() + AliasManager.getAliasSymbol(PairUtils.getSymbol(pair)))
        return false
      }
      val amountAdvail = calAmountAdvail(pair, bigInputValue)
      if (amountAdvail > 0) {
        if (type == 1) {
          ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.bcm_stop_profit_num_multiple_notice, amountAdvail.toString()))
        } else if (type == 2) {
          ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.bcm_stop_loss_num_multiple_notice, amountAdvail.toString()))
        } else if (type == 3) {
          ToastUtils.showShort(BaseApplication.getInstance().getString(R.string.bcm_num_multiple_notice, amountAdvail.toString()))
        }
        return false
      }
    }
    return true
  }

  /**
   * 获取合约面值
   */
  fun getContractFaceValue(pair: String): Int {
    // toInt truncates, so a face value of 0.1 becomes 0 and the multiple checks below are skipped.
    return BigDecimalUtils.getBigDecimalSafe(PairsInfoManager.instance.getContractFaceValue(pair)).toInt()
  }

  /**
   * 数量不是面值的整数倍时返回面值，否则返回0
   */
  fun calAmountAdvail(pair: String, amount: BigDecimal): Int {
    val contractFaceValue = getContractFaceValue(pair)
    // Face values of 0 or 1 accept every amount, which also avoids a modulo by zero.
    if (contractFaceValue <= 1) {
      return 0
    }
    // The fraction is dropped first: 25.7 with face 10 gives 25 % 10 = 5 and returns 10, while
    // 20.9 gives 20 and passes.
    val divide = amount.toLong() % contractFaceValue
    if (divide.toInt() == 0) {
      return 0
    }
    return contractFaceValue
  }

  /**
   * 数量不是面值的整数倍时返回面值，否则返回0
   */
  fun calAmountAdvail(pair: String, amount: String): Int {
    val contractFaceValue = getContractFaceValue(pair)
    if (contractFaceValue <= 1) {
      return 0
    }
    // Same rule as the BigDecimal variant, with the string parsed by getBigDecimalSafe first.
    val divide = BigDecimalUtils.getBigDecimalSafe(amount).toLong() % contractFaceValue
    if (divide.toInt() == 0) {
      return 0
    }
    return contractFaceValue
  }

  /**
   * 计算可用的最大张数
   */
  fun calMaxAmountAdvail(pair: String, amount: BigDecimal): BigDecimal {
    val contractFaceValue = getContractFaceValue(pair)
    if (contractFaceValue <= 1) {
      // With face value 1 or less the amount keeps its fraction; otherwise the result is a whole
      // number.
      return amount
    }
    val rest = amount.toLong()
    val remain = rest % contractFaceValue
    // Floors to a face multiple, e.g. 27.8 with face 10 gives 27 − 7 = 20.
    return BigDecimal((rest - remain).toString())
  }

  /**
   * 计算可用的最大张数
   */
  fun calMaxAmountAdvail(pair: String, amount: String): String {
    val contractFaceValue = getContractFaceValue(pair)
    if (contractFaceValue <= 1) {
      // Returns the input string untouched, not reformatted.
      return amount
    }
    val rest = BigDecimalUtils.getBigDecimalSafe(amount).toLong()
    return (rest - (rest % contractFaceValue).toInt()).toString()
  }

  /**
   * 计算U转为币和张的数字
   */
  fun getRequestValue(value: String, price: String, digit: Int, pair: String): String {
    if (!isUSDTUnit()) {
      return value
    }
    val usdt = BigDecimalUtils.getBigDecimalSafe(value)
    val priceValue = BigDecimalUtils.getBigDecimalSafe(price)
    // A zero price returns "0" instead of dividing by zero.
    if (priceValue.compareTo(BigDecimal.ZERO) == 0) {
      return "0"
    }
    // E.g. 100 USDT at price 3 with digit 2 gives 33.33; face 10 floors that to 30, and face 1
    // keeps 33.33.
    return calMaxAmountAdvail(pair, usdt.divide(priceValue, digit, BigDecimal.ROUND_DOWN)).toPlainString()
  }

  //止盈止损 -- 按比例换算成请求数量
  fun getRequestValue2(value: String, allValue: String, coinAmount: String, digit: Int, pair: String): String {
    if (!isUSDTUnit()) {
      return value
    }
    val ratioValue = BigDecimalUtils.getBigDecimalSafe(value)
    val openEntrustNumValue = BigDecimalUtils.getBigDecimalSafe(allValue)
    val openInvestmentValue = BigDecimalUtils.getBigDecimalSafe(coinAmount)

    // Any input that is zero or negative gives "0".
    if (ratioValue > BigDecimal.ZERO && openEntrustNumValue > BigDecimal.ZERO && openInvestmentValue > BigDecimal.ZERO) {
      val direction = BigDecimal.ROUND_DOWN
      // Scales coinAmount by the share value / allValue, e.g. 50 / 200 × 40 = 10, truncated to
      // digit places and then floored to a face multiple.
      val newPrice = ratioValue.divide(openEntrustNumValue, 12, direction).multiply(openInvestmentValue).setScale(digit, direction)
      return calMaxAmountAdvail(pair, newPrice).toPlainString()
    }
    return "0"
  }
}
