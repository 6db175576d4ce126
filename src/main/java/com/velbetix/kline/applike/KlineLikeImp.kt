/*
 * Registers a KlineServiceImp under the key "KLINE_SERVICE" with ARouter on create, and removes
 * that registration on stop.
 */
package com.velbetix.kline.applike

import com.velbetix.lib.common.component.router.ARouter
import com.velbetix.lib.common.component.router.IApplicationLike

class KlineLikeImp : IApplicationLike {
    override fun onCreate() {
        ARouter.getInstance().addService("KLINE_SERVICE",KlineServiceImp())
    }

    override fun onStop() {
        ARouter.getInstance().removeService("KLINE_SERVICE")
    }
}
