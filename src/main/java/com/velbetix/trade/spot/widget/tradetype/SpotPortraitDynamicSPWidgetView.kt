/*
 * Runs a portrait spot-trade form where a price, an amount and a total each update the others,
 * with a percent selector and an optional stop-loss and stop-profit section. Text watchers on the
 * three inputs decide which value to recompute by checking which field the user is typing into
 * (isInput), so typed values are never overwritten by derived ones. The percent selector writes an
 * amount and sets isSelector so the amount watcher keeps the selector instead of clearing it.
 * registChannel must run for a pair before input, because it sets the decimal limits and hints
 * that the watchers and calculations rely on.
 */
package com.velbetix.trade.spot.widget.tradetype

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.velbetix.keyboard.KeyboardShowListener
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.manager.PairsInfoManager
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.DigitUtils
import com.velbetix.lib.utils.TradeUtils
import com.velbetix.lib.utils.UmengUtils
import com.velbetix.lib.utils.adapter.CommTextWatcher
import com.velbetix.lib.viewbinding.LazyViewBindingProperty
import com.velbetix.trade.R
import com.velbetix.trade.databinding.WidgetTransPortraitStrategyDynamicSpBinding
import com.velbetix.trade.transaction.trans.depth.Utils

/**
 * Extends SpotLimitWidgetView and reuses its shared calculation helpers and state, such as
 * calTotal, totalToNumber, calPercent, calValuePrice, assetManager, amountScale and tradeType.
 */
class SpotPortraitDynamicSPWidgetView : SpotLimitWidgetView {
    /**
     * Binds lazily to the layout that initView inflates, so binding must not be used before
     * initView has run.
     */
    private val binding: WidgetTransPortraitStrategyDynamicSpBinding by LazyViewBindingProperty(
        WidgetTransPortraitStrategyDynamicSpBinding::bind
    )


    //是否为点击进度导致输入值变化
    private var isSelector = false

    /**
     * Receives the checked state of the stop-limit checkbox each time it changes, before the stop
     * section is shown or hidden.
     */
    var mStopLimitCheckListener: BaseCallback<Boolean>? = null


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 根据总值 计算数量
     */
    private fun calNumber() {
        // An empty total is treated as "0" so totalToNumber still runs. A result of "0" clears the
        // amount field, which leaves its hint showing instead of a zero.
        val price = binding.widgetTransPortraitStrategyLimitPriceTiWv.stepEditText.text.toString()
        var total = binding.widgetTransPortraitStrategyLimitTotalTiWv.input.text.toString()
        if (TextUtils.isEmpty(total)) {
            total = "0"
        }
        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(total)) {
            val s = totalToNumber(price, total)
            // Setting this text fires the amount watcher, but calSum only runs there if the amount
            // field is the one being typed into, so the value typed into total is not overwritten.
            binding.widgetTransPortraitStrategyLimitNumTiWv.input.setText(if ("0" == s) "" else s)
        }
    }

    /**
     * 友盟统计
     */
    private fun ument() {
        // Each listener sends its event only when its field gains focus, not when it loses focus.
        binding.widgetTransPortraitStrategyLimitNumTiWv.input.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                UmengUtils.OnEvent("ymtj_trade_click_amount_input")
            }
        }
        binding.widgetTransPortraitStrategyLimitTotalTiWv.input.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                UmengUtils.OnEvent("ymtj_trade_click_money_input")
            }
        }
        binding.widgetTransPortraitStrategyLimitPriceTiWv.stepEditText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                UmengUtils.OnEvent("ymtj_trade_click_price")
            }
        }
    }

    /**
     * 根据价格和数量计算总值
     */
    fun calSum() {
        val price = binding.widgetTransPortraitStrategyLimitPriceTiWv.stepEditText.text.toString()
        val amount = binding.widgetTransPortraitStrategyLimitNumTiWv.input.text.toString()
        val s: String = calTotal(price, amount)
        // A zero total is shown as an empty field so the hint stays visible, matching calNumber.
        binding.widgetTransPortraitStrategyLimitTotalTiWv.input.setText(if ("0" == s) "" else s)
    }


    override fun clearForm(isReservePrice: Boolean) {
        // With isReservePrice true the price is kept and only amount, selector and total are
        // cleared. Otherwise setFirstTicker(true) is called and the price field is emptied as
        // well.
        if (!isReservePrice) {
            setFirstTicker(true)
            binding.widgetTransPortraitStrategyLimitPriceTiWv.stepEditText.setText("")
        }
        binding.widgetTransPortraitStrategyLimitNumTiWv.input.setText("")
        binding.widgetTransPortraitStrategyLimitPwv.clear()
        binding.widgetTransPortraitStrategyLimitTotalTiWv.input.setText("")

    }

    /**
     * 点击深度
     */
    override fun clickDepth(price: String) {
        // Fills the price from a tapped depth row. The price watcher then recomputes the amount or
        // the total.
        binding.widgetTransPortraitStrategyLimitPriceTiWv.setText(price, mAnimation)
    }


    override fun getCount(): String {
            // The !! throws if the amount text is null. An empty amount is reported as "0" so
            // callers always get a number string.
            val s = binding.widgetTransPortraitStrategyLimitNumTiWv.input.text!!.toString()
            return if (TextUtils.isEmpty(s)) "0" else s
        }

    override fun getPrice(): String =
        binding.widgetTransPortraitStrategyLimitPriceTiWv.stepEditText.text.toString()

    override fun getTatalMoney(): String {
        // Computes the total from the field values rather than reading the total field, rounded to
        // the pair's price digits. It requires assetManager to be set, otherwise !! throws.
        return TradeUtils.calTotal(
            getPrice(), getCount(),
            DigitUtils.digitByPair(assetManager!!.symbol, assetManager!!.currency)
        )
    }

    override fun initData() {}
    override fun initView() {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.widget_trans_portrait_strategy_dynamic_sp, this, true)
        // The selector sets isSelector before writing the amount, so the amount watcher that fires
        // from setText keeps the selected percent. calSum then fills in the total.
        binding.widgetTransPortraitStrategyLimitPwv.setPercentListener { percent ->
            isSelector = true
            val num = calPercent(binding.widgetTransPortraitStrategyLimitPriceTiWv.editTextView.toString(), percent.toDouble())
            binding.widgetTransPortraitStrategyLimitNumTiWv.input.setText(Utils.isZero(num))
            calSum()
        }

        binding.widgetTransPortraitStrategyLimitPriceTiWv.stepEditText.addTextChangedListener(CommTextWatcher().apply {
            // When the total field is being typed into, a new price changes the amount and the
            // total stays fixed. Otherwise the amount stays fixed and the total is recomputed.
            // Either way the valuation line under the price is refreshed.
            afterTextChanged = { s ->
                if (binding.widgetTransPortraitStrategyLimitTotalTiWv.isInput) {
                    //输入总值计算量
                    calNumber()
                } else {
                    //根据量计算总值
                    calSum()
                }
                binding.widgetTransPortraitStrategyLimitCoinPriceLastTv.text =
                    calValuePrice(s.toString())
            }
        })
        binding.widgetTransPortraitStrategyLimitNumTiWv.input.addTextChangedListener(CommTextWatcher().apply {
            afterTextChanged = { s ->
                if (binding.widgetTransPortraitStrategyLimitNumTiWv.isInput) {
                    //根据量计算总值
                    calSum()
                }
                if (isSelector) {   //已点击滑动,
                    isSelector = false
                } else {                             //未点击滑动，输入数值导致进度值变化
                    binding.widgetTransPortraitStrategyLimitPwv.clear()
                }
            }
        })
        binding.widgetTransPortraitStrategyLimitTotalTiWv.input.addTextChangedListener(CommTextWatcher().apply {
            // Only a typed total drives the amount. Totals written by calSum are ignored here,
            // which prevents a loop between the two watchers.
            afterTextChanged = { s ->
                if (binding.widgetTransPortraitStrategyLimitTotalTiWv.isInput) {
                    //根据总值计算数量
                    calNumber()
                }
            }
        })

        binding.widgetTransPortraitStrategyLimitPriceTiWv.hideUnit(true)

        // The new checked state goes to updateStopLimitView, which shows or hides the stop
        // section.
        binding.cbIgnor.setOnCheckedChangeListener { p0, p1 ->
            updateStopLimitView(p1)


        }
        binding.editStopLoss.setCustomKeyboard(true)
        binding.editStopProfit.setCustomKeyboard(true)
        binding.editStopLoss.setLinkView(binding.llStopLoss)
        binding.editStopProfit.setLinkView(binding.llStopProfit)
        ument()
    }

    private fun updateStopLimitView(isChecked: Boolean) {
        mStopLimitCheckListener?.callback(isChecked)
        // When unchecked, both stop inputs are emptied before the section is hidden, so hidden
        // stop values are not left in the form.
        binding.llStopLimit.visibility = if (isChecked) VISIBLE else {
                binding.editStopLoss.setText("")
                binding.editStopProfit.setText("")
                GONE
        }
    }


    override fun orderOnSuc() {
        // After a successful order, everything except the price is reset, including both stop
        // inputs.
        binding.widgetTransPortraitStrategyLimitNumTiWv.input.setText("")
        binding.widgetTransPortraitStrategyLimitPwv.clear()
        binding.widgetTransPortraitStrategyLimitTotalTiWv.input.setText("")
        binding.editStopLoss.setText("")
        binding.editStopProfit.setText("")
    }

    override fun registChannel(symbol: String, currency: String) {
        // Stop values from the previous pair are cleared. Hints show the quote currency for the
        // total and the alias symbol for the amount.
        binding.editStopProfit.setText("")
        binding.editStopLoss.setText("")
        val aliasSymbol = AliasManager.getAliasSymbol(symbol)
        binding.widgetTransPortraitStrategyLimitTotalTiWv.setHint(BaseApplication.getInstance()
            .getString(R.string.btr_deal_money) + "(" + currency + ")")
        binding.widgetTransPortraitStrategyLimitNumTiWv.setHint(
            BaseApplication.getInstance().getString(R.string.btr_amount) + "(" + aliasSymbol + ")")
        // The amount precision is looked up by the key symbol_currency. The price digits from
        // DigitUtils apply to the total, both stop inputs and the price stepper, whose step is
        // also derived from those digits.
        amountScale = PairsInfoManager.getInstance().getAmountDigit(symbol + "_" + currency)
        binding.widgetTransPortraitStrategyLimitNumTiWv.input.setmDigit(amountScale)
        val digit: Int = DigitUtils.digitByPair(symbol, currency)

        binding.widgetTransPortraitStrategyLimitTotalTiWv.input.setmDigit(digit)

        //止盈止损
        binding.editStopProfit.setmDigit(digit)
        binding.editStopLoss.setmDigit(digit)
        binding.widgetTransPortraitStrategyLimitPriceTiWv.setScale(digit).setDigt(digit).setSetp(DigitUtils.getSetp(digit))
    }


    /**
     * 点击信息
     */
    fun setInfoClick(ocl: View.OnClickListener?) {
        binding.imgLimitInfor.setOnClickListener(ocl)
    }

    override fun setTransferrClick(ocl: View.OnClickListener?) {
        binding.llUsable.setOnClickListener(ocl)
    }

    /**
     * 显示自定义的键盘
     */
    override fun setsKeyboardShowListener(keyl: KeyboardShowListener?) {
        // All five inputs share one keyboard listener.
        binding.widgetTransPortraitStrategyLimitPriceTiWv.stepEditText.setmKeyboardChangeListener(keyl)
        binding.widgetTransPortraitStrategyLimitNumTiWv.input.setmKeyboardChangeListener(keyl)
        binding.widgetTransPortraitStrategyLimitTotalTiWv.input.setmKeyboardChangeListener(keyl)
        binding.editStopLoss.setmKeyboardChangeListener(keyl)
        binding.editStopProfit.setmKeyboardChangeListener(keyl)
    }

    override fun tickerPrice(price: String) {
        // The valuation line is recomputed from the text in the price field, not from the ticker
        // price passed in.
        super.tickerPrice(price)
        binding.widgetTransPortraitStrategyLimitCoinPriceLastTv.text =
            calValuePrice(binding.widgetTransPortraitStrategyLimitPriceTiWv.stepEditText.text.toString())
    }

    override fun updateAsset() {
        // A buy shows the quote-currency balance with its currency. A sell shows the base-symbol
        // balance with its alias. A null balance is shown as "--".
        if (tradeType == TradeEnumType.TradeType.BUY) {
            binding.weightTradeTransPortraitUsebleTv.text =
                (if (assetManager?.currencyBalance == null) "--" else assetManager?.currencyBalance) + " " + (assetManager?.currency ?: "")
        } else {
            val aliasSymbol = AliasManager.getAliasSymbol(if (assetManager == null) null else assetManager?.symbol)
            binding.weightTradeTransPortraitUsebleTv.text =
                (if (assetManager?.symbolBalance == null) "--" else assetManager?.symbolBalance) + " " + aliasSymbol
        }
        // The percent selector is cleared whenever balances are refreshed.
        binding.widgetTransPortraitStrategyLimitPwv.clear()
    }
}
