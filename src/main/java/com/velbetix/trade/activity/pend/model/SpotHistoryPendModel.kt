/*
 * History order model for spot ItemsBean rows, whose request model comes lazily from
 * get_order_pending, with SpotHistoryPendItemsTypeToken supplying Gson the element list type.
 */
package com.velbetix.trade.activity.pend.model

import android.content.Context
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.trade.bean.PendHistoryBean
import com.velbetix.trade.model.get_order_pending

/**
 * 历史委托
 */
open class SpotHistoryPendModel(context: Context, name: String, order_type: Int = 0) :
    BaseSpotHistoryPendModel<PendHistoryBean.ResultBeanX.ResultBean.ItemsBean>(
        context, name, order_type
    ) {
    override val mRequestModel: BaseRequestModel<*, *> by lazy {
        get_order_pending.build(mContext, SpotHistoryPendItemsTypeToken().type)
    }
}
