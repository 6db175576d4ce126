/*
 * Casts each argument to an Integer bar index and forwards it with the bound adapter. Nothing is
 * cached here, so every call reaches OtherIndicator again.
 */
package com.velbetix.kline;

import com.velbetix.kline.adapter.KLineAdapter;
import com.velbetix.lib.common.java8.Function;

/**
 * Binds one KLineAdapter so OtherIndicator.highOpenDiff can be passed around as a one-argument Function.
 */
public final class AdapterIndicatorIFunction implements Function {
   public final KLineAdapter adapter;

   public AdapterIndicatorIFunction(KLineAdapter adapter) {
      this.adapter = adapter;
   }

   @Override
   public Function andThen(Function function) {
      return Function.super.andThen(function);
   }

   @Override
   public final Object apply(Object index) {
      // Any argument that is not an Integer fails this cast with a ClassCastException.
      return OtherIndicator.highOpenDiff(this.adapter, (Integer)index);
   }

   @Override
   public Function compose(Function function) {
      return Function.super.compose(function);
   }
}
