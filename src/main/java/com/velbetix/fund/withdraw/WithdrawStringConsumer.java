package com.velbetix.fund.withdraw;

import com.velbetix.lib.common.java8.Consumer;

public final class WithdrawStringConsumer implements Consumer {
   @Override
   public final void accept(Object value) {
      WithdrawPresenter.Companion companion = WithdrawPresenter.Companion;
      companion.ignore((String)value);
   }

   @Override
   public Consumer andThen(Consumer after) {
      return Consumer.super.andThen(after);
   }
}
