/*
 * Lists the user's settled spot orders. getParams adds market=spot and status=settled to the
 * params the parent fills, plus a pair key when isFilter is set. initRequestModel builds
 * get_order_pending with a Gson type, so the response parses into PendHistoryBean items.
 */
package com.velbetix.trade.spot.pend

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.R
import com.velbetix.trade.bean.PendHistoryBean
import com.velbetix.trade.model.get_order_pending

open class SpotHistoryOrderPendingListPresenter(
    context: Context,
    accountType: TradeEnumType.AccountType,
    name: String = context.getString(R.string.btr_history_order_pending)
) : CurPendPresenter<PendHistoryBean.ResultBeanX.ResultBean.ItemsBean>(context, name, accountType){

    override fun getParams(params: HashMap<String,Any>): HashMap<String, Any> {
        super.getParams(params)
        params["market"] = "spot"
        params["status"] = "settled"
        if (isFilter){
            // Joins the two symbols with an underscore: "A" and "B" give "A_B". A null symbol
            // would be written into the template as the text "null".
            params["symbol"] = "$coin_symbol" + "_" + "$currency_symbol"
        }
        return params
    }

    override fun initRequestModel(): BaseRequestModel<*, *> {
        return get_order_pending.build(
            context, object : TypeToken<java.util.ArrayList<PendHistoryBean.ResultBeanX.ResultBean.ItemsBean>>() {}.type)
    }

    override fun updateTextView() {
        // Shows the plain name with no item count.
        mTextView?.setText(name)
    }
}
