/*
 * Declares the component-service contract for opening K-line screens. Five startPortraitKline
 * overloads build on context, pair and account type, adding a tracking page, a market pair type
 * and an isTagPriceKLine flag in different combinations. A simple K-line screen opens by symbol
 * and currency. A price comparison popup hands back a nullable MarketBean.ResultBean through a
 * Consumer. EmptyKLineService implements all of these with toasts.
 */
package com.velbetix.lib.component.kline

import android.app.Activity
import android.content.Context
import com.velbetix.lib.common.component.router.IComponentService
import com.velbetix.lib.common.java8.Consumer
import com.velbetix.lib.manager.MarketTreeManager
import com.velbetix.lib.model.MarketBean
import com.velbetix.lib.utils.ShenCeUtils

interface KlineService : IComponentService {
  /**
   * 跳转到K线
   */
  fun startPortraitKline(context: Context?, coin_twain: String?, accountType: Int)
  fun startPortraitKline(context: Context?, coin_twain: String?, accountType: Int, fromPage: ShenCeUtils.TrackPage)
  fun startPortraitKline(context: Context?,
                         coin_twain: String?,
                         accountType: Int,
                         fromPage: ShenCeUtils.TrackPage,
                         marketPairType: MarketTreeManager.MarketPairType,
                         isTagPriceKLine: Boolean)

  /**
   * isTagPriceKLine comes before fromPage here but last in the six-argument overload. Each order
   * is a separate overload that every implementation must provide.
   */
  fun startPortraitKline(context: Context?,
                         coin_twain: String?,
                         accountType: Int,
                         isTagPriceKLine: Boolean,
                         fromPage: ShenCeUtils.TrackPage)

  fun startPortraitKline(context: Context?,
                         coin_twain: String?,
                         accountType: Int,
                         fromPage: ShenCeUtils.TrackPage,
                         marketPairType: MarketTreeManager.MarketPairType)


  fun startSimpleKLineActivity(context: Context, symbol: String, currency: String)


  fun showPriceComparisonPop(activity: Activity, coinSymbol: String, listener: Consumer<MarketBean.ResultBean?>)
}
