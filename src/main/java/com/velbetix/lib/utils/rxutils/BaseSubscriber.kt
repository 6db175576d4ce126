/*
 * Subscribes to a Flowable while registered in SubUtil under an owner object and a key, so the
 * owner can dispose it later. The AtomicReference holds the upstream Subscription, which
 * SubscriptionHelper sets once and swaps for CANCELLED on cancel. Subclasses supply onNext;
 * complete or error unbinds the entry and drops the owner.
 */
package com.velbetix.lib.utils.rxutils

import android.util.Log
import io.reactivex.disposables.Disposable
import io.reactivex.internal.subscriptions.SubscriptionHelper
import java.util.concurrent.atomic.AtomicReference
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

abstract class BaseSubscriber<T> : AtomicReference<Subscription?>, Subscriber<T>, Subscription, Disposable {
    var mObj: Any? = null
    val mKey: String

    constructor(obj: Any) {
        mObj = obj
        // Without an explicit key each instance gets a fresh one, so it never replaces another
        // binding.
        mKey = SubKey.getKey()
    }

    constructor(obj: Any, key: String) {
        mObj = obj
        mKey = key
    }

    override fun cancel() {
        SubscriptionHelper.cancel(this)
    }

    override fun dispose() {
        cancel()
    }

    override fun isDisposed(): Boolean {
        return get() === SubscriptionHelper.CANCELLED
    }

    override fun onComplete() {
        if (mObj != null) {
            // unbind also disposes this subscriber, cancelling its upstream; clearing mObj makes a
            // second terminal call skip the unbind.
            SubUtil.unbind(mObj!!, mKey)
            mObj = null
        }
    }

    override fun onError(t: Throwable) {
        if (mObj != null) {
            SubUtil.unbind(mObj!!, mKey)
            mObj = null
        }
        Log.e("Rx", "Subscriber Receive error!!")
        t.printStackTrace()
    }

    override fun onSubscribe(s: Subscription) {
        SubscriptionHelper.set(this, s)
        // mObj must be non-null here; a live subscriber already bound under the same key is
        // disposed.
        SubUtil.bind(mObj!!, this, mKey)
        request(Long.MAX_VALUE)
    }

    override fun request(n: Long) {
        get()!!.request(n)
    }

    companion object {
        private const val serialVersionUID = -7251123623737029452L
    }
}
