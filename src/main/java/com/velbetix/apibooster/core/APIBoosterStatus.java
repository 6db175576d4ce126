/*
 * Persists small pieces of library state in two private SharedPreferences files: a JSON-encoded
 * list of k-line coins and, in the nested MainProcessStatus, a flag for a user request to clear
 * the cache. Each file and its editor are opened once in a static initializer, so
 * ApplicationHolder must already hold an Application before either class is first used. Writes go
 * through apply, so they are queued without waiting for the disk.
 */
package com.velbetix.apibooster.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.velbetix.apibooster.ipc.data.MaintainKLineDataCoin;
import com.velbetix.apibooster.util.ApplicationHolder;
import com.velbetix.apibooster.util.json.GsonUtils;
import com.velbetix.apibooster.util.log.LogTime;
import com.velbetix.apibooster.util.log.MyLog;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class APIBoosterStatus {
    private static final String TAG = "APIBoosterStatus";
    private static final String API_BOOSTER_STATUS = "api_booster_status";
    private static final SharedPreferences sAPIBoosterStatusSP;
    /**
     * One editor is shared by every write, and each put is applied at once, so no edits are left
     * pending on it.
     */
    private static final SharedPreferences.Editor sAPIBoosterStatusEditor;
    private static final String MAINTAIN_KLINE_DATA_COIN_LIST = "maintain_kline_data_coin_list";

    static {
        sAPIBoosterStatusSP = ApplicationHolder.getApplication().getSharedPreferences(API_BOOSTER_STATUS, Context.MODE_PRIVATE);
        sAPIBoosterStatusEditor = sAPIBoosterStatusSP.edit();
        MyLog.d(APIBoosterStatus.class.getSimpleName(), "APIBoosterStatus initialized.");
    }

    /**
     * Never returns null. A missing key yields "", which Gson turns into null, and a parse failure
     * is caught and logged; both cases fall back to an empty list.
     */
    public static List<MaintainKLineDataCoin> getMaintainKLineDataCoinList() {
        final long startTime = LogTime.getLogTime();
        String maintainKLineDataCoinListJson = null;
        List<MaintainKLineDataCoin> maintainKLineDataCoinList = null;
        try {
            maintainKLineDataCoinListJson = sAPIBoosterStatusSP.getString(MAINTAIN_KLINE_DATA_COIN_LIST, "");
            maintainKLineDataCoinList = GsonUtils.getGson().fromJson(maintainKLineDataCoinListJson, (new TypeToken<List<MaintainKLineDataCoin>>() {
            }).getType());
        } catch (Exception e) {
            MyLog.printStackTrace(e);
        }
        if (maintainKLineDataCoinList == null) {
            // Collections.emptyList is immutable, so callers must copy the result before adding to
            // it.
            maintainKLineDataCoinList = Collections.emptyList();
        }
        final long elapsedMillis = LogTime.getElapsedMillis(startTime);
        MyLog.d(TAG, "getMaintainKLineDataCoinList", "elapsedMillis", elapsedMillis, "maintainKLineDataCoinListJson", maintainKLineDataCoinListJson, "maintainKLineDataCoinList.size", maintainKLineDataCoinList.size(), "maintainKLineDataCoinList", maintainKLineDataCoinList);
        return maintainKLineDataCoinList;
    }

    /**
     * Takes a Set but is read back as a List. Gson writes the set as a JSON array in the set's
     * iteration order, and the stored list has no duplicates.
     */
    public static void setMaintainKLineDataCoinList(Set<MaintainKLineDataCoin> maintainKLineDataCoinList) {
        final long startTime = LogTime.getLogTime();
        final String maintainKLineDataCoinListJson = GsonUtils.getGson().toJson(maintainKLineDataCoinList);
        // apply updates the in-memory value at once, so a following getMaintainKLineDataCoinList
        // sees it even before the disk write ends.
        sAPIBoosterStatusEditor.putString(MAINTAIN_KLINE_DATA_COIN_LIST, maintainKLineDataCoinListJson).apply();
        final long elapsedMillis = LogTime.getElapsedMillis(startTime);
        MyLog.d(TAG, "setMaintainKLineDataCoinList", "elapsedMillis", elapsedMillis, "maintainKLineDataCoinList.size", maintainKLineDataCoinList.size(), "maintainKLineDataCoinList", maintainKLineDataCoinList, "maintainKLineDataCoinListJson", maintainKLineDataCoinListJson);
    }

    /**
     * A nested static class is initialized on its own, so this file is opened only when
     * MainProcessStatus is first used, regardless of the outer class.
     */
    public static class MainProcessStatus {
        private static final String TAG = "MainProcessStatus";
        private static final String MAIN_PROCESS_STATUS = "api_booster_main_process_status";
        private static final String IS_USER_REQUEST_CLEAR_CACHE = "is_user_request_clear_cache";
        private static final SharedPreferences sMainProcessStatusSP;
        private static final SharedPreferences.Editor sMainProcessStatusEditor;

        static {
            sMainProcessStatusSP = ApplicationHolder.getApplication().getSharedPreferences(MAIN_PROCESS_STATUS, Context.MODE_PRIVATE);
            sMainProcessStatusEditor = sMainProcessStatusSP.edit();
            MyLog.d(MainProcessStatus.class.getSimpleName(), "APIBoosterStatus-MainProcessStatus initialized.");
        }

        public static boolean getIsUserRequestClearCache() {
            // Returns false when the flag was never written.
            return sMainProcessStatusSP.getBoolean(IS_USER_REQUEST_CLEAR_CACHE, false);
        }

        public static void setIsUserRequestClearCache(boolean isUserRequestClearCache) {
            sMainProcessStatusEditor.putBoolean(IS_USER_REQUEST_CLEAR_CACHE, isUserRequestClearCache).apply();
        }
    }
}
