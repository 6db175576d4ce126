/*
 * Specializes the limit-order entry form for coin-margined contracts so that the quantity unit
 * label, the input precision and the payment line follow the unit held by BcContractUnit.
 * registChannel sets the unit label for the new pair and resets coinValue. Tapping the label calls
 * BcContractUnit.checkUnit, and its change callback relabels the unit, clears the quantity and
 * slider, and then reapplies precision and payment text. The onUContractUnitChanged override is
 * empty, so that message leaves this form unchanged.
 */
package com.velbetix.trade.contract_coin.widget

import android.content.Context
import android.util.AttributeSet
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.eventbus.UContractUnitChangeMsg
import com.velbetix.lib.manager.BcContractUnit
import com.velbetix.trade.R
import com.velbetix.trade.contract.util.BaseCoinContractUtils

/***
 * description: 限价交易界面
 */
class CoinContractLimitWidget : ContractLimitWidgetView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}


    /**
     * True only when the selected entry has type 0, which initStopTypeList gives to the
     * limit-price option; the market-price option has type 2.
     */
    override fun isLimitStop(): Boolean {
        return currentStopLimitBean.type == 0
    }

    /**
     * Replaces any earlier list with exactly two entries, limit price first and then market price.
     */
    override fun initStopTypeList() {
        stopLimtTypeList = ArrayList()
        stopLimtTypeList.add(
            StopLimitBean(
                0,
                resources.getString(R.string.btr_limit_price)
            )
        )
        stopLimtTypeList.add(
            StopLimitBean(
                2,
                resources.getString(R.string.btr_market_price)
            )
        )
    }

    /**
     * 币本位契约的U本位币改变监听
     */
    override fun onUContractUnitChanged(msg: UContractUnitChangeMsg?) {
    }

    override fun registChannel(symbol: String, currency: String) {
        // The parent runs first, and the label is then built from mSymbol and mCurrency rather
        // than from the arguments, so it reflects whatever the parent left in those fields.
        super.registChannel(symbol, currency)
        binding.tvLabUnit.text = BaseCoinContractUtils.getUnit(mSymbol,mCurrency)
        coinValue = 0
    }

    override fun initView() {
        super.initView()
        binding.tvLabUnit.setOnClickListener {
            // mSymbol and mCurrency are asserted non-null, so a tap before they hold values
            // throws.
            BcContractUnit.checkUnit(context, mSymbol!!,mCurrency!!, tickerPrice
            ) { //data changed
                binding.tvLabUnit.text = BaseCoinContractUtils.getUnit(mSymbol,mCurrency)
                // Quantity and slider are reset so that no amount typed under the previous unit
                // remains; precision is then updated before the payment text is recomputed.
                binding.editNum.setText("")
                binding.seekbarLimit.setProgress(0f)

                //update edit count digit
                updateEditNumDigit()
                //U to currency
                updateMoneyView()
            }
        }
    }

    override fun updateEditNumDigit() {
        // In the USDT unit the quantity accepts whole numbers only; otherwise it allows volDigit
        // decimals, so volDigit 3 accepts 1.234.
        if (BcContractUnit.isUSDTUnit()) {
            binding.editNum.setmDigit(0)
        } else {
            binding.editNum.setmDigit(volDigit)
        }
    }

    override fun updateMoneyView() {
        if (BcContractUnit.isUSDTUnit()) {
            // The local val shadows the mSymbol field, and only its alias is shown.
            val mSymbol = AliasManager.getAliasSymbol(mSymbol)
            binding.cTradeTvPay.text = String.format(pay_Flag, getTatalCoin(), mSymbol)
        } else {
            binding.cTradeTvPay.text = String.format(pay_Flag, getTatalMoney(), mCurrency)
        }
    }
}
