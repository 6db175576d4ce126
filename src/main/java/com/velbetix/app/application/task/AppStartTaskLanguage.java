/*
 * Applies the app's chosen language on the main thread during launch by calling changeAppLanguage
 * on the application instance, timed with LaunchTimer.
 */
package com.velbetix.app.application.task;

import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.utils.LaunchTimer;
import com.wxy.appstartfaster.task.AppStartTask;

public class AppStartTaskLanguage extends AppStartTask {

    @Override
    public boolean isRunOnMainThread() {
        return true;
    }

    @Override
    public void run() {
        LaunchTimer.startRecord();
        BaseApplication.instance.changeAppLanguage();
        LaunchTimer.stopRecord("切换语言");
    }
}
