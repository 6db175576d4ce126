/*
 * Binds two ints and, when applied to a Function, passes them and it to IndicatorUtils.sumValue
 * and returns that result.
 */
package com.velbetix.kline.utils;

import com.velbetix.lib.common.java8.Function;

public final class SumValueFunction implements Function {

    public final int first;
    public final int second;

    public SumValueFunction(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object o) {
        return IndicatorUtils.sumValue(first, second, (Function) o);
    }
}
