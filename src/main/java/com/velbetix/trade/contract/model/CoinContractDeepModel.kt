/*
 * Depth model for coin-margined contracts. Each processDepthDataBean call queues work on a
 * single-thread executor. That work builds ask and bid lists from DeepDataManager and posts the
 * combined DataBean back to the main thread. The super constructor gets empty strings, so channel
 * registration happens in init, and registChannel also sets the volume digits used when building
 * the lists.
 */
package com.velbetix.trade.contract.model

import android.text.TextUtils

import com.velbetix.apibooster.data.remote.socket.websocket.PushType
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.utils.thread.ExecutorUtils
import com.velbetix.lib.model.DepthDataBean.DataBean
import com.velbetix.lib.product.IProduct
import com.velbetix.lib.utils.HandlerManager
import com.velbetix.lib.websocketnew.pushmanager.DeepDataManager

/**
 * 币本位合约盘口深度图model
 */
class CoinContractDeepModel(symbol: String?, current: String?, product: IProduct) :
    ContractDeepModel("", "", product) {
    /** 张数位数  */
    var volDigit: Int = 2

    /**
     * Depth for this model is requested as a private push.
     */
    override fun getPushType(): PushType {
        return PushType.PRIVATE
    }

    /**
     * The callback always runs on the main handler. Because the executor is single-threaded,
     * queued builds finish in order.
     */
    override fun processDepthDataBean(callback: BaseCallback<DataBean?>) {
        val model = this
        ExecutorUtils.getProcessDeepDataSingleExecutor()
            .execute(object : Runnable {
                override fun run() {
                    val dataBean = DataBean()
                    // Fields are read when the task runs, not when it is queued, so a
                    // registChannel in between affects the result. Asks use numAsk with both flags
                    // true; bids use numBid with both false.
                    val askResultData = DeepDataManager.getInstance().getBaseCoinList(
                        model.channel, model.digit,
                        model.volDigit, model.numAsk, true, true
                    )
                    val bidResultData = DeepDataManager.getInstance().getBaseCoinList(
                        model.channel,
                        model.digit, model.volDigit, model.numBid, false,
                        false
                    )
                    dataBean.asks = askResultData
                    dataBean.bids = bidResultData
                    HandlerManager.getMainHandler().post(Runnable { callback.callback(dataBean) })
                }
            })
    }

    /**
     * Registers only when both symbol and current are non-empty; otherwise the caller must call
     * registChannel later.
     */
    init {
        if (!TextUtils.isEmpty(symbol)
            && !TextUtils.isEmpty(
                current
            )
        ) {
            registChannel(symbol!!, current!!)
        }
    }

    override fun registChannel(symbol: String, current: String) {
        super.registChannel(symbol, current)
       // Set after the super call. The exact literal symbol gives 4 digits; any other symbol,
       // including a case variant, gives 2.
       volDigit = if ( TextUtils.equals(symbol, "5BTC")) {
            4
        } else {
            2
        }
    }
}
