/*
 * Holds the market page's pair tree as nested maps, built from a JSON "tree" array that is either
 * saved in SharedPreferences or fetched from the pairTypeTree/list endpoint. Both sources go
 * through processData. Each successful fetch saves the raw result before replacing mDataList, so
 * the next launch parses the same shape. getPairData serves the cache when it has entries and
 * fetches otherwise, while request always fetches.
 */
package com.velbetix.lib.manager

import android.annotation.SuppressLint
import android.text.TextUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.model.MarketPairBeanV2
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.shared.SharedPreferenceUtils
import com.velbetix.lib.utils.LanguageUtils

/**
 * 行情页面 币对 管理类
 */

object MarketPairManagerV3 {
    private val TAG =  javaClass.simpleName
    private const val MARKET_PAIR_MANAGER_SHARE_V3 = "MarketPairManager_share"

    /**
     * 行情币对数据，由树形结构解构而来
     * 会存储到 Shared
     */
    private var mDataList: Map<String, *> = if (TextUtils.isEmpty(SharedPreferenceUtils.getString(MARKET_PAIR_MANAGER_SHARE_V3, "")))
            /**
             * Evaluated once, when the object is first used; with nothing saved the map starts
             * empty.
             */
            mutableMapOf<String, Any>() else processData(GsonUtils.getGson().fromJson(SharedPreferenceUtils.getString(MARKET_PAIR_MANAGER_SHARE_V3, ""), JsonObject::class.java))

    private fun processData(data: JsonObject): MutableMap<String, Any> {
        // A tree that is empty, or whose top level is already a list of pairs, is not a map and so
        // yields an empty map.
        return processToMap(data.getAsJsonArray("tree")) as? MutableMap<String, Any> ?: mutableMapOf()
    }

    /**
     * jsonArray 解构  for 递归调用
     */
    @SuppressLint("NewApi")
    private fun processToMap(data: JsonArray?): Any {
        // Returns "" for a missing or empty array. A non-empty array whose first object has a
        // "pair" key is read whole as a leaf list of MarketPairBeanV2; otherwise each key of each
        // object maps to its array converted the same way, and a later duplicate key replaces the
        // earlier one. Example: [{"USDT":[{"pair":"BTC_USDT"}]}] becomes {"USDT":[bean]}.
        if (data == null || data.size() == 0) {
            return ""
        }
        if (data[0].asJsonObject.keySet().contains("pair")) {
            return GsonUtils.getGson().fromJson<List<MarketPairBeanV2>>(data, object : TypeToken<List<MarketPairBeanV2>>() {}.type)
        }
        val resp = mutableMapOf<String, Any>()

        data.forEach { jsonObject ->
            jsonObject.asJsonObject.keySet().forEach { key ->
                val nextData = jsonObject.asJsonObject.getAsJsonArray(key)
                resp[key] = processToMap(nextData)
            }
        }
        return resp
    }

    /**
     * 拉取币对相关数据
     */
    @SuppressLint("CheckResult")
    private fun requestPairData(callback: () -> Unit) {
        val params = mutableMapOf<String, Any>(
            "lang" to LanguageUtils.getLangForJson()
        )
        // A failed request, or a response rejected by ErrorUtils.filterError, ends without calling
        // callback, so a getPairData caller gets no answer in those cases.
        RxHttpV3.publicPostV3("pairTypeTree/list", params)
            .map { GsonUtils.getGson().fromJson<BaseModelBeanV3<JsonObject>>(it, object : TypeToken<BaseModelBeanV3<JsonObject>>() {}.type)
            }
            .filter { ErrorUtils.filterError(it) }
            .map { it.result }
            .subscribe({baseRespV2 ->
                SharedPreferenceUtils.putString(MARKET_PAIR_MANAGER_SHARE_V3, GsonUtils.getGson().toJson(baseRespV2))
                mDataList = processData(baseRespV2)
                callback()
            }) {
                it?.printStackTrace()
            }
    }


    fun getDataList(): Map<String, *>{
        return mDataList
    }

    /**
     * 外部调用入口，以便获取数据
     */
    fun getPairData( callback: BaseCallback<Map<String, *>>) {
        if (getDataList().isNotEmpty()) {
            callback.callback(getDataList())
        } else {
            request(callback)
        }
    }

    /**
     * Fetches even when the cache is filled; the callback, if given, receives the refreshed map.
     */
    fun request(callback: BaseCallback<Map<String, *>>?=null){
        requestPairData {
            callback?.callback(getDataList())
        }
    }

}
