/*
 * Opens Zendesk messaging for an activity, initializing the SDK lazily the first time it is
 * needed. showMessaging checks the shared isInit flag; if it is still false it shows a progress
 * dialog, runs init, and on a true result forces the app locale onto the activity's resources
 * before opening the messaging screen. init reports success or failure through an optional
 * callback, and failures are logged and sent to crash reporting.
 */
package com.velbetix.account.manager

import android.app.Activity
import android.content.Context

import com.velbetix.account.R
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.bugly.CrashReportManager
import com.velbetix.lib.common.base_interface.BaseCallback
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.FunctionSwitchManager
import com.velbetix.lib.common.utils.LogUtils
import com.velbetix.lib.dialog.ProgressDialog
import com.velbetix.lib.utils.LanguageUtils

import zendesk.android.Zendesk
import zendesk.messaging.android.DefaultMessagingFactory

object ZendeskManager {
    /**
     * Set to true only in the SDK's onSuccess callback, so any failed or skipped attempt leaves it
     * false and the next showMessaging tries init again.
     */
    private var isInit: Boolean = false

    private fun showMessagingReal(activity: Activity) {
        // The locale is applied to the activity's resources just before messaging opens, so the
        // screen follows the app's chosen language.
        val locale = LanguageUtils.getLocale(BaseApplication.getInstance())
        LanguageUtils.changeAppLanguage(activity.resources, locale)
        Zendesk.instance.messaging.showMessaging(activity)
    }

    /**
     * The callback receives true if the SDK is already up or starts now, and false if the feature
     * switch is off, initialization fails, or an exception is thrown.
     */
    fun init(context: Context, callback: BaseCallback<Boolean>? = null) {
        if (isInit) {
            callback?.callback(true)
            return
        }
        try {
            // If the switch is off, nothing is initialized and isInit stays false, so each later
            // call checks the switch again.
            if(!FunctionSwitchManager.getInstance().isIMWebFunctionOpen){
                callback?.callback(false)
                return
            }

            Zendesk.initialize(
                context = context,
                channelKey = "eyJzZXR0aW5nc191cmwiOiJodHRwczovL2t0eC1zdXBwb3J0LnplbmRlc2suY29tL21vYmlsZV9zZGtfYXBpL3NldHRpbmdzLzAxSktRRjhYUU5NVlcwOENLMlIxUTJINzZDLmpzb24ifQ==",
                onSuccess = { zendesk ->
                    callback?.callback(true)
                    LogUtils.i("ZendeskManager", "Initialization successful")
                    isInit = true
                },
                onError = { error ->
                    callback?.callback(false)
                    LogUtils.e("ZendeskManager", "Initialization failed", error)
                    CrashReportManager.report(Throwable("ZendeskManager init failed.", error))
                },
                messagingFactory = DefaultMessagingFactory(),
            )

        } catch (e: Exception) {
            // A synchronous throw from initialize is handled like onError: it is reported and the
            // caller gets false.
            e.printStackTrace()
            CrashReportManager.report(Throwable("ZendeskManager init failed.", e))
            callback?.callback(false)
        }
    }

    fun showMessaging(activity: Activity) {
        if (isInit) {
            showMessagingReal(activity)
        } else {
            // The dialog covers the asynchronous initialization and is dismissed whatever the
            // result, before a success or failure is shown.
            val dialog = ProgressDialog(activity)
            dialog.show()
            init(activity) {
                dialog.dismiss()
                if (it) {
                    showMessagingReal(activity)
                } else ToastUtils.showShort(
                    activity.getString(
                        R.string.bcm_function_not_work
                    )
                )
            }
        }
    }

}
