/*
 * Implements the K-line service contract by showing a price comparison popup and sending every
 * portrait K-line request to TradeUtils.switchCoin. Each startPortraitKline overload passes the
 * pair and fixed false and true flags to switchCoin, and the overloads that take fromPage also
 * pass the tracking page. The overload that takes a MarketPairType is the only one that rewrites
 * the account type. It maps margin pair types to a MARGIN or MARGIN_CROSS flag before the switch,
 * and other types keep the caller's value.
 */
package com.velbetix.kline.applike

import android.app.Activity
import android.content.Context

import com.velbetix.kline.widget.comparison.PriceComparisonPop
import com.velbetix.lib.common.java8.Consumer
import com.velbetix.lib.component.kline.KlineService
import com.velbetix.lib.manager.MaginPairManager
import com.velbetix.lib.manager.MarketTreeManager.MarketPairType
import com.velbetix.lib.manager.MarketTreeManager.MarketPairType.MARGIN
import com.velbetix.lib.manager.MarketTreeManager.MarketPairType.MARGIN_CROSS
import com.velbetix.lib.manager.MarketTreeManager.MarketPairType.MARGIN_FIXED
import com.velbetix.lib.model.MarketBean.ResultBean
import com.velbetix.lib.shared.SharedStatusUtils.isShowMarginCross
import com.velbetix.lib.type.TradeEnumType.AccountType
import com.velbetix.lib.utils.ShenCeUtils.TrackPage
import com.velbetix.lib.utils.TradeUtils

class KlineServiceImp : KlineService {
    override fun showPriceComparisonPop(
        activity: Activity,
        coinSymbol: String,
        listener: Consumer<ResultBean?>
    ) {
        val pop = PriceComparisonPop(activity)
        // Each call builds a new popup. The click handler casts the clicked view's tag to
        // ResultBean, so item views must carry that tag or the cast throws. It notifies the
        // listener first and then dismisses the popup.
        pop.showPop(coinSymbol) { v ->
            listener.accept(v.tag as ResultBean)
            pop.dismmis()
        }
    }

    override fun startSimpleKLineActivity(context: Context, symbol: String, currency: String) {

    }


    /**
     * Switches to the pair under the AccountType resolved from the raw flag, with no tracking
     * page.
     */
    override fun startPortraitKline(context: Context?, coin_twain: String?, accountType: Int) {
        TradeUtils.switchCoin(
            AccountType.select(accountType),
            coin_twain,
            false,
            true
        )
    }

    /**
     * Same as the overload above, but also forwards fromPage to switchCoin for page tracking.
     */
    override fun startPortraitKline(
        context: Context?,
        coin_twain: String?,
        accountType: Int,
        fromPage: TrackPage
    ) {
        TradeUtils.switchCoin(
            fromPage,
            AccountType.select(accountType),
            coin_twain,
            false,
            true
        )
    }

    /**
     * Produces exactly the same switchCoin call as the fromPage overload above.
     */
    override fun startPortraitKline(
        context: Context?,
        coin_twain: String?,
        accountType: Int,
        isTagPriceKLine: Boolean,
        fromPage: TrackPage
    ) {
        TradeUtils.switchCoin(
            fromPage,
            AccountType.select(accountType),
            coin_twain,
            false,
            true
        )
    }

    /**
     * Delegates to the full overload with isTagPriceKLine set to false, so the market pair type
     * mapping below still applies.
     */
    override fun startPortraitKline(
        context: Context?,
        coin_twain: String?,
        accountType: Int,
        fromPage: TrackPage,
        marketPairType: MarketPairType
    ) {
        startPortraitKline(
            context,
            coin_twain,
            accountType,
            fromPage,
            marketPairType,
            isTagPriceKLine = false
        )
    }

    override fun startPortraitKline(
        context: Context?,
        coin_twain: String?,
        accountType: Int,
        fromPage: TrackPage,
        marketPairType: MarketPairType,
        isTagPriceKLine: Boolean
    ) {
        // Starts from the caller's flag. Only the margin branches replace it, so for any other
        // pair type the given accountType reaches switchCoin unchanged.
        var accountTypeValue = accountType
        when (marketPairType) {
            MARGIN -> {
                // For a generic MARGIN pair the manager's pair type decides the flag, and any
                // value other than 1, 2 or 3 leaves the caller's flag. coin_twain must be non-null
                // here or the !! throws.
                when (MaginPairManager.getInstance().getPairType(coin_twain!!)) {
                    1 -> {
                        accountTypeValue = AccountType.MARGIN.flag
                    }

                    2 -> {
                        accountTypeValue = AccountType.MARGIN_CROSS.flag
                    }

                    // Example: pair type 3 with isShowMarginCross() true yields MARGIN_CROSS.flag,
                    // and with it false yields MARGIN.flag.
                    3 -> {
                        accountTypeValue = when {
                            isShowMarginCross() -> AccountType.MARGIN_CROSS.flag
                            else -> AccountType.MARGIN.flag
                        }
                    }
                }
            }

            // Explicit fixed or cross pair types skip the manager lookup and force the matching
            // flag.
            MARGIN_FIXED -> {
                accountTypeValue = AccountType.MARGIN.flag
            }

            MARGIN_CROSS -> {
                accountTypeValue = AccountType.MARGIN_CROSS.flag
            }

            else -> {
            }
        }
        // The resolved flag is turned back into an AccountType, and the trailing false and true
        // match every other overload.
        TradeUtils.switchCoin(
            fromPage,
            AccountType.select(accountTypeValue),
            coin_twain,
            false,
            true
        )
    }

}
