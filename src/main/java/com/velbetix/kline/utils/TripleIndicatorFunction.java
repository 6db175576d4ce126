package com.velbetix.kline.utils;

import com.velbetix.lib.common.java8.Function;

/**
 * Holds three periods and applies IndicatorUtils.smaValues to the Function passed to apply.
 */
public final class TripleIndicatorFunction implements Function {

    public final int first;
    public final int second;
    public final int third;

    public TripleIndicatorFunction(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object apply(Object o) {
        return IndicatorUtils.smaValues(first, second, third, (Function) o);
    }
}
