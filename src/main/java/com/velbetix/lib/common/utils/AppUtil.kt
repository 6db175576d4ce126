/*
 * Holds app-wide state: the install channel, the running activities and whether the app is in
 * front. Once init registers AppAcCallbacks, each activity created afterwards stays in activityMap
 * until it is destroyed. A count of started minus stopped activities drives foreground and
 * background events to the callbacks added through addAppLifecycleCallback. removeAll and exitApp
 * use the map to finish tracked activities, and AppComponentCallbacks ends the process when the
 * locale changes.
 */
package com.velbetix.lib.common.utils

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.ComponentCallbacks
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.config.Channel
import java.util.Locale
import kotlin.system.exitProcess

object AppUtil {
    @kotlin.jvm.JvmStatic
    fun getChannelValue(): String {
        val packageManager: PackageManager = BaseApplication.instance.getPackageManager()
        val applicationInfo = packageManager.getApplicationInfo(
            BaseApplication.instance.getPackageName(),
            PackageManager.GET_META_DATA
        )
        val value = applicationInfo.metaData.getString("UMENG_CHANNEL")
        return value ?: "ktx_website"
    }

    @kotlin.jvm.JvmStatic
    fun getDeviceTypeValue(): Int {
        // Only ktx_website and ktx_google map to a Channel value; any other channel gives -1.
        var deviceType = -1
        val channel = getChannelValue()
        if ("ktx_website" == channel) {
            deviceType = Channel.ktx_website.value
        } else if ("ktx_google" == channel) {
            deviceType = Channel.ktx_google.value
        }
        return deviceType
    }


    @JvmStatic
    fun getPackageNamme(): String {
        return BaseApplication.instance.getApplicationInfo().packageName
    }

    /**
     * 日志TAG
     */
    var TAG = "AppUtils"
    /**
     * Counts activities that are started but not yet stopped; 0 means no activity is visible.
     */
    private var activityNum = 0
    /**
     * Keyed by activity.toString(), the same key remove uses, so an activity leaves the map under
     * the key it entered with.
     */
    private val activityMap: HashMap<String, Activity> = HashMap()
    private val callbacks = ArrayList<LifeCycleCallback>()
    /**
     * Tracking starts only with this call, so activities created or started earlier are not
     * counted or kept.
     */
    fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(AppAcCallbacks())
    }

    fun isDestroy(mActivity: Activity?): Boolean {
        return mActivity == null || mActivity.isFinishing || mActivity.isDestroyed
    }

    /**
     * finish only schedules destruction, and the map entry is removed later in
     * onActivityDestroyed, so the map is not changed during this loop.
     */
    fun removeAll() {
        for (activity in activityMap.values) {
            activity.finish()
        }
    }

    fun isForeground(): Boolean {
        return activityNum > 0
    }

    fun addAppLifecycleCallback(callback: LifeCycleCallback) {
        callbacks.add(callback)
    }


    /**
     * 激活应用程序到前台
     */
    fun bringAppFront(context: Context): Boolean {
        var isSuccess = false
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Checks up to three running tasks and moves the first one whose top activity belongs to
        // this package to the front; returns false if none match.
        val list = am.getRunningTasks(3)
        for (info in list) {
            //获取前台进程的包名
            if (context.getPackageName() == info.topActivity!!.packageName) {
                am.moveTaskToFront(info.id, 1)
                isSuccess = true
                break
            }
        }
        return isSuccess
    }

    /**
     * 退出应用
     */
    fun exitApp() {
        // Tracked activities are finished first, then the process ends with status 0.
        removeAll()
        exitProcess(0)
    }

    internal fun add(activity: Activity) {
        activityMap[activity.toString()] = activity
    }

    internal fun remove(activity: Activity) {
        activityMap.remove(activity.toString())
    }

    internal val lifeCycleCallbacks: ArrayList<LifeCycleCallback>
        get() = callbacks

    /**
     * Activity生命周期
     */
    class AppAcCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            add(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            // The check runs before the increment, so onAppForeground fires only on the change
            // from 0 to 1. When activity A opens B, B starts before A stops, so the count goes 1,
            // 2, 1 and nothing fires.
            if (activityNum == 0) {
                for (callback in lifeCycleCallbacks) {
                    callback.onAppForeground()
                }
            }
            activityNum++
        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {
            // Decrementing first means onAppBackground fires when the last started activity stops,
            // for example when the count goes from 1 to 0.
            activityNum--
            if (activityNum == 0) {
                for (callback in lifeCycleCallbacks) {
                    callback.onAppBackground()
                }
            }
        }

        override fun onActivitySaveInstanceState(
            activity: Activity,
            outState: Bundle
        ) {

        }

        override fun onActivityDestroyed(activity: Activity) {
            remove(activity)
        }

    }

    /**
     * Application生命周期
     */
    class AppComponentCallbacks constructor(context: Context) : ComponentCallbacks {
        //APP当前语言
        private var mLocale: Locale
        override fun onConfigurationChanged(newConfig: Configuration) {
            // If the locale is the same, a fresh copy is kept. Any other locale finishes all
            // tracked activities and ends the process.
            if (newConfig.locale == mLocale) {
                mLocale = newConfig.locale.clone() as Locale
            } else {
                exitApp()
            }
        }

        override fun onLowMemory() {

        }

        init {
            // Captures the locale at construction as the baseline that onConfigurationChanged
            // compares against.
            mLocale = context.getApplicationContext().getResources().getConfiguration().locale.clone() as Locale
        }
    }

    /**
     * 回调接口
     */
    interface LifeCycleCallback {
        fun onAppBackground()
        fun onAppForeground()
    }
}
