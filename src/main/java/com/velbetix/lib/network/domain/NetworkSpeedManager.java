/*
 * Turns probe times into a three-level network state and pushes changes to listeners on the main
 * thread. HttpServerManager feeds times into onSpeedChanged, and only a change of level is posted.
 * The last level is kept so addListener can replay it to a new listener. isNetworkConnected is a
 * separate check on the active network's transport.
 */
package com.velbetix.lib.network.domain;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.annotation.NonNull;

import com.velbetix.lib.common.config.AppConfig;
import com.velbetix.lib.common.utils.MyLog;
import com.velbetix.lib.utils.HandlerManager;

import java.util.HashSet;
import java.util.Set;

public class NetworkSpeedManager {

    public final static int RED = 1;
    public final static int GREEN = 2;
    public final static int YELLOW = 3;
    private final static Set<NetworkSpeedListener> listenerSet = new HashSet<>();//回调监听
    /**
     * Starts at GREEN, so listeners see GREEN until the first time that falls in another band.
     */
    private static int lastState = GREEN;

    public static void addListener(NetworkSpeedListener listener) {
        // The current state is delivered at once on the caller's thread, before the listener joins
        // the set.
        listener.onStateChanged(lastState);
        listenerSet.add(listener);
    }

    public static boolean isNetworkConnected(@NonNull Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isConnected = false;
        if (connectivityManager != null) {
            // On API 23 and later a network counts as connected when it uses Wi-Fi, cellular or
            // Ethernet transport; older versions use NetworkInfo.isConnected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network network = connectivityManager.getActiveNetwork();
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (null != networkCapabilities) {
                    isConnected = networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                }
            } else {
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                isConnected = null != activeNetwork && activeNetwork.isConnected();
            }
        }
        return isConnected;
    }

    /**
     * Below 800 ms is GREEN, 800 to 10000 ms is YELLOW and anything above is RED. Example: the
     * 10000 ms probe timeout gives YELLOW, and Long.MAX_VALUE from a disconnect gives RED.
     */
    public static synchronized void onSpeedChanged(Long speed) {
        // Test builds never change the state.
        if (AppConfig.TEST) {
            return;
        }

        MyLog.info("onSpeedChanged", speed);

        if (speed == null) {
            return;
        }
        int currentState;
        if (speed < 800) {
            currentState = GREEN;
        } else if (speed <= 10000) {
            currentState = YELLOW;
        } else {
            currentState = RED;
        }

        // Repeated times in the same band post nothing.
        if (currentState == lastState) {
            return;
        }

        lastState = currentState;

        // currentState is captured, so each post delivers the state computed for this call even if
        // a later call changes lastState first.
        HandlerManager.getMainHandler().post(() -> {
            for (NetworkSpeedListener listener : listenerSet) {
                listener.onStateChanged(currentState);
            }
        });
    }

    /**
     * Unlike addListener, this does not replay the current state.
     */
    public static void onlyAddListener(NetworkSpeedListener listener) {
        listenerSet.add(listener);
    }

    public static void removeListener(NetworkSpeedListener listener) {
        listenerSet.remove(listener);
    }
}
