/*
 * Computes profit and loss figures for a contract position from four inputs: leverage, opening
 * price, closing price and position quantity. calculator validates the inputs in a fixed order and
 * passes the raw strings to CoinCalculatorUtils. Each result is truncated through getValue and
 * written into the bound views. childInitView loads the stored pair, wires the pair selector and
 * applies units. Choosing another pair in the dialog calls updtaTitle and then setUnit, so the
 * unit labels follow the newly selected coin.
 */
package com.velbetix.trade.contract.calculator

import android.text.TextUtils
import android.view.View
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.NumberFormatUtils
import com.velbetix.lib.viewbinding.FragmentViewBindingProperty
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.weiget.ChooseContractPairDialog
import com.velbetix.trade.databinding.FragmentProfitAndLossViewBinding
import java.math.BigDecimal
import java.math.RoundingMode

class CoinProfitAndLossFragment :ProfitAndLossFragment() ,
    View.OnClickListener {

    /**
     * Created on the first click of the pair selector and reused on later clicks, so the callback
     * passed at creation stays the one in use.
     */
    private var chooseCoinContractPairDialog: ChooseContractPairDialog? = null
    /**
     * Binds to the fragment's root view through requireView, so binding may only be read while the
     * view exists.
     */
    private val binding: FragmentProfitAndLossViewBinding by FragmentViewBindingProperty { fragment ->
        FragmentProfitAndLossViewBinding.bind(fragment.requireView())
    }
    /**
     *  行情全部计算出来按 COIN 规则
     */
    private val df4 = NumberFormatUtils.createDecimalFormat("0.####")
    /**
     * Truncates value toward zero at scale decimal places, then formats it with df4, which keeps
     * at most four fraction digits and drops trailing zeros. For example, scale 2 turns 1.509 into
     * 1.50, which prints as 1.5. A string BigDecimal cannot parse throws NumberFormatException.
     */
    private fun getValue(scale: Int, value: String): String {

        return df4.format(  BigDecimal(value).setScale(scale, RoundingMode.DOWN));
    }
    /**
     * Checks leverage, opening price, closing price and quantity in that order and stops at the
     * first field that is empty or zero, with a toast naming that field, so one call reports at
     * most one problem.
     */
    override fun calculator() {
        val lever = binding.leverCalculatorInputWidget.inputVlue
        var tips = ""
        if (TextUtils.isEmpty(lever)) {
            tips = String.format(getString(R.string.btr_field_empty_notice), getString(R.string.btr_leverage_times))
            toastShort(context, tips)
            return
        } else if (isZero(lever)) {
            toastShort(context, getString(R.string.btr_leverage_times_0_notice))
            return
        }

        val opening = binding.openCalculatorInputWidget.inputVlue

        if (TextUtils.isEmpty(opening)) {
            tips = String.format(getString(R.string.btr_field_empty_notice), getString(R.string.btr_opening_price))
            toastShort(context, tips)
            return
        } else if (isZero(opening)) {
            toastShort(context, getString(R.string.btr_position_opening_price_0_notice))
            return
        }

        val closing = binding.closeCalculatorInputWidget.inputVlue

        if (TextUtils.isEmpty(closing)) {
            tips = String.format(getString(R.string.btr_field_empty_notice), getString(R.string.btr_position_closing_price))
            toastShort(context, tips)
            return
        } else if (isZero(closing)) {
            toastShort(context, getString(R.string.btr_position_closing_price_0_notice))
            return
        }

        val sell = binding.amountCalculatorInputWidget.inputVlue

        if (TextUtils.isEmpty(sell)) {
            tips = String.format(getString(R.string.btr_field_empty_notice), getString(R.string.btr_position_quantity))
            toastShort(context, tips)
            return
        } else if (isZero(sell)) {
            toastShort(context, getString(R.string.btr_position_opening_counts_0_notice))
            return
        }
        // Non-numeric input ends the calculation without a toast and leaves any earlier results in
        // the views.
        if (isNotNumber(lever) || isNotNumber(opening) || isNotNumber(closing) || isNotNumber(sell)) {
            return
        }

        // TextUtils.isEmpty returns true for null and the checks above return in that case, so the
        // !! assertions hold from here on.
        val  occupy = CoinCalculatorUtils.occupyBond(lever!!, opening!!, sell!!)
        // Amount results keep four decimals, for example 0.123456 becomes 0.1234.
        val occupyValue =  this.getValue(4,occupy)
        binding.tvOccupyBond.text = occupyValue


        val  warehouse = CoinCalculatorUtils.warehouseValue(sell!!, opening!!)
        val warehouseValue =  this.getValue(4,warehouse)
        binding.tvWarehouseValue.text = warehouseValue

        // Profit and loss and the rate also depend on contractType from the parent; setTextColor
        // receives the truncated string with an empty suffix here.
        val  profitLoss = CoinCalculatorUtils.profitLoss(contractType, sell!!, opening!!, closing!!)
        val profitLossValue =  this.getValue(4,profitLoss)
        setTextColor(binding.tvProfitLossMount,profitLossValue, "")

        val  rate = CoinCalculatorUtils.profitRate(contractType, lever!!, sell!!, opening!!, closing!!)
        // The rate keeps two decimals, so 12.3456 becomes 12.34 and is paired with a % suffix.
        val rateValue =  this.getValue(2,rate)
        setTextColor(binding.tvRateOfReturn,rateValue, "%")

    }


    /**
     * Runs at view setup: it shows the stored pair, clears the leverage default and applies the
     * units.
     */
    override fun childInitView() {

        val cointract = SharedStatusUtils.getCoinContractTradeTokenPairs(context)
        updtaTitle(cointract)
        binding.llSelectCoin.setOnClickListener(this)
        binding.leverCalculatorInputWidget.setDefaultValue("")
        setUnit()
    }

    override fun onClick(v: View?) {
        if (v == binding.llSelectCoin) {
            if (chooseCoinContractPairDialog == null) {
                chooseCoinContractPairDialog = ChooseContractPairDialog(
                    context,
                    { p: ChooseContractPairDialog.PairChoseBean ->
                        updtaTitle(p.pair)
                        setUnit()
                    },
                    false
                )
            }
            // Opens the dialog with the current mPair each time, whether or not the dialog was
            // just created.
            chooseCoinContractPairDialog?.showBaseCoin(mPair)
        }
    }


    /**
     * Units for the results come from the alias of mCoin, while the price and quantity inputs are
     * always labelled USD; only the two price inputs get a digit limit of 2.
     */
    fun  setUnit(){
        val unit = AliasManager.getAliasSymbol(mCoin)

        binding.tvOccupyBondUnit.text = unit
        binding.tvWarehouseValueUnit.text = unit
        binding.tvProfitLossMountUnit.text = unit

        binding.openCalculatorInputWidget.setNuit("USD")
        binding.closeCalculatorInputWidget.setNuit("USD")
        binding.amountCalculatorInputWidget.setNuit("USD")

        binding.openCalculatorInputWidget.setLimitDigit(2)
        binding.closeCalculatorInputWidget.setLimitDigit(2)
    }

}
