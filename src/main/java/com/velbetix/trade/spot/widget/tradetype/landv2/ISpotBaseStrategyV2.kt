package com.velbetix.trade.spot.widget.tradetype.landv2

import com.velbetix.trade.spot.widget.tradetype.SpotBaseStrategy

/**
 * A landscape strategy made of one buy and one sell strategy view, placed side by side.
 */
interface ISpotBaseStrategyV2 {
    fun getBuyStrategyView(): SpotBaseStrategy

    fun getSellStrategyView(): SpotBaseStrategy
}
