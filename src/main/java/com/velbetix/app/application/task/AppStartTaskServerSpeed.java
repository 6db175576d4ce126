/*
 * Checks network routes on the main thread during launch: it tests server speed unless this is a
 * test build, then requests the dynamic domain list and runs the domain speed test.
 */
package com.velbetix.app.application.task;

import com.velbetix.lib.common.config.AppConfig;
import com.velbetix.lib.network.domain.DomainSpeedManager;
import com.velbetix.lib.network.domain.DynamicDomain;
import com.velbetix.lib.network.domain.HttpServerManager;
import com.wxy.appstartfaster.task.AppStartTask;

/**
 * 检测线路信息
 */
public class AppStartTaskServerSpeed extends AppStartTask {
    @Override
    public boolean isRunOnMainThread() {
        return true;
    }

    @Override
    public void run() {
        // Skipped when AppConfig.TEST is set; otherwise called with 3000, where the foreground
        // handler passes 0.
        if (!AppConfig.TEST) {
            HttpServerManager.getInstance().testServerSpeed(3000L);
        }
        //线路
        DynamicDomain.requestDynamicDomain();
        DomainSpeedManager.Companion.getInstance().executeTestSpeed();
    }
}
