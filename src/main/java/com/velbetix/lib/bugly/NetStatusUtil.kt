package com.velbetix.lib.bugly

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.velbetix.lib.base.BaseApplication
import kotlin.jvm.JvmStatic

/**
 * Produces a one-line network status string for diagnostics, or a short error text when no
 * ConnectivityManager or active network is found. On API 23 and later it reports only whether the
 * active network is validated. On older versions it adds the extraInfo, type name and reason from
 * NetworkInfo.
 */
object NetStatusUtil {
    /**
     * 获取网络情况
     */
    @JvmStatic
    @SuppressLint("MissingPermission", "WrongConstant")
    fun getNetInfo(): String {
        val app: BaseApplication = BaseApplication.getInstance()
        val connectivityManager: ConnectivityManager
        // getSystemService(Class) needs API 23, hence the lookup by service name in the else
        // branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val cManager: ConnectivityManager? = app.getSystemService(ConnectivityManager::class.java)
            if (cManager == null) {
                return "connectivityManager error"
            }
            connectivityManager = cManager
        } else {
            val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return "connectivityManager error"
            connectivityManager = manager
        }
        val builder = StringBuilder()
        val netConnect: Boolean
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(
                connectivityManager.activeNetwork
            ) ?: return "no activeNetwork"
            // VALIDATED means the system has confirmed working internet access, not just a
            // connected link.
            netConnect = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        } else {
            val activeNetwork = connectivityManager.activeNetworkInfo
            netConnect = activeNetwork != null && activeNetwork.isConnected
            //获取网络信息
            builder.append("extraInfo=" + activeNetwork?.extraInfo + ",typeName=" + activeNetwork?.typeName + ",reason=" + activeNetwork?.reason)
        }
        // On newer APIs the builder is still empty here, so the result begins with a comma, for
        // example ",netConnect=true".
        return builder.append(",netConnect=$netConnect").toString()
    }
}
