/*
 * Sets up cloud push for the app once per process, through a lazily created singleton. initPush
 * returns early if setup has already run or the push feature switch is off; otherwise
 * initCloudChannel creates the notification channel, initialises the SDK and registers
 * asynchronously, logging the outcome. Four seconds later, on the main thread, the current account
 * user ID is bound as the push alias and alert tag. hasInit becomes true only when the setup block
 * finishes without throwing, so a failed attempt can be retried by calling initPush again.
 */
package com.velbetix.push.ali

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.CommonCallback
import com.alibaba.sdk.android.push.noonesdk.PushInitConfig
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.utils.FunctionSwitchManager
import com.velbetix.lib.common.utils.MyLog
import com.velbetix.lib.manager.AccountManager
import com.velbetix.lib.utils.PushUtils
import com.velbetix.push.R
import kotlin.LazyThreadSafetyMode

class AliPushManager {
    private var hasInit = false

    companion object {
        /**
         * The synchronized lazy delegate builds exactly one instance, even when first accessed
         * from several threads.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AliPushManager() }
    }

    private fun createNotificationChannel(
        context: Context
    ) {
        // Notification channels exist only from API 26 onward; on older versions nothing is
        // created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(NotificationChannel("1", context.getString(R.string.bcm_app_name), NotificationManager.IMPORTANCE_HIGH))
        }
    }

    private fun initCloudChannel(applicationContext: Context) {
        val config = PushInitConfig.Builder()
            .application(BaseApplication.getInstance())
            .appKey("YOUR_ALI_PUSH_APP_KEY")
            .appSecret("YOUR_ALI_PUSH_APP_SECRET")
            .build()
        // The channel is created before the SDK is initialised and registered.
        createNotificationChannel(applicationContext)
        PushServiceFactory.init(config);
        val pushService: CloudPushService = PushServiceFactory.getCloudPushService()
        // Registration completes later through this callback; a failure is only logged and does
        // not reset hasInit.
        pushService.register(applicationContext, object : CommonCallback {
            override fun onSuccess(response: String?) {
                MyLog.info("init cloudchannel success")
            }

            override fun onFailed(errorCode: String, errorMessage: String) {
                MyLog.info("init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage)
            }
        })
    }


    fun initPush(application: Application) {
        if (hasInit) {
            return
        }
        if (!FunctionSwitchManager.getInstance().isAliPushFunctionOpen) {
            return
        }

        try {
            initCloudChannel(application)
            // The alias step runs 4000 ms later on the main looper and does nothing when there is
            // no user ID or it is empty.
            Handler(Looper.getMainLooper()).postDelayed({
                MyLog.debug("initPush===deviceId=" + PushServiceFactory.getCloudPushService().deviceId)
                AccountManager.getInstance().accountUserID?.let {
                    if (TextUtils.isEmpty(it)) {
                        return@let
                    }
                    PushUtils.setAlias(application, it.toLong())
                    PushUtils.setAlertTags(PushUtils.TagType.ADD, application, it)
                }
            }, 4000)
            // Set after the delayed task is posted; an exception thrown by initCloudChannel skips
            // this line and leaves the flag false.
            hasInit = true
            MyLog.info("ServiceInit==AliPushManager====init")
        } catch (e: Exception) {
            MyLog.info("ServiceInit==AliPushManager==Exception=" + e.message)
        }

    }
}
