/*
 * Registers the account module component with the router during launch, off the main thread, with
 * needWait false, and records the time taken.
 */
package com.velbetix.app.application.task;

import com.velbetix.lib.common.component.router.ARouter;
import com.velbetix.lib.utils.LaunchTimer;
import com.wxy.appstartfaster.task.AppStartTask;

public class AppStartTaskRegCompTPAccount extends AppStartTask {

    @Override
    public boolean isRunOnMainThread() {
        return false;
    }

    @Override
    public boolean needWait() {
        return false;
    }

    @Override
    public void run() {
        LaunchTimer.startRecord();
        // The component is named by a class name string, so renaming that class is not caught at
        // compile time.
        ARouter.registerComponent("com.velbetix.account.applike.AccountLike");
        LaunchTimer.stopRecord("MODULE_TP_ACCOUNT");
    }
}
