/*
 * Lists settled trade records fetched through get_trading_record and parsed into
 * OrderHistoryListBean items. Unlike the two order presenters, it sends no market key, only
 * status=settled plus an optional pair, on top of the params the parent fills.
 */
package com.velbetix.trade.spot.pend

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.model.OrderHistoryListBean
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.R
import com.velbetix.trade.model.get_trading_record

open class SpotTradingRecordListPresenter (
    context: Context,
    accountType: TradeEnumType.AccountType,
    name: String = context.getString(R.string.btr_trading_record)
) : CurPendPresenter<OrderHistoryListBean.ResultBeanX.ResultBean.ItemsBean>(context, name, accountType){


    override fun getParams(params: HashMap<String,Any>): HashMap<String, Any> {
        super.getParams(params)
        // Only the status key is added here. No market key is set, unlike the order presenters.
        params["status"] = "settled"
        if (isFilter){
            // Pair key is coin_symbol, an underscore, then currency_symbol, for example "A_B".
            params["symbol"] = "$coin_symbol" + "_" + "$currency_symbol"
        }
        return params
    }

    override fun initRequestModel(): BaseRequestModel<*, *> {
        // The TypeToken keeps the list's element type so Gson parses each entry as
        // OrderHistoryListBean ItemsBean.
        return get_trading_record.build(
            context, object : TypeToken<java.util.ArrayList<OrderHistoryListBean.ResultBeanX.ResultBean.ItemsBean>>() {}.type)
    }

    override fun updateTextView() {
        // Shows the plain name with no item count.
        mTextView?.setText(name)
    }
}
