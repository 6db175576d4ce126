/*
 * Keeps the coin list returned by the coin/coinList endpoint, plus a map from symbol to coin that
 * is rebuilt whenever the list changes. The list is cached as JSON through SharedStatusUtils and
 * loaded in init. The lookup methods read only the map: pair lookups answer only for the USDT
 * quote currency, and the USDT coin itself counts as supporting flash exchange and quick fiat.
 * request() refreshes the list, the cache and the map together, then passes the list to an
 * optional callback.
 */
package com.velbetix.lib.manager

import android.text.TextUtils
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.shared.SharedStatusUtils

object SampleMarketCoinsManager {

    private const val SAMPLE_MARKET_COINS = "sample_market_coins"
    /**
     * Built from mDataList by genMapByList; when two coins share a symbol, the later one in the
     * list wins.
     */
    private lateinit var mDataMap: HashMap<String, SampleMarketCoin>
    private var mDataList: ArrayList<SampleMarketCoin>

    init {
        val json = SharedStatusUtils.getString(SAMPLE_MARKET_COINS, "")
        mDataList = if (TextUtils.isEmpty(json)) {
            ArrayList<SampleMarketCoin>()
        } else {
            GsonUtils.getGson().fromJson(json, object : TypeToken<ArrayList<SampleMarketCoin>>() {}.type)
        }
        genMapByList()
    }

    private fun genMapByList() {
        mDataMap = HashMap<String, SampleMarketCoin>()
        mDataList.forEach {
            mDataMap.put(it.symbol, it)
        }
    }

    fun getListData(): ArrayList<SampleMarketCoin> {
        return mDataList
    }

    fun getListData(callback: BaseCallback<ArrayList<SampleMarketCoin>>) {
        // A non-empty cached list is returned at once without a refresh; only an empty list starts
        // a network request.
        if (mDataList.size > 0) {
            callback.callback(mDataList)
        } else {
            request(callback)
        }
    }

    fun getSampleMarketCoin(coin: String,currency:String): SampleMarketCoin? {
        if ("USDT" != currency)return null
        return mDataMap.get(coin)
    }

    fun isPairSupportLiteMode(symbol: String,currency: String): Boolean {
        if ("USDT" != currency)return false
        return  mDataMap.containsKey(symbol)
    }

    fun isCoinSupportFlashExchange(symbol: String): Boolean {
        // Example: "USDT" returns true even when it is not in the map; any other symbol needs a
        // map entry whose flash is "1".
        return mDataMap.get(symbol)?.flash == "1" || "USDT" == symbol
    }

    fun isCoinSupportQuickFiat(symbol: String): Boolean {
        return mDataMap.get(symbol)?.fiat == "1" || "USDT" == symbol
    }

    /**
     *  请求币种列表并缓存
     */
    fun request(callback: BaseCallback<ArrayList<SampleMarketCoin>>?) {
        val map = LinkedHashMap<String, Any>()
        map.put("is_return_usdt", "1")
        RxHttpV3.flash("coin/coinList", map)
            .map { t: JsonObject ->
                val bean: BaseModelBeanV3<JsonObject> = GsonUtils.getGson().fromJson(
                    t,
                    object : TypeToken<BaseModelBeanV3<JsonObject>>() {}.type
                )
                bean
            }
            .filter { t: BaseModelBeanV3<JsonObject> -> ErrorUtils.filterError(t) }
            .subscribe({ t: BaseModelBeanV3<JsonObject> ->
                val listElement = t.result.get("list")
                mDataList = GsonUtils.getGson().fromJson(listElement, object : TypeToken<ArrayList<SampleMarketCoin?>?>() {}.type)
                genMapByList()
                // Stores the raw list element, which has the same array shape that init parses
                // back into SampleMarketCoin objects.
                SharedStatusUtils.putString(SAMPLE_MARKET_COINS, GsonUtils.getGson().toJson(listElement))
                callback?.callback(mDataList)
            }, {
                // Failures only print the stack trace; the callback is not called.
                it?.printStackTrace()
            })
    }

    class SampleMarketCoin {
        var name: String = ""
        var symbol: String = ""
        var totalCap: String = ""
        var totalCapNum: String = ""
        var coinId: String = ""
        var fiat: String = ""
        var flash: String = ""
        var usdtPairId: String = ""
    }
}
