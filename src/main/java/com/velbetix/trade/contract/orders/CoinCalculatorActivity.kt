/*
 * Fills the shared ContractCalculatorActivity with three coin-margined calculator pages and their
 * tab titles through initFragment. The static start method launches the screen.
 */
package com.velbetix.trade.contract.orders

import android.content.Context
import android.content.Intent
import com.velbetix.trade.R
import com.velbetix.trade.contract.calculator.CoinCloseOutFragment
import com.velbetix.trade.contract.calculator.CoinProfitAndLossFragment
import com.velbetix.trade.contract.calculator.CoinTargetedEquityFragment
import java.util.ArrayList
import kotlin.jvm.JvmStatic

/**
 * @des: 币本位合约专属收益计算器页面，包含收益率计算，预估强平价，目标权益
 */
class CoinCalculatorActivity : ContractCalculatorActivity() {
    companion object {
        /**
         * JvmStatic lets Java callers write CoinCalculatorActivity.start(context), and internal
         * limits it to this module.
         */
        @JvmStatic
        internal fun start(context: Context) {
            context.startActivity(Intent(context, CoinCalculatorActivity::class.java))
        }
    }

    /**
     * Pages and titles pair by index (0 profit and loss, 1 liquidation, 2 targeted equity), so
     * both lists must be added to in the same order.
     */
    override fun initFragment() {
        fragments.add(CoinProfitAndLossFragment())
        fragments.add(CoinCloseOutFragment())
        fragments.add(CoinTargetedEquityFragment())
        // Titles gets a fresh list here, while pages are appended to the list that already exists.
        titles = ArrayList()
        titles.add(mContext.getString(R.string.contract_profit_and_loss_text))
        titles.add(mContext.getString(R.string.liquidation_calculator))
        titles.add(mContext.getString(R.string.contract_targeted_equity_text))
    }
}
