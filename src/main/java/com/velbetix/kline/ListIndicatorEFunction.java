/*
 * Binds one list so OtherIndicator.psyValue can be called through Function with only an Integer
 * index. The list is kept by reference, not copied.
 */
package com.velbetix.kline;

import com.velbetix.lib.common.java8.Function;

import java.util.List;

public final class ListIndicatorEFunction implements Function {
   public final List values;

   public ListIndicatorEFunction(List values) {
      this.values = values;
   }

   @Override
   public Function andThen(Function function) {
      return Function.super.andThen(function);
   }

   @Override
   public final Object apply(Object index) {
      return OtherIndicator.psyValue(this.values, (Integer)index);
   }

   @Override
   public Function compose(Function function) {
      return Function.super.compose(function);
   }
}
