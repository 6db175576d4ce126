/*
 * Shows a bottom-sheet confirmation for a coin-margined contract order and runs a callback when
 * the user accepts. The caller sets onConfirm, and currentOrderFrozenMargin where the cross
 * calculation needs it, then calls show(map, ...). That method reads the order fields from the
 * map, fills the rows, decides between market and limit display, and computes the estimated force
 * price through setEstimateForcePrice. Tapping the ok view may switch off the per-login
 * confirmation flag, then invokes onConfirm and dismisses. Subclasses can override getModelText
 * and either calculation method.
 */
package com.velbetix.trade.contract.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.config.ValueConstant
import com.velbetix.lib.manager.CoinContractDigitManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.utils.view.BottomDialogSlideDismissHelper
import com.velbetix.lib.widget.BottomDialogBase
import com.velbetix.trade.R
import com.velbetix.trade.contract.util.BaseCoinContractUtils
import com.velbetix.trade.contract.util.CalcCoinContractEstimateForcePriceUtil
import com.velbetix.trade.contract.util.CalcForcePriceException
import com.velbetix.trade.contract.util.ContractMergedPositionsProvider
import com.velbetix.trade.contract.widget.CoinCurrentPendAdapter
import java.math.BigDecimal
import java.math.RoundingMode

open class CoinConfirmationDialog(context: Context, val name: String) : BottomDialogBase(context), View.OnClickListener {
    /**
     * Each view is found lazily in contentView, so none may be read before onCreate has called
     * setContentView.
     */
    val tv_real_title by lazy { contentView.findViewById<TextView>(R.id.tv_real_title) }
    val tv_margin_money by lazy { contentView.findViewById<TextView>(R.id.tv_margin_money) }
    val tv_mark_price by lazy { contentView.findViewById<TextView>(R.id.tv_mark_price) }
    val tv_lab_pend_price by lazy { contentView.findViewById<TextView>(R.id.tv_lab_pend_price) }
    val tvPendPrice by lazy { contentView.findViewById<TextView>(R.id.tv_pend_price) }
    val tv_trigger_price by lazy { contentView.findViewById<TextView>(R.id.tv_trigger_price) }
    val tvPendNum by lazy { contentView.findViewById<TextView>(R.id.tv_amount_z) }
    val tv_pair by lazy { contentView.findViewById<TextView>(R.id.tv_pair) }
    val tv_margin_mode by lazy { contentView.findViewById<TextView>(R.id.tv_margin_mode) }
    val tv_lever by lazy { contentView.findViewById<TextView>(R.id.tv_lever) }
    val tv_trade_side by lazy { contentView.findViewById<TextView>(R.id.tv_trade_side) }
    val cbIgnor by lazy { contentView.findViewById<CheckBox>(R.id.cb_ignor) }
    val lab_trigger_price by lazy { contentView.findViewById<TextView>(R.id.lab_trigger_price) }
    val ll_triger_price by lazy { contentView.findViewById<LinearLayout>(R.id.ll_triger_price) }
    val lab_stop_profit by lazy { contentView.findViewById<TextView>(R.id.lab_stop_profit) }
    val tv_stop_profit by lazy { contentView.findViewById<TextView>(R.id.tv_stop_profit) }
    val lab_stop_loss by lazy { contentView.findViewById<TextView>(R.id.lab_stop_loss) }
    val tv_stop_loss by lazy { contentView.findViewById<TextView>(R.id.tv_stop_loss) }
    val tv_label_force_price by lazy { contentView.findViewById<TextView>(R.id.tv_label_force_price) }
    val tv_force_price by lazy { contentView.findViewById<TextView>(R.id.tv_force_price) }

    var onConfirm: (() -> Unit)? = null
    /**
     * Used only by the cross calculation, in place of the lever; it stays "0" unless the caller
     * sets it before show.
     */
    var currentOrderFrozenMargin = "0"

    /**
     * The fixed-margin estimate takes the lever, and the price is passed as its plain string; any
     * exception is caught by setEstimateForcePrice, which then hides the force-price row.
     */
    @Throws(CalcForcePriceException::class)
    open fun calcFixedEstimateForcePrice(pair: String, orderSide: Int, value: String, price: BigDecimal, lever: String): String {
        return CalcCoinContractEstimateForcePriceUtil.calcFixedForcePrice(pair, orderSide, value, price.toString(), lever)
    }

    /**
     * The cross estimate takes currentOrderFrozenMargin instead of a lever, so that field must
     * hold this order's value when show runs.
     */
    @Throws(CalcForcePriceException::class)
    open fun calcCrossEstimateForcePrice(pair: String, orderSide: Int, value: String, price: BigDecimal): String {
        return CalcCoinContractEstimateForcePriceUtil.calcCrossForcePrice(pair, orderSide, value, price.toString(), currentOrderFrozenMargin)
    }


    /**
     * Maps the margin model to a label: 1 or 3 gives the cross text, 2 or 4 gives the fixed text,
     * and any other value gives an empty string.
     */
    open fun getModelText(context: Context, model: Int): String {
        val modelCross: String = context.getString(R.string.bcm_cross_margin)
        val modelFix: String = context.getString(R.string.bcm_fixed_margin)
        var name = ""
        name = when (model) {
            1, 3 -> {
                modelCross
            }
            2, 4 -> {
                modelFix
            }
            else -> {
                name
            }
        }
        return name
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_ok -> {
                // The flag is written before onConfirm runs, and only when the box is ticked; an
                // unticked box leaves the stored setting as it was.
                if (cbIgnor.isChecked) {
                    SharedStatusUtils.setShowCOrderConfirmInThisLoginPeriod(context, false)
                }
                onConfirm?.invoke()
                dismiss()
            }
        }
    }

    override fun onCreate() {
        // This must run before any lazy view property is touched, because every one of them looks
        // inside contentView.
        setContentView(R.layout.btr_coin_confirmation_dialog)
        (contentView.findViewById<TextView>(R.id.tv_ok)).setOnClickListener(this@CoinConfirmationDialog)
        BottomDialogSlideDismissHelper.enableSlideDismiss(
                this@CoinConfirmationDialog,
                contentView,
                contentView.findViewById<View>(R.id.iv_dismiss)
        )
    }

    fun setEstimateForcePrice(
        model: Int,
        pair: String,
        orderSide: Int,
        value: String,
        price: BigDecimal,
        lever: String
    ) {
        // Both views are made visible again on each call, because an earlier failed calculation
        // may have set them to GONE.
        tv_label_force_price.visibility = View.VISIBLE
        tv_force_price.visibility = View.VISIBLE
        try {
            // Models 1 and 3 are cross, as in getModelText.
            tv_force_price.text = if (model == 1 || model == 3) calcCrossEstimateForcePrice(pair, orderSide, value, price)
                else calcFixedEstimateForcePrice(pair, orderSide, value, price, lever)
        } catch (e: Exception) {
            // Any exception, not only CalcForcePriceException, hides the label and the value, so
            // no stale or partial price stays on screen.
            e.printStackTrace()
            tv_label_force_price.visibility = View.GONE
            tv_force_price.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    open fun show(map: Map<String, Any>, model: Int, lever: String, marginMoney: String, markPrice: String) {
        // The keys pair, amount, price and order_side are required and cast without a null check,
        // so a missing key or a wrong type throws. The other keys are read with as? and may be
        // absent.
        val pair: String = map["pair"] as String
        // Every "5" character is removed and the rest is split on "_". For "ABC_USD", pairCoin is
        // "ABC" and pairPrice is "USD". A pair with no underscore has no s[1], so reading it
        // throws.
        val s = pair.replace("5", "").split("_")
        val pairCoin = s[0]
        val pairPrice = s[1]
        val amount = map["amount"] as String
        val orderType = map["order_type"] as? Int
        val price = map["price"] as String
        val triggerPrice = map["trigger_price"] as? String
        val orderSide = map["order_side"] as Int
        val stopProfit = map["profit_price"] as? String
        tv_real_title.text = "${context.getString(R.string.btr_order_confirm)}-$name"

        // The stop-profit row appears only for a non-empty value, shown with the quote unit; the
        // stop-loss row below follows the same rule.
        if (TextUtils.isEmpty(stopProfit)) {
            lab_stop_profit.visibility = View.GONE
            tv_stop_profit.visibility = View.GONE
        } else {
            lab_stop_profit.visibility = View.VISIBLE
            tv_stop_profit.visibility = View.VISIBLE
            tv_stop_profit.text = "$stopProfit $pairPrice"
        }

        val stopLoss = map["loss_price"] as? String
        if (TextUtils.isEmpty(stopLoss)) {
            lab_stop_loss.visibility = View.GONE
            tv_stop_loss.visibility = View.GONE
        } else {
            lab_stop_loss.visibility = View.VISIBLE
            tv_stop_loss.visibility = View.VISIBLE
            tv_stop_loss.text = "$stopLoss $pairPrice"
        }

        var valuePrice = BigDecimalUtils.getBigDecimalSafe(price)
        var isMartTrade = false
        // For a trigger order with price 0, the market label is shown and the trigger price
        // becomes the divisor. For example, price "0" and trigger "100" give valuePrice 100.
        if (!TextUtils.isEmpty(triggerPrice)) {
            ll_triger_price.visibility = View.VISIBLE
            tv_trigger_price.text = "$triggerPrice $pairPrice"
            if (valuePrice!!.compareTo(BigDecimal.ZERO) == 0) {
                tvPendPrice.text = context.getString(R.string.btr_market_price)
                valuePrice = BigDecimalUtils.getBigDecimalSafe(triggerPrice)
            } else {
                tvPendPrice.text = "$price $pairPrice"
            }
        } else {
            ll_triger_price.visibility = View.GONE
            tvPendPrice.text = "$price $pairPrice"
        }


        //判断是否市价单
        val extraValueType = map["price_type"] as? String
        // When price_type is present with any non-empty value, the order counts as market. Only
        // when it is absent does order_type 1 decide. Either way this overrides the price text set
        // above.
        if (TextUtils.isEmpty(extraValueType)) {
            //无price_type时按order_type=1判断市价
            if (orderType != null && orderType == 1) {
                tvPendPrice.text = context.getString(R.string.btr_market_price)
                isMartTrade = true
            }
        } else {
            tvPendPrice.text = context.getString(R.string.btr_market_price)
            isMartTrade = true
        }
        val digit = CoinContractDigitManager.getInstance().getVolDigit(pair)

        // The coin quantity is amount divided by the price, rounded up at 12 decimals. For
        // example, 100 divided by 25000 gives 0.004. The price must be non-zero, otherwise divide
        // throws ArithmeticException. Market orders still divide by valuePrice here, not by the
        // ticker.
        val num = BigDecimalUtils.getBigDecimalSafe(amount).divide(valuePrice, 12, RoundingMode.UP)

        val pairShowCoin = AliasManager.getAliasSymbol(pairCoin)

        tv_pair.text = "$pairShowCoin$pairPrice"

        tv_margin_mode.text = getModelText(context, model)
        tv_lever.text = "${lever}X"
        val colorFall = KResManager.getTcFallColor()
        val colorRise = KResManager.getTcRiseColor()

        val side = CoinCurrentPendAdapter.getSideText(orderSide)
        // Builds text such as "100 USD (0.004 ABC)", with the quantity formatted to the pair's
        // volume digit count and the alias symbol.
        val amountText = StringBuilder().append(amount).append(" ").append(pairPrice).append(" (").append(NumberFormatUtils.thousandNoZero(num, digit))
                .append(" ").append(pairShowCoin).append(")")
        tvPendNum.text = amountText.toString()
        tv_trade_side.text = side

        // Buy sides take the rise color and its tinted background; every other side takes the fall
        // color.
        if (BaseCoinContractUtils.isBuy(orderSide)) {
            tv_trade_side.setTextColor(colorRise)
            KResManager.setBackgroundAlphaRiseColor(tv_trade_side)
        } else {
            tv_trade_side.setTextColor(colorFall)
            KResManager.setBackgroundAlphaFallColor(tv_trade_side)
        }

        // An empty mark price shows ValueConstant.DEFAULT_VALUE instead of a blank.
        if (!TextUtils.isEmpty(markPrice)) {
            tv_mark_price.text = markPrice
        } else {
            tv_mark_price.text = ValueConstant.DEFAULT_VALUE
        }

        // 市价单使用最新行情价,否则使用委托价
        val markPriceValue = if (isMartTrade) BigDecimalUtils.getBigDecimalSafe(ContractMergedPositionsProvider.getCoinContractTickerPrice(pair)) else valuePrice

        // The box is unticked on every show, so a choice from an earlier order never carries into
        // this one.
        cbIgnor.isChecked = false

        // The estimate uses the ticker price for market orders and valuePrice otherwise, which may
        // be the trigger price. The order amount is passed as the value.
        setEstimateForcePrice(model, pair, orderSide, amount, markPriceValue, lever)

        this.show()
    }
}
