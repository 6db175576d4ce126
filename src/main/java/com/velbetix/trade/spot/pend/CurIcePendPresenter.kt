/*
 * Current-order tab for iceberg orders. It reuses CurPendPresenter's paging, label and push
 * handling, and is titled with the btr_iceberg_pending string. It loads pages through planPending,
 * with items parsed as BergPendBean items. Fixed query values are added in getParams.
 */
package com.velbetix.trade.spot.pend

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.lib.model.CommPageBean
import com.velbetix.lib.network.net.planPending
import com.velbetix.lib.type.TradeEnumType
import com.velbetix.trade.R
import com.velbetix.trade.bean.BergPendBean
import com.velbetix.trade.bean.PendBean

class CurIcePendPresenter(context: Context, accountType: TradeEnumType.AccountType) : CurPendPresenter<PendBean.ResultBeanX.ResultBean.ItemsBean>(
    context, context.getString(R.string.btr_iceberg_pending),
    accountType
) {
    init {
        // The order_type field is set to 20, while getParams sends order_type 0. The field and the
        // request parameter differ.
        super.order_type = 20
    }

    override fun initRequestModel(): BaseRequestModel<*,*> {
        // The anonymous TypeToken gives Gson the full generic page type despite erasure.
        val requestModel = planPending.build(
            context,
            object : TypeToken<CommPageBean<BergPendBean.ResultBeanX.ResultBean.ItemsBean?>?>() {}.type
        )
        return requestModel
    }

    override fun getParams(params: HashMap<String, Any>): HashMap<String, Any> {
        super.getParams(params)
        // Written after super, so these fixed values always reach the request.
        params["order_type"] = 0
        params["finish_flag"] = 1
        params["strategy_type"] = 1
        return params
    }

}
