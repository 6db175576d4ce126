/*
 * Registers a new AccountServiceImp with the router under "ACCOUNT_SERVICE" on create and removes
 * that key on stop, so lookups succeed between those two calls.
 */
package com.velbetix.account.applike;

import com.velbetix.lib.common.component.router.ARouter;
import com.velbetix.lib.common.component.router.IApplicationLike;

public class AccountLike implements IApplicationLike {
    @Override
    public void onCreate() {
        ARouter.getInstance().addService("ACCOUNT_SERVICE", new AccountServiceImp());
    }


    @Override
    public void onStop() {
        ARouter.getInstance().removeService("ACCOUNT_SERVICE");
    }
}
