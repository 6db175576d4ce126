/*
 * Declares the app module's router-exposed entry points. They start the main page, optionally
 * reset; the start page; an app restart; a coin-pair picker that returns a result; and the main
 * page with the news dialog opened on a given check id.
 */
package com.velbetix.lib.component.app;

import android.content.Context;

import com.velbetix.lib.common.component.router.IComponentService;

public interface AppService extends IComponentService {

    /** 启动首页 */
    void startMainActivity(Context context);

    /** 启动首页 */
    void startMainActivity(Context context, boolean isResetApp);

    /** 启动引导页 */
    void startStartPageActivity(Context context);

    /**
     * Takes no arguments; the answer comes from the implementing module.
     */
    boolean isInHomePage();

    /**
     * 重启app
     * */
    void restartApp(Context context);

    /**
     * 选币页
     */
    void startCoinPairListForResult(Context context, String fromCoin, int requestCode, int resultTypeKey);


    /**
     * 启动首页并打开新闻弹窗
     */
    void startMainActivityAndOpenNewsDialog(Context context, int check);
}
