/*
 * Binds a KLineView so mainMinValueAt can be read as a Function of an Integer index.
 * ViewIndexFunction does the same for mainMaxValueAt.
 */
package com.velbetix.kline;

import com.velbetix.lib.common.java8.Function;

public final class ViewIndexDFunction implements Function {
   public final KLineView view;

   public ViewIndexDFunction(KLineView view) {
      this.view = view;
   }

   @Override
   public Function andThen(Function function) {
      return Function.super.andThen(function);
   }

   @Override
   public final Object apply(Object index) {
      // An argument that is not an Integer fails this cast with a ClassCastException.
      return KLineView.mainMinValueAt(this.view, (Integer)index);
   }

   @Override
   public Function compose(Function function) {
      return Function.super.compose(function);
   }
}
