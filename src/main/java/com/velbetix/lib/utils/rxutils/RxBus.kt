/*
 * Event bus over one serialized PublishProcessor: post queues each event on the main-thread
 * Handler, which pushes it into the processor, and each listener filters by event class and by
 * check against its names. Subscribers see only events posted after they subscribe.
 */
package com.velbetix.lib.utils.rxutils

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

object RxBus {

    private val mProcessor = PublishProcessor.create<IRxEvent>()
        .toSerialized()

    private val mStickyEventMap: MutableMap<Class<*>, IRxEvent> = LinkedHashMap(16)

    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * 监听字符串事件
     */
    fun listen(vararg events: String): Flowable<String> {
        return listen(StringEvent::class.java, *events)
            .map({
                it.mEvent
            })
    }

    /**
     * 发送字符串事件
     */
    fun post(event: String) {
        // An empty name is dropped and never reaches listeners.
        if (TextUtils.isEmpty(event)) {
            return
        }
        post(StringEvent(event))
    }

    /**
     * 发送事件
     */
    fun post(event: IRxEvent) {
        // Emission happens later on the main thread, in the order posted, even when post is called
        // from another thread.
        mHandler.post({
            mProcessor.onNext(event)
        })
    }


    /**
     * 监听事件
     * @param events 事件字符串，通过check方法检测是否匹配，未提供时匹配所有
     */
    fun <T : IRxEvent> listen(
        eventClazz: Class<T>,
        vararg events: String
    ): Flowable<T> {
        return mProcessor
            .onBackpressureBuffer()
            .ofType(eventClazz)
            .filter { t ->
                if (events.isEmpty()) {
                    return@filter true
                }
                events.any { event ->
                    t.check(event)
                }
            }
    }

     interface IRxEvent {
        fun check(event: String):Boolean
    }

    class StringEvent(val mEvent: String): IRxEvent {
        override fun check(event: String):Boolean {
            return mEvent==event
        }
    }
}
