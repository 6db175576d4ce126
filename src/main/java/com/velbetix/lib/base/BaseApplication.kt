/*
 * Base Application that keeps a static instance and tracks whether any activity is started by
 * counting onActivityStarted minus onActivityStopped. It also records the last resumed activity.
 * Error-message lookups go through NetErrorManager. The companion maps the current Locale to one
 * of the LANGUAGE_* codes in language_type and passes the same locale to NetErrorManager.
 * changeAppLanguage ties these together: it reads the saved locale, updates the codes, resources
 * and Restring, and then requests i18n data.
 */
package com.velbetix.lib.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.velbetix.lib.config.BoxLocale
import com.velbetix.lib.data.NetErrorManager
import com.velbetix.lib.i18n.I18NDataManager
import com.velbetix.lib.model.BaseModelBean
import com.velbetix.lib.utils.LanguageUtils
import dev.b3nedikt.restring.Restring
import java.util.Locale
import kotlin.jvm.JvmField

@SuppressLint("CheckResult")
open class BaseApplication : Application() {
    /**
     * Set on every resume and never cleared in this class, so it can still point to an activity
     * that has since been paused or destroyed.
     */
    var frontActivity: Activity? = null
    @JvmField
    var isAppBackground = false
    var isAppForeground = true
    /**
     * Number of started but not yet stopped activities.
     */
    private var activityAount = 0
    var activityLifecycleCallbacks: ActivityLifecycleCallbacks = object : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {
            isAppForeground = true
            activityAount++
        }

        override fun onActivityResumed(activity: Activity) {
            frontActivity = activity
        }

        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {
            // With A started (1) and B started (2), stopping A leaves 1 and the app stays
            // foreground; stopping B reaches 0 and isAppForeground becomes false.
            activityAount--
            isAppForeground = activityAount != 0
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * Throws if LanguageUtils returns no locale. language_type, NetErrorManager, resources and
     * Restring are all switched before the i18n data request is issued.
     */
    fun changeAppLanguage() {
        val locale = LanguageUtils.getLocale(instance)!!
        loadCode(locale)
        LanguageUtils.changeAppLanguage(resources, locale)
        Restring.locale = locale
        I18NDataManager.requestI18NData()
    }

    fun getErrMsg(code: String?, msg: String?): String {
        return NetErrorManager.getErrMsg(code, msg)
    }

    @Deprecated("")
    fun getErrMsgByCode(error: String?, msgContent: String?): String {
        return NetErrorManager.getErrMsgByCode(error, msgContent)
    }

    fun hasErrMsg(error: String?): Boolean {
        // A null error throws NullPointerException despite the nullable parameter.
        return NetErrorManager.hasErrMsg(error!!)
    }

    override fun onCreate() {
        super.onCreate()
        // newInstance stays -1 until onCreate runs and becomes 1 afterwards.
        newInstance = 1
        instance = this
        registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    fun getErrMsg(error: BaseModelBean.Error?): String {
        return NetErrorManager.getErrMsg(error)
    }

    companion object {
        private const val TAG = "BaseApplication"
        @JvmField
        var gIsSwitchAppMode = false

        @SuppressLint("StaticFieldLeak")
        @get:JvmName("instance")
        lateinit var instance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = instance
        @JvmField
        var newInstance = -1
        const val LANGUAGE_CHINESE = 0
        const val LANGUAGE_ENGLISH = 1
        const val LANGUAGE_KOREA = 2
        const val LANGUAGE_RUSSIAN = 3
        const val LANGUAGE_VIETNAM = 4
        const val LANGUAGE_INDONESIA = 5
        const val LANGUAGE_SPANISH = 6
        const val LANGUAGE_PORTUGUESE = 7
        const val LANGUAGE_JAPANESE = 8
        const val LANGUAGE_TURKISH = 9
        const val LANGUAGE_CHINESE_TRADITIONAL = 10
        @JvmField
        var language_type = LANGUAGE_CHINESE
        /**
         * Checks run in order and the first match wins. Simplified and traditional Chinese need
         * both language and country to match; every other entry compares the language only, so any
         * Korean locale maps to LANGUAGE_KOREA whatever its country.
         */
        fun loadCode(local: Locale) {
            val language = local.language
            val country = local.country
            if (language == BoxLocale.SIMPLIFIED_CHINESE.language
                && country == BoxLocale.SIMPLIFIED_CHINESE.country) {
                language_type = LANGUAGE_CHINESE
            } else if (language == BoxLocale.KOREAN.language) {
                language_type = LANGUAGE_KOREA
            } else if (language == BoxLocale.RUSSIAN.language) {
                language_type = LANGUAGE_RUSSIAN
            } else if (language == BoxLocale.VIETNAMESE.language) {
                language_type = LANGUAGE_VIETNAM
            } else if (language == BoxLocale.INDONESIA.language) {
                language_type = LANGUAGE_INDONESIA
            } else if (language == BoxLocale.SPANISH.language) {
                language_type = LANGUAGE_SPANISH
            } else if (language == BoxLocale.PORTUGUESE.language) {
                language_type = LANGUAGE_PORTUGUESE
            } else if (language == BoxLocale.JAPANESE.language) {
                language_type = LANGUAGE_JAPANESE
            } else if (language == BoxLocale.TURKISH.language) {
                language_type = LANGUAGE_TURKISH
            } else if (language == BoxLocale.TRADITIONAL_CHINESE.language
                && country == BoxLocale.TRADITIONAL_CHINESE.country) {
                language_type = LANGUAGE_CHINESE_TRADITIONAL
            } else {
                // Covers English and every unmatched locale, including a Chinese-language locale
                // whose country matches neither Chinese entry.
                language_type = LANGUAGE_ENGLISH
            }
            // Runs for every locale, whatever branch was taken above.
            NetErrorManager.loadCode(local)
        }
    }
}
