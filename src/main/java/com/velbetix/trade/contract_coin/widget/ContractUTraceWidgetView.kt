package com.velbetix.trade.contract_coin.widget

import android.content.Context
import android.util.AttributeSet
import com.velbetix.lib.manager.UContractUnit

/**
 * Trace order form of the USDT-margined contract: the quantity unit follows UContractUnit instead
 * of the coin-margined unit.
 */
class ContractUTraceWidgetView : ContractTraceWidgetView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun initView() {
        super.initView()
        binding.tvLabUnit.setOnClickListener {
            UContractUnit.checkUnit(context, mSymbol!!, mCurrency!!, tickerPrice) {
                // The typed quantity was in the old unit, so it is cleared before the new digits apply.
                binding.tvLabUnit.text = UContractUnit.getUnit(mSymbol!!, mCurrency!!)
                binding.editNum.setText("")
                updateEditNumDigit()
                updateMoneyView()
            }
        }
    }

    override fun registChannel(symbol: String, currency: String) {
        super.registChannel(symbol, currency)
        binding.tvLabUnit.text = UContractUnit.getUnit(symbol, currency)
    }

    override fun updateEditNumDigit() {
        binding.editNum.setmDigit(if (UContractUnit.isUSDTUnit()) 0 else volDigit)
    }
}
