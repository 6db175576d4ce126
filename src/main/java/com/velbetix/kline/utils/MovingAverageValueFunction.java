/*
 * Binds two ints and, when applied to a Function, hands them with it to
 * IndicatorUtils.movingAverageValue, returning whatever that computes.
 */
package com.velbetix.kline.utils;

import com.velbetix.lib.common.java8.Function;

public final class MovingAverageValueFunction implements Function {

    public final int first;
    public final int second;

    public MovingAverageValueFunction(int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object o) {
        return IndicatorUtils.movingAverageValue(first, second, (Function) o);
    }
}
