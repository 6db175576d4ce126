/*
 * Registers a FundServiceImp with ARouter under "FUND_SERVICE" when created, and removes that same
 * key on stop.
 */
package com.velbetix.fund.applike;

import com.velbetix.lib.common.component.router.ARouter;
import com.velbetix.lib.common.component.router.IApplicationLike;

public class FundLike implements IApplicationLike {
    @Override
    public void onCreate() {
        ARouter.getInstance().addService("FUND_SERVICE", new FundServiceImp());
    }

    @Override
    public void onStop() {
        ARouter.getInstance().removeService("FUND_SERVICE");
    }
}
