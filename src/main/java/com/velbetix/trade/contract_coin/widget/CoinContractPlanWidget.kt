/*
 * Coin-margined version of the plan-order form: the unit label follows BcContractUnit for the
 * current pair. Tapping the label lets the user switch unit, after which the quantity is cleared
 * and its precision reapplied. This form shows no payment text, because updateMoneyView is empty.
 */
package com.velbetix.trade.contract_coin.widget

import android.content.Context
import android.util.AttributeSet
import com.velbetix.lib.eventbus.UContractUnitChangeMsg
import com.velbetix.lib.manager.BcContractUnit
import com.velbetix.trade.contract.util.BaseCoinContractUtils

class CoinContractPlanWidget : ContractPlanWidgetView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    /**
     * 币本位契约的U本位币改变监听
     */
    override fun onUContractUnitChanged(msg: UContractUnitChangeMsg?) {
    }

    override fun registChannel(symbol: String, currency: String) {
        super.registChannel(symbol, currency)
        binding.tvLabUnit.text = BaseCoinContractUtils.getUnit(mSymbol,mCurrency)
    }

    override fun initView() {
        super.initView()
        binding.tvLabUnit.setOnClickListener {
            // Throws if mSymbol or mCurrency is still null when the label is tapped.
            BcContractUnit.checkUnit(context, mSymbol!!,mCurrency!!, tickerPrice
            ) { //data changed
                binding.tvLabUnit.text = BaseCoinContractUtils.getUnit(mSymbol,mCurrency)
                // Clears the quantity but leaves any slider and coinValue untouched.
                binding.editNum.setText("")
                //update edit count digit
                updateEditNumDigit()
                //U to currency
                updateMoneyView()
            }
        }
    }

    override fun updateEditNumDigit() {
        // USDT unit: whole numbers only. Other units: volDigit decimal places.
        if (BcContractUnit.isUSDTUnit()) {
            binding.editNum.setmDigit(0)
        } else {
            binding.editNum.setmDigit(volDigit)
        }
    }

    /**
     * Empty, so the unit-change callback's call to it changes nothing.
     */
    override fun updateMoneyView() {
    }
}
