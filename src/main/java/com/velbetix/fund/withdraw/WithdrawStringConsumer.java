package com.velbetix.fund.withdraw;

import com.velbetix.lib.common.java8.Consumer;

public final class WithdrawStringConsumer implements Consumer {
   @Override
   public final void accept(Object value) {
      // Nothing to do, as in the verify dialog's fail callback of
      // WithdrawPresenter.setEnableWithdrawWhiteListWithSecondVerify.
   }

   @Override
   public Consumer andThen(Consumer after) {
      return Consumer.super.andThen(after);
   }
}
