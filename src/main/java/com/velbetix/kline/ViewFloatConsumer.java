package com.velbetix.kline;

import com.velbetix.lib.common.java8.Consumer;

/**
 * Lets the redraw of one fixed view be passed as a Consumer, as KLineView.onFling does; the value
 * is not used.
 */
public final class ViewFloatConsumer implements Consumer {
   public final KLineView view;

   public ViewFloatConsumer(KLineView view) {
      this.view = view;
   }

   @Override
   public final void accept(Object value) {
      this.view.invalidate();
   }

   @Override
   public Consumer andThen(Consumer consumer) {
      return Consumer.super.andThen(consumer);
   }
}
