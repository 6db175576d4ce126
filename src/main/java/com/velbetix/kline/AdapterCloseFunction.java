/*
 * Lets code that works with the generic Function interface read a KLineAdapter's close value for a
 * bar index. The andThen and compose overrides only keep the interface defaults.
 */
package com.velbetix.kline;

import com.velbetix.kline.adapter.KLineAdapter;
import com.velbetix.lib.common.java8.Function;

public final class AdapterCloseFunction implements Function {
   public final KLineAdapter adapter;

   public AdapterCloseFunction(KLineAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public Function andThen(Function function) {
      return Function.super.andThen(function);
   }

   @Override
   public final Object apply(Object index) {
      // The argument must be an Integer. Any other type fails this cast with a ClassCastException.
      return this.adapter.getClose((Integer)index);
   }

   @Override
   public Function compose(Function function) {
      return Function.super.compose(function);
   }
}
