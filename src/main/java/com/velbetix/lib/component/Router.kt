/*
 * Router is a singleton whose getters look up each module's service by its IUIRouter key through
 * ARouter and cast the result to that module's interface. Most getters use a plain non-null cast,
 * so a missing or wrongly typed service throws at the call site. Only the app service has a
 * fallback, and the shortcut-buy getter never consults ARouter.
 */
package com.velbetix.lib.component

import android.content.Context
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.component.router.ARouter
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.component.account.AccountService
import com.velbetix.lib.component.app.AppService
import com.velbetix.lib.component.fund.FundService
import com.velbetix.lib.component.kline.KlineService
import com.velbetix.lib.component.market.MarketService
import com.velbetix.lib.component.shortcut_buy.EmptyShortcutService
import com.velbetix.lib.component.shortcut_buy.ShortcutBuyService
import com.velbetix.lib.component.trade.TradeService

/**
 * Module间互相调用的入口
 */
object Router {
    @JvmStatic
    fun getAccountService(): AccountService = ARouter.getInstance().getService(IUIRouter.ACCOUNT_SERVICE) as AccountService

    // Without a registered app service, the fallback below answers.
    @JvmStatic
    fun getAppService(): AppService = ARouter.getInstance().getService(IUIRouter.APP_SERVICE) as AppService? ?: object : AppService {

            // Each fallback method toasts through BaseApplication.instance rather than the passed
            // context, so it works even when that context could be unusable.
            override fun startStartPageActivity(context: Context) {
                ToastUtils.showShort(BaseApplication.instance, "没有添加AppService")
            }

            override fun restartApp(context: Context?) {
                // A null context returns silently with no toast; only startStartPageActivity takes
                // a non-null context and so has no such check.
                if (context == null) return
                ToastUtils.showShort(BaseApplication.instance, "没有添加AppService")
            }

            override fun startMainActivityAndOpenNewsDialog(context: Context?, type: Int) {
                if (context == null) return
                ToastUtils.showShort(BaseApplication.instance, "没有添加AppService")
            }

            // After the toast it reports false, so callers treat a missing app module as not being
            // on the home page.
            override fun isInHomePage(): Boolean{
                ToastUtils.showShort(BaseApplication.instance, "没有添加AppService")
                return false
            }

            // The coin pair, type and request code are ignored; no result ever comes back for
            // requestCode.
            override fun startCoinPairListForResult(
                context: Context?,
                coinPair: String,
                type: Int,
                requestCode: Int
            ) {
                if (context == null) return
                ToastUtils.showShort(BaseApplication.instance, "没有添加AppService")
            }

            override fun startMainActivity(context: Context?) {
                if (context == null) return
                ToastUtils.showShort(BaseApplication.instance, "没有添加AppService")
            }

            // This overload ignores isSwitchAppMode and behaves exactly like the one-argument
            // version.
            override fun startMainActivity(context: Context?,isSwitchAppMode:Boolean) {
                if (context == null) return
                ToastUtils.showShort(BaseApplication.instance, "没有添加AppService")
            }
        }

    /**
     * This getter and the three below it use the same cast as the account service, with no
     * fallback.
     */
    @JvmStatic
    fun getFundService(): FundService = ARouter.getInstance().getService(IUIRouter.FUND_SERVICE) as FundService

    @JvmStatic
    fun getMarketService(): MarketService = ARouter.getInstance().getService(IUIRouter.MARKET_SERVICE) as MarketService

    @JvmStatic
    fun getKlineService(): KlineService = ARouter.getInstance().getService(IUIRouter.KLINE_SERVICE) as KlineService

    @JvmStatic
    fun getTradeService(): TradeService = ARouter.getInstance().getService(IUIRouter.TRADE_SERVICE) as TradeService

    /**
     * Each call builds a new EmptyShortcutService and never queries ARouter; IUIRouter has no key
     * for this service.
     */
    @JvmStatic
    fun getShortcutBuyService(): ShortcutBuyService {
            return EmptyShortcutService()
        }
}
