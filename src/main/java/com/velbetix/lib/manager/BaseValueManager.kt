/*
 * Caches one server-provided value of type T in memory and in shared preferences, keyed by the
 * concrete subclass's class name so each subclass keeps its own entry. Construction reads any
 * saved JSON and parses it with mtype. requestUpdate sends an empty parameter map through the
 * subclass's requestModel, and a successful callback stores and persists a non-null result, while
 * a failure leaves the cached value as it was.
 */
package com.velbetix.lib.manager

import android.text.TextUtils
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.common.net.NetCallback
import com.velbetix.lib.common.net.bean.ResponseError
import com.velbetix.lib.common.utils.GsonUtils
import com.velbetix.lib.common.utils.LogUtils
import com.velbetix.lib.model.BaseModelBeanV1
import com.velbetix.lib.shared.SharedPreferenceUtils
import com.trello.rxlifecycle3.LifecycleTransformer
import java.lang.reflect.Type

abstract class BaseValueManager<T> : NetCallback<BaseModelBeanV1.ResultBeanX<T>>{
    private val TAG = javaClass.simpleName
    private val SHARE_KEY = javaClass.name
    var mDataMap:T?=null

    abstract  val requestModel: BaseRequestModel<*,*>

    fun requestUpdate(){
        requestModel.request( HashMap<String, Any>(),this)
    }

    abstract val mtype: Type

    init {
        val json = SharedPreferenceUtils.getString(SHARE_KEY, "")
        if (TextUtils.isEmpty(json)) {
            LogUtils.d(TAG, "mDataMap json null")
        } else {
            mDataMap = GsonUtils.getGson().fromJson(json, mtype)
            LogUtils.d(TAG, "mDataMap not null")
        }
    }

    /**
     * Null is ignored, so a missing result never erases the stored value; otherwise the field and
     * the preference entry are both replaced.
     */
    fun setmValueBean(valueBeanNew: T?) {
        if (valueBeanNew == null) {
            return
        }
        this.mDataMap = valueBeanNew
        val jsonString = GsonUtils.getGson().toJson(mDataMap)
        LogUtils.d("ContractCoinValueManager", jsonString)
        SharedPreferenceUtils.putString(SHARE_KEY, jsonString)
    }

    /**
     * Returning null ties the request to no lifecycle, so it is not cut short when a screen
     * closes.
     */
    override fun bindLifecycle(): LifecycleTransformer<*>? {
        return null
    }

    override fun onSuc(resultBeanX: BaseModelBeanV1.ResultBeanX<T>) {
        setmValueBean(resultBeanX.result)
    }

    override fun onFail(err: ResponseError): Boolean {
        return true
    }


}
