/*
 * Registers a TradeServiceImp with ARouter under "TRADE_SERVICE" in onCreate and removes that same
 * key in onStop, so the two keys must match.
 */
package com.velbetix.trade.applike;

import com.velbetix.lib.common.component.router.ARouter;
import com.velbetix.lib.common.component.router.IApplicationLike;

public class TradeLike implements IApplicationLike {
    @Override
    public void onCreate() {
        ARouter.getInstance().addService("TRADE_SERVICE", new TradeServiceImp());
    }

    @Override
    public void onStop() {
        ARouter.getInstance().removeService("TRADE_SERVICE");
    }
}
