/*
 * Builds the two network queries behind the funding-rate charts and returns them as RxJava
 * Observables for callers to subscribe to. queryPremiumIndex sends a command-style request through
 * RxHttp and parses the nested result object itself. queryUSDTBaseRateHistory uses a typed
 * RxHttpV3 GET and passes on only the responses that ErrorUtils.filterError accepts.
 */
package com.velbetix.trade.activity.rate.chart

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.base.IBaseView
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.model.BaseErrorBeanV3
import com.velbetix.lib.model.BaseModelBeanV1
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.model.CommPageBean
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttp
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.trade.activity.rate.bean.FundRateBean
import com.velbetix.trade.activity.rate.bean.UBaseFundRateHistoryBean
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.HashMap

object PremiumRatePresenter {
    fun queryPremiumIndex(
        slashPair: String,
        page: Int,
    ): Observable<CommPageBean<FundRateBean>> {
        val param: MutableMap<String, Any> = HashMap()
        param["cmd"] = "bcFundRateHistory"
        param["pair"] = slashPair
        param["page"] = page
        // Fixed page size of 90 entries, with page choosing which page is returned.
        param["size"] = 90

        return RxHttp.v1cQuery(param).map(Function<JsonObject, CommPageBean<FundRateBean>> { result ->
            val message = result.getAsJsonObject("result")
            val typeToken =
                object : TypeToken<BaseModelBeanV1.ResultBeanX<CommPageBean<FundRateBean>>>() {}
            val subBean =
                GsonUtils.getGson().fromJson<BaseModelBeanV1.ResultBeanX<CommPageBean<FundRateBean>>>(
                    message,
                    typeToken.type
                )
            return@Function subBean.result as CommPageBean<FundRateBean>
        })
    }

    fun queryUSDTBaseRateHistory(
        apiPair: String,
        baseView: IBaseView,
    ): Observable<UBaseFundRateHistoryBean?> {
        val param: MutableMap<String, Any> = HashMap()
        param["symbol"] = apiPair

        // Emissions for which ErrorUtils.filterError returns false are dropped and never reach the
        // map step.
        return RxHttpV3.v1Get("products/fundingRateList", param, UBaseFundRateHistoryBean::class.java, baseView)
            .filter { baseBeanV3HasData: BaseErrorBeanV3? ->
                ErrorUtils.filterError(
                    baseBeanV3HasData
                )
            }
            .map { baseModelBeanArrayV1: BaseModelBeanV3<*> ->
                val result = baseModelBeanArrayV1.result as UBaseFundRateHistoryBean?
                result
            }

    }

}
