/*
 * Adapts the Consumer interface so that each accepted value is cast to String and passed, together
 * with the held activity, to RechargeCoinOptionActivity.handleString.
 */
package com.velbetix.fund.recharge_choose;

import com.velbetix.lib.common.java8.Consumer;

public final class ActivityStringConsumer implements Consumer {
   public final RechargeCoinOptionActivity activity;

   public ActivityStringConsumer(RechargeCoinOptionActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void accept(Object value) {
      RechargeCoinOptionActivity.handleString(this.activity, (String)value);
   }

   @Override
   public Consumer andThen(Consumer consumer) {
      return Consumer.super.andThen(consumer);
   }
}
