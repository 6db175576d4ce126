/*
 * Builds and shows a confirmation dialog for reversing an open coin-margined contract position,
 * filling its views from a position bean before it appears. show() reads the bean, then works out
 * a doubled order value and its coin amount, the original position size, the margin-mode label and
 * an estimated liquidation price. That price comes from setEstimateForcePrice, which calls one of
 * two overridable calculation hooks. Views are looked up lazily from mRoot. Confirm passes the
 * stored bean to onConfirm, so show(bean, ...) must run before the user can confirm.
 */
package com.velbetix.trade.contract.widget.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.bugly.CrashReportManager
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.common.utils.ui.ScreenUtils
import com.velbetix.lib.manager.CoinContractDigitManager
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.model.BaseCoinReposBean
import com.velbetix.lib.shared.SharedUserUtils
import com.velbetix.lib.utils.BigDecimalUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.trade.R
import com.velbetix.trade.contract.util.BaseCoinContractUtils
import com.velbetix.trade.contract.util.CalcCoinContractEstimateForcePriceUtil
import com.velbetix.trade.contract.util.CalcForcePriceException
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.min

/**
 * Open so subclasses can override the two force-price hooks and show(); it is also its own click
 * listener for the three tappable views wired in initData.
 */
open class CoinReverseConfirmationDialog(context: Context) : BaseDialogUtils(context), View.OnClickListener {

    /**
     * Set only by show(bean, ...); tapping OK before that throws
     * UninitializedPropertyAccessException, since onClick reads it.
     */
    lateinit var mData: BaseCoinReposBean
    /**
     * Each view is found on first access through mRoot, so these lazies must not be read before
     * the layout set in init is in place.
     */
    val tv_lab_pend_price by lazy { mRoot.findViewById<TextView>(R.id.tv_lab_pend_price) }
    val tvPendPrice by lazy { mRoot.findViewById<TextView>(R.id.tv_pend_price) }
    val tv_trigger_price by lazy { mRoot.findViewById<TextView>(R.id.tv_trigger_price) }
    val tvPendNum by lazy { mRoot.findViewById<TextView>(R.id.tv_amount_z) }
    val tvMargin by lazy { mRoot.findViewById<TextView>(R.id.tv_margin) }
    val cbIgnor by lazy { mRoot.findViewById<CheckBox>(R.id.cb_ignor) }
    val tvPendValue by lazy { mRoot.findViewById<TextView>(R.id.tv_amount_btc) }
    val lab_trigger_price by lazy { mRoot.findViewById<TextView>(R.id.lab_trigger_price) }
    val ll_triger_price by lazy { mRoot.findViewById<LinearLayout>(R.id.ll_triger_price) }
    val lab_stop_profit by lazy { mRoot.findViewById<TextView>(R.id.lab_stop_profit) }
    val tv_stop_profit by lazy { mRoot.findViewById<TextView>(R.id.tv_stop_profit) }
    val lab_stop_loss by lazy { mRoot.findViewById<TextView>(R.id.lab_stop_loss) }
    val tv_stop_loss by lazy { mRoot.findViewById<TextView>(R.id.tv_stop_loss) }
    val tv_position by lazy { mRoot.findViewById<TextView>(R.id.tv_position) }
    val tv_position_btc by lazy { mRoot.findViewById<TextView>(R.id.tv_position_btc) }
    val lab_tip_red by lazy { mRoot.findViewById<TextView>(R.id.lab_tip_red) }
    val tv_label_force_price by lazy { mRoot.findViewById<TextView>(R.id.tv_label_force_price) }
    val tv_force_price by lazy { mRoot.findViewById<TextView>(R.id.tv_force_price) }
    /**
     * Both strings are format templates; show() fills them with the leverage text through
     * String.format.
     */
    val cross by lazy { mContext.resources.getString(R.string.btr_cross_margin_s) }
    val fixed by lazy { mContext.resources.getString(R.string.btr_fixed_margin_s) }
    /**
     * Left null, confirming only saves the checkbox choice and dismisses.
     */
    var onConfirm: ((BaseCoinReposBean) -> Unit)? = null
    init {
        // The layout is set before initBuilder and setWH run.
        setLayout(R.layout.btr_reverse_confirmation_dialog)
        initBuilder()
        val screenWidth = ScreenUtils.getScreenWidth(context)
        val margin = ScreenUtils.dp2px(context,40f)
        var width = ScreenUtils.dp2px(context,310f).toDouble()
        // The width is 310dp, capped at the screen width minus 40dp. For example, with 1080px at
        // density 3, 310dp is 930px and 1080-120 is 960px, so 930px is used.
        width = min(width, (screenWidth - margin).toDouble())

        setWH(width.toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @Throws(CalcForcePriceException::class)
    open fun calcCrossEstimateForcePrice(
        pairFlag: String,
        orderSide: Int,
        value: String,
        price: BigDecimal,
        lever: String
    ): String {
        // The lever argument is accepted for a matching signature but not passed on here, unlike
        // the isolated variant.
        return CalcCoinContractEstimateForcePriceUtil.calcReverseOpenCrossForcePrice(
            pairFlag,
            orderSide,
            value,
            price.toString()
        )
    }

    @Throws(CalcForcePriceException::class)
    open fun calcFixedEstimateForcePrice(
        pairFlag: String,
        orderSide: Int,
        value: String,
        price: BigDecimal,
        lever: String
    ): String {
        return CalcCoinContractEstimateForcePriceUtil.calcFixedForcePrice(
            pairFlag,
            orderSide,
            value,
            price.toString(),
            lever)
    }

    /**
     * Maps side codes 1 to 4 to open short, open long, close short and close long labels; any
     * other code gives an empty string.
     */
    fun getSideText(side: Int): String {
        var text = ""
        when (side) {
            1 -> text = BaseApplication.getInstance().getString(R.string.btr_open_short2)
            2 -> text = BaseApplication.getInstance().getString(R.string.btr_open_long2)
            3 -> text = BaseApplication.getInstance().getString(R.string.btr_close_short2)
            4 -> text = BaseApplication.getInstance().getString(R.string.btr_close_long2)
        }

        return text
    }

    /**
     * The title view gets the reverse-open text and is also clickable, opening an info dialog.
     */
    override fun initData() {
        mRoot.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        mRoot.findViewById<TextView>(R.id.tv_ok).setOnClickListener(this)
        mRoot.findViewById<TextView>(R.id.tv_real_title).also {
            it.setText(R.string.btr_reverse_open)
            it.setOnClickListener(this)
        }


    }

    override fun onClick(v: View) {
        when (v!!.id) {
            R.id.tv_real_title -> {
                CoinReverseInfoDialog(mContext).show()
            }
            R.id.tv_cancel -> dismiss()
            R.id.tv_ok -> {
                if (cbIgnor.isChecked) {
                    // The no-more-confirmation choice is saved before the callback runs, so it
                    // sticks even if the callback fails.
                    SharedUserUtils.setShowReverseOrderConfirm(mContext, false)
                }
                onConfirm?.invoke(mData)
                dismiss()
            }
        }

    }
    /**
     * 设置估算强平价
     */
    fun setEstimateForcePrice(
        isCross: Boolean,
        pair: String,
        orderSide: Int,
        value: String,
        priceBig: BigDecimal,
        lever: String
    ) {
        // Both views are made visible first so a GONE left by an earlier failed estimate is
        // undone.
        tv_label_force_price.setVisibility(View.VISIBLE)
        tv_force_price.setVisibility(View.VISIBLE)

        // 估算时使用与原方向相反的开仓方向
        val reverseSide = if (orderSide == 1) 2 else 1

        try {
            if (isCross) {
                tv_force_price.setText(
                    calcCrossEstimateForcePrice(
                        pair,
                        reverseSide,
                        value,
                        priceBig,
                        lever
                    )
                )
            } else {
                tv_force_price.setText(
                    calcFixedEstimateForcePrice(
                        pair,
                        reverseSide,
                        value,
                        priceBig,
                        lever
                    )
                )
            }
        } catch (e: Exception) {
            // Any failure hides the force-price row instead of showing a stale or empty value.
            e.printStackTrace()
            tv_label_force_price.setVisibility(View.GONE)
            tv_force_price.setVisibility(View.GONE)
            if (e is CalcForcePriceException) {
                CrashReportManager.report(e)
            } else {
                // Other exceptions are wrapped so the crash report always carries a
                // CalcForcePriceException.
                CrashReportManager.report(CalcForcePriceException(e))
            }
        }
    }

    open fun show(
        bean : BaseCoinReposBean,
        price: String,
        otherContract : String,
        lever: String
    ) {
        var baseCoin = ""//左边币种
        var quoteCoin = ""//右边币种
        var contrant_size: String? = null//开仓数量

        var pair = ""//交易对
        var trigger_price = ""//触发价格
        var order_side = -1
        var isCross = false //是否全仓


        var take_profit_trigger_price = ""//止盈触发价
        var stop_loss_trigger_price = ""//止损触发价
        // Stored for onClick, which passes this same bean to onConfirm.
        mData = bean
        pair = bean.pair!!
        // Splits on underscore: the first part is the base coin and the second the quote coin. A
        // pair with no underscore makes pairArr[1] throw IndexOutOfBoundsException.
        var pairArr = pair.replace("5", "").split("_")
        baseCoin = pairArr[0]
        quoteCoin = pairArr[1]
        contrant_size = bean.getContractValue()
        order_side = bean.order_side
        isCross = bean.isCross
        // Leverage is turned to text once; the margin label and the isolated force-price hook both
        // take it as a String.
        val leverage = bean.leverage.toString()

        //止盈
        if (TextUtils.isEmpty(take_profit_trigger_price)){
            lab_stop_profit.visibility = View.GONE
            tv_stop_profit.visibility = View.GONE
        }else{
            lab_stop_profit.visibility = View.VISIBLE
            tv_stop_profit.visibility = View.VISIBLE
            tv_stop_profit.text = "$take_profit_trigger_price $quoteCoin"
        }
        //止损
        if (TextUtils.isEmpty(stop_loss_trigger_price)){
            lab_stop_loss.visibility = View.GONE
            tv_stop_loss.visibility = View.GONE
        }else{
            lab_stop_loss.visibility = View.VISIBLE
            tv_stop_loss.visibility = View.VISIBLE
            tv_stop_loss.text = "$stop_loss_trigger_price $quoteCoin"
        }

        var doublePrice = BigDecimalUtils.getBigDecimalSafe(price)
        if (TextUtils.isEmpty(trigger_price)) {
            ll_triger_price.visibility = View.GONE
            tvPendPrice.text = "$price $quoteCoin"
        } else {
            ll_triger_price.visibility = View.VISIBLE
            tv_trigger_price.text = "$trigger_price $quoteCoin"

            if (doublePrice.compareTo(BigDecimal.ZERO) == 0) {
                //市价
                tvPendPrice.text = mContext.getString(R.string.btr_market_price)
                doublePrice = BigDecimalUtils.getBigDecimalSafe(null)
            } else {
                tvPendPrice.text = "$price $quoteCoin"
            }
        }
        if (!TextUtils.isEmpty("1")) {
            tvPendPrice.text = mContext.getString(R.string.btr_market_price)
        }
        val volumeDecimalDigit = CoinContractDigitManager.getInstance().getVolDigit(pair)

        // The reverse order is twice the contract value: a value of 100 gives 200 in the quote
        // coin.
        val totalValue = BigDecimalUtils.getBigDecimalSafe(contrant_size).multiply(BigDecimal(2))
        val aliasSymbol = AliasManager.getAliasSymbol(baseCoin)

        // Converts the quote-coin value to the base coin at 12 decimal places, rounding up. For
        // example, 200 / 30000 gives 0.006666666667, which is then formatted to the pair's volume
        // digits.
        val totalCoin = totalValue.divide(doublePrice, 12, RoundingMode.UP)
        tvPendValue.text = "(${NumberFormatUtils.thousandNoZero(totalCoin,volumeDecimalDigit)} $aliasSymbol)"
        tvPendNum.text = "${totalValue.toPlainString()} $quoteCoin"
        val fall: Int = KResManager.getTcFallColor()
        val rise: Int = KResManager.getTcRiseColor()

        var text = getSideText(order_side)
        // The original position adds otherContract to this bean's value: 100 plus 50 shows as 150
        // in the quote coin.
        val original_position_decimal = BigDecimalUtils.getBigDecimalSafe(contrant_size).add(BigDecimalUtils.getBigDecimalSafe(otherContract))
        tv_position.text = text + " " + original_position_decimal.toPlainString() + " " + quoteCoin
        tv_position_btc.text = "(${NumberFormatUtils.thousandNoZero(
            original_position_decimal.divide(doublePrice, 12, RoundingMode.UP),
            volumeDecimalDigit
        )} $aliasSymbol)"
        // Buy sides get the fall color and all other sides the rise color.
        if (BaseCoinContractUtils.isBuy(order_side)){
            tv_position.setTextColor(fall)
        }else{
            tv_position.setTextColor(rise)
        }
        if (isCross) {
            tvMargin.text = String.format(cross, leverage)
        } else {
            tvMargin.text = String.format(fixed, leverage)
        }
        // getContractValue must not have returned null, or the !! throws here before the dialog
        // appears.
        setEstimateForcePrice(isCross, pair, order_side, contrant_size!!, doublePrice, leverage)
        // The no-argument show() from the base class runs only after every view has been filled.
        show()
    }
}
