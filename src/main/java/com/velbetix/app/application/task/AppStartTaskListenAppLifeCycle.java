/*
 * Hooks app foreground and background changes during launch and reacts to each. The shared
 * isAppBackground flag on the application makes each callback act only on a real transition.
 * Coming to the foreground clears pending handler work, reloads market, favourite, rate and trade
 * data, retests server speed and tells APIBooster. Going to the background tells APIBooster and
 * reports the favourite sort order.
 */
package com.velbetix.app.application.task;

import android.os.Handler;

import com.velbetix.apibooster.core.APIBooster;
import com.velbetix.apibooster.ipc.transfer.AppLifecycle;
import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.common.utils.AppUtil;
import com.velbetix.lib.manager.FavoritePairsFetcher;
import com.velbetix.lib.manager.GetAllPairsModel;
import com.velbetix.lib.manager.MarketTreeManager;
import com.velbetix.lib.manager.PairsInfoManager;
import com.velbetix.lib.manager.RateDataManager;
import com.velbetix.lib.network.domain.HttpServerManager;
import com.velbetix.lib.utils.LaunchTimer;
import com.velbetix.lib.utils.favorite.FavoriteLocalUtils;
import com.velbetix.lib.websocketnew.pushmanager.LandingPairsManager;
import com.velbetix.trade.manager.TradeFeeManager;
import com.velbetix.trade.manager.UserContractLeverManager;
import com.wxy.appstartfaster.task.AppStartTask;

public class AppStartTaskListenAppLifeCycle extends AppStartTask {

    @Override
    public boolean isRunOnMainThread() {
        return true;
    }

    @Override
    public void run() {
        LaunchTimer.startRecord();
        listenAppLifeCycle();
        LaunchTimer.stopRecord("listenAppLifeCycle");
    }

    private void listenAppLifeCycle() {
        // AppUtil is initialised with the application before the callback is added.
        AppUtil.INSTANCE.init(BaseApplication.instance);
        AppUtil.INSTANCE.addAppLifecycleCallback(new AppUtil.LifeCycleCallback() {
            // Created while the task runs on the main thread, so it is bound to the main looper.
            final Handler handler = new Handler();

            @Override
            public void onAppForeground() {
                final BaseApplication mainApp = BaseApplication.instance;
                // Returns early unless the app was marked as in the background, so a repeated
                // foreground event does not reload data twice.
                if (!mainApp.isAppBackground) {
                    return;
                }
                mainApp.isAppBackground = false;
                // Passing null drops every pending callback and message queued on this handler.
                handler.removeCallbacksAndMessages(null);
                reloadData();
                // Called with 0 here, while the launch-time speed test in AppStartTaskServerSpeed
                // passes 3000.
                HttpServerManager.getInstance().testServerSpeed(0L);
                // The AppLifecycle flag is false for foreground and true for background, matching
                // the value stored in isAppBackground.
                APIBooster.getInstance().onAppLifecycleChanged(new AppLifecycle(false));

            }

            @Override
            public void onAppBackground() {
                final BaseApplication mainApp = BaseApplication.instance;
                // Same guard as onAppForeground, the other way round: a second background event is
                // ignored.
                if (mainApp.isAppBackground) {
                    return;
                }
                mainApp.isAppBackground = true;
                APIBooster.getInstance().onAppLifecycleChanged(new AppLifecycle(true));
                FavoriteLocalUtils.getInstance().reportSort();

            }
        });
    }

    /**
     * Fires the refresh requests in sequence on the calling thread; none of their results are
     * awaited here.
     */
    private static void reloadData() {
        GetAllPairsModel.INSTANCE.updateMarketAll(true, null);
        FavoritePairsFetcher.Companion.getInstance().fetchData(false);
        RateDataManager.getInstance().initRateData();

        LandingPairsManager.getInstance().requestLandingPairList();
        MarketTreeManager.INSTANCE.requestMarketTree(true, null, null);
        PairsInfoManager.getInstance().request();
        TradeFeeManager.getInstance().request();
        UserContractLeverManager.getInstance().request();
        // Two area pair lists are requested by fixed area ids, each with a null second argument.
        MarketTreeManager.INSTANCE.requestAreaPairList("35", null);
        MarketTreeManager.INSTANCE.requestAreaPairList("36", null);
        MarketTreeManager.INSTANCE.requestHoldCoinPairList(null);
    }
}
