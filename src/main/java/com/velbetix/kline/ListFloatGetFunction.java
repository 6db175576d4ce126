/*
 * Exposes element lookup on one list as a Function from an index to a Float. The list is held by
 * reference, so apply reads its current contents.
 */
package com.velbetix.kline;

import com.velbetix.lib.common.java8.Function;

import java.util.List;

public final class ListFloatGetFunction implements Function {
   public final List values;

   public ListFloatGetFunction(List values) {
      this.values = values;
   }

   @Override
   public Function andThen(Function function) {
      return Function.super.andThen(function);
   }

   @Override
   public final Object apply(Object index) {
      // An element that is not a Float throws ClassCastException at this cast.
      return (Float)this.values.get((Integer)index);
   }

   @Override
   public Function compose(Function function) {
      return Function.super.compose(function);
   }
}
