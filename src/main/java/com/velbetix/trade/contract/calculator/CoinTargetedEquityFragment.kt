/*
 * Works backwards from a target profit to the closing price that reaches it, given leverage,
 * opening price and quantity. calculator checks the inputs in a fixed order and asks
 * CoinCalculatorUtils for the target close price. It rejects a result that fails a bound, which
 * depends on contractType, and otherwise shows that price, the occupied bond and the profit rate.
 * Pair selection runs through the dialog callback, which calls updtaTitle and then setUnit, so the
 * unit labels are refreshed from mCoin.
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
import com.velbetix.trade.databinding.FragmentTargetedEquityViewBinding
import java.math.BigDecimal
import java.math.RoundingMode

class CoinTargetedEquityFragment :TargetedEquityFragment() ,
    View.OnClickListener {
    /**
     * Built lazily on the first click of the pair selector and reused afterwards.
     */
    private var chooseCoinContractPairDialog: ChooseContractPairDialog? = null
    private val binding: FragmentTargetedEquityViewBinding by FragmentViewBindingProperty { fragment ->
        FragmentTargetedEquityViewBinding.bind(fragment.requireView())
    }

    /**
     *  行情全部计算出来按 COIN 规则
     */
    private val df4 = NumberFormatUtils.createDecimalFormat("0.####")
    /**
     * Truncates toward zero at scale places and then formats with at most four fraction digits and
     * no trailing zeros; for example, 2.0049 at scale 2 prints as 2.
     */
    private fun getValue(scale: Int, value: String): String {
        return df4.format(  BigDecimal(value).setScale(scale, RoundingMode.DOWN));
    }
    /**
     * Validates leverage, opening price, quantity and target profit in that order and stops at the
     * first empty or zero field with a toast naming it.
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
        if(BigDecimal(lever).compareTo(BigDecimal( 0)) == 0 ){
            toastShort(context, getString(R.string.btr_amount_0_notice))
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
        val sell = binding.amountCalculatorInputWidget.inputVlue

        if (TextUtils.isEmpty(sell)) {
            tips = String.format(getString(R.string.btr_field_empty_notice), getString(R.string.btr_position_quantity))
            toastShort(context, tips)
            return
        } else if (isZero(sell)) {
            toastShort(context, getString(R.string.btr_position_opening_counts_0_notice))
            return
        }

        val profit = binding.profitCalculatorInputWidget.inputVlue

        if (TextUtils.isEmpty(profit)) {
            tips = String.format(getString(R.string.btr_field_empty_notice), getString(R.string.btr_targeted_revenue))
            toastShort(context, tips)
            return
        } else if (isZero(profit)) {
            toastShort(context, getString(R.string.btr_target_profit_0_notice))
            return
        }


        // A non-numeric field ends the calculation silently, without a toast.
        if (isNotNumber(lever) || isNotNumber(opening) || isNotNumber(sell) || isNotNumber(profit)) {
            return
        }

        // Any exception thrown while computing or formatting the target price, including a parse
        // failure inside getValue, produces the no_calc toast and leaves the views untouched.
        var targetClosePrice =""
        try{
            targetClosePrice = this.getValue(2, CoinCalculatorUtils.targetClosePrice(contractType, sell!!, opening!!, profit!!))
        } catch (ex: Exception) {
            toastShort( context, getString(R.string.no_calc))
            return
        }

        // A formatted result that is empty is treated as not computable as well.
        if (TextUtils.isEmpty(targetClosePrice)) {
            toastShort(context, getString(R.string.no_calc))
            return
        }
        // The bound depends on contractType: when it is true, a profit larger than the position's
        // warehouse value is rejected; when it is false, a negative target close price is
        // rejected.
        var warehouse =  CoinCalculatorUtils.warehouseValue(sell!!, opening!!)
        if(contractType) {
            // BigDecimal.compareTo returns 1 only when profit is greater, so profit 150 against a
            // warehouse value of 100 is rejected, while an equal value of 100 passes.
            if(BigDecimal(profit).compareTo(BigDecimal(warehouse )) == 1 ){
                toastShort(context, getString(R.string.no_calc))
                return
            }
        } else {
            if(BigDecimal(targetClosePrice).compareTo(BigDecimal.ZERO) == -1 ){
                toastShort( context, getString(R.string.no_calc))
                return
            }
        }

        // The target price is written only after both bound checks pass, and it keeps two
        // decimals.
        binding.tvTargetOutPrice.text =  targetClosePrice

        // The occupied bond keeps four decimals, while the profit rate below keeps two and is
        // paired with a % suffix.
        val  occupy = CoinCalculatorUtils.occupyBond(lever!!, opening!!, sell!!)
        val occupyValue =  this.getValue(4,occupy)
        binding.tvOccupyBond.text = occupyValue

        val rate = CoinCalculatorUtils.targetProfitRate(lever!!, sell!!, opening!!, profit!!)
        val rateValue =  this.getValue(2,rate)
        setTextColor(binding.tvProfitRate,rateValue, "%")
    }


    /**
     * Unlike the profit and loss screen, only the opening price input gets a digit limit of 2
     * here, and it is set before setUnit runs.
     */
    override fun childInitView() {
        val contract = SharedStatusUtils.getCoinContractTradeTokenPairs(context)
        updtaTitle(contract)
        binding.llSelectCoin.setOnClickListener(this)
        binding.leverCalculatorInputWidget.setDefaultValue("")
        binding.openCalculatorInputWidget.setLimitDigit(2)
        setUnit()
    }

    override fun onClick(v: View?) {
        if (v == binding.llSelectCoin) {
            if (chooseCoinContractPairDialog == null) {
                chooseCoinContractPairDialog = ChooseContractPairDialog(
                    context,
                    { pair: ChooseContractPairDialog.PairChoseBean ->
                        updtaTitle(
                            pair.pair
                        )
                        setUnit() },
                    false
                )
            }
            // The dialog is shown with the current mPair on every click.
            chooseCoinContractPairDialog?.showBaseCoin(mPair)
        }
    }

    /**
     * The bond unit follows the alias of mCoin and the price fields are fixed to USD, while the
     * target profit input is labelled with mCoin itself rather than its alias.
     */
    fun setUnit(){
        val unit = AliasManager.getAliasSymbol(mCoin)
        binding.tvOccupyBondUnit.text = unit
        binding.tvTargetOutPriceUnit.text = "USD"
        binding.openCalculatorInputWidget.setNuit("USD")
        binding.amountCalculatorInputWidget.setNuit("USD")
        binding.profitCalculatorInputWidget.setNuit(mCoin)
    }
}
