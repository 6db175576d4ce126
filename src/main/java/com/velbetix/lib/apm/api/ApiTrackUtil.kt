/*
 * Reports API calls to Sensors Analytics. apiTrack sends every call it gets as an api_track event.
 * trackApiError throttles failures per API name and code: it sends at most one api_error event per
 * key every ten minutes and folds the errors in between into its error_count. Both do nothing
 * until ShenCeUtils.hasInit is true.
 */
package com.velbetix.lib.apm.api

import android.text.TextUtils
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.utils.DateUtils
import com.velbetix.lib.utils.ShenCeUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic
import org.json.JSONObject

/**
 *
 * Desc: 接口埋点工具类
 */
object ApiTrackUtil {

    /**
     * Ten minutes in milliseconds: 600000.
     */
    private const val timeInterval = (60 * 1000 * 10).toLong()

    /**
     * The key is apiName followed by the code; the value is "lastSendMillis;suppressedCount".
     */
    private val apiMaps = ConcurrentHashMap<String, String>()

    @JvmStatic
    fun apiTrack(
        apiName: String?,
        params: String?,
        requestTime: Long,
        isSuccess: Int,
        errMsg: String?
    ) {
        if (!ShenCeUtils.hasInit) {
            return
        }
        val jsonObject = JSONObject()
        if (!TextUtils.isEmpty(apiName)) {
            jsonObject.put("api_name", apiName)
        }
        if (requestTime > 0) {
            jsonObject.put(
                "req_startTime",
                DateUtils.formatYmdHms(requestTime)
            )
            jsonObject.put(
                "request_duration",
                System.currentTimeMillis() - requestTime
            )
        }
        if (!TextUtils.isEmpty(params)) {
            jsonObject.put("req_param", params)
        }
        jsonObject.put("is_success", isSuccess)
        if (!TextUtils.isEmpty(errMsg)) {
            jsonObject.put("msg", errMsg)
        }
        SensorsDataAPI.sharedInstance(BaseApplication.getInstance()).track("api_track", jsonObject)
    }


    /**
     * apiName， code，error_count
     */
    @JvmStatic
    @Synchronized
    fun trackApiError(apiName: String, code: Int, errMsg: String?) {
        // Synchronized keeps the read, increment and write of a key in one step across threads.
        if (!ShenCeUtils.hasInit) {
            return
        }
        if (code == 200) {
            return
        }

        var timestampFlag = 0L
        var error_count = 0
        var isSend = false

        // Trace: the first error sends count 1 and stores "now;0"; three more within ten minutes
        // store counts 1, 2 and 3 without sending; the next one after ten minutes sends count 4
        // and resets the count to 0.
        if (apiMaps.containsKey(apiName + code)) {
            val value = apiMaps[apiName + code]
            val parts = value!!.split(";")
            timestampFlag = parts[0].toLong()
            error_count = parts[1].toInt()
            if (System.currentTimeMillis() - timestampFlag >= timeInterval) {
                isSend = true
            }
        } else {
            isSend = true
        }

        error_count++
        if (isSend) {
            val jsonObject = JSONObject()
            jsonObject.put("api_name", apiName)
            jsonObject.put("code", code)
            if (!TextUtils.isEmpty(errMsg)) {
                jsonObject.put("msg", errMsg)
            }
            jsonObject.put("error_count", error_count)

            apiMaps[apiName + code] = System.currentTimeMillis().toString() + ";" + 0
            SensorsDataAPI.sharedInstance(BaseApplication.getInstance()).track(
                "api_error", jsonObject
            )
        } else {
            apiMaps[apiName + code] = timestampFlag.toString() + ";" + error_count
        }
    }

}
