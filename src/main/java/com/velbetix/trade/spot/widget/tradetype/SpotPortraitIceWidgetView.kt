/*
 * Drives a vertical order form with four inputs: total, per-order amount, depth percentage, and a
 * highest-buy or lowest-sell price. initView inflates the layout into binding and adds two preset
 * buttons above the keyboard for the depth field. updateTradeType and registChannel relabel the
 * fields and set their units and decimal limits for buy or sell, using tradeType and assetManager
 * from SpotLimitWidgetView. The getters return raw input text, and several of them share one
 * field. clearForm and orderOnSuc empty the inputs between orders.
 */
package com.velbetix.trade.spot.widget.tradetype

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.velbetix.keyboard.KeyboardShowListener
import com.velbetix.keyboard.NumberKeyboardManager
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.lib.utils.DigitUtils
import com.velbetix.trade.R
import com.velbetix.trade.databinding.WidgetTransPortraitStrategyIceBinding

/**
 * binding is lateinit, so any member that touches it before initView has run throws
 * UninitializedPropertyAccessException.
 */
class SpotPortraitIceWidgetView : SpotLimitWidgetView, View.OnClickListener {
    private lateinit var binding: WidgetTransPortraitStrategyIceBinding
    /**
     * These labels are resolved from resources on first use and then reused by chageUnitSymbol
     * each time the side changes.
     */
    val maxPriceTxt: String by lazy { context.getString(R.string.btr_highest_buy_price) }
    val minPriceTxt: String by lazy { context.getString(R.string.btr_lowest_sell_price) }
    val numTxt: String by lazy { context.getString(R.string.btr_total_amount) }
    val moneyTxt: String by lazy { context.getString(R.string.btr_total_money) }
    /**
     * 构造函数
     *
     * @param context 容器
     */
    constructor(context: Context) : super(context)

    /**
     * 构造函数
     *
     * @param context 容器
     * @param attrs   属性
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * 构造函数
     *
     * @param context      容器
     * @param attrs        属性
     * @param defStyleAttr 样式
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun initView() {
        orientation = VERTICAL
        // Passing this with attachToRoot true adds the layout as children of this LinearLayout,
        // and the binding wraps that inflated tree.
        binding = WidgetTransPortraitStrategyIceBinding.bind(LayoutInflater.from(context).inflate(R.layout.widget_trans_portrait_strategy_ice, this, true))
        binding.widgetTransPortraitStrategyIceDeepTiWv.apply {
            // The depth field is a percentage limited to two decimals, and no later code changes
            // this.
            this.setSymbolUnit("%")
            this.input.setmDigit(2)
        }
        // The top bar is inflated with no parent because the keyboard manager hosts it, and it is
        // attached only to the depth input.
        val topView = LayoutInflater.from(context).inflate(R.layout.view_keyboard_top_ice, null)
        topView.findViewById<View>(R.id.tv_one_btn).setOnClickListener(this)
        topView.findViewById<View>(R.id.tv_two_btn).setOnClickListener(this)
        NumberKeyboardManager.getInstance().keyboardManagerNumber.addTopView(binding.widgetTransPortraitStrategyIceDeepTiWv.input, topView)
    }

    override fun initData() {

    }

    /**
     * 更新交易类型
     */
    override fun updateTradeType() {
        // The balance text is refreshed before the units so both follow the current tradeType.
        updateAsset()
        chageUnitSymbol()
    }

    /**
     * 更新数据
     */
    override fun updateAsset() {
        // A buy spends the quote currency, so its balance is shown; any other side shows the base
        // balance under its alias name. A null balance prints "--".
        if (tradeType == TradeEnumType.TradeType.BUY) {
            binding.weightTradeTransPortraitUsebleTv.text = "${assetManager?.currencyBalance ?: "--"} ${assetManager?.currency}"
        } else {
            val baseSymbol = AliasManager.getAliasSymbol(assetManager?.symbol)
            binding.weightTradeTransPortraitUsebleTv.text = "${assetManager?.symbolBalance ?: "--"} $baseSymbol"
        }
    }

    /**
     * 转账点击
     */
    override fun setTransferrClick(ocl: OnClickListener?) {
        // Tapping the available-balance label triggers the caller's transfer listener.
        binding.weightTradeTransPortraitUsebleTv.setOnClickListener(ocl)
    }

    /**
     * 设置键盘弹出监听
     *
     * @param keyl 键盘弹出监听
     */
    override fun setsKeyboardShowListener(keyl: KeyboardShowListener?) {
        // The same listener is attached to all four inputs, so every field reports keyboard show
        // and hide to it.
        binding.widgetTransPortraitStrategyIceTotalTiWv.input.setmKeyboardChangeListener(keyl)
        binding.widgetTransPortraitStrategyIceAvgPriceTiWv.input.setmKeyboardChangeListener(keyl)
        binding.widgetTransPortraitStrategyIceDeepTiWv.input.setmKeyboardChangeListener(keyl)
        binding.widgetTransPortraitStrategyIceExtremumPriceTiWv.input.setmKeyboardChangeListener(keyl)
    }

    /**
     * 清理表单
     */
    override fun clearForm(isReservePrice: Boolean) {
        // With isReservePrice true, the price and firstTicker are kept and only the other three
        // fields are emptied; false also clears the price and sets firstTicker back to true.
        if (!isReservePrice) {
            firstTicker = true
            binding.widgetTransPortraitStrategyIceExtremumPriceTiWv.input.setText("")
        }
        binding.widgetTransPortraitStrategyIceTotalTiWv.input.setText("")
        binding.widgetTransPortraitStrategyIceAvgPriceTiWv.input.setText("")
        binding.widgetTransPortraitStrategyIceDeepTiWv.input.setText("")
    }

    /**
     * After a successful order, the price and firstTicker stay as they are so the next order can
     * reuse the price.
     */
    override fun orderOnSuc() {
        binding.widgetTransPortraitStrategyIceTotalTiWv.input.setText("")
        binding.widgetTransPortraitStrategyIceAvgPriceTiWv.input.setText("")
        binding.widgetTransPortraitStrategyIceDeepTiWv.input.setText("")

    }

    /**
     * 数量
     */
    override fun getTradeAmount(): String = binding.widgetTransPortraitStrategyIceTotalTiWv.input.text.toString()

    /**
     * 挂单深度
     */
    override fun getPendDeep(): String = binding.widgetTransPortraitStrategyIceDeepTiWv.input.text.toString()

    /**
     * 最高买价 / 最低卖价
     */
    override fun getTriggerPrice(): String = binding.widgetTransPortraitStrategyIceExtremumPriceTiWv.input.text.toString()

    /**
     * Returns the per-order amount field, which is an amount of money on buy and a quantity on
     * sell.
     */
    override fun getAvgAmountOnce(): String = binding.widgetTransPortraitStrategyIceAvgPriceTiWv.input.text.toString()

    /**
     * 价格
     */
    override fun getPrice(): String = getTriggerPrice()

    /**
     * 总金额（条件单）
     */
    override fun getTatalMoney(): String = getTradeAmount()

    /**
     * 数量（条件单）
     */
    override fun getCount(): String = getTradeAmount()

    /**
     * 切换交易对时更新单位
     *
     * @param symbol   交易对
     * @param currency 币种
     */
    override fun registChannel(symbol: String, currency: String) {
        chageUnitSymbol()
    }

    /**
     * Tapping a depth row copies its price into the highest-buy or lowest-sell field through the
     * superclass setText helper.
     */
    override fun clickDepth(price: String) {
        setText(binding.widgetTransPortraitStrategyIceExtremumPriceTiWv.input, price)
    }

    /**
     * The preset buttons replace the depth text outright: tv_one_btn sets -0.1 and tv_two_btn sets
     * 0.1, whatever was typed.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.tv_one_btn) {
            binding.widgetTransPortraitStrategyIceDeepTiWv.input.setText("-0.1")
        } else if (v.id == R.id.tv_two_btn) {
            binding.widgetTransPortraitStrategyIceDeepTiWv.input.setText("0.1")
        }
    }

    /**
     * 切换交易类型修改单位
     */
    fun chageUnitSymbol() {
        // TextUtils.isEmpty is true for null as well as "", so a missing assetManager or pair
        // returns early and leaves the previous units in place.
        if (TextUtils.isEmpty(assetManager?.symbol) ||
            TextUtils.isEmpty(assetManager?.currency)) {
            return
        }

        val assetSymbol = assetManager!!.symbol
        val assetCurrency = assetManager!!.currency
        // Pair digits limit currency-valued fields and coin digits limit base-quantity fields. On
        // buy, total and per-order are in the currency with pair digits; on sell, they are in the
        // symbol with coin digits.
        val pair = DigitUtils.digitByPair(assetSymbol, assetCurrency)
        val symbol = DigitUtils.digitByCoin(assetSymbol)
        if (tradeType == TradeEnumType.TradeType.BUY) {
            binding.widgetTransPortraitStrategyIceTotalTiWv.setSymbolUnit(assetCurrency)
            binding.widgetTransPortraitStrategyIceTotalTiWv.setTitle(moneyTxt)
            binding.widgetTransPortraitStrategyIceAvgPriceTiWv.setSymbolUnit(assetCurrency)
            binding.widgetTransPortraitStrategyIceExtremumPriceTiWv.setTitle(maxPriceTxt)
            binding.widgetTransPortraitStrategyIceAvgPriceTiWv.setHintTitle(context.getString(R.string.btr_one_time_money))
            binding.widgetTransPortraitStrategyIceTotalTiWv.input.setmDigit(pair)
            binding.widgetTransPortraitStrategyIceAvgPriceTiWv.input.setmDigit(pair)
        } else {
            binding.widgetTransPortraitStrategyIceTotalTiWv.setSymbolUnit(assetSymbol)
            binding.widgetTransPortraitStrategyIceAvgPriceTiWv.setSymbolUnit(assetSymbol)
            binding.widgetTransPortraitStrategyIceTotalTiWv.setTitle(numTxt)
            binding.widgetTransPortraitStrategyIceExtremumPriceTiWv.setTitle(minPriceTxt)
            binding.widgetTransPortraitStrategyIceAvgPriceTiWv.setHintTitle(context.getString(R.string.btr_one_time_amount))
            binding.widgetTransPortraitStrategyIceTotalTiWv.input.setmDigit(symbol)
            binding.widgetTransPortraitStrategyIceAvgPriceTiWv.input.setmDigit(symbol)
        }

        // The price field is always priced in the currency with pair digits, whichever side is
        // selected.
        binding.widgetTransPortraitStrategyIceExtremumPriceTiWv.setSymbolUnit(assetCurrency)
        binding.widgetTransPortraitStrategyIceExtremumPriceTiWv.input.setmDigit(pair)
    }
}
