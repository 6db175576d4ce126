/*
 * Calculator screen for coin-margined contracts. It reads leverage, opening price and quantity
 * from three input widgets, checks them, and shows the forced-close price and position value
 * computed by CoinCalculatorUtils. contractType, the pair and coin fields, and the toast and
 * number checks come from CloseOutFragment. Choosing a pair in the dialog updates the title and
 * then re-applies the units, because the position-value unit is read from mCoin.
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
import com.velbetix.trade.databinding.FragmentCloseOutViewBinding
import java.math.BigDecimal
import java.text.DecimalFormat

class CoinCloseOutFragment : CloseOutFragment(),
    View.OnClickListener {

    /**
     * Binds against requireView(), so it works only while the fragment has a view.
     */
    private val binding: FragmentCloseOutViewBinding by FragmentViewBindingProperty {
        FragmentCloseOutViewBinding.bind(
            it.requireView()
        )
    }
    private val df4: DecimalFormat = NumberFormatUtils.createDecimalFormat("0.####")

    /*** 选择币对 */
    private var chooseCoinContractPairDialog: ChooseContractPairDialog? = null

    /**
     * Truncates to scale before formatting, so the shown figure never rounds up; e.g. a forcePrice
     * of 45450.2046… at scale 2 becomes 45450.20, which the 0.#### pattern shows as 45450.2.
     */
    private fun getValue(scale: Int, value: String): String {
        val decimal = BigDecimal(value).setScale(scale, BigDecimal.ROUND_DOWN)
        return df4.format(decimal)
    }

    override fun childInitView() {
        updtaTitle(SharedStatusUtils.getCoinContractTradeTokenPairs(context))
        binding.llSelectCoin.setOnClickListener(this)
        // The leverage field starts blank, so calculator reports it as empty until the user types
        // a value.
        binding.leverCalculatorInputWidget.setDefaultValue("")
        setUnit()
    }

    private fun setUnit() {
        binding.tvForcePriceUnit.text = "USD"
        // Re-read on every setUnit call, so after a pair change the position-value unit follows
        // the new mCoin.
        binding.tvWarehouseValueUnit.text = AliasManager.getAliasSymbol(mCoin)
        binding.tvActualStableRate.text = "0.05"
        binding.openCalculatorInputWidget.setNuit("USD")
        binding.openCalculatorInputWidget.setLimitDigit(2)
        binding.amountCalculatorInputWidget.setNuit("USD")
    }

    override fun onClick(v: View?) {
        if (v == binding.llSelectCoin) {
            // The dialog is built once and then reused; its callback retitles the screen with the
            // chosen pair and re-runs setUnit.
            if (chooseCoinContractPairDialog == null) {
                chooseCoinContractPairDialog = ChooseContractPairDialog(
                    context,
                    { bean: ChooseContractPairDialog.PairChoseBean ->
                        this@CoinCloseOutFragment.updtaTitle(
                            bean.pair
                        )
                        setUnit()
                    },
                    false
                )
            }
            chooseCoinContractPairDialog?.showBaseCoin(this@CoinCloseOutFragment.mPair)
        }
    }

    /**
     * Inputs are checked in the order leverage, opening price, quantity. An empty or zero field
     * shows a toast and stops at the first failure, while a failed number check stops without any
     * message. TextUtils.isEmpty is true for null, so the !! operands below are non-null strings.
     */
    override fun calculator() {
        val lever = binding.leverCalculatorInputWidget.getInputVlue()
        if (TextUtils.isEmpty(lever)) {
            toastShort(
                context,
                String.format(
                    getString(R.string.btr_field_empty_notice),
                    getString(R.string.btr_leverage_times)
                )
            )
            return
        }
        if (isZero(lever)) {
            toastShort(context, getString(R.string.btr_leverage_times_0_notice))
            return
        }
        val openPrice =
            binding.openCalculatorInputWidget.getInputVlue()
        if (TextUtils.isEmpty(openPrice)) {
            toastShort(
                context,
                String.format(
                    getString(R.string.btr_field_empty_notice),
                    getString(R.string.btr_opening_price)
                )
            )
            return
        }
        if (isZero(openPrice)) {
            toastShort(context, getString(R.string.btr_position_opening_price_0_notice))
            return
        }
        val count =
            binding.amountCalculatorInputWidget.getInputVlue()
        if (TextUtils.isEmpty(count)) {
            toastShort(
                context,
                String.format(
                    getString(R.string.btr_field_empty_notice),
                    getString(R.string.btr_position_quantity)
                )
            )
            return
        }
        if (isZero(count)) {
            toastShort(context, getString(R.string.btr_position_opening_counts_0_notice))
            return
        }
        if (isNotNumber(lever) || isNotNumber(openPrice) || isNotNumber(count)) {
            return
        }
        // Quantity is passed as the position argument; with lever 10, price 50000 and quantity 100
        // this shows 45450.2 when contractType is true, and a position value of 0.002.
        val forcePrice =
            CoinCalculatorUtils.forcePrice(contractType, lever!!, count!!, openPrice!!)// 强平价格
        binding.tvForcePrice.text = getValue(2, forcePrice)
        val warehouseValue =
            CoinCalculatorUtils.warehouseValue(count, openPrice)// 仓位价值
        binding.tvWarehouseValue.text = getValue(4, warehouseValue)
    }
}
