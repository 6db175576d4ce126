/*
 * Lists chart period constants with their interval strings, and TIME and MIN1 both carry "1m". A
 * constant's index is its declaration position, so reordering the constants changes every
 * index-based lookup. The two default maps pair the i-th time string from SharedStatusUtils with
 * the i-th constant.
 */
package com.velbetix.kline.widget.kline.flag;

import com.velbetix.lib.shared.SharedStatusUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * kline的周期
 */
public enum KLineTimeFlag {
    TIME("1m"),
    MIN1("1m"),
    MIN5("5m"),
    MIN15("15m"),
    MIN30("30m"),
    HOUR1("1h"),
    HOUR2("2h"),
    HOUR4("4h"),
    HOUR6("6h"),
    HOUR12("12h"),
    DAY("1d"),
    WEEK("1w"),
    S30("30s");

    private final String value;

    KLineTimeFlag(String value) {
        this.value = value;
    }

    public static HashMap<KLineTimeFlag, String> getDefaultFlagAndTimeMap() {
        HashMap<KLineTimeFlag, String> map = new HashMap<>();
        ArrayList<String> times = SharedStatusUtils.getDefaultTimesOfPortraitKline();
        // More saved times than the 13 constants makes getFlagByIndex throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < times.size(); i++) {
            map.put(getFlagByIndex(i), times.get(i));
        }
        return map;
    }

    public static HashMap<String, KLineTimeFlag> getDefaultTimeAndFlagMap() {
        HashMap<String, KLineTimeFlag> map = new HashMap<>();
        ArrayList<String> times = SharedStatusUtils.getDefaultTimesOfPortraitKline();
        // When a time string repeats, the map keeps the flag of its last position.
        for (int i = 0; i < times.size(); i++) {
            map.put(times.get(i), getFlagByIndex(i));
        }
        return map;
    }

    public static KLineTimeFlag getFlagByIndex(int index) {
        // There is no range check, so a negative index or one of 13 or more throws.
        return KLineTimeFlag.values()[index];
    }

    public int getIndex() {
        // Returns the same value as ordinal(); the throw below cannot be reached because this is
        // always among values().
        for (int i = 0; i < KLineTimeFlag.values().length; i++) {
            if (KLineTimeFlag.values()[i] == this) {
                return i;
            }
        }
        throw new RuntimeException();
    }

    public static String getValueByIndex(int index) {
        return getFlagByIndex(index).value;
    }

    public String getValue() {
        return value;
    }
}
