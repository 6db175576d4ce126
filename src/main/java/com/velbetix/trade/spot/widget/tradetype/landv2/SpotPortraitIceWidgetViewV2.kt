/*
 * Builds a portrait iceberg-order entry form on top of the spot limit widget, reading total,
 * per-order amount, depth and an extreme price from four input views and returning them through
 * the parent's getter overrides. Several getters alias one another, so total money and count both
 * read the total field and price reads the extreme-price field. updateTradeType and registChannel
 * relabel the fields and set their decimal digits by buy or sell side, and updateAsset shows the
 * matching balance. initView inflates the layout into this view and attaches a keyboard top bar
 * whose two buttons fill the depth field.
 */
package com.velbetix.trade.spot.widget.tradetype.landv2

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
import com.velbetix.lib.viewbinding.viewBinding
import com.velbetix.trade.R
import com.velbetix.trade.databinding.WidgetTransPortraitStrategyIceV2Binding
import com.velbetix.trade.spot.widget.tradetype.SpotLimitWidgetView

/**
 * desc   : 冰山委托-竖版 v2
 */
class SpotPortraitIceWidgetViewV2 : SpotLimitWidgetView, View.OnClickListener {

    private val binding by viewBinding<WidgetTransPortraitStrategyIceV2Binding>()

    /**
     * Loaded lazily from the view's context; chageUnitSymbol uses moneyTxt as the total field's
     * title on the buy side and numTxt on the sell side.
     */
    val moneyTxt: String by lazy { context.getString(R.string.btr_total_money) }
    val numTxt by lazy { context.getString(R.string.btr_total_amount) }
    /**
     * maxPriceTxt titles the extreme-price field when buying and minPriceTxt when selling.
     */
    val maxPriceTxt by lazy { context.getString(R.string.btr_highest_buy_price)/*最高买入价*/ }
    val minPriceTxt by lazy { context.getString(R.string.btr_lowest_sell_price)/*最低卖出价格*/ }
    /**
     * Set through setTransferrClick and invoked from the usable-balance row's click handler in
     * initView.
     */
    var mTransferClick: View.OnClickListener? = null

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    override fun getTradeAmount() = binding.widgetTransPortraitStrategyIceTotalTiWv.input.text.toString()

    override fun getAvgAmountOnce(): String = binding.widgetTransPortraitStrategyIceAvgPriceTiWv.input.text.toString()

    /**
     * After a successful order this clears total, per-order and depth but keeps the extreme price,
     * like clearForm(true) except that it leaves firstTicker alone.
     */
    override fun orderOnSuc() {
        binding.widgetTransPortraitStrategyIceTotalTiWv.input.setText("")
        binding.widgetTransPortraitStrategyIceAvgPriceTiWv.input.setText("")
        binding.widgetTransPortraitStrategyIceDeepTiWv.input.setText("")
    }

    override fun getPendDeep(): String = binding.widgetTransPortraitStrategyIceDeepTiWv.input.text.toString()

    override fun getTriggerPrice(): String = binding.widgetTransPortraitStrategyIceExtremumPriceTiWv.input.text.toString()

    /**
     * Both total money and count come from the same total field; whether it holds quote money or
     * base amount depends on the labels and digits chageUnitSymbol set for the side.
     */
    override fun getTatalMoney(): String = getTradeAmount()

    override fun getCount(): String = getTradeAmount()

    override fun getPrice(): String = getTriggerPrice()

    override fun clickDepth(price: String) {
        setText(binding.widgetTransPortraitStrategyIceExtremumPriceTiWv.input, price)
    }

    /**
     * 改变币对输入框条目
     */
    fun chageUnitSymbol() {
        // Returns without touching any label when the asset manager, its symbol or its currency is
        // missing or empty, which is what makes the !! reads below hold.
        if (TextUtils.isEmpty(getAssetManager()?.symbol) || TextUtils.isEmpty(getAssetManager()?.currency)) {
            return
        }
        val symbol = getAssetManager()!!.symbol
        val currency = getAssetManager()!!.currency
        val pairDigit = DigitUtils.digitByPair(symbol, currency)
        val symbolDigit = DigitUtils.digitByCoin(symbol)
        // Buy side: total and per-order fields are shown in the currency and limited to the pair's
        // digits; sell side: they use the symbol and the coin's digits.
        if (tradeType == TradeEnumType.TradeType.BUY) {
            binding.widgetTransPortraitStrategyIceTotalTiWv.setSymbolUnit(currency)
            binding.widgetTransPortraitStrategyIceTotalTiWv.setTitle(moneyTxt)
            binding.widgetTransPortraitStrategyIceAvgPriceTiWv.setSymbolUnit(currency)
            binding.widgetTransPortraitStrategyIceExtremumPriceTiWv.setTitle(maxPriceTxt)
            binding.widgetTransPortraitStrategyIceAvgPriceTiWv.setHintTitle(context.getString(R.string.btr_one_time_money))
            //设置精度
            binding.widgetTransPortraitStrategyIceTotalTiWv.input.setmDigit(pairDigit)
            binding.widgetTransPortraitStrategyIceAvgPriceTiWv.input.setmDigit(pairDigit)
            binding.labCanUse.text = resources.getString(R.string.btr_available) + "(" + getAssetManager()?.currency + ")"
        } else {
            binding.widgetTransPortraitStrategyIceTotalTiWv.setSymbolUnit(symbol)
            binding.widgetTransPortraitStrategyIceAvgPriceTiWv.setSymbolUnit(symbol)
            binding.widgetTransPortraitStrategyIceTotalTiWv.setTitle(numTxt)
            binding.widgetTransPortraitStrategyIceExtremumPriceTiWv.setTitle(minPriceTxt)
            binding.widgetTransPortraitStrategyIceAvgPriceTiWv.setHintTitle(context.getString(R.string.btr_one_time_amount))
            //设置精度
            binding.widgetTransPortraitStrategyIceTotalTiWv.input.setmDigit(symbolDigit)
            binding.widgetTransPortraitStrategyIceAvgPriceTiWv.input.setmDigit(symbolDigit)
            binding.labCanUse.text = resources.getString(R.string.btr_available) + "(" +
                    AliasManager.getAliasSymbol(getAssetManager()?.symbol) + ")"
        }
        // The extreme price is quoted in the currency with the pair's digits on both sides.
        binding.widgetTransPortraitStrategyIceExtremumPriceTiWv.setSymbolUnit(currency)
        //设置精度
        binding.widgetTransPortraitStrategyIceExtremumPriceTiWv.input.setmDigit(pairDigit)
    }

    /**
     * With isReservePrice false the price is also cleared and firstTicker is set to true; with
     * true only the three amount fields are emptied.
     */
    override fun clearForm(isReservePrice: Boolean) {
        if (!isReservePrice) {
            firstTicker = true
            binding.widgetTransPortraitStrategyIceExtremumPriceTiWv.input.setText("")
        }
        /*清除其他价格*/
        binding.widgetTransPortraitStrategyIceTotalTiWv.input.setText("")
        binding.widgetTransPortraitStrategyIceAvgPriceTiWv.input.setText("")
        binding.widgetTransPortraitStrategyIceDeepTiWv.input.setText("")
    }


    override fun updateAsset() {
        if (tradeType == TradeEnumType.TradeType.BUY) {
            // Shows "--" when there is no asset manager or no balance; for example a balance of
            // 12.5 in currency ABC reads "12.5 ABC", and a missing currency leaves only "12.5 ".
            binding.weightTradeTransPortraitUsebleTv.text =
                (if (null == getAssetManager() || null == getAssetManager()!!.currencyBalance) "--" else getAssetManager()!!.currencyBalance) + " " + (getAssetManager()?.currency ?: "")
        } else {
            // The sell side shows the symbol's alias from AliasManager rather than the raw symbol.
            val sym = AliasManager.getAliasSymbol(getAssetManager()?.symbol)
            binding.weightTradeTransPortraitUsebleTv.text =
                (if (null == getAssetManager() || null == getAssetManager()!!.symbolBalance) "--" else getAssetManager()!!.symbolBalance) + " " + sym
        }
    }

    /**
     * Refreshes the balance text first and then the field titles, units and digits for the current
     * side.
     */
    override fun updateTradeType() {
        updateAsset()
        chageUnitSymbol()
    }

    override fun initData() {
    }

    override fun initView() {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.widget_trans_portrait_strategy_ice_v2, this, true)
        // The depth field accepts at most two decimal places.
        binding.widgetTransPortraitStrategyIceDeepTiWv.input.setmDigit(2)
        // 设置键盘顶部View
        val topView = LayoutInflater.from(context).inflate(R.layout.view_keyboard_top_ice, null)
        topView.findViewById<View>(R.id.tv_one_btn).setOnClickListener(this)
        topView.findViewById<View>(R.id.tv_two_btn).setOnClickListener(this)
        // The top bar with the two preset buttons is attached only to the depth input, not the
        // other three fields.
        NumberKeyboardManager.getInstance().keyboardManagerNumber.addTopView(
            binding.widgetTransPortraitStrategyIceDeepTiWv.input,
            topView
        )
        binding.llUsable.setOnClickListener { v ->
            binding.llUsable.tag = tradeType
            mTransferClick?.onClick(binding.llUsable)
        }
    }

    override fun setTransferrClick(ocl: View.OnClickListener?) {
        mTransferClick = ocl
    }

    /**
     * Each button replaces whatever is in the depth field with a fixed value, -0.1 or 0.1.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.tv_one_btn) {
            binding.widgetTransPortraitStrategyIceDeepTiWv.input.setText("-0.1")
        } else if (v.id == R.id.tv_two_btn) {
            binding.widgetTransPortraitStrategyIceDeepTiWv.input.setText("0.1")
        }
    }

    /**
     * Both arguments are ignored; chageUnitSymbol reads symbol and currency from the asset manager
     * instead.
     */
    override fun registChannel(symbol: String, currency: String) {
        chageUnitSymbol()
    }

    /**
     * The same listener, possibly null, is handed to all four inputs.
     */
    override fun setsKeyboardShowListener(keyl: KeyboardShowListener?) {
        binding.widgetTransPortraitStrategyIceTotalTiWv.input.setmKeyboardChangeListener(
            keyl
        )
        binding.widgetTransPortraitStrategyIceAvgPriceTiWv.input.setmKeyboardChangeListener(
            keyl
        )
        binding.widgetTransPortraitStrategyIceDeepTiWv.input.setmKeyboardChangeListener(
            keyl
        )
        binding.widgetTransPortraitStrategyIceExtremumPriceTiWv.input.setmKeyboardChangeListener(keyl)
    }
}
