/*
 * Holds each K-line period's length in milliseconds and maps a KLinePeriod to it. Every duration
 * is built from a shorter one, using the same factors as KlineDataMergeStep.
 */
package com.velbetix.apibooster.manage.kline;

public final class KLinePeriodDuration {
    /**
     * The long cast keeps the whole chain in long arithmetic: values run from 30,000 through
     * 86,400,000 for a day up to 604,800,000 for a week.
     */
    public static final long DUR_30S = (long) 30 * 1000;
    public static final long DUR_1MIN = DUR_30S * 2;
    public static final long DUR_5MIN = DUR_1MIN * 5;
    public static final long DUR_15MIN = DUR_5MIN * 3;
    public static final long DUR_30MIN = DUR_15MIN * 2;
    public static final long DUR_1HOUR = DUR_30MIN * 2;
    public static final long DUR_2HOUR = DUR_1HOUR * 2;
    public static final long DUR_4HOUR = DUR_2HOUR * 2;
    /**
     * Built from two hours, not four, because six is not a multiple of four.
     */
    public static final long DUR_6HOUR = DUR_2HOUR * 3;
    public static final long DUR_12HOUR = DUR_6HOUR * 2;
    public static final long DUR_1DAY = DUR_12HOUR * 2;
    public static final long DUR_1WEEK = DUR_1DAY * 7;

    public static long fromKLinePeriod(KLinePeriod kLinePeriod) {
        // Every constant has a case, so the throw below is reached only for a constant added
        // without one; a null argument fails in the switch itself with NullPointerException.
        switch (kLinePeriod) {
            case PERIOD_30S:
                return DUR_30S;
            case PERIOD_1MIN:
                return DUR_1MIN;
            case PERIOD_5MIN:
                return DUR_5MIN;
            case PERIOD_15MIN:
                return DUR_15MIN;
            case PERIOD_30MIN:
                return DUR_30MIN;
            case PERIOD_1HOUR:
                return DUR_1HOUR;
            case PERIOD_2HOUR:
                return DUR_2HOUR;
            case PERIOD_4HOUR:
                return DUR_4HOUR;
            case PERIOD_6HOUR:
                return DUR_6HOUR;
            case PERIOD_12HOUR:
                return DUR_12HOUR;
            case PERIOD_1DAY:
                return DUR_1DAY;
            case PERIOD_1WEEK:
                return DUR_1WEEK;
        }
        throw new IllegalArgumentException("fromKLinePeriod unknown kLinePeriod: " + kLinePeriod + ".");
    }
}
