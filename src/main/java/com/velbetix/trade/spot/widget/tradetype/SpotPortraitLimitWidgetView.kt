/*
 * Implements a portrait limit-order form that keeps the price, amount and total fields in step
 * with a percentage seek bar and an available-to-trade readout. initView inflates the layout and
 * attaches the text watchers. A price change recomputes either the amount or the total, then the
 * available amount. An amount change recomputes the total and resets the bar. A total change
 * recomputes the amount and the last-price label. Dragging the bar writes the amount and then the
 * total, while isSeeking stops the amount watcher from resetting the bar mid-drag. Every other
 * method reads binding, so initView must run first.
 */
package com.velbetix.trade.spot.widget.tradetype

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.velbetix.keyboard.KeyboardShowListener
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.config.ValueConstant
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.manager.PairsInfoManager
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.DataUtils
import com.velbetix.lib.utils.DigitUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.utils.UmengUtils
import com.velbetix.lib.utils.adapter.CommTextWatcher
import com.velbetix.lib.view.seekbar.IndicatorSeekBar
import com.velbetix.lib.view.seekbar.OnSeekChangeListener
import com.velbetix.lib.view.seekbar.SeekParams
import com.velbetix.trade.R
import com.velbetix.trade.databinding.WidgetTransPortraitStrategyLimitBinding
import com.velbetix.trade.transaction.trans.depth.Utils
import java.math.RoundingMode

open class SpotPortraitLimitWidgetView : SpotLimitWidgetView {
    /**
     * Assigned only in initView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WidgetTransPortraitStrategyLimitBinding
    /**
     * Set only by setMarketPrice and never reset here. While it is true, clearForm and clickDepth
     * leave the price field alone and tickerPrice writes every ticker price into it.
     */
    private var isMarketPrice: Boolean = false
    /**
     * True only between the seek bar's start and stop of touch tracking; the amount watcher reads
     * it to decide whether to zero the bar.
     */
    private var isSeeking = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Derives the amount from price and total through totalToNumber. An empty total becomes "0",
     * so the empty check below only returns when the price is empty. A "0" result is shown as an
     * empty amount field.
     */
    private fun calNumber() {
        val priceStr = binding.widgetTransPortraitStrategyLimitPriceTiWv.getInput().text.toString()
        val totalStr = binding.widgetTransPortraitStrategyLimitTotalTiWv.getInput().text.toString().let {
            if (TextUtils.isEmpty(it)) "0" else it
        }
        if (TextUtils.isEmpty(priceStr) || TextUtils.isEmpty(totalStr)) return

        val result = totalToNumber(priceStr, totalStr)
        binding.widgetTransPortraitStrategyLimitNumTiWv.getInput()
            .setText(if ("0" == result) "" else result)
    }

    /**
     * Logs an analytics event each time one of the three inputs gains focus; no form values
     * change.
     */
    private fun initFocusListeners() {
        binding.widgetTransPortraitStrategyLimitNumTiWv.getInput().setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                UmengUtils.OnEvent("ymtj_trade_click_amount_input")
            }
        }

        binding.widgetTransPortraitStrategyLimitTotalTiWv.getInput().setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                UmengUtils.OnEvent("ymtj_trade_click_money_input")
            }
        }

        binding.widgetTransPortraitStrategyLimitPriceTiWv.getInput().setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                UmengUtils.OnEvent("ymtj_trade_click_price")
            }
        }
    }

    /**
     * 更新 可交易数量(可开多/可开空) 区域的显示
     */
    private fun updateCanDealAmountViewVisibility() {
        // 未登录状态下隐藏 可交易数量(可开多/可开空)
        binding.llCanDealAmount.visibility =
            if (AccountManager.getInstance().isLogin) View.VISIBLE else View.GONE
    }

    /**
     * Derives the total from price and amount through calTotal, with no empty-input guard here; a
     * "0" result clears the total field instead of showing zero.
     */
    fun calSum() {
        val priceStr = binding.widgetTransPortraitStrategyLimitPriceTiWv.getInput().text.toString()
        val countStr = binding.widgetTransPortraitStrategyLimitNumTiWv.getInput().text.toString()
        val result = calTotal(priceStr, countStr)
        binding.widgetTransPortraitStrategyLimitTotalTiWv.getInput()
            .setText(if ("0" == result) "" else result)
    }

    /**
     * 计算可交易数量(可开多/可开空)
     */
    @SuppressLint("SetTextI18n")
    fun calcCanDealAmount() {
        // Shows how much can be opened at the entered price, with the unit and rounding depending
        // on whether the trade type is BUY or not.
        val priceStr = binding.widgetTransPortraitStrategyLimitPriceTiWv.getInput().text.toString()

        // BUY divides the quote balance by the price, truncated to the pair's amount digits; for
        // example, balance 100, price 3 and 4 digits give 33.3333.
        if (getTradeType() == TradeEnumType.TradeType.BUY) {
            // 可交易数量 = 当前报价币可用资产余额 / 委托价格
            // "可开多"，单位显示为 symbol 的别名
            val symbolAliasName =
                AliasManager.getAliasSymbol(assetManager?.getSymbol() ?: ValueConstant.DEFAULT_VALUE)
            // With no price, no division is attempted and the default placeholder is shown with
            // the symbol alias.
            if (TextUtils.isEmpty(priceStr)) {
                binding.tvCanDealAmount.text =
                    ValueConstant.DEFAULT_VALUE + " " + symbolAliasName
            } else {
                // The catch covers a null assetManager hit by the !! operators, and a zero price,
                // where BigDecimal.divide throws ArithmeticException; both fall back to the
                // placeholder.
                try {
                    val currencyAmount =
                        BigDecimalUtils.getBigDecimalSafe(assetManager!!.currencyBalance)
                    val price = BigDecimalUtils.getBigDecimalSafe(priceStr)
                    val canDealAmount =
                        currencyAmount.divide(
                            price,
                            PairsInfoManager.getInstance()
                                .getAmountDigit(assetManager!!.requestPair),
                            RoundingMode.DOWN
                        )
                    // stripTrailingZeros plus toPlainString turns 33.5000 into 33.5 without
                    // switching to exponent notation.
                    binding.tvCanDealAmount.text = canDealAmount.stripTrailingZeros()
                        .toPlainString() + " " + symbolAliasName
                } catch (ie: Throwable) {
                    binding.tvCanDealAmount.text =
                        ValueConstant.DEFAULT_VALUE + " " + symbolAliasName
                }
            }
        } else {
            // 可交易数量 = 当前交易币可用资产余额 * 委托价格
            // "可开空"，单位显示为 currency 的别名
            val currencyAliasName =
                AliasManager.getAliasSymbol(assetManager?.getCurrency() ?: ValueConstant.DEFAULT_VALUE)
            // With no price, the placeholder is shown with the currency alias instead.
            if (TextUtils.isEmpty(priceStr)) {
                binding.tvCanDealAmount.text =
                    ValueConstant.DEFAULT_VALUE + " " + currencyAliasName
            } else {
                try {
                    val symbolAmount =
                        BigDecimalUtils.getBigDecimalSafe(assetManager!!.symbolBalance)
                    val price = BigDecimalUtils.getBigDecimalSafe(priceStr)
                    // The product is exact; truncation to the currency's digits follows. For
                    // example, 2 × 1.2345678 at 4 digits gives 2.4691, rounded down.
                    val canDealAmount = symbolAmount.multiply(price)
                    // 按 currency 的精度截断
                    val currencyDigit =
                        DigitUtils.digitByCurrency(assetManager!!.currency)
                    binding.tvCanDealAmount.text =
                        canDealAmount.setScale(currencyDigit, RoundingMode.DOWN).stripTrailingZeros()
                            .toPlainString() + " " + currencyAliasName
                } catch (ie: Throwable) {
                    binding.tvCanDealAmount.text =
                        ValueConstant.DEFAULT_VALUE + " " + currencyAliasName
                }
            }
        }
    }

    /**
     * When isReservePrice is true, the price is kept. Otherwise the first-ticker flag is raised,
     * and the price is cleared unless in market-price mode. Amount, bar and total are always
     * cleared.
     */
    override fun clearForm(isReservePrice: Boolean) {
        if (!isReservePrice) {
            setFirstTicker(true)
            if (!isMarketPrice) {
                binding.widgetTransPortraitStrategyLimitPriceTiWv.getInput().setText("")
            }
        }
        binding.widgetTransPortraitStrategyLimitNumTiWv.getInput().setText("")
        binding.widgetTransPortraitStrategyLimitPwv.setProgress(0.0f)
        binding.widgetTransPortraitStrategyLimitTotalTiWv.getInput().setText("")
    }

    /**
     * A tapped depth price replaces the price input only outside market-price mode; the price
     * watcher then updates the linked fields.
     */
    override fun clickDepth(price: String) {
        if (!isMarketPrice) {
            binding.widgetTransPortraitStrategyLimitPriceTiWv.getInput().setText(price)
        }
    }

    /**
     * Returns "0" for an empty amount so callers always get a parseable number; the !! assumes the
     * field's text is non-null.
     */
    override fun getCount(): String {
        val countStr =
            binding.widgetTransPortraitStrategyLimitNumTiWv.getInput().getText()!!.toString()
        return if (TextUtils.isEmpty(countStr)) "0" else countStr
    }

    /**
     * The string concatenation converts the field's editable text into a String.
     */
    override fun getPrice(): String {
        return "" +
                binding.widgetTransPortraitStrategyLimitPriceTiWv.getInput().getText()
    }

    /**
     * Recomputes the total from price and amount using the pair's digits instead of reading the
     * total field; it requires assetManager to be non-null.
     */
    override fun getTatalMoney(): String {
        return TradeUtils.calTotal(
            getPrice(),
            getCount(),
            DigitUtils.digitByPair(assetManager!!.symbol, assetManager!!.currency)
        )
    }

    override fun initData() {
    }

    /**
     * Wiring order matters: the binding must exist before the listeners below reference its views.
     */
    override fun initView() {
        setOrientation(VERTICAL)
        binding = WidgetTransPortraitStrategyLimitBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.widget_trans_portrait_strategy_limit, this, true
            )
        )
        // The backslash stops Kotlin from interpolating the text, so the seek bar receives the
        // literal ${PROGRESS} placeholder followed by a percent sign.
        binding.widgetTransPortraitStrategyLimitPwv.setIndicatorTextFormat("\${PROGRESS}%")
        binding.widgetTransPortraitStrategyLimitPwv.setOnSeekChangeListener(object :
            OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                val priceV =
                    binding.widgetTransPortraitStrategyLimitPriceTiWv.getInput().getText()
                // Progress 25 becomes a ratio of 0.25, which calPercent combines with the current
                // price text to produce the amount.
                val ratio = seekParams.progress / 100.0
                val value = calPercent(priceV.toString(), ratio)
                binding.widgetTransPortraitStrategyLimitNumTiWv.getInput().setText(
                    Utils.isZero(
                        value
                    )
                )
                // The total is refreshed after the amount is written so that all three fields
                // agree during the drag.
                calSum()
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                isSeeking = true
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                isSeeking = false
            }

        })
        // "价格"输入框
        binding.widgetTransPortraitStrategyLimitPriceTiWv.getInput().addTextChangedListener(
            CommTextWatcher().apply {
                // If the total field is the one being typed into, the total is kept and the amount
                // is derived from it; otherwise the amount is kept and the total is derived.
                afterTextChanged = {
                    if (binding.widgetTransPortraitStrategyLimitTotalTiWv.isInput()) {
                        calNumber()
                    } else {
                        calSum()
                    }
                    // 价格 变化，"可交易数量(可开多/可开空)"相应变化
                    calcCanDealAmount()
                }
            }
        )
        // "数量"输入框
        binding.widgetTransPortraitStrategyLimitNumTiWv.getInput().addTextChangedListener(
            CommTextWatcher().apply {
                afterTextChanged = {
                    if (binding.widgetTransPortraitStrategyLimitNumTiWv.isInput()) {
                        calSum()
                    }
                    // 非拖动时重置进度条，重置期间暂时移除监听
                    if (!isSeeking) {
                        // The listener is detached while the bar is zeroed so that the reset
                        // cannot reach onSeeking, which would write the amount again and re-enter
                        // this watcher; it is restored afterwards.
                        val
                                temp: OnSeekChangeListener? =
                            binding.widgetTransPortraitStrategyLimitPwv.getOnSeekChangeListener()
                        binding.widgetTransPortraitStrategyLimitPwv.setOnSeekChangeListener(null)
                        binding.widgetTransPortraitStrategyLimitPwv.setProgress(0f)
                        binding.widgetTransPortraitStrategyLimitPwv.setOnSeekChangeListener(temp)
                    }
                }
            }
        )
        // "金额"输入框
        binding.widgetTransPortraitStrategyLimitTotalTiWv.getInput().addTextChangedListener(
            CommTextWatcher().apply {
                // The total is turned into an amount only when the user is editing the total
                // field, but the last-price label is refreshed on every change.
                afterTextChanged = {
                    if (binding.widgetTransPortraitStrategyLimitTotalTiWv.isInput()) {
                        calNumber()
                    }
                    // 最新价格根据金额动态变化
                    binding.widgetTransPortraitStrategyLimitCoinPriceLastTv.text =
                        calValuePrice("" + it)
                }
            }
        )
        // 输入框获焦埋点
        initFocusListeners()
        // 初始化 可交易数量(可开多/可开空) 区域的显示
        updateCanDealAmountViewVisibility()
    }

    /**
     * After a login or logout, the section's visibility is updated and the value is reset to the
     * placeholder rather than recomputed; the unit follows the current trade type.
     */
    @SuppressLint("SetTextI18n")
    override fun onAccountChange() {
        // 根据登录态更新 可交易数量(可开多/可开空) 区域的显示
        updateCanDealAmountViewVisibility()
        // 可交易数量 数值重置为 ----
        if (getTradeType() == TradeEnumType.TradeType.BUY) {
            val symbolAliasName =
                AliasManager.getAliasSymbol(assetManager?.getSymbol() ?: ValueConstant.DEFAULT_VALUE)
            binding.tvCanDealAmount.text =
                ValueConstant.DEFAULT_VALUE + " " + symbolAliasName
        } else {
            val currencyAliasName =
                AliasManager.getAliasSymbol(assetManager?.getCurrency() ?: ValueConstant.DEFAULT_VALUE)
            binding.tvCanDealAmount.text =
                ValueConstant.DEFAULT_VALUE + " " + currencyAliasName
        }
    }

    /**
     * After a successful order, the amount, bar and total are cleared, but the price is kept for
     * the next order.
     */
    override fun orderOnSuc() {
        binding.widgetTransPortraitStrategyLimitNumTiWv.getInput().setText("")
        binding.widgetTransPortraitStrategyLimitPwv.setProgress(0f)
        binding.widgetTransPortraitStrategyLimitTotalTiWv.getInput().setText("")
    }

    /**
     * Sets each field's unit and decimal limit. The amount digits are looked up by a key of the
     * form symbol_currency, such as BTC_USDT. Price and total share the pair's price digits, and
     * amountScale is kept on the instance.
     */
    override fun registChannel(symbol: String, currency: String) {
        binding.widgetTransPortraitStrategyLimitPriceTiWv.setSymbolUnit(currency)
        // 数量栏，显示为 symbol的币名（BTC，ETH等）
        binding.widgetTransPortraitStrategyLimitNumTiWv.setSymbolUnit(AliasManager.getAliasSymbol(symbol))
        binding.widgetTransPortraitStrategyLimitTotalTiWv.setSymbolUnit(currency)
        this.amountScale = PairsInfoManager.getInstance().getAmountDigit(symbol + "_" + currency)
        binding.widgetTransPortraitStrategyLimitNumTiWv.getInput().setmDigit(amountScale)
        val priceScale = DigitUtils.digitByPair(symbol, currency)
        binding.widgetTransPortraitStrategyLimitTotalTiWv.getInput().setmDigit(priceScale)
        binding.widgetTransPortraitStrategyLimitPriceTiWv.getInput().setmDigit(priceScale)
    }

    /**
     * Turns on market-price mode and changes the price field's display; nothing shown here turns
     * the mode back off.
     */
    fun setMarketPrice() {
        isMarketPrice = true
        binding.widgetTransPortraitStrategyLimitPriceTiWv.setMarketPrice()
    }

    override fun setTransferrClick(ocl: View.OnClickListener?) {
        binding.llUsable.setOnClickListener(ocl)
    }

    /**
     * The same keyboard listener is attached to all three inputs.
     */
    override fun setsKeyboardShowListener(keyl: KeyboardShowListener?) {
        binding.widgetTransPortraitStrategyLimitPriceTiWv.getInput().setmKeyboardChangeListener(keyl)
        binding.widgetTransPortraitStrategyLimitNumTiWv.getInput().setmKeyboardChangeListener(keyl)
        binding.widgetTransPortraitStrategyLimitTotalTiWv.getInput().setmKeyboardChangeListener(keyl)
    }

    /**
     * The base handling runs first. In market-price mode the ticker price is then written into the
     * price field, which fires the price watcher and its recalculations.
     */
    override fun tickerPrice(price: String) {
        super.tickerPrice(price)
        if (isMarketPrice) {
            binding.widgetTransPortraitStrategyLimitPriceTiWv.getInput().setText(price)
        }
    }

    /**
     * BUY shows the quote-currency balance with its code, while the other trade type shows the
     * symbol balance with its alias. A missing assetManager shows "--".
     */
    override fun updateAsset() {
        if (tradeType === TradeEnumType.TradeType.BUY) {
            binding.weightTradeTransPortraitUsebleTv.setText(
                (DataUtils.formatThousand8Digit(assetManager?.currencyBalance) ?: "--")
                    .toString() + " " + (assetManager?.currency ?: "--")
            )
        } else {
            binding.weightTradeTransPortraitUsebleTv.setText(
                (DataUtils.formatThousand(assetManager?.symbolBalance) ?: "--") +
                        " " + AliasManager.getAliasSymbol(assetManager?.symbol ?: "--")
            )
        }
        // 重置拖动条
        binding.widgetTransPortraitStrategyLimitPwv.setProgress(0f)
        // 账户资产更新后，重新计算 可交易数量
        calcCanDealAmount()
    }

    /**
     * Switches the title between long and short wording, then recomputes the figure, because both
     * its formula and its unit depend on the trade type.
     */
    override fun updateTradeType() {
        super.updateTradeType()
        if (getTradeType() == TradeEnumType.TradeType.BUY) {
            binding.tvCanDealAmountTitle.text = context.getString(R.string.btr_can_open_long)
        } else {
            binding.tvCanDealAmountTitle.text = context.getString(R.string.btr_can_open_short)
        }
        // 切换 买入/卖出 类型后，重新计算 可交易数量(可开多/可开空)
        calcCanDealAmount()
    }
}
