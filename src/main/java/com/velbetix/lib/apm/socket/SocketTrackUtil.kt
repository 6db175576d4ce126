/*
 * Rate-limits socket and channel status events sent to Sensors Analytics, so each name is reported
 * at most once per five-minute window. Each name keeps a "lastTrackTime;times" string in a map. A
 * call inside the window only raises the stored count. The first call after the window sends one
 * event carrying the accumulated count, then resets the count to zero. Nothing is read or written
 * until ShenCeUtils.hasInit is true.
 */
package com.velbetix.lib.apm.socket

import android.text.TextUtils
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.utils.ShenCeUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic
import org.json.JSONObject

object SocketTrackUtil {
    // name -> "lastTrackTime;times"
    private val socketMaps = ConcurrentHashMap<String, String>()
    /**
     * Holds the same "lastTrackTime;times" format keyed by channel name, so channels and sockets
     * sharing a name are throttled independently.
     */
    private val channelMaps = ConcurrentHashMap<String, String>()

    // 5 分钟
    private val timeInterval = (5 * 60 * 1000).toLong()

    @JvmStatic
    fun channelTrack(channel_name: String, channel_timeout: Int) {
        // Before the SDK is initialised, calls are neither reported nor counted.
        if (ShenCeUtils.hasInit) {
            var canTrack = false
            val lastTrackTime: Long
            var connectTimes = 0
            // An absent or empty entry counts as never reported, so the first call for a name
            // always sends an event.
            if (!TextUtils.isEmpty(channelMaps[channel_name])) {
                val track_info = channelMaps[channel_name]!!
                lastTrackTime = track_info.split(";")[0].toLong()
                connectTimes = track_info.split(";")[1].toInt()
                canTrack = System.currentTimeMillis() - lastTrackTime >= timeInterval
            } else {
                lastTrackTime = 0
                canTrack = true
            }
            // The count includes this call: three suppressed calls store 1, 2, 3, and the next
            // call after the window sends timeout_times = 4.
            connectTimes++
            if (canTrack) {
                val properties = JSONObject()
                properties.put("channel_name", channel_name)
                properties.put("channel_timeout", channel_timeout)
                properties.put("timeout_times", connectTimes)
                // Resetting the count to 0 makes the next report count only calls made after this
                // one.
                channelMaps[channel_name] = (System.currentTimeMillis().toString() + ";" + 0)
                SensorsDataAPI.sharedInstance(BaseApplication.instance).track("channel_status", properties)
            } else {
                // The old timestamp is kept, so the window runs from the last report, not from the
                // last call.
                channelMaps[channel_name] = ("$lastTrackTime;$connectTimes")
            }
        }
    }

    /**
     * @param duration       连接时长
     */
    @JvmStatic
    fun socketTrack(socket_name: String, socket_url: String?, duration: Long, connect_status: Int, msg: String?) {
        if (ShenCeUtils.hasInit) {
            var canTrack = false
            val lastTrackTime: Long
            var connectTimes = 0
            if (!TextUtils.isEmpty(socketMaps[socket_name])) {
                val track_info = socketMaps[socket_name]!!
                lastTrackTime = track_info.split(";")[0].toLong()
                connectTimes = track_info.split(";")[1].toInt()
                canTrack = System.currentTimeMillis() - lastTrackTime >= timeInterval
                println("socketTrack==socket_name=$socket_name,canTrack=true,lastTrackTime=$lastTrackTime,connectTimes=$connectTimes")
            } else {
                lastTrackTime = 0
                canTrack = true
            }
            connectTimes++
            println("socketTrack==socket_name=$socket_name,canTrack=$canTrack")
            if (canTrack) {
                val properties = JSONObject()
                properties.put("socket_name", socket_name)
                // The URL and msg are only added when they are non-null and non-empty.
                if (!TextUtils.isEmpty(socket_url)) {
                    properties.put("socket_url", socket_url)
                }
                properties.put("connect_status", connect_status)
                // connect_times is only sent together with a positive duration, so a report with
                // duration 0 drops the accumulated count.
                if (duration > 0) {
                    properties.put("connect_duration", duration)
                    properties.put("connect_times", connectTimes)
                }
                if (!TextUtils.isEmpty(msg)) {
                    properties.put("msg", msg)
                }
                socketMaps[socket_name] = (System.currentTimeMillis().toString() + ";" + 0)
                println("socketTrack==socket_name=$socket_name,startTime=$duration")
                SensorsDataAPI.sharedInstance(BaseApplication.instance).track("socket_status", properties)
            } else {
                socketMaps[socket_name] = ("$lastTrackTime;$connectTimes")
            }
        }
    }
}
