/*
 * Holds the current user ID and session ID as process-wide static volatile strings and treats the
 * account as logged in only when both are non-empty. setAccountInfo compares the incoming pair
 * with the stored pair. Only on a change does it store both values, restart the web socket and ask
 * the account provider to resubscribe. The plain setters store a single value without that
 * restart.
 */
package com.velbetix.apibooster.account;

import android.text.TextUtils;

import com.velbetix.apibooster.data.remote.socket.WebSocketManager;
import com.velbetix.apibooster.data.remote.socket.provider.AccountProvider;
import com.velbetix.apibooster.ipc.transfer.AccountInfo;
import com.velbetix.apibooster.util.log.MyLog;

public final class AccountManager {
    private static final String TAG = "AccountManager";
    private static volatile String sSessionID = "";
    private static volatile String sUserID = "";

    public static String getSessionID() {
        return sSessionID;
    }

    public static String getUserID() {
        return sUserID;
    }

    public static boolean isLoggedIn() {
        return !TextUtils.isEmpty(sUserID) && !TextUtils.isEmpty(sSessionID);
    }

    /**
     * Restarts the web socket and resubscribes the account channels when the account changes.
     */
    public static void setAccountInfo(AccountInfo accountInfo) {
        final String userID = accountInfo.getUserID();
        final String sessionID = accountInfo.getSessionID();
        MyLog.d(TAG, "setAccountInfo", "pre userID", sUserID, "cur userID", userID, "pre sessionID set", !TextUtils.isEmpty(sSessionID), "cur sessionID set", !TextUtils.isEmpty(sessionID));
        // Either value differing counts as a change, so the same user with a new session still
        // restarts the socket; TextUtils.equals treats two nulls as equal, so null to null is no
        // change.
        if (!TextUtils.equals(sUserID, userID) || !TextUtils.equals(sSessionID, sessionID)) {
            sUserID = userID;
            sSessionID = sessionID;
            // Both fields are written first, so any getter called during the restart or the
            // resubscribe already returns the new pair.
            WebSocketManager.getInstance().restart();
            AccountProvider.getInstance().resubscribeAllChannelIfNeed();
        }
    }

    /**
     * Unlike setAccountInfo, this neither restarts the web socket nor resubscribes channels.
     */
    public static void setSessionID(String sessionID) {
        sSessionID = sessionID;
    }

    public static void setUserID(String userID) {
        sUserID = userID;
    }
}
