/*
 * Loads paged insurance margin history for coin-margined contract pairs. It keeps the parent's
 * list state but fetches through a command-style query. The pair starts from the stored coin
 * contract pair and changes through a picker dialog; each pick rewrites mPair and coinSymbol, then
 * fires mPairChange so the caller can reload.
 */
package com.velbetix.trade.activity.rate.insurance

import android.annotation.SuppressLint
import android.content.Context
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.alias.AliasManager
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.model.BaseModelBeanV1
import com.velbetix.lib.model.CommPageBean
import com.velbetix.lib.network.rx.RxHttp
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.trade.activity.pend.weiget.ChooseContractPairDialog
import com.velbetix.trade.contract.orders.bean.SafeMarginItemBean
import com.velbetix.trade.model.getContractSafeMargin
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import io.reactivex.Observable

class CoinInsuranceListPresenter(context: Context) :
   UsdtInsuranceListPresenter(context) {
   /**
    * Built the first time selectPair opens it, and each pick from it goes to setPair.
    */
   val mChooseContractPairDialog: ChooseContractPairDialog by lazy {
      ChooseContractPairDialog(context, {
         setPair(it.pair)
      }, false)
   }

   /**
    * Expects "BASE/QUOTE": "BTC/USD" sets coinSymbol to "BTC" and mPair to "5BTC_USD". A pair with
    * no slash throws at split[1].
    */
   private fun setPair(pair: String) {
      val split = pair.split("/")
      coinSymbol = split[0]
      mPair = "5" + split[0] + "_" + split[1]
      mPairChange?.invoke()
   }
   /**
    * Runs after the parent's field initializers, so the stored pair replaces the parent's default
    * pair and symbol.
    */
   init {
      hasMorePair = true
      val coinContractTradeTokenPairs =
         SharedStatusUtils.getCoinContractTradeTokenPairs(context)
      val localP = coinContractTradeTokenPairs.split("/")
      coinSymbol = localP[0]
      mPair = "5" + localP[0] + "_" + localP[1]
   }
   /**
    * Returns params unchanged, because queryData adds pair, page and size itself.
    */
   override fun getParams(params: HashMap<String, Any>): HashMap<String, Any> {
      return params
   }

   override fun initRequestModel(): BaseRequestModel<*,*> {
      return getContractSafeMargin.build(context, object : TypeToken<CommPageBean<SafeMarginItemBean?>?>() {}.type)
   }
   override fun initAdapter(adapter: MultiItemTypeAdapter<Any>) {
   }


   /**
    * A page 1 reply that is not ahead of the current page clears the list first, and any other
    * page is appended. With page at 3, a reply for page 1 reloads from scratch, while a reply for
    * page 4 adds to the end.
    */
   fun onSucCall(bean: CommPageBean<SafeMarginItemBean>) {
      if (bean.page <= page) {
         if (bean.page <= 1){
            mData.clear()
         }
      }
      mData.addAll(bean.items)
      page = bean.page
      count = bean.count
      status = status_suc
   }
   fun queryData(page:Int):Observable<CommPageBean<SafeMarginItemBean>>{
      val map: HashMap<String, Any> = HashMap()
      map["cmd"] = "bcSafeMarginHistory"
      map["pair"] = mPair
      map["page"] = page
      map["size"] = 30
      // Unwraps the "result" object and then its inner result, so subscribers receive only the
      // page bean.
      return RxHttp.v1cQuery(map).map {
         val fromJson = GsonUtils.getGson().fromJson<BaseModelBeanV1.ResultBeanX<CommPageBean<SafeMarginItemBean>>>(it.getAsJsonObject("result"), object : TypeToken<BaseModelBeanV1.ResultBeanX<CommPageBean<SafeMarginItemBean>?>?>() {}.type)
         fromJson.result}
   }
   @SuppressLint("CheckResult")
   override fun request(p: Int) {
      isRequesting = true
      requestTime = System.currentTimeMillis()
      // doFinally runs on success and on failure, so mCallBck always sees isRequesting cleared.
      queryData(p).doFinally {
         isRequesting = false
         mCallBck?.invoke(this)
      }.subscribe({
         onSucCall(it)
      }, {
         status = status_fail
      })
   }

   override fun selectPair() {
      mChooseContractPairDialog.showBaseCoin(mPair)
   }

   override fun showPair(): String {
      return AliasManager.getAliasPair(mPair,"")
   }

}
