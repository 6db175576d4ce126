/*
 * Extensions that bind Flowable subscriptions to an owner through BaseSubscriber, show a keyed
 * loading dialog for a subscription's life, run network work off the main thread while filtering
 * failed BaseModelBeanV2 replies, and format profit text with a sign and a rise or fall colour.
 * subHttp adds the dialog only when loading is true and bindObj is an Activity.
 */
package com.velbetix.lib.utils.rxutils

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.manager.KResManager
import com.velbetix.lib.network.rx.ErrorUtils
import com.velbetix.lib.network.v2.BaseModelBeanV2
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

//订阅时，显示并处理等待框
fun <T> Flowable<T>.loading(
    context: Context,
    msg: String = "",
    isShow: Boolean = true,
    key: String
): Flowable<T> = doOnSubscribe {
    // With isShow false no dialog appears, yet completion, cancel and error still call dismiss
    // with the key.
    Ext.loading(context, msg, isShow, key)
}.doOnComplete {
    Ext.dismissLoading(key)
}.doOnCancel {
    Ext.dismissLoading(key)
}.doOnError {
    Ext.dismissLoading(key)
}

//订阅
fun <T> Flowable<T>.sub(
    bindObj: Any,
    next: (T) -> Unit
) {
    // A new key per call keeps repeated sub calls on one owner as separate bindings instead of
    // disposing each other.
    val key = SubKey.getKey()
    this.subscribe(object : BaseSubscriber<T>(bindObj, key) {
        override fun onNext(t: T) = next.invoke(t)
    })
}

//网络订阅，可选显示等待框
fun <T> Flowable<T>.subHttp(
    bindObj: Any,
    next: (T) -> Unit,
    key: String = SubKey.getKey(),
    loading: Boolean = false,
    fail: (Throwable) -> Unit = {},
    complete: () -> Unit = {}
) {
    (if (loading && bindObj is Activity)
        loading(bindObj, key = key)
    else this).subscribe(object : BaseSubscriber<T>(bindObj, key) {
        override fun onNext(t: T) = next.invoke(t)
        override fun onError(t: Throwable) {
            // The base call unbinds and logs before the caller's fail handler runs.
            super.onError(t)
            fail.invoke(t)
        }

        override fun onComplete() {
            super.onComplete()
            complete.invoke()
        }
    })
}

//切换线程，接口返回错误时统一处理，forceSub 决定是否继续下发
fun <T> Flowable<T>.handleHttp(
    forceSub: Boolean = false
): Flowable<T> = this.subscribeOn(ExecutorUtils.getRxJavaScheduler()).observeOn(AndroidSchedulers.mainThread()).filter { t ->
    if (t !is BaseModelBeanV2<*>) return@filter true
    // Items that are not BaseModelBeanV2 and successful replies pass; a failed reply goes to
    // ErrorUtils and then passes only when forceSub is true.
    if (t.status == BaseModelBeanV2.RESULT_SUC) return@filter true
    ErrorUtils.handleError(t.error.baseError)
    forceSub
}

/**
 * Example: "12.5" becomes "+12.5"; "-3" and "+3" stay as they are; "" becomes "+".
 */
fun String.getProfitSign() = if (!this.contains("-") && !this.contains("+")) "+$this" else this

fun String.getTextUpColor(context: Context): Int = ContextCompat.getColor(context, let {
    // A "-" anywhere picks the fall colour, otherwise the rise colour: "-0.5" falls, "0.5" rises.
    if (it.contains("-")) KResManager.tcFallColorRes else KResManager.tcRiseColorRes
})

/** [String.getProfitSign] and [String.getTextUpColor] for callers that pass the text. */
@JvmName("profitSignOf")
fun getProfitSign(text: String) = text.getProfitSign()

/**
 * The JvmName keeps this from clashing with the extension, which compiles to the same static
 * signature.
 */
@JvmName("textUpColorOf")
fun getTextUpColor(text: String, context: Context) = text.getTextUpColor(context)
