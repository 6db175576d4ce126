package com.velbetix.kline;

import com.velbetix.lib.common.java8.Consumer;

/**
 * Lets KLineView.e for one fixed view be passed as a Consumer.
 */
public final class ViewFloatConsumer implements Consumer {
   public final KLineView view;

   public ViewFloatConsumer(KLineView view) {
      this.view = view;
   }

   @Override
   public final void accept(Object value) {
      KLineView.e(this.view, (Float)value);
   }

   @Override
   public Consumer andThen(Consumer consumer) {
      return Consumer.super.andThen(consumer);
   }
}
