/*
 * Fetches paged insurance margin history for one contract pair from a REST endpoint and merges the
 * rows into the list state inherited from ListPresenter. mPair, coinSymbol and mPairChange are
 * open to subclasses, which can switch pairs and replace the fetch. request sets isRequesting and
 * requestTime, then reports through mCallBck when it is done.
 */
package com.velbetix.trade.activity.rate.insurance

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.model.CommPageBean
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.trade.contract.orders.bean.SafeMarginItemBean
import com.velbetix.trade.model.getContractSafeMargin
import com.velbetix.trade.spot.pend.ListPresenter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

open  class UsdtInsuranceListPresenter (val context: Context) :
   ListPresenter<SafeMarginItemBean>() {
   var mPair = "4BTC_USDT"
   var coinSymbol = "USDT"
   var hasMorePair = false
   var mPairChange :(()->Unit)?=null
   override fun getParams(params: HashMap<String, Any>): HashMap<String, Any> {
      // getOrPut keeps the page a caller passed in and falls back to the current page only when
      // none is given. size is forced to 90.
      params["pair"] = mPair
      params.getOrPut("page") { page }
      params["size"] = 90
      return params
   }

   override fun initRequestModel(): BaseRequestModel<*, *> {
      return getContractSafeMargin.build(context, object : TypeToken<CommPageBean<SafeMarginItemBean>?>() {}.type)
   }
   override fun initAdapter(adapter: MultiItemTypeAdapter<Any>) {
   }

   @SuppressLint("CheckResult")
   override fun request(p: Int) {
      isRequesting = true
      requestTime = System.currentTimeMillis()
      val map: HashMap<String, Any> = HashMap()
      map["page"] = p
      map["size"] = 20
      // getParams overwrites the size of 20 set above, so every request asks for 90 rows.
      RxHttpV3.cQueryGetV3("safe/margin/history", getParams(map)).map {
         GsonUtils.getGson().fromJson<BaseModelBeanV3<CommPageBean<SafeMarginItemBean>>>(it, object : TypeToken<BaseModelBeanV3<CommPageBean<SafeMarginItemBean>?>?>() {}.type)
      }.filter {
         // When filterError rejects a response, the load is marked failed and the response is
         // dropped. The success block is skipped, but doFinally still runs.
         val filterError = ErrorUtils.filterError(it)
         if (!filterError) status = status_fail
         filterError
      }.map {
         it.result
      }.doFinally {
         isRequesting = false
         mCallBck?.invoke(this)
      }.subscribe({
         // A page 1 reply replaces the list, and later pages are appended.
         if (it.page <= page) {
            if (it.page <= 1){
               mData.clear()
            }
         }
         mData.addAll(it.items)
         page = it.page
         count = it.count
         status = status_suc
      }, {
         status = status_fail
      })
   }

   /**
    * Shows only the symbol, "USDT" by default, not the full pair.
    */
   open fun showPair(): String {
      return coinSymbol
   }
   open fun selectPair() {
   }

}
