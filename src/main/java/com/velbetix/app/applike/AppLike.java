/*
 * Registers an AppServiceImp with the router under the key APP_SERVICE when created, and removes
 * that key again when stopped.
 */
package com.velbetix.app.applike;

import com.velbetix.lib.common.component.router.ARouter;
import com.velbetix.lib.common.component.router.IApplicationLike;

public class AppLike implements IApplicationLike {
    @Override
    public void onCreate() {
        ARouter.getInstance().addService("APP_SERVICE", new AppServiceImp());
    }

    @Override
    public void onStop() {
        ARouter.getInstance().removeService("APP_SERVICE");
    }
}
