/*
 * Margin variant of the super-limit model whose getParam only calls the parent's, so it sends the
 * same parameters, including the po or tif flag.
 */
package com.velbetix.trade.spot.model

import android.content.Context
import com.velbetix.lib.common.net.BaseRequestModel
import com.velbetix.trade.spot.TradeOperationPresenter
import com.velbetix.trade.spot.widget.tradetype.SpotBaseStrategy

class SpotSuperLimitMarginModel(
    context: Context, tradeRequst: BaseRequestModel<*, *>
) : SpotSuperLimitModel(context, tradeRequst) {

    override fun getParam(
        presenter: TradeOperationPresenter,
        baseStrategyView: SpotBaseStrategy ): HashMap<String, Any> {
        return super.getParam(presenter, baseStrategyView)
    }
}
