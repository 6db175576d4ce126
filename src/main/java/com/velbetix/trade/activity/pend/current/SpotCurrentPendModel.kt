/*
 * Builds the spot account's current-order query on top of the base paging logic. It adds
 * spot-market and unsettled-status filters and parses the reply as a list of order items.
 */
package com.velbetix.trade.activity.pend.current

import android.content.Context
import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.common.utils.CollectionUtils
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.bean.PendBean
import com.velbetix.trade.bean.PendRequestParamBean
import com.velbetix.trade.model.get_order_pending

class SpotCurrentPendModel(
        context: Context,
        name: String,
        order_type: Int
) : BaseCurrentPendModel(context,
        name, TradeEnumType.AccountType.TOKEN, order_type) {
    /**
     * Uses the same ten-order cap as the contract model, but takes ids from ItemsBean entries, the
     * type that initRequestModel parses into.
     */
    override fun getBatchCancelOrders(): ArrayList<String> {
        val list = ArrayList<String>()
        if(CollectionUtils.isEmpty(mTradePageBean.mData)){
            return list
        }
        val firstOrders: List<*>
        if(mTradePageBean.mData.size > 10){
            firstOrders = mTradePageBean.mData.subList(0,10)
        }else{
            firstOrders = mTradePageBean.mData
        }

        firstOrders.let {
            for (i in it){
                if(i is PendBean.ResultBeanX.ResultBean.ItemsBean){
                    list.add(i.id)
                }
            }
        }
        return list
    }
    override fun getParams(params: HashMap<String, Any>, paramBean: PendRequestParamBean): Map<String, Any> {
        // params is the base class's freshly cleared mapParam; the base version only returns it,
        // so this call adds no keys.
        super.getParams(params, paramBean)
        params["side"] = paramBean.orderSide
        //现货市场
        params["market"] = "spot"
        //订单状态：未结算
        params["status"] = "unsettled"
        // symbol is sent only when both parts are present: coin "a" and currency "b" give "a_b".
        // Otherwise no symbol key is added.
        if (!TextUtils.isEmpty(paramBean.getmCoin()) && !TextUtils.isEmpty(paramBean.getmCurrency())) {
            params["symbol"] = (paramBean.getmCoin() + "_" + paramBean.getmCurrency())
        }
        return params
    }

    override fun initRequestModel(): BaseRequestModel<*, *> {
        return   get_order_pending.build(mContext,object : TypeToken<ArrayList<PendBean.ResultBeanX.ResultBean.ItemsBean>>() {}.type)
    }
}
