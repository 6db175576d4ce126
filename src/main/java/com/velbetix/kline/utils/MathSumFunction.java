/*
 * Binds a window length n and an end index, and applying it to a Function returns
 * MathUtils.sumWindow over that window.
 */
package com.velbetix.kline.utils;

import com.velbetix.lib.common.java8.Function;

public final class MathSumFunction implements Function {

    public final int n;
    public final int index;

    public MathSumFunction(int n, int index) {
        this.n = n;
        this.index = index;
    }

    @Override
    public final Object apply(Object o) {
        return MathUtils.sumWindow(n, index, (Function) o);
    }
}
