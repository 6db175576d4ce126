/*
 * Loads bill type trees from the server and caches them in mDataMap, keyed by the language string
 * from LanguageUtils. checkData and any caller needing a tree go through getBillsTree, which
 * returns a non-empty cached tree or requests one and stores it. getType and getBillType read only
 * the cache for the current language, so they return null until a tree has been loaded.
 */
package com.velbetix.lib.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.dialog.BaseDialogUtils
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.model.BaseModelBeanV3
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.rx.RxHttpV3
import com.velbetix.lib.utils.LanguageUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

@SuppressLint("CheckResult")
object BillTypeV2Manager {
    val wallet = 1
    val token = 166
    val margin = 191
    val contract_u = 224
    val contract_c = 264
    val trade = 224
    /**
     * Maps a language key to the top-level nodes of that language's tree; only getBillsTree writes
     * it, after a response passes ErrorUtils.
     */
    val mDataMap = mutableMapOf<String,List<BillTypeV2Bean>>()
    var updateTime:Long = 0
    fun checkData(
        context: Context,
        callback: BaseCallback<Boolean>
    ) {
        var dialog:BaseDialogUtils? = null
        val lang = LanguageUtils.getLangForJson()
        // Only an Activity can host the progress dialog; other contexts load without one.
        if (context is Activity){
            dialog = ProgressDialog(context)
            dialog.show()
        }
        getBillsTree(lang)
            .doFinally {
                dialog?.dismiss()
                callback.callback(CollectionUtils.isNotEmpty(mDataMap[lang]))
            }
            .subscribe({}, {})
    }

    /**
     * Searches depth first under the top-level node whose id is type for the first node whose
     * bill_type is billsType; for example, getBillType(x, 5) returns the first node with bill_type
     * 5 under id x, or null.
     */
    fun getBillType(type:Int,billsType: Int):BillTypeV2Bean?{
        getType(type)?.let {
            it.forEach {bean->
                val subItem =getBillType(billsType,bean)
                if (subItem!=null){
                    return subItem
                }
            }
        }
        return null
    }
    /**
     * Checks the node before its children, so a match higher in the tree wins over a deeper one.
     */
    fun getBillType(type:Int,billsType: BillTypeV2Bean):BillTypeV2Bean?{
        if (billsType.bill_type == type){
            return billsType
        }
        billsType.children?.let {
            it.forEach { bean->
                val subItem =getBillType(type,bean)
                if (subItem!=null){
                    return subItem
                }
            }
        }
        return null
    }

    fun getBillsTree(lang:String): Observable<List<BillTypeV2Bean>> {
        // Only cached non-empty trees are served without a request
        return mDataMap[lang]?.takeIf { CollectionUtils.isNotEmpty(it) }?.let {
            Observable.just(it)
                .observeOn(AndroidSchedulers.mainThread())
        }?:kotlin.run {
            val params = mutableMapOf<String,Any>()
            params["lang"] = lang
            RxHttpV3.transferPostV3("bills/getTree",params)
                .map {
                    GsonUtils.getGson().fromJson(
                        it,
                        object :
                            TypeToken<BaseModelBeanV3<List<BillTypeV2Bean>?>>() {}.type
                    ) as BaseModelBeanV3<List<BillTypeV2Bean>>
                }
                .filter { ErrorUtils.filterError(it) }
                .map {
                    // An empty result is stored too, but getBillsTree ignores it and requests
                    // again on the next call.
                    mDataMap[lang] = it.result
                    it.result
                }
                .doOnError { ErrorUtils.onFailureWithToast(it) }
        }
    }
    /**
     * Returns the children of the first top-level node with a matching id, or null when nothing is
     * cached or nothing matches.
     */
    fun getType(type:Int):List<BillTypeV2Bean>?{
        mDataMap[LanguageUtils.getLangForJson()]
            ?.forEach {
                if (it.id == type){
                    return it.children
                }
            }
        return null
    }


}
