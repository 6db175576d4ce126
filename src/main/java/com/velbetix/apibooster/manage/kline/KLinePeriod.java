/*
 * Enumerates the twelve supported K-line periods, each bound to a short string code, and maps a
 * code back to its constant.
 */
package com.velbetix.apibooster.manage.kline;

public enum KLinePeriod {
    PERIOD_30S("30s"),
    PERIOD_1MIN("1m"),
    PERIOD_5MIN("5m"),
    PERIOD_15MIN("15m"),
    PERIOD_30MIN("30m"),
    PERIOD_1HOUR("1h"),
    PERIOD_2HOUR("2h"),
    PERIOD_4HOUR("4h"),
    PERIOD_6HOUR("6h"),
    PERIOD_12HOUR("12h"),
    PERIOD_1DAY("1d"),
    PERIOD_1WEEK("1w");

    private final String mValue;

    KLinePeriod(String value) {
        mValue = value;
    }

    /**
     * Linear scan with an exact, case-sensitive match: fromValue("4h") gives PERIOD_4HOUR, while
     * "4H", null or any unknown code throws IllegalArgumentException.
     */
    public static KLinePeriod fromValue(String value) {
        KLinePeriod res = null;

        for (KLinePeriod kLinePeriod : values()) {
            if (kLinePeriod.getValue().equals(value)) {
                res = kLinePeriod;
                break;
            }
        }

        if (res != null)
            return res;
        else
            throw new IllegalArgumentException("fromValue unknown value: " + value + ".");
    }

    public String getValue() {
        return mValue;
    }

    /**
     * Equals 12; Period1MinKLines uses COUNT - 1 to size its observer list.
     */
    public static final int COUNT = values().length;
}
