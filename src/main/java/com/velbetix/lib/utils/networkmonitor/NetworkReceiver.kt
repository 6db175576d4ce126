/*
 * Receives Wi-Fi and connectivity broadcasts and turns each CONNECTIVITY_ACTION into an available
 * or unavailable flag. It passes the flag to its single mListener, which NetworkMonitor sets to
 * itself. Wi-Fi state broadcasts are only logged. After each connectivity broadcast it notifies
 * the listener and may show a disconnect toast.
 */
package com.velbetix.lib.utils.networkmonitor

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import com.velbetix.lib.R
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.LogUtils

class NetworkReceiver : BroadcastReceiver() {

    val TAG = "NetworkMonitor"

    // 网络是否可用
    var isNetAvailable = true

    /**
     * This flag is separate from NetworkMonitor.isShowToast. It defaults to false, so no toast
     * appears unless it is set on this instance.
     */
    var isShowToast = false

    // 监听
    var mListener: MonitorListener? = null

    // 通知监听
    private fun invoke() {
        mListener?.change(isNetAvailable)
    }

    // 网络断开时提示
    private fun toast(context: Context?) {
        if (isShowToast && !isNetAvailable) {
            context?.let {
                if (context is Activity) {
                    if (context.isFinishing || context.isDestroyed) {
                        return
                    }
                }
                ToastUtils.showShort(context, BaseApplication.instance.getString(R.string.bcm_network_disconnect))
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // 1.监听Wifi开关
        if (WifiManager.WIFI_STATE_CHANGED_ACTION == intent?.action) {
            // When the extra is missing, the default 0 is used. The value is only logged.
            val wifiState = intent?.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)
            LogUtils.d(TAG, "onReceive: $wifiState")
        }
        // 2.监听网络连接
        if (ConnectivityManager.CONNECTIVITY_ACTION == intent?.action) {
            // A broadcast without NetworkInfo is dropped: the flag does not change and no one is
            // notified.
            val netInfo =
                intent.getParcelableExtra<NetworkInfo>(ConnectivityManager.EXTRA_NETWORK_INFO)
                    ?: return
            // Only a network that is both CONNECTED and available counts as up. Any other state,
            // such as CONNECTING, sets the flag to false.
            if (NetworkInfo.State.CONNECTED == netInfo.state && netInfo.isAvailable) {
                // Types other than mobile and Wi-Fi skip the logging but still set the flag.
                when (netInfo.type) {
                    // 移动网络
                    ConnectivityManager.TYPE_MOBILE -> {
                        LogUtils.d(TAG, "onReceiver: 移动网络连接成功")
                    }
                    // wifi网络
                    ConnectivityManager.TYPE_WIFI -> {
                        LogUtils.d(TAG, "onReceiver: wifi连接成功")
                    }
                }
                isNetAvailable = true
            } else {
                when (netInfo.type) {
                    // 移动网络
                    ConnectivityManager.TYPE_MOBILE -> {
                        LogUtils.d(TAG, "onReceiver: 移动网络断开")
                    }
                    // wifi网络
                    ConnectivityManager.TYPE_WIFI -> {
                        LogUtils.d(TAG, "onReceiver: wifi断开")
                    }
                }
                isNetAvailable = false
            }
            // The listener is notified on every connectivity broadcast, even when the flag is
            // unchanged.
            invoke()
            toast(context)
        }
    }
}
