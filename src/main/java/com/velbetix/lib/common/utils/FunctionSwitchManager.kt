/*
 * Answers on or off questions for optional features from one JSON object kept in MMKV.
 * saveFunctionConfig writes the object as a string, and each switch property re-reads and
 * re-parses that string on every access, so a new save takes effect at the next read. A switch is
 * on when its key holds "1". A missing key, an empty value, no stored config or unparsable JSON
 * falls back to that switch's default.
 */
package com.velbetix.lib.common.utils

import android.text.TextUtils
import com.tencent.mmkv.MMKV
import kotlin.LazyThreadSafetyMode
import org.json.JSONException
import org.json.JSONObject

/**
 * 功能开关配置
 */
class FunctionSwitchManager {
    private val functionConfigKey = "functionConfigKey"

    /**
     * Parses the stored string anew on each access and yields null when it is empty or malformed.
     */
    private val funConfig: JSONObject?
        get() {
            val configJson = mMKV.decodeString(functionConfigKey)
            return if (!TextUtils.isEmpty(configJson)) {
                try {
                    JSONObject(configJson)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return null
                }
            } else {
                null
            }
        }

    /**
     * 获取MMKV
     */
    private val mMKV: MMKV
        get() = MMKVManager.instance.getMMKV()

    fun saveFunctionConfig(funConfig: JSONObject?) {
        // A null object is stored as an empty string, which funConfig reads back as null, so the
        // switches return to their defaults.
        mMKV.encode(functionConfigKey, funConfig?.toString() ?: "")
    }

    /*****************************功能开关******************************/

    /**
     * Bugly开关
     */
    val isBuglyFunctionOpen: Boolean
        get() {
            val functionConfig = funConfig
            // optString gives an empty string for a missing key, and a null config gives null;
            // both count as empty and give the default true. Example: {"bugly_switch":"0"} gives
            // false, and {} gives true.
            val config = functionConfig?.optString("bugly_switch")
            return if (TextUtils.isEmpty(config)) {
                true
            } else "1" == config
        }

    /**
     * 阿里云推送
     */
    val isAliPushFunctionOpen: Boolean
        get() {
            val functionConfig = funConfig
            val config = functionConfig?.optString("push_ali_switch")
            return if (TextUtils.isEmpty(config)) {
                true
            } else "1" == config
        }

    /**
     * Google登录开关
     */
    val isGoogleLoginFunctionOpen: Boolean
        get() {
            val functionConfig = funConfig
            val config = functionConfig?.optString("login_google_switch")
            return if (TextUtils.isEmpty(config)) {
                true
            } else "1" == config
        }

    /**
     * SensorsData 开关
     */
    val isSensorsDataFunctionOpen: Boolean
        get() {
            val functionConfig = funConfig
            val config = functionConfig?.optString("sensorsdata_switch")
            return if (TextUtils.isEmpty(config)) {
                true
            } else "1" == config
        }

    /**
     * 阿里云HttpDNS
     */
    val isAliHttpDNSFunctionOpen: Boolean
        get() = false

    /**
     * 极光推送
     */
    val isJiGuangFunctionOpen: Boolean
        get() {
            val functionConfig = funConfig
            val config = functionConfig?.optString("push_jiguang_switch")
            return if (TextUtils.isEmpty(config)) {
                true
            } else "1" == config
        }

    /**
     * 扫脸
     */
    val isAaiLivenessSwitch: Boolean
        get() {
            val functionConfig = funConfig
            val config = functionConfig?.optString("aai_liveness_switch")
            return if (TextUtils.isEmpty(config)) {
                // Unlike the other switches, a missing or empty value means off here.
                false
            } else "1" == config
        }

    /**
     * IM WEB端开关
     */
    val isIMWebFunctionOpen: Boolean
        get() {
            val functionConfig = funConfig
            val config = functionConfig?.optString("chat_web_switch")
            return if (TextUtils.isEmpty(config)) {
                true
            } else "1" == config
        }


    /**
     * 极验开关
     */
    val isGeeTestFunctionOpen: Boolean
        get() {
            val functionConfig = funConfig
            val config = functionConfig?.optString("validate_geetest_switch")
            return if (TextUtils.isEmpty(config)) {
                true
            } else "1" == config
        }

    companion object {
        /** The instance, for callers that ask for it by getInstance(). */
        @JvmName("theInstance")
        fun getInstance() = instance

        /**
         * Created on first access under a lock, so all callers share one instance; getInstance is
         * exposed to Java as theInstance.
         */
        val instance: FunctionSwitchManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            FunctionSwitchManager()
        }
    }
}
