/*
 * Starts a fixed set of services once per process, whatever the number of calls. One flag is
 * checked and set before any service is started.
 */
package com.velbetix.app.manager

import com.velbetix.account.manager.ZendeskManager
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.bugly.CrashReportManager
import com.velbetix.lib.common.utils.MyLog
import com.velbetix.lib.network.HttpDNSManager
import com.velbetix.lib.utils.ShenCeUtils
import com.velbetix.push.ali.AliPushManager

import kotlin.jvm.JvmStatic

object ServiceInit {
    /**
     * 标记服务是否已经初始完毕，防止多次调用
     */
    private var serviceHasInit = false

    @JvmStatic
    fun init() {
        MyLog.info("ServiceInit===init==serviceHasInit=$serviceHasInit")
        // 已经初始化服务, 不需要再次初始化
        if (serviceHasInit) {
            return
        }
        // The flag is set before the calls, so if any initializer throws, later calls still return
        // early and no retry happens.
        serviceHasInit = true
        CrashReportManager.initBugly(false)
        HttpDNSManager.getInstance().initDomainResolve()
        AliPushManager.instance.initPush(BaseApplication.getInstance())
        ShenCeUtils.init(BaseApplication.getInstance())
        ZendeskManager.init(BaseApplication.getInstance())
    }
}
