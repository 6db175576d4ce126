/*
 * Adapts MoreIndicatorPop.createHolder into a Function. Each apply call casts its argument to the
 * parent ViewGroup and builds a new holder bound to the stored flag and click consumer.
 */
package com.velbetix.kline.pop;

import android.view.ViewGroup;

import com.velbetix.kline.widget.kline.flag.IndexFlag;
import com.velbetix.lib.common.java8.Consumer;
import com.velbetix.lib.common.java8.Function;

public final class HolderFactory implements Function {

    public final IndexFlag indexFlag;
    public final Consumer consumer;
    public HolderFactory(IndexFlag indexFlag, Consumer consumer) {
        this.indexFlag = indexFlag;
        this.consumer = consumer;
    }

    @Override
    public final Object apply(Object object) {
        return MoreIndicatorPop.createHolder(indexFlag, consumer, (ViewGroup) object);
    }
}
