/*
 * Binds a KLineView so KLineView.formatPrice can turn a Float into its formatted result through
 * the Function interface.
 */
package com.velbetix.kline;

import com.velbetix.lib.common.java8.Function;

public final class ViewFloatFunction implements Function {
   public final KLineView view;

   public ViewFloatFunction(KLineView view) {
      this.view = view;
   }

   @Override
   public Function andThen(Function function) {
      return Function.super.andThen(function);
   }

   @Override
   public final Object apply(Object value) {
      // An argument that is not a Float fails this cast.
      return KLineView.formatPrice(this.view, (Float)value);
   }

   @Override
   public Function compose(Function function) {
      return Function.super.compose(function);
   }
}
