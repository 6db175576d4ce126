/*
 * Binds a KLineView so updateIndicatorFunction receives two Float values through BiConsumer, with
 * the first and second arguments kept in the same order.
 */
package com.velbetix.kline;

import com.velbetix.lib.common.java8.BiConsumer;

public final class ViewFloatPairConsumer implements BiConsumer {
   public final KLineView view;

   public ViewFloatPairConsumer(KLineView view) {
      this.view = view;
   }

   @Override
   public final void accept(Object first, Object second) {
      KLineView.updateIndicatorFunction(this.view, (Float)first, (Float)second);
   }

   @Override
   public BiConsumer andThen(BiConsumer consumer) {
      return BiConsumer.super.andThen(consumer);
   }
}
