/*
 * Binds two ints and, when applied to a Function, hands them with it to IndicatorUtils.ma2Value,
 * returning that result.
 */
package com.velbetix.kline.utils;

import com.velbetix.lib.common.java8.Function;

public final class Ma2ValueFunction implements Function {

    public final int first;
    public final int second;

    public Ma2ValueFunction(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object o) {
        return IndicatorUtils.ma2Value(first, second, (Function) o);
    }
}
