/*
 * Sets up the app process on startup and decides what to initialize by which process it runs in.
 * The main process wires string and view interception, local storage, toasts and a global Rx error
 * handler. It then runs two start tasks inline, starts service setup once app info arrives, fires
 * a batch of preload requests and hands nine more tasks to the start-task dispatcher. The booster
 * process only kills itself on any uncaught exception and starts crash reporting five seconds
 * later. Saved locale settings shape both the base context and the Resources returned to callers.
 */
package com.velbetix.app.application

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Handler
import android.text.TextUtils
import android.webkit.WebView

import com.blankj.utilcode.util.Utils
import com.google.android.material.mytextfield.TextInputLayoutViewTransformer
import com.velbetix.app.application.task.AppStartTaskAPIBooster
import com.velbetix.app.application.task.AppStartTaskLanguage
import com.velbetix.app.application.task.AppStartTaskListenAppLifeCycle
import com.velbetix.app.application.task.AppStartTaskNightMode
import com.velbetix.app.application.task.AppStartTaskRegCompModuleKLine
import com.velbetix.app.application.task.AppStartTaskRegCompTPAccount
import com.velbetix.app.application.task.AppStartTaskRegCompTPApp
import com.velbetix.app.application.task.AppStartTaskRegCompTPFund
import com.velbetix.app.application.task.AppStartTaskRegCompTPMarket
import com.velbetix.app.application.task.AppStartTaskRegCompTPTrade
import com.velbetix.app.application.task.AppStartTaskServerSpeed
import com.velbetix.app.manager.ServiceInit
import com.velbetix.app.ui.main.MainActivity
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.base.MainPresenter
import com.velbetix.lib.bugly.CrashReportManager
import com.velbetix.lib.common.helper.ActivityStackHelper
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.MMKVManager
import com.velbetix.lib.common.utils.ProcessUtils
import com.velbetix.lib.data.AppInfoService
import com.velbetix.lib.data.HomeEntranceService
import com.velbetix.lib.data.NetErrorManager
import com.velbetix.lib.manager.BcContractUnit
import com.velbetix.lib.manager.FavoritePairsFetcher
import com.velbetix.lib.manager.GetAllPairsModel
import com.velbetix.lib.manager.MarketTreeManager
import com.velbetix.lib.manager.NightModeManager
import com.velbetix.lib.manager.PairsInfoManager
import com.velbetix.lib.manager.RateDataManager
import com.velbetix.lib.manager.UContractUnit
import com.velbetix.lib.network.net.IPUtils
import com.velbetix.lib.network.rx.RetryStrategy
import com.velbetix.lib.shared.SharedStatusUtils
import com.velbetix.lib.utils.HandlerManager
import com.velbetix.lib.utils.LanguageUtils
import com.velbetix.lib.utils.LaunchTimer
import com.velbetix.lib.utils.networkmonitor.NetworkMonitor
import com.velbetix.lib.websocketnew.pushmanager.LandingPairsManager
import com.velbetix.lib.websocketnew.pushmanager.PairsMarketManager
import com.velbetix.trade.manager.TradeFeeManager
import com.velbetix.trade.manager.UserContractLeverManager
import com.uuzuche.lib_zxing.activity.ZXingLibrary
import com.wxy.appstartfaster.dispatcher.AppStartTaskDispatcher

import dev.b3nedikt.restring.Restring
import dev.b3nedikt.reword.Reword
import dev.b3nedikt.reword.RewordInterceptor
import dev.b3nedikt.viewpump.ViewPump

import io.reactivex.plugins.RxJavaPlugins

import java.util.Locale

import org.litepal.LitePal

class MyApplication : BaseApplication() {

    /**
     * Each emission of the app-info request calls ServiceInit.init, whose own flag turns every
     * call after the first into a no-op. The subscribe has no error callback, so a failed request
     * goes to the RxJava error handler set in onCreate.
     */
    @SuppressLint("CheckResult")
    private fun initSDKService() {
        val observable = AppInfoService.getAppInfoFromServer()
        observable.subscribe {
            ServiceInit.init()
        }
    }

    /**
     * 启动时预加载各类异步接口数据
     */
    private fun preloadData() {
        // Fetches all markets once, then starts repeated checks; most managers below follow the
        // same request-then-interval pattern.
        GetAllPairsModel.updateMarketAll()
        GetAllPairsModel.startIntervalCheck()

        FavoritePairsFetcher.getInstance().fetchData()

        IPUtils.updateIpCity()
        RateDataManager.getInstance().initRateData()
        LandingPairsManager.getInstance().requestLandingPairList()

        // Waits 5 seconds on the main handler before requesting, so this call runs after the rest
        // of onCreate has returned.
        HandlerManager.getMainHandler().postDelayed({
            NetErrorManager.requestData(
                "",
                ""
            )
        }, 5000)
        MarketTreeManager.requestMarketTree()
        MarketTreeManager.startIntervalCheck()
        PairsInfoManager.getInstance().request()
        PairsInfoManager.getInstance().startIntervalCheck()
        TradeFeeManager.instance.request()
        TradeFeeManager.instance.startIntervalCheck()

        UserContractLeverManager.instance.request()
        UserContractLeverManager.instance.startIntervalCheck()
        //获取首页功能入口
        HomeEntranceService.getFeaturesFromServer(1).subscribe()
        // Failures are resubscribed according to RetryStrategy.frequently, and the emitted result
        // is dropped.
        MainPresenter.totalAssets(null, 0, false)
            .retryWhen { RetryStrategy.frequently(it) }
            .subscribe()
        PairsMarketManager.getInstance().refreshRegister()

        MarketTreeManager.requestAreaPairList(
            "35",
            null
        )
        MarketTreeManager.requestAreaPairList(
            "36",
            null
        )
        MarketTreeManager.requestHoldCoinPairList()
        //刷新涨幅榜排行榜数据
        val presenter = MainPresenter
        // Four rank lists are requested: new coins, deal volume and price change, all descending,
        // plus price change ascending.
        presenter.getRankList(
            PairsMarketManager.Sort.NEW_COIN.by,
            PairsMarketManager.Order.DESC.by,
            null
        )

        presenter.getRankList(
            PairsMarketManager.Sort.DEAL_VOLUME.by,
            PairsMarketManager.Order.DESC.by,
            null
        )

        presenter.getRankList(
            PairsMarketManager.Sort.PRICE_CHANGE.by,
            PairsMarketManager.Order.DESC.by,
            null
        )
        presenter.getRankList(
            PairsMarketManager.Sort.PRICE_CHANGE.by,
            PairsMarketManager.Order.ASC.by,
            null
        )

    }

    /**
     * LaunchTimer measures this method. An empty saved language leaves the base context unchanged.
     * Otherwise the saved language and country build a Locale, for example ("en", "US"), and
     * LanguageUtils applies it to the context.
     */
    override fun attachBaseContext(base: Context) {
        LaunchTimer.startRecord()
        val language = SharedStatusUtils.getLanguage(base)
        val country = SharedStatusUtils.getCountry(base)
        if (!TextUtils.isEmpty(language)) {
            super.attachBaseContext(LanguageUtils.attachBaseContext(base, Locale(language, country)))
        } else {
            super.attachBaseContext(base)
        }
        LaunchTimer.stopRecord("attachBaseContext")
    }

    /**
     * 切换多语言
     *
     * @return Resources
     */
    override fun getResources(): Resources {
        // While MainActivity is the top activity, that activity's Resources are used instead of
        // the application's. Either way the result is wrapped by Restring before it is returned.
        var resources: Resources? = null
        if (ActivityStackHelper.getInstance().isTopActivity(MainActivity.cls)) {
            resources = ActivityStackHelper.getInstance().getTopActivity().resources
        } else {
            resources = super.getResources()
        }
        return Restring.wrapResources(this, resources!!)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes every configuration change to the night-mode manager after the platform handling.
        NightModeManager.updateUIModeWhenConfigurationChanged(newConfig)
    }

    override fun onCreate() {
        super.onCreate()

        // All UI, storage and network setup happens only in the main process; the booster process
        // gets just the crash handling below.
        if (ProcessUtils.isMainProcess(this)) {
            // 预先创建一个 WebView，出错时忽略
            try {
                WebView(this)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Restring is set up before the transformer is registered and ViewPump is initialized,
            // so views inflated afterwards pass through the rewording interceptor.
            Restring.init(this)
            Reword.getViewTransformerManager()
                .registerTransformer(TextInputLayoutViewTransformer.INSTANCE)
            ViewPump.init(RewordInterceptor)
            LitePal.initialize(this)
            Utils.init(this)
            ToastUtils.init(this)
            // Errors RxJava cannot deliver, such as the missing onError in initSDKService, are
            // printed here instead of reaching the default handler.
            RxJavaPlugins.setErrorHandler { e: Throwable ->
                e.printStackTrace()
            }
            MMKVManager.getInstance().init(this)

            // These two tasks run synchronously on this thread, ahead of the service setup, the
            // preload and the dispatcher.
            AppStartTaskLanguage().run()
            AppStartTaskAPIBooster().run()
            initSDKService()
            preloadData()

            // Nine tasks go to the dispatcher with its logging off; how they are scheduled is
            // decided by that library.
            AppStartTaskDispatcher.getInstance()
                .setContext(this)
                .setShowLog(false)
                .addAppStartTask(AppStartTaskNightMode())
                .addAppStartTask(AppStartTaskListenAppLifeCycle())
                .addAppStartTask(AppStartTaskRegCompTPAccount())
                .addAppStartTask(AppStartTaskRegCompTPApp())
                .addAppStartTask(AppStartTaskRegCompTPFund())
                .addAppStartTask(AppStartTaskRegCompTPMarket())
                .addAppStartTask(AppStartTaskRegCompTPTrade())
                .addAppStartTask(AppStartTaskRegCompModuleKLine())
                .addAppStartTask(AppStartTaskServerSpeed()).start()

            ZXingLibrary.initDisplayOpinion(this)

            BcContractUnit.init()
            UContractUnit.init()

            // The registration here is paired with unregisterMonitor in onTerminate.
            NetworkMonitor.INSTANCE.registerMonitor(this)
        } else if (ProcessUtils.isAPIBoosterProcess(this)) {
            //  在进程崩溃时触发
            Thread.setDefaultUncaughtExceptionHandler { _, _ ->
                android.os.Process.killProcess(android.os.Process.myPid())
            }
            // The no-argument Handler binds to the looper of the calling thread, which is the main
            // thread during onCreate.
            Handler().postDelayed({
                CrashReportManager.initBugly(true)
            }, 5000)
        }
    }

    /**
     * Android calls onTerminate only in emulated process environments, so on devices the monitor
     * stays registered for the life of the process.
     */
    override fun onTerminate() {
        super.onTerminate()
        NetworkMonitor.INSTANCE.unregisterMonitor(this)
    }
}
