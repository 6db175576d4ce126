/*
 * Passes position changes to a single callBack and tracks the one-key close state for every
 * registered listener. addPair stamps the bean with the current time and removePair sets that time
 * to 0, each before the bean is handed to callBack.
 */
package com.velbetix.trade.contract_coin.model

import android.os.Handler
import android.os.Looper

import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.model.BaseCoinReposBean

/**
 * desc   : 持仓相关管理类，持仓列表页面有而订单页面需要用的数据，都从这里管理
 */
open class PositionsManager {

    // 持仓变更回调
    var callBack: BaseCallback<BaseCoinReposBean>? = null

    // 一键平仓
    private var oneKeyCallBack: MutableList<BaseCallback<Boolean>> = ArrayList()

    /**
     * 标记当前的一键平仓状态
     */
    var isOneKeyClose : Boolean = false
        set(value) {
            // Only a real change notifies the listeners. Setting true schedules mRun to reset the
            // flag after 10 seconds on the main looper, and setting false cancels that reset, so a
            // repeated true does not restart the timer.
            if (field xor value){//状态不一样
                field = value
                oneKeyCallBack.forEach {
                    it.callback(value)
                }
                if (value){
                    mHandler.postDelayed(mRun, 10 * 1000L)
                } else {
                    mHandler.removeCallbacks(mRun)
                }
            }
        }

    val mHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * 一键平仓定时任务
     */
    val mRun = Runnable{
        isOneKeyClose = false
    }


    //减仓设置等
    fun addPair(bean: BaseCoinReposBean){
        bean.requestTime = System.currentTimeMillis()
        callBack?.callback(bean)
    }
    fun registOnekeyCallback(callBack: BaseCallback<Boolean>) {
        oneKeyCallBack.add(callBack)
    }

    fun removePair(bean: BaseCoinReposBean){
        bean.requestTime = 0
        callBack?.callback(bean)
    }


}
