/*
 * Implements MarketService so other modules reach market screens and contract pair lists through
 * the service. Most methods just create a fragment or start a screen. The pair list methods pass
 * the caller's callback to ContractTokenPairUtils.getPairList, using type 7 for the coin-margined
 * list. The chooser first loads the list asynchronously, then shows a dialog and returns the
 * picked pair to the calling fragment.
 */
package com.velbetix.market.applike

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.velbetix.lib.base.BaseRefreshFragment
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.component.market.MarketService
import com.velbetix.lib.utils.ActivityRouter
import com.velbetix.lib.utils.ContractTokenPairUtils
import com.velbetix.lib.widget.ContractPairChoseDialog
import com.velbetix.market.ui.market.FloatingMarketActivity
import com.velbetix.market.ui.market.FloatingMarketWindow
import com.velbetix.market.ui.market.rec.HomeFavoriteContainerFragment
import com.velbetix.market.ui.market.v2.MarketFragment
import com.velbetix.market.ui.tradeoption.TradeMarketActivity

class MarketServiceImp : MarketService {
    override fun getMarketFragment(): Fragment {
        return MarketFragment()
    }

    /**
     * No type is passed, so getPairList's own default list is used.
     */
    override fun getContractPairList(callback: BaseCallback<List<String>>) {
        ContractTokenPairUtils.getPairList(callback)
    }

    override fun getCoinContractPairList(callback: BaseCallback<List<String>>) {
        ContractTokenPairUtils.getPairList(callback, 7)
    }

    override fun startContractPairListActivityForResult(
        activity: Fragment,
        pair: String,
        requestCode: Int
    ) {
        // pairs containing "5" are coin-margined swaps
        val swapType = if (pair.contains("5"))
            // Type 7 is the same list that getCoinContractPairList asks for; every other pair uses
            // 4.
            7 else 4
        ContractTokenPairUtils.getPairList(
            { contractPairList: List<String> ->
                val dialog = ContractPairChoseDialog(
                    activity.requireActivity(),
                    contractPairList, pair
                )
                // flagCoin is set only for these pairs; other pairs keep the dialog's own value.
                if (pair.contains("5")) {
                    dialog.flagCoin = "5"
                }
                // The choice goes back through the fragment's onActivityResult with result code
                // Activity.RESULT_OK under the extra "intent_for_result".
                dialog.callback = BaseCallback { contractPair: String? ->
                    activity.onActivityResult(
                        requestCode,
                        Activity.RESULT_OK,
                        Intent().putExtra("intent_for_result", contractPair)
                    )
                }
                // The dialog opens only once the pair list has arrived, inside the load callback.
                dialog.show()
            },
            swapType
        )
    }

    override fun showFloatMarketWindow(context: Context) {
        FloatingMarketWindow.getInstance(context).show()
    }

    override fun startMarketWatcherActivity(context: Context) {
        ActivityRouter.router(context, FloatingMarketActivity::class.java)
    }

    override fun getHomeFavoriteContainerFragment(): BaseRefreshFragment {
        return HomeFavoriteContainerFragment()
    }

    /**
     * tag and account are passed on unchanged.
     */
    override fun startTradeCoinOption(context: Context, tokenPair: String, tag: Int, account: Int) {
        TradeMarketActivity.start(context, tokenPair, tag, account)
    }
}
