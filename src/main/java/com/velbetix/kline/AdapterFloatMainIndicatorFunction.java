/*
 * Binds an adapter and a precomputed mean so MainIndicator.closeDeviationSquared can be called
 * through Function with only a bar index.
 */
package com.velbetix.kline;

import com.velbetix.kline.adapter.KLineAdapter;
import com.velbetix.lib.common.java8.Function;

public final class AdapterFloatMainIndicatorFunction implements Function {
   public final KLineAdapter adapter;
   /**
    * The mean is fixed at construction and is not recomputed here when the adapter's data changes.
    * A different mean needs a new instance.
    */
   public final float mean;

   public AdapterFloatMainIndicatorFunction(KLineAdapter adapter, float mean) {
      this.adapter = adapter;
      this.mean = mean;
   }

   @Override
   public Function andThen(Function function) {
      return Function.super.andThen(function);
   }

   @Override
   public final Object apply(Object index) {
      // The index must be an Integer, or this cast throws ClassCastException.
      return MainIndicator.closeDeviationSquared(this.adapter, this.mean, (Integer)index);
   }

   @Override
   public Function compose(Function function) {
      return Function.super.compose(function);
   }
}
