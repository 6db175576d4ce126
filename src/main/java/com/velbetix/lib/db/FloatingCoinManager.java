/*
 * Static accessors for the floating market window's settings, stored in the shared preferences
 * from SharedStatusUtils for BaseApplication.instance. Each getter supplies its own default:
 * disabled, light background on, change percent shown, 3 coins and alpha progress 80. Setters
 * write with apply(), so the disk write runs in the background while later reads see the new
 * value. findFloatingCoinList takes its coins from the start of the local favourite list.
 */
package com.velbetix.lib.db;

import com.velbetix.lib.base.BaseApplication;
import com.velbetix.lib.shared.SharedStatusUtils;
import com.velbetix.lib.utils.favorite.FavoriteLocalUtils;

import java.util.List;

public class FloatingCoinManager {

    /**
     * The stored key string is "FLOATING_MARKET_PERMISSION", not the constant's name. Changing the
     * string would lose values already saved under it.
     */
    public final static String FLOATING_MARKET_ENABLE = "FLOATING_MARKET_PERMISSION";
    public final static String FLOATING_MARKET_COUNT = "FLOATING_MARKET_COUNT";
    public final static String FLOATING_MARKET_BACKGROUND = "FLOATING_MARKET_BACKGROUND";
    public final static String FLOATING_MARKET_CHANGE = "FLOATING_MARKET_CHANGE";
    public final static String FLOATING_MARKET_ALPHA = "FLOATING_MARKET_ALPHA";

    public static boolean getFloatingMarket() {
        return SharedStatusUtils.getShared(BaseApplication.instance).getBoolean(FLOATING_MARKET_ENABLE, false);
    }

    public static void setFloatingMarket(boolean isOpen) {
        SharedStatusUtils.getEditor(BaseApplication.instance).putBoolean(FLOATING_MARKET_ENABLE, isOpen).apply();
    }

    public static boolean getLightBackground() {
        return SharedStatusUtils.getShared(BaseApplication.instance).getBoolean(FLOATING_MARKET_BACKGROUND, true);
    }

    public static void setLightBackground(boolean isOpen) {
        SharedStatusUtils.getEditor(BaseApplication.instance).putBoolean(FLOATING_MARKET_BACKGROUND, isOpen).apply();
    }

    public static boolean getShowChangePercent() {
        return SharedStatusUtils.getShared(BaseApplication.instance).getBoolean(FLOATING_MARKET_CHANGE, true);
    }

    public static void setShowChangePercent(boolean isOpen) {
        SharedStatusUtils.getEditor(BaseApplication.instance).putBoolean(FLOATING_MARKET_CHANGE, isOpen).apply();
    }

    public static void setFloatingCount(int count) {
        SharedStatusUtils.getEditor(BaseApplication.instance).putInt(FLOATING_MARKET_COUNT, count).apply();
    }

    public static int getFloatingCount() {
        return SharedStatusUtils.getShared(BaseApplication.instance).getInt(FLOATING_MARKET_COUNT, 3);
    }

    public static int getFloatingAlphaProgress() {
        return SharedStatusUtils.getShared(BaseApplication.instance).getInt(FLOATING_MARKET_ALPHA, 80);
    }

    public static void setFloatingAlphaProgress(int progress) {
        SharedStatusUtils.getEditor(BaseApplication.instance).putInt(FLOATING_MARKET_ALPHA, progress).apply();
    }

    public static List<CoinModel> findFloatingCoinList(int count) {
        List<CoinModel>  resList = FavoriteLocalUtils.getInstance().getFavoriteList();
        // The count is clamped to the list size, so asking for 3 from a 2-item list returns 2
        // items. The result is a subList view backed by the favourite list, not a copy. A negative
        // count makes subList throw IndexOutOfBoundsException.
        return resList.subList(0, Math.min(count, resList.size()));
    }
}
