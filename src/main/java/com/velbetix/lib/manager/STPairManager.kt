/*
 * Keeps a per-pair map of notice records, loaded from shared preferences on first use and replaced
 * by request(), and answers from it whether a pair has a risk notice (type 1) or is marked ST
 * (type 2). showAlertMsg shows that notice in a dialog. It records the record's id per pair in a
 * second persisted map, so each notice is shown once until the server sends a new id. Calls made
 * before request() completes see the map from the last successful fetch, or an empty one.
 */
package com.velbetix.lib.manager

import android.content.Context
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.R
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.common.net.bean.ResponseError
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.common.utils.LogUtils
import com.velbetix.lib.dialog.CommConfirmTipDialog
import com.velbetix.lib.model.BaseModelBeanV1
import com.velbetix.lib.model.STPairBean
import com.velbetix.lib.network.NetCallbackSimple
import com.velbetix.lib.network.net.st_pairTips
import com.velbetix.lib.shared.SharedPreferenceUtils
import com.velbetix.lib.utils.LanguageUtils
import com.trello.rxlifecycle3.LifecycleTransformer

object STPairManager {
    /**
     * Keyed by pair string and replaced as a whole, never edited in place.
     */
    internal var mDataList: Map<String, STPairBean>

    public val requestModel : BaseRequestModel<*, *> by lazy {
        st_pairTips.build(null, object : TypeToken<Map<String, STPairBean>>() {}.type)
    }


    /**
     * Maps each pair to the id of the last notice shown for it; it is persisted under the _show
     * key so the show-once rule survives restarts.
     */
    private var mPairShow:MutableMap<String, String> = mutableMapOf()


    internal const val SHARE_C_COINVALUE = "STPairManager_share"
    private const val  SHARE_C_COINVALUE_show = "STPairManager_share_show_v2"
    init {
        val json = SharedPreferenceUtils.getString(SHARE_C_COINVALUE, "")
        if (TextUtils.isEmpty(json)) {
            LogUtils.d("ContractCoinValueManager", "mDataMap json null")
            mDataList = mutableMapOf()
        } else {
            mDataList = GsonUtils.getGson().fromJson(json, object : TypeToken<Map<String, STPairBean>>() {}.type)
            LogUtils.d("ContractCoinValueManager", "mDataMap not null")
        }

        val showJson = SharedPreferenceUtils.getString(SHARE_C_COINVALUE_show, "")
        if (TextUtils.isEmpty(showJson)) {
            mPairShow = mutableMapOf()
        } else {
            mPairShow = GsonUtils.getGson().fromJson(showJson, object : TypeToken<Map<String, String>>() {}.type)

        }

    }

    private fun updateShowShare(){
        SharedPreferenceUtils.putString(SHARE_C_COINVALUE_show, GsonUtils.getGson().toJson(mPairShow))
    }

    fun getAlartMsg(pair:String):String?{
        val bean = mDataList[pair]
        // Only type 1 gives a message: Chinese text when the app language is Chinese, English
        // otherwise. Any other type or an unknown pair gives null.
        if (bean?.type == 1) return if (LanguageUtils.isLangCn()) bean?.msg?.zh else bean?.msg?.en
        return null

    }

    fun showAlertMsg(context: Context,pair:String){
        val alartMsg = getAlartMsg(pair)
        if (alartMsg != null) {
            // Example: once the notice with id "a" has been shown for a pair, this returns early
            // until that pair's server record has a different id, such as "b".
            if (TextUtils.equals(mPairShow[pair], mDataList[pair]?.id)) return
            val dialog = CommConfirmTipDialog(context)
            dialog.show(context.getString(R.string.bcm_risk_notice), alartMsg)
            mPairShow[pair] = mDataList[pair]?.id!!
            // Saved straight away so that a later process start does not show the same notice
            // again.
            updateShowShare()
        }
    }

    fun isST(pair: String):Boolean{
        val bean = mDataList[pair]
        return bean?.type == 2
    }

    fun request() {
        requestModel.request(null,object: NetCallbackSimple<Map<String,STPairBean>>{
            override fun onSuc(result: BaseModelBeanV1.ResultBeanX<Map<String,STPairBean>>) {
                result as BaseModelBeanV1.ResultBeanX<Map<String,STPairBean>>
                // Swaps in the whole map and caches it under SHARE_C_COINVALUE, which init reads
                // on the next start; a failed request leaves the previous map in place.
                mDataList = result.result
                val json = GsonUtils.getGson().toJson(mDataList)
                LogUtils.d("ContractCoinValueManager", json)
                SharedPreferenceUtils.putString(SHARE_C_COINVALUE, json)
            }

            override fun onFail(error: ResponseError?): Boolean {
                return true
            }

            override fun bindLifecycle(): LifecycleTransformer<Any>? {
                return null
            }
        })
    }
}
