/*
 * Cross margin variant of the margin plan order; it differs only in sending order type 8 instead
 * of 7.
 */
package com.velbetix.trade.spot.model

import android.content.Context
import com.velbetix.lib.common.net.BaseRequestModel

class SpotMarginCrossPlanModel(
    context: Context,
    tradeRequst: BaseRequestModel<*, *>
) : SpotMarginPlanModel(context, tradeRequst) {

    override val order_type: Int
        get() = 8
}
