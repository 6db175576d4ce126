/*
 * Named string events for RxBus and helpers that receive them on the main thread.
 */
package com.velbetix.lib.utils.rxutils

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

object Rx {

    const val EVE_ASSET_HIDE_CHANGE: String = "eve_asset_hide_change"
    const val STOP_MIDDLE_U_GRID: String = "stop_middle_u_grid"

    // 资产首页滚动
    const val ASSET_SCROLL_CHANGE: String = "asset_scroll_change"
    // BIX 首页更多展开/折叠状态
    const val BIX_HOME_SHOW_MORE: String = "bix_home_show_more"
    //交易页显示隐藏切换
    const val TRADE_HIDE: String = "trade_hide"
    const val TRADE_SHOW: String = "trade_show"


    /**
     * Emits the event name once straight away, then again on each post, so a handler also runs for
     * the current state before any post.
     */
    fun doAndListen(event: String): Flowable<String> {
        return Flowable.merge(
            Flowable.just(event),
            listen(event)
        )
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun doAndListen(events: Array<String>): Flowable<String> {
        return Flowable.merge(
            Flowable.just(""),
            listen(events)
        )
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun listen(events: Array<String>): Flowable<String> {
        return RxBus.listen(*events)
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun listen(event: String): Flowable<String> {
        return listen(arrayOf(event))
    }

}
