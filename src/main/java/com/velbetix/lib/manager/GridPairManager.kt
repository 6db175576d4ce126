/*
 * Keeps a singleton list of grid trading pair names, loaded from shared preferences when the
 * instance is built and refreshed through the gridTradePairs request. getData hands any cached
 * list to the callback at once and then always fetches, so a caller with cached data gets onSuc
 * twice. Each successful fetch refills the list in place, stamps updateTime and saves the list as
 * JSON under SHARE_C_COINVALUE. The parameterless request sets isQuesting, which needRequest
 * checks so background fetches do not overlap.
 */
package com.velbetix.lib.manager

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.net.NetCallback
import com.velbetix.lib.common.net.bean.ResponseError
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.common.utils.LogUtils
import com.velbetix.lib.config.ValueConstant
import com.velbetix.lib.model.BaseModelBeanV1
import com.velbetix.lib.model.MarginPairBean
import com.velbetix.lib.network.NetCallbackSimple
import com.velbetix.lib.network.net.BoxBaseRequestModel
import com.velbetix.lib.network.net.coinborrow_pairlist
import com.velbetix.lib.network.net.gridTradePairs
import com.velbetix.lib.shared.SharedPreferenceUtils
import com.trello.rxlifecycle3.LifecycleTransformer

/***栅格交易交易对管理**/
class GridPairManager private constructor() {
    /**
     * Starts at 0, so needRequest treats the list as stale until the first successful fetch, even
     * when preferences supplied data.
     */
    private var updateTime: Long = 0
    private var isQuesting = false
    /**
     * Assigned once in init and never replaced, so a list already passed to a callback later shows
     * refreshed contents.
     */
    private var mDataList: MutableList<String>

    object Factor {
        internal var mInstance = GridPairManager()
    }

    val requestModel: BoxBaseRequestModel<Any> by lazy {
        coinborrow_pairlist.buildOne<Any>(
            null,
            object :
                TypeToken<List<MarginPairBean?>?>() {}.type
        )
    }
     /**
      * Built lazily on first access, and both request overloads send through this single model.
      */
     val pairRequest by lazy {
        gridTradePairs.build(
            null,
            object :
                TypeToken<List<String?>?>() {}.type
        )
    }


    // Data is stale when empty or older than one day, and no request is running
    private fun needRequest(): Boolean {
        val sinceUpdate = System.currentTimeMillis() - updateTime
        return ((CollectionUtils.isEmpty(mDataList)
                || sinceUpdate > ValueConstant.ONE_DAY
                ) && !isQuesting)
    }

    init {
        // The empty-string default marks that nothing was saved yet, which leads to the empty-list
        // branch.
        val tmpMap = SharedPreferenceUtils.getString(SHARE_C_COINVALUE, "")
        if (TextUtils.isEmpty(tmpMap)) {
            LogUtils.d("ContractCoinValueManager", "mDataMap json null")
            mDataList = ArrayList()
        } else {
            mDataList = GsonUtils.getGson().fromJson(tmpMap, object :
                TypeToken<List<String?>?>() {}.type
            )
            LogUtils.d("ContractCoinValueManager", "mDataMap not null")
        }
    }

    private fun request(callback: NetCallback<List<String>>) {
        pairRequest.request(null, object : NetCallbackSimple<List<String>> {
            override fun onSuc(r: BaseModelBeanV1.ResultBeanX<List<String>>) {

                updateTime = System.currentTimeMillis()
                // Clearing and refilling keeps the same list object rather than assigning a new
                // one.
                mDataList.clear()
                mDataList.addAll(r.result)
                var json = GsonUtils.getGson().toJson(mDataList)
                LogUtils.d("ContractCoinValueManager", json)
                SharedPreferenceUtils.putString(SHARE_C_COINVALUE, json)
                callback.onSuc(mDataList)
            }

            override fun onFail(err: ResponseError): Boolean {
                // The failure result and lifecycle binding come from the caller's callback.
                return callback.onFail(err)
            }

            override fun bindLifecycle(): LifecycleTransformer<*> {
                return callback.bindLifecycle()
            }
        })
    }

    fun getData(callback: NetCallback<List<String>>) {
        if (CollectionUtils.isEmpty(mDataList)) {

            request(callback)
        } else {
            callback.onSuc(mDataList)
            // Example: with three cached pairs the callback first receives those three, then the
            // fetched list once the server answers.
            request(callback)
        }
    }

    /**
     * This refresh has no caller to notify, so it only updates the cache.
     */
    private fun request() {
        isQuesting = true
        pairRequest.request(null, object : NetCallbackSimple<List<String>> {
            override fun onSuc(r: BaseModelBeanV1.ResultBeanX<List<String>>) {
                updateTime = System.currentTimeMillis()
                isQuesting = false
                mDataList.clear()
                mDataList.addAll(r.result)
                var json = GsonUtils.getGson().toJson(mDataList)
                LogUtils.d("ContractCoinValueManager", json)
                SharedPreferenceUtils.putString(SHARE_C_COINVALUE, json)
            }

            override fun onFail(err: ResponseError): Boolean {
                // Reset on failure as well as success, so one failed fetch does not block later
                // ones.
                isQuesting = false
                return true
            }

            override fun bindLifecycle(): LifecycleTransformer<*>? {
                return null
            }
        })
    }

    companion object {
        private const val SHARE_C_COINVALUE = "GridPairManager_share"

        /**
         * Every access returns the one instance held by Factor.
         */
        val instance: GridPairManager
            get() = Factor.mInstance
    }
}
