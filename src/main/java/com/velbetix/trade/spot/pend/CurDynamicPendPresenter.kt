/*
 * Current-order tab for the dynamic strategy. It reuses CurPendPresenter's paging, label and push
 * handling, and is titled with the pop_strategy_dynamic_sp_sl string. It loads pages through
 * get_order_pending, with items parsed as DynamicPendBean.
 */
package com.velbetix.trade.spot.pend

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.model.CommPageBean
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.R
import com.velbetix.trade.activity.pend.PendType
import com.velbetix.trade.bean.DynamicPendBean
import com.velbetix.trade.bean.PendBean
import com.velbetix.trade.model.get_order_pending
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter

class CurDynamicPendPresenter(context: Context, accountType: TradeEnumType.AccountType) : CurPendPresenter<PendBean.ResultBeanX.ResultBean.ItemsBean>(
    context, context.getString(R.string.pop_strategy_dynamic_sp_sl),
    accountType
) {
    init {
        // The order_type field holds PendType.order_type_dynamic_sp, while the request sends
        // order_type 11 from getParams. The two are set separately.
        order_type = PendType.order_type_dynamic_sp
    }

    /**
     * Adds nothing to the adapter.
     */
    override fun initAdapter(adapter: MultiItemTypeAdapter<Any>) {
    }

    override fun getParams(params: HashMap<String, Any>): HashMap<String, Any> {
        // The base getParams returns the map unchanged, and order_type is written after it so 11
        // is always sent.
        super.getParams(params)
        params["order_type"] = 11
        return params
    }

    override fun initRequestModel(): BaseRequestModel<*, *> {
        // The anonymous TypeToken keeps the full generic type CommPageBean<DynamicPendBean?> for
        // Gson, which erasure would otherwise drop.
        val requestModel = get_order_pending.build(
            context,
            object : TypeToken<CommPageBean<DynamicPendBean?>?>() {}.type
        )
        return requestModel
    }
}
