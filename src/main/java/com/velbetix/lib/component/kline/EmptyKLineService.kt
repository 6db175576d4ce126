/*
 * Placeholder KlineService that opens no K-line screen and no popup. Every startPortraitKline
 * overload and showPriceComparisonPop only show the same short toast. They ignore the context,
 * pair, account type, tracking page and market pair type. startSimpleKLineActivity does nothing at
 * all, not even a toast.
 */
package com.velbetix.lib.component.kline

import android.app.Activity
import android.content.Context
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.java8.Consumer
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.manager.MarketTreeManager
import com.velbetix.lib.model.MarketBean
import com.velbetix.lib.utils.ShenCeUtils

class EmptyKLineService : KlineService {
  /**
   * The toast goes through BaseApplication.instance, so a null context is accepted here and in the
   * other overloads.
   */
  override fun startPortraitKline(context: Context?, coin_twain: String?, accountType: Int) {
    ToastUtils.showShort(BaseApplication.instance, "没有添加K线组件")
  }

  override fun startPortraitKline(context: Context?, coin_twain: String?, accountType: Int, fromPage: ShenCeUtils.TrackPage) {
    ToastUtils.showShort(BaseApplication.instance, "没有添加K线组件")
  }

  override fun startPortraitKline(context: Context?, coin_twain: String?, accountType: Int, isTagPriceKLine: Boolean, fromPage: ShenCeUtils.TrackPage) {
    ToastUtils.showShort(BaseApplication.instance, "没有添加K线组件")
  }

  override fun startPortraitKline(context: Context?, coin_twain: String?, accountType: Int, fromPage: ShenCeUtils.TrackPage, marketPairType: MarketTreeManager.MarketPairType) {
    ToastUtils.showShort(BaseApplication.instance, "没有添加K线组件")
  }

  override fun startPortraitKline(context: Context?, coin_twain: String?, accountType: Int, fromPage: ShenCeUtils.TrackPage, marketPairType: MarketTreeManager.MarketPairType, isTagPriceKLine: Boolean) {
    ToastUtils.showShort(BaseApplication.instance, "没有添加K线组件")
  }

  override fun startSimpleKLineActivity(context: Context, symbol: String, currency: String) {}

  /**
   * The listener is never called, so the caller receives no ResultBean, not even null.
   */
  override fun showPriceComparisonPop(activity: Activity, coinSymbol: String, listener: Consumer<MarketBean.ResultBean?>) {
    ToastUtils.showShort(BaseApplication.instance, "没有添加K线组件")
  }
}
