/*
 * Declares what a contract positions repository offers the trading fragment. This covers lifecycle
 * calls (clear, refresh, channel registration), balance updates by asset object or by coin name,
 * and the position and stop-limit models. It also holds callback slots for pair changes,
 * unrealized-profit info, scrolling and hiding other contracts, and it extends the hide-status and
 * scroll observer interfaces.
 */
package com.velbetix.trade.contract_u

import com.google.android.material.tabs.TabLayout
import com.velbetix.lib.base.RxBaseFragment
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.component.fund.bean.CoinContractAsset
import com.velbetix.lib.utils.OnScrollObserver
import com.velbetix.trade.contract.interfa.OnHideOtherContractStatusChangedListener
import com.velbetix.trade.contract_coin.model.CoinStopLimitListModel
import com.velbetix.trade.contract_coin.model.PositionDataModel
import com.velbetix.trade.widget.TradeFilterWidgetView

interface IContractRepositories :OnHideOtherContractStatusChangedListener,
    OnScrollObserver {
    fun clear()
    val fragment: RxBaseFragment
    fun scrollToFirstPosition()
    fun showLeveragePop(pair: String, type: Int, maxLever: Int)
    fun setmCallbackListener(mCallbackListener: RefreshCallbackListener)
    fun emptyChange(): Boolean
    fun refresh()
    /**
     * BaseUContractFragment.setmBalance reads this to decide whether to show the unrealized-profit
     * row and the margin-rate or mark-price label.
     */
    fun hasShowPosition(): Boolean
    fun registChanel(pair: String)
    fun updateBalance(balance: CoinContractAsset?)
    fun updateBalance(coin: String)
    val positionDataModel: PositionDataModel
    val mStopLimitList: CoinStopLimitListModel
    var pairCallback: BaseCallback<String?>?
    var unProfitCallback: BaseCallback<PositionAssetsInfo?>?
    var mOnHideOtherContractStatusChangedListener: OnHideOtherContractStatusChangedListener?
    var scrollCallback: BaseCallback<Boolean?>?
    fun updateRepoPush(repoBean: Any)
    fun bindHoldPosTab(mTab: TabLayout.Tab?)
    fun bindTradeFilterWidgetView(tradeFilterWidgetView: TradeFilterWidgetView)
    interface RefreshCallbackListener {
        fun leverCallback()
    }
}
