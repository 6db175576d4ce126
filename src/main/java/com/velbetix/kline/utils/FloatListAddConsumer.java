/*
 * Adapts a List to the library Consumer interface by casting each accepted object to Float and
 * appending it.
 */
package com.velbetix.kline.utils;

import com.velbetix.lib.common.java8.Consumer;

import java.util.List;

public final class FloatListAddConsumer implements Consumer {

    public final List list;

    public FloatListAddConsumer(List list) {
        this.list = list;
    }

    @Override
    public final void accept(Object o) {
        list.add((Float) o);
    }
}
