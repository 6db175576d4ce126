/*
 * Fetches each account-report section from the server as an RxJava stream, with one function per
 * report endpoint. Every function passes the caller's parameter map unchanged to
 * RxHttpV3.transPost, along with the expected bean class and the view. It keeps only responses
 * that ErrorUtils.filterError accepts and casts the response's result field to that bean. The
 * object holds no state, so the functions can be called in any order, and each returned Observable
 * sends nothing until it is subscribed.
 */
package com.velbetix.fund.analysis

import com.velbetix.fund.bean.AssetsTrendBean
import com.velbetix.fund.bean.ContractFundingFeesBean
import com.velbetix.fund.bean.ContractProfitTotallyBean
import com.velbetix.fund.bean.ContractTradeAggregateDataBean
import com.velbetix.fund.bean.ContractTradeFeesBean
import com.velbetix.fund.bean.DailyProfitBean
import com.velbetix.fund.bean.HoldCoinsBean
import com.velbetix.fund.bean.TradeProfitBean
import com.velbetix.fund.bean.TransferInOutAnalysisBean
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import io.reactivex.Observable

object AssetsAnalysisModel {
    /**
     * A response rejected by filterError is dropped rather than raised as an error, so the stream
     * can complete without emitting anything. A result that is not an AssetsTrendBean makes the
     * cast throw, and RxJava delivers that to onError.
     */
    fun getAssetsTrend(baseView: IBaseView, params: Map<String, Any?>): Observable<AssetsTrendBean> {
        return  RxHttpV3.transPost("accountReport/balanceChange", params, AssetsTrendBean::class.java, baseView)
            .filter { result: BaseModelBeanV3<*> -> ErrorUtils.filterError(result) }
            .map { result: BaseModelBeanV3<*> ->  result.result as AssetsTrendBean}
    }

    /**
     * Follows the same request, filter and cast steps for funding fees; the class passed to
     * transPost must match the type in the cast.
     */
    fun getContractFundingFees(baseView: IBaseView, params: Map<String, Any?>): Observable<ContractFundingFeesBean> {
        return  RxHttpV3.transPost("accountReport/funds", params, ContractFundingFeesBean::class.java, baseView)
            .filter { result: BaseModelBeanV3<*> -> ErrorUtils.filterError(result) }
            .map { result: BaseModelBeanV3<*> ->  result.result as ContractFundingFeesBean}
    }

    /**
     * An empty completion here means the reply failed the error filter, not that the aggregate
     * figures are zero.
     */
    fun getContractSummary(baseView: IBaseView, params: Map<String, Any?>): Observable<ContractTradeAggregateDataBean> {
        return  RxHttpV3.transPost("accountReport/contractSummary", params, ContractTradeAggregateDataBean::class.java, baseView)
            .filter { result: BaseModelBeanV3<*> -> ErrorUtils.filterError(result) }
            .map { result: BaseModelBeanV3<*> ->  result.result as ContractTradeAggregateDataBean}
    }

    /**
     * Each call sends its own request, so repeating a call with the same params fetches the data
     * again.
     */
    fun getContractTotalProfit(baseView: IBaseView, params: Map<String, Any?>): Observable<ContractProfitTotallyBean> {
        return  RxHttpV3.transPost("accountReport/contractTotalProfit", params, ContractProfitTotallyBean::class.java, baseView)
            .filter { result: BaseModelBeanV3<*> -> ErrorUtils.filterError(result) }
            .map { result: BaseModelBeanV3<*> ->  result.result as ContractProfitTotallyBean}
    }

    /**
     * Fee data follows the same request, filter and cast steps, so a mismatched result type also
     * ends in onError.
     */
    fun getContractTradeFees(baseView: IBaseView, params: Map<String, Any?>): Observable<ContractTradeFeesBean> {
        return  RxHttpV3.transPost("accountReport/fees", params, ContractTradeFeesBean::class.java, baseView)
            .filter { result: BaseModelBeanV3<*> -> ErrorUtils.filterError(result) }
            .map { result: BaseModelBeanV3<*> ->  result.result as ContractTradeFeesBean}
    }

    /**
     * The params map goes to transPost as is, so any date range for the chosen period must already
     * be in it.
     */
    fun getDailyProfit(baseView: IBaseView, params: Map<String, Any?>): Observable<DailyProfitBean> {
        return  RxHttpV3.transPost("accountReport/dayProfit", params, DailyProfitBean::class.java, baseView)
            .filter { result: BaseModelBeanV3<*> -> ErrorUtils.filterError(result) }
            .map { result: BaseModelBeanV3<*> ->  result.result as DailyProfitBean}
    }

    /**
     * Holdings follow the same request, filter and cast steps, and a rejected reply yields no
     * item.
     */
    fun getHoldCoins(baseView: IBaseView, params: Map<String, Any?>): Observable<HoldCoinsBean> {
        return  RxHttpV3.transPost("accountReport/holdCoins", params, HoldCoinsBean::class.java, baseView)
            .filter { result: BaseModelBeanV3<*> -> ErrorUtils.filterError(result) }
            .map { result: BaseModelBeanV3<*> ->  result.result as HoldCoinsBean}
    }

    /**
     * Trade profit differs from the contract total-profit call only in its endpoint and bean type.
     */
    fun getTradeProfit(baseView: IBaseView, params: Map<String, Any?>): Observable<TradeProfitBean> {
        return  RxHttpV3.transPost("accountReport/tradeProfit", params, TradeProfitBean::class.java, baseView)
            .filter { result: BaseModelBeanV3<*> -> ErrorUtils.filterError(result) }
            .map { result: BaseModelBeanV3<*> ->  result.result as TradeProfitBean}
    }

    /**
     * Transfer data follows the same request, filter and cast steps, and a rejected reply yields
     * no item.
     */
    fun getTransferInOut(baseView: IBaseView, params: Map<String, Any?>): Observable<TransferInOutAnalysisBean> {
        return  RxHttpV3.transPost("accountReport/transferInOrOut", params, TransferInOutAnalysisBean::class.java, baseView)
            .filter { result: BaseModelBeanV3<*> -> ErrorUtils.filterError(result) }
            .map { result: BaseModelBeanV3<*> ->  result.result as TransferInOutAnalysisBean}
    }

}
