/*
 * Tracks whether the device has a usable network and tells registered MonitorListener objects each
 * time that state is reported. registerMonitor reads the state from the active NetworkInfo.
 * Because isReceiver returns true, it then registers a NetworkReceiver, whose reports arrive in
 * change, which stores the flag and passes it to every listener. The NetworkCallback path is used
 * only when isReceiver returns false. unregisterMonitor clears the listeners and removes whichever
 * mechanism isReceiver selects. One lazily created instance holds the flag and the listener list
 * for all callers.
 */
package com.velbetix.lib.utils.networkmonitor

import android.app.Activity
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.wifi.WifiManager
import android.os.Build
import com.velbetix.lib.R
import com.velbetix.lib.base.BaseApplication
import com.velbetix.lib.common.toast.ToastUtils
import com.velbetix.lib.common.utils.LogUtils
import kotlin.LazyThreadSafetyMode

class NetworkMonitor : MonitorListener {
    companion object {
        /**
         * SYNCHRONIZED makes concurrent first accesses create only one instance.
         */
        val INSTANCE: NetworkMonitor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkMonitor()
        }
    }

    private val TAG = "NetworkMonitor"

    /**
     * 是否使用BroadcastReceiver监听
     */
    private fun isReceiver(): Boolean {
        return true
    }

    private var mRecerver: NetworkReceiver? = null

    private var mNetworkCallback: ConnectivityManager.NetworkCallback? = null

    // 网络是否可用
    private var isNetAvailable = true

    /**
     * When true, toast shows the disconnect message, but only while the network is unavailable.
     */
    var isShowToast = false

    // 监听列表
    private var mListeners: MutableList<MonitorListener>? =
        ArrayList()

    // 获取连接管理器
    private fun getManager(context: Context): ConnectivityManager? {
        return try {
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The callback is created once, so later calls keep the first instance and the context it
     * captured. onAvailable and onLost recompute the flag, notify listeners and may toast.
     * onLosing only updates the flag and notifies no one.
     */
    private fun initCB(context: Context) {
        if (mNetworkCallback == null) {
            mNetworkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    LogUtils.d(TAG, "onAvailable: %s", network.toString())
                    // Availability comes from the active network as a whole, not from the network
                    // passed to this callback.
                    isNetAvailable = isCAA(context)
                    invoke()
                    toast(context)
                }


                override fun onLosing(network: Network, maxMsToLive: Int) {
                    super.onLosing(network, maxMsToLive)
                    LogUtils.d(TAG, "onLosing: %s", network.toString())
                    isNetAvailable = isCAA(context)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    LogUtils.d(TAG, "onLost: %s", network.toString())
                    isNetAvailable = isCAA(context)
                    invoke()
                    toast(context)
                }
            }
        }
    }

    /**
     * NetworkReceiver calls this with its computed state. The state is stored and sent on to
     * listeners, but no toast is shown here.
     */
    override fun change(isAvail: Boolean) {
        isNetAvailable = isAvail
        invoke()
    }

    // 通知监听
    private fun invoke() {
        mListeners?.forEach {
            it.change(isNetAvailable)
        }
    }

    // 注册BroadcastReceiver
    private fun registerReceiver(context: Context) {
        // The receiver is created once and reused. It is wired back to this monitor, so its
        // broadcasts reach change.
        if (mRecerver == null) {
            mRecerver = NetworkReceiver()
            mRecerver!!.mListener = this
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        // From API 33 (TIRAMISU), registerReceiver takes an explicit export flag; older versions
        // use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mRecerver, intentFilter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(mRecerver, intentFilter)
        }
    }

    // 注册网络监听
    private fun registerListener(context: Context) {
        val cm = getManager(context)
        if (cm == null) {
            return
        }
        // The request needs internet capability. With both transport types added, a network on
        // either Wi-Fi or cellular matches.
        val builder = NetworkRequest.Builder()
        // 需要能访问互联网
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // wifi网络
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // 移动网络
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        // 请求网络
        initCB(context)
        if (mNetworkCallback == null) {
            return
        }
        cm.registerNetworkCallback(builder.build(), mNetworkCallback!!)
    }

    // 当前网络是否可用
    fun isCAA(context: Context): Boolean {
        // A null ConnectivityManager gives null info, which also yields false.
        val cm = getManager(context)
        val activeNetworkInfo: NetworkInfo? = cm?.activeNetworkInfo
        // With no active network info the result is false, so missing data reports offline.
        return if (activeNetworkInfo != null) {
            activeNetworkInfo.isConnected && activeNetworkInfo.isAvailable
        } else {
            false
        }
    }


    // 注册
    fun registerMonitor(context: Context) {
        // Reads the state before registering, so isAvail is correct before the first broadcast
        // arrives.
        isNetAvailable = isCAA(context)
        if (isReceiver()) {
            registerReceiver(context)
        } else {
            registerListener(context)
        }
    }

    // 注销
    fun unregisterMonitor(context: Context) {
        // Listeners are removed first, so any report during teardown reaches no one. mRecerver is
        // kept, so a later registerMonitor reuses it.
        mListeners?.clear()
        if (isReceiver()) {
            if (mRecerver != null) {
                // unregisterReceiver throws IllegalArgumentException if this receiver is not
                // registered, for example on a second call.
                context.unregisterReceiver(mRecerver)
            }
        } else {
            if (mNetworkCallback != null) {
                val cm = getManager(context)
                cm?.unregisterNetworkCallback(mNetworkCallback!!)
            }
        }
    }

    // 添加监听
    fun addListener(ml: MonitorListener) {
        // No duplicate check is made. A listener added twice receives each change twice, and
        // removeListener takes out one copy.
        mListeners?.add(ml)
    }

    // 移除监听
    fun removeListener(ml: MonitorListener) {
        mListeners?.remove(ml)
    }


    // 网络断开时提示
    private fun toast(context: Context) {
        if (isShowToast && !isAvail()) {
            // A finishing or destroyed Activity gets no toast. Any other context does.
            if (context is Activity) {
                if (context.isFinishing || context.isDestroyed) {
                    return
                }
            }
            ToastUtils.showShort(context, BaseApplication.instance.getString(R.string.bcm_network_disconnect))
        }
    }

    fun isAvail(): Boolean = isNetAvailable // 获取网络可用状态
}
