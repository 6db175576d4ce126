/*
 * Lists the user's unsettled spot orders, built like the history presenter but asking for
 * status=unsettled and parsing PendBean items. SpotCurrentOrderPendingListPresenter extends it and
 * reads these items from mData to fill its pending-price map.
 */
package com.velbetix.trade.spot.pend

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.R
import com.velbetix.trade.bean.PendBean
import com.velbetix.trade.model.get_order_pending

open class SpotTradeCurrentOrderPendingListPresenter(
    context: Context,
    accountType: TradeEnumType.AccountType,
    name: String = context.getString(R.string.btr_current_order_pending)
) : CurPendPresenter<PendBean.ResultBeanX.ResultBean.ItemsBean>(context, name, accountType){

    override fun getParams(params: HashMap<String,Any>): HashMap<String, Any> {
        super.getParams(params)
        params["market"] = "spot"
        params["status"] = "unsettled"
        if (isFilter){
            // Pair key is coin_symbol, an underscore, then currency_symbol, for example "A_B".
            params["symbol"] = "$coin_symbol" + "_" + "$currency_symbol"
        }
        return params
    }

    override fun initRequestModel(): BaseRequestModel<*, *> {
        // The anonymous TypeToken subclass keeps the ArrayList element type at runtime, which a
        // plain class literal would lose, so Gson builds real ItemsBean objects.
        return get_order_pending.build(
        context, object : TypeToken<java.util.ArrayList<PendBean.ResultBeanX.ResultBean.ItemsBean>>() {}.type)
    }
}
