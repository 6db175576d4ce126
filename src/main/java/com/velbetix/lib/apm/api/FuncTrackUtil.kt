/*
 * Sends feature-level outcome events, such as phone binding or password resets, to Sensors
 * Analytics. Each EventName carries the string used as the analytics event name. trackFunc builds
 * the properties: account, success flag, optional message, start time and duration when a start
 * time is given, and API name. Nothing is sent until ShenCeUtils.hasInit is true, or when the
 * event is null.
 */
package com.velbetix.lib.apm.api

import android.text.TextUtils
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.utils.MMKVManager
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import org.json.JSONObject

/**
 *
 * Desc: 功能埋点工具类
 */
object FuncTrackUtil {

    /**
     * JvmField exposes this as a public static field for Java callers, with no getter or setter.
     */
    @JvmField
    var mCurrentEventName: EventName? = null

    enum class EventName(val value: String) {
        BIND_PHONE_RT("bind_phone_rt"),  //绑定手机rt

        UNBIND_PHONE_RT("unbind_phone_rt"),  //解绑定手机rt

        BIND_EMAIL_RT("bind_email_rt"),  //绑定邮件rt

        BIND_GOOGLE_RT("bind_google_rt"),  //绑定google验证rt

        SET_FUND_PWD_RT("set_fund_pwd_rt"),  //设置/重置资金密码rt

        MODIFY_FUND_PWD_VERIFY_RT("modify_fund_pwd_verify_rt"),  //更改资金密码验证rt

        LOGIN_RESET_PWD_RT("login_reset_pwd_rt"),  //登录重置密码rt

        ACCOUNT_RESET_PWD_RT("account_reset_pwd_rt"),  //个人中心重置密码rt

        SET_ANTI_FISHING_CODE_RT("set_anti_fishing_code_rt"),  //设置防钓鱼码rt

        MODIFY_ANTI_FISHING_CODE_RT("modify_anti_fishing_code_rt"),  //修改/重置防钓鱼码rt

        LOGIN_WITHOUT_VERIFY_RT("login_without_verify_rt"),  //免验证登录

        INTERNAL_TRANSFER_SMS_VERIFICATION_RT("internal_transfer_sms_verification_rt"),  //内部转账短信验证

        REGET_VERIFY_CODE_RT("reget_verify_code_rt");  //重新获取验证码rt
    }

    @JvmStatic
    fun trackFunc(
        eventName: EventName?,
        account: String?,
        isSuccess: Int,
        errMsg: String?,
        requestTime: Long,
        apiName: String?
    ) {
        if (!ShenCeUtils.hasInit) {
            return
        }
        if (eventName == null) return
        val jsonObject = JSONObject()
        // An empty or null account falls back to the account stored through MMKVManager.
        if (TextUtils.isEmpty(account)) {
            jsonObject.put("account", MMKVManager.getInstance().getAccount())
        } else {
            jsonObject.put("account", account)
        }
        jsonObject.put("is_success", isSuccess)
        if (!TextUtils.isEmpty(errMsg)) {
            jsonObject.put("msg", errMsg)
        }
        if (requestTime > 0) {
            // Only set when requestTime is positive, so passing 0 leaves out both timing fields.
            jsonObject.put(
                "req_startTime",
                DateUtils.formatYmdHms(requestTime)
            )
            jsonObject.put(
                "request_duration",
                System.currentTimeMillis() - requestTime
            )
        }
        if (!TextUtils.isEmpty(apiName)) {
            jsonObject.put("api_name", apiName)
        }
        // The enum's value string, not its constant name, becomes the event name.
        SensorsDataAPI.sharedInstance(BaseApplication.getInstance()).track(eventName.value, jsonObject)
    }
}
