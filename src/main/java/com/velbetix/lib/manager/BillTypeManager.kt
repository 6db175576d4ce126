/*
 * Keeps one shared table of bill types per page, fetched from the server and cached in memory and
 * in SharedStatusUtils. The construction step restores the page-to-key-to-value lookup map from
 * stored JSON, so getMapType works before any request; the bean lists live only in memory. Both
 * request paths flatten the response into that lookup map and persist it before reporting to their
 * caller.
 */
package com.velbetix.lib.manager

import android.content.Context
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.common.net.bean.ResponseError
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.common.utils.LogUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.model.BaseModelBeanV1
import com.velbetix.lib.network.NetCallbackSimple
import com.velbetix.lib.network.net.type_billslist
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.LanguageUtils
import com.trello.rxlifecycle3.LifecycleTransformer

/**
 * 账单类别管理
 */
class BillTypeManager private constructor() :
    NetCallbackSimple<Map<String, List<BillTypeBean>>> {
    /**
     * Holds the single instance, created when Factor is first accessed; getInstance and instance
     * both read it.
     */
    object Factor {
        internal var mInstance = BillTypeManager()
    }

    companion object {
        /** The instance, for callers that ask for it by getInstance(). */
        @JvmName("theInstance")
        fun getInstance() = instance

        //钱包tab 资金类型
        val TYPE_WALLET = "0"

        //币币/币种列表/币种详情  资金类型
        val TYPE_TOKEN = "1"

        //杠杆列表 资金类型
        val TYPE_MARGIN = "2"

        val TYPE_CONTRACT = "3"

        //币本位合约 资金类型
        val TYPE_CONTRACT_COIN = "4"

        val TYPE_CONTRACT_DELIVERY = "5"

        val instance: BillTypeManager
            get() = Factor.mInstance
    }

    /**
     * Storage key for the persisted lookup map: this class's fully qualified name.
     */
    private val SHARE_C_COINVALUE = BillTypeManager::class.java.name
    /**
     * Parameters shared by both request paths; lang is overwritten before each request.
     */
    private val mParams: MutableMap<String, Any> by lazy {
        mutableMapOf()
    }

    private var mLanguage = ""
    /**
     * Receives requestUpdate results: true after a successful update, false on failure.
     * getListBean does not use it.
     */
    var onSuc: ((Boolean) -> Unit)? = null

    /**
     * Page key to bean list from the last successful response. It is not persisted, so it is null
     * after start until a request succeeds.
     */
    var mapList: Map<String, List<BillTypeBean>>? = null
    var updateTime: Long = 0

    internal val requestModel: BaseRequestModel<*, *> by lazy {
        type_billslist.build(
            null, object : TypeToken<Map<String, List<BillTypeBean>>>() {}.type
        )
    }

    /**
     * Page key to a flat map from bean key to value, covering top-level beans and their list
     * children.
     */
    @JvmField
    internal var mapData: MutableMap<String, Map<String, String>>

    init {
        // Restores what saveData stored. An empty or missing string leaves an empty map.
        val json = SharedStatusUtils.getString(SHARE_C_COINVALUE)
        val hasJson = !TextUtils.isEmpty(json)
        if (!hasJson) {
            mapData = mutableMapOf()
            LogUtils.d(SHARE_C_COINVALUE, "mDataMap json null")
        } else {
            mapData = GsonUtils.getGson()
                .fromJson(json, object : TypeToken<MutableMap<String, Map<String, String>>?>() {}.type)
            LogUtils.d(SHARE_C_COINVALUE, "mDataMap not null")
        }
    }

    override fun bindLifecycle(): LifecycleTransformer<*>? {
        return null
    }

    internal fun saveData() {
        val json = GsonUtils.getGson().toJson(mapData)
        LogUtils.d("ContractCoinValueManager", json)
        SharedStatusUtils.putString(SHARE_C_COINVALUE, json)
    }

    /**
     * 记录 key 与value 的
     */
    fun getMapType(page: String, type: String): String {
        // Returns "" when either the page or the type key is unknown.
        return mapData[page]?.get(type) ?: ""
    }

    fun getMapType(page: String): Map<String, String> {
        return mapData[page] ?: emptyMap()
    }

    /**
     * Reads only the memory cache and makes no request, so it stays empty until a request has
     * succeeded.
     */
    fun getListBean(page: String): List<BillTypeBean> {
        return mapList?.get(page) ?: emptyList()
    }

    //拉取账单数据
    fun getListBean(context: Context?, page: String, callback: BaseCallback<List<BillTypeBean>?>) {
        var progressDialog: ProgressDialog? = null
        val list = mapList?.get(page)
        // A cached non-empty list returns synchronously with no request. A null or empty cached
        // list triggers a fetch.
        if (CollectionUtils.isNotEmpty(list)) {
            callback.callback(list)
            return
        }
        mLanguage = LanguageUtils.getLangForJson()
        mParams["lang"] = mLanguage
        // Without a context no dialog is shown, but the request still runs.
        if (null != context) {
            progressDialog = ProgressDialog(context)
        }
        progressDialog?.show()
        requestModel.request(mParams, object :
            NetCallbackSimple<Map<String, List<BillTypeBean>>> {
            override fun bindLifecycle(): LifecycleTransformer<*>? {
                return null
            }

            override fun onFail(err: ResponseError?): Boolean {
                progressDialog?.dismiss()
                // The caller gets null on failure.
                callback.callback(null)
                return false
            }

            override fun onSuc(r: BaseModelBeanV1.ResultBeanX<Map<String, List<BillTypeBean>>>) {
                progressDialog?.dismiss()
                mapList = r.result
                updateTime = System.currentTimeMillis()
                // Clearing first drops pages missing from the new response. Children are written
                // after their parent, so a child with the same key overwrites it; for example,
                // parent a=A with child b=B gives {a=A, b=B}.
                mapData.clear()
                r.result.map {
                    val map = mutableMapOf<String, String>()
                    it.value.map { item ->
                        map[item.key] = item.value
                        item.list?.map { sun -> map[sun.key] = sun.value }
                    }
                    mapData[it.key] = map
                }
                saveData()
                // Returns the fresh list for page, or null if the response lacks that page.
                callback.callback(mapList?.get(page))
            }
        })
    }

    fun checkData(onSuc: ((Boolean) -> Unit)? = null) {
    }

    /**
     * Fetches with no dialog. The result comes back through this object's onFail and onSuc, which
     * report to the onSuc property.
     */
    fun requestUpdate() {
        mLanguage = LanguageUtils.getLangForJson()
        mParams["lang"] = mLanguage
        requestModel.request(mParams, this)
    }

    override fun onFail(err: ResponseError?): Boolean {
        onSuc?.invoke(false)
        return false
    }

    override fun onSuc(r: BaseModelBeanV1.ResultBeanX<Map<String, List<BillTypeBean>>>) {
        mapList = r.result
        updateTime = System.currentTimeMillis()
        // Same rebuild as the success path in getListBean: clear, flatten each page, then persist.
        mapData.clear()
        r.result.map {
            val map = mutableMapOf<String, String>()
            it.value.map { item ->
                map[item.key] = item.value
                item.list?.map { sun -> map[sun.key] = sun.value }
            }
            mapData[it.key] = map
        }
        saveData()
        onSuc?.invoke(true)
    }
}
