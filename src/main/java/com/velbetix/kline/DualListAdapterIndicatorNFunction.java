/*
 * Every apply casts its argument to an Integer index and passes it last. It comes after the two
 * lists, the adapter and the period, all of which are fixed when the instance is built.
 */
package com.velbetix.kline;

import com.velbetix.kline.adapter.KLineAdapter;
import com.velbetix.lib.common.java8.Function;

import java.util.List;

/**
 * Captures two lists, an adapter and a period, so OtherIndicator.emvTerm can be called with only an
 * index.
 */
public final class DualListAdapterIndicatorNFunction implements Function {
   /**
    * Both lists are held by reference, not copied, so apply sees later changes to them. Their
    * order matters: firstValues always goes over before secondValues.
    */
   public final List firstValues;
   public final List secondValues;
   public final KLineAdapter adapter;
   public final int period;

   public DualListAdapterIndicatorNFunction(List firstValues, List secondValues, KLineAdapter adapter, int period) {
      this.firstValues = firstValues;
      this.secondValues = secondValues;
      this.adapter = adapter;
      this.period = period;
   }

   @Override
   public Function andThen(Function function) {
      return Function.super.andThen(function);
   }

   @Override
   public final Object apply(Object index) {
      // The argument order here matches the constructor's field order exactly.
      return OtherIndicator.emvTerm(this.firstValues, this.secondValues, this.adapter, this.period, (Integer)index);
   }

   @Override
   public Function compose(Function function) {
      return Function.super.compose(function);
   }
}
