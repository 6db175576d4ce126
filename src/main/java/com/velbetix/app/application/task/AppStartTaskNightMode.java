/*
 * Initialises NightModeManager during launch, off the main thread since isRunOnMainThread returns
 * false, with the time recorded under initNightMode.
 */
package com.velbetix.app.application.task;

import com.velbetix.lib.manager.NightModeManager;
import com.velbetix.lib.utils.LaunchTimer;
import com.wxy.appstartfaster.task.AppStartTask;

public class AppStartTaskNightMode extends AppStartTask {
    @Override
    public boolean isRunOnMainThread() {
        return false;
    }

    @Override
    public void run() {
        LaunchTimer.startRecord();
        initNightMode();
        LaunchTimer.stopRecord("initNightMode");
    }

    private void initNightMode() {
        NightModeManager.INSTANCE.init();
    }
}
