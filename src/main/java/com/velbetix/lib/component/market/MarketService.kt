/*
 * Declares the market component's contract as an IComponentService, covering opening market
 * screens, fetching contract pair lists and obtaining market fragments. EmptyMarketService
 * implements it with toasts and empty bodies.
 */
package com.velbetix.lib.component.market

import android.content.Context
import androidx.fragment.app.Fragment
import com.velbetix.lib.base.BaseRefreshFragment
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.component.router.IComponentService

interface MarketService : IComponentService{

    /**
     * 启动合约币种选择
     */
    fun startContractPairListActivityForResult(activity: Fragment, pair:String, requestCode: Int)

    /**
     * 返回合约币种列表
     */
    fun getContractPairList(callback: BaseCallback<List<String>>)

    /**
     * Delivers a pair list through the callback; EmptyMarketService implements it without a toast
     * and without calling back.
     */
    fun getCoinContractPairList(callback: BaseCallback<List<String>>)


    /**
     * 启动自选管理界面
     */
    fun startMarketWatcherActivity(context: Context)

    fun showFloatMarketWindow(context: Context)
    /**
     * 首页自选添加Fragment
     */
    fun getHomeFavoriteContainerFragment(): BaseRefreshFragment

    fun getMarketFragment(): Fragment

    /**
     * 启动交易主界面
     */
    fun startTradeCoinOption(context: Context, tokenPair: String, tag: Int, account: Int)

}
