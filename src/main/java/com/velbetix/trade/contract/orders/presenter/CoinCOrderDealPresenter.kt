/*
 * Handles coin-margined order history. It stores pairs in display form and converts them back to
 * the "5"-prefixed, underscore-joined form only when building a request. Pages load through the
 * shared list request model.
 */
package com.velbetix.trade.contract.orders.presenter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.model.CommPageBean
import com.velbetix.trade.contract.orders.bean.CoinContractOrderHistoryBean
import com.velbetix.trade.model.contractBaseOrderHistoryList

class CoinCOrderDealPresenter(mContext: Context) :
    COrderDealPresenter<CoinContractOrderHistoryBean>(mContext) {

    // Turns a request symbol back into the display pair
    override var mPair: String = ""
        set(value) {
            field = if (!TextUtils.isEmpty(value)) {
                // For example "5BTC_USDT" is stored as "BTC/USDT"; every "5" character in the
                // value is removed.
                value.replace("_", "/").replace("5", "")
            } else {
                value
            }
        }

    override fun getRequestPair(): String {
        if (TextUtils.isEmpty(mPair)) {
            return mPair
        }
        // Reverses the setter: "BTC/USDT" is sent as "5BTC_USDT". An empty pair stays empty so
        // getParams omits the symbol.
        return "5" + mPair.replace("/", "_")
    }

    override fun initRequestModel(): BaseRequestModel<*, *> {
        return contractBaseOrderHistoryList.build(
            mContext,
            object : TypeToken<CommPageBean<CoinContractOrderHistoryBean>>() {}.type
        )
    }

    override fun selectCoin(view: View?) {
        mChooseContractPairDialog.showBaseCoin(mPair)
    }
}
