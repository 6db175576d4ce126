package com.velbetix.trade.activity.pend.model

import com.google.gson.reflect.TypeToken
import com.velbetix.trade.bean.PendHistoryBean

/**
 * 历史订单
 */

class SpotHistoryPendItemsTypeToken :
    TypeToken<ArrayList<PendHistoryBean.ResultBeanX.ResultBean.ItemsBean>>() {

}
