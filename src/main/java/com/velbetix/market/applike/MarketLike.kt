/*
 * Registers a new MarketServiceImp under "MARKET_SERVICE" when created and removes that
 * registration when stopped.
 */
package com.velbetix.market.applike

import com.velbetix.lib.common.component.router.ARouter
import com.velbetix.lib.common.component.router.IApplicationLike

class MarketLike : IApplicationLike {
    override fun onCreate() {
        ARouter.getInstance().addService("MARKET_SERVICE", MarketServiceImp())
    }

    override fun onStop() {
        ARouter.getInstance().removeService("MARKET_SERVICE")
    }

}
