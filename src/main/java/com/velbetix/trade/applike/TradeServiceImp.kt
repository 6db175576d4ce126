/*
 * Implements TradeService by handing each request to a trade screen, activity launcher or dialog.
 * The fragment getters build a new spot or contract fragment on every call. The launchers pass the
 * context straight to the target activity's launch method. Token selection is forwarded to
 * whichever of the two fragment types was given. No state is kept between calls, so the methods
 * can be called in any order.
 */
package com.velbetix.trade.applike

import android.content.Context

import androidx.fragment.app.Fragment

import com.velbetix.lib.component.trade.TradeService
import com.velbetix.lib.type.TradeEnumType.AccountType
import com.velbetix.lib.utils.ShenCeUtils.TrackPage
import com.velbetix.lib.widget.MarginRateHintDialog
import com.velbetix.trade.activity.pend.PendindHistoryActivityNew
import com.velbetix.trade.activity.pend.v2.PendindBillActivity
import com.velbetix.trade.contract.ContractRootFragment
import com.velbetix.trade.contract.util.ContractUtils
import com.velbetix.trade.spot.SpotTradeFragment

class TradeServiceImp : TradeService{
    override fun getTradeFragment(): Fragment = SpotTradeFragment()
    override fun goPendindHistoryActivity(context: Context, coin: String) {
        // The coin gets a trailing slash, so for coin BTC the history screen receives "BTC/".
        PendindHistoryActivityNew.launch(context, "$coin/")
    }

    override fun checkAndOpenContract(context: Context): Boolean {
        return ContractUtils.checkAndOpenContract(context)
    }

    override fun getContractFragment(): Fragment {
       return  ContractRootFragment()
    }

    /**
     * A fragment that is neither SpotTradeFragment nor ContractRootFragment is ignored without any
     * error.
     */
    override fun setTradeSelectToken(fromPage: TrackPage, fragment: Fragment, flag: Int) {
        if (fragment is SpotTradeFragment)
            fragment.selectToken(fromPage,flag)
        if (fragment is ContractRootFragment)
            fragment.selectToken(fromPage,flag)
    }

    override fun goLoanActivity(context: Context, pair: String, type: Int) {
    }

    override fun goLoanActivity(context: Context, pair: String) {
        goLoanActivity(context, pair, AccountType.MARGIN.flag)
    }

    override fun goLoanActivity(context: Context, pair: String, accountType: Int, page: Int) {
    }

    override fun removeLoanActivity() {
    }

    override fun startBillActivityV2(context: Context, accountType: AccountType) {
        PendindBillActivity.launch(context, accountType)
    }

    override fun goLendActivity(context: Context, coin: String) {
    }

    /**
     * Works like the two-argument version, but also passes the optional tree id through unchanged,
     * even when it is null.
     */
    override fun startBillActivityV2(
        context: Context,
        accountType: AccountType,
        defaultTreeIdOfAllBills: String?
    ) {
        PendindBillActivity.launch(context,accountType,defaultTreeIdOfAllBills)
    }

    override fun showMarginRateDialog(context: Context) {
        MarginRateHintDialog(context).showDialog()
    }

}
