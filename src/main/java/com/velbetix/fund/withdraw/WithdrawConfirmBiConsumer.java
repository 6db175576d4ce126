/*
 * Stores an activity, a view, an enable flag and a callback, then waits for a two-argument call.
 * When accept runs, it passes the stored values plus the code given at call time to
 * WithdrawPresenter.Companion.setEnableWithdrawWhiteList.
 */
package com.velbetix.fund.withdraw;

import android.app.Activity;

import com.velbetix.lib.base.IBaseView;
import com.velbetix.lib.common.base_interface.BaseCallback;
import com.velbetix.lib.common.java8.BiConsumer;

public final class WithdrawConfirmBiConsumer implements BiConsumer {
   public final Activity activity;
   public final IBaseView baseView;
   public final boolean enable;
   public final BaseCallback callback;

   public WithdrawConfirmBiConsumer(Activity activity, IBaseView baseView, boolean enable, BaseCallback callback) {
      this.activity = activity;
      this.baseView = baseView;
      this.enable = enable;
      this.callback = callback;
   }

   @Override
   public final void accept(Object code, Object type) {
      WithdrawPresenter.Companion companion = WithdrawPresenter.Companion;
      companion.setEnableWithdrawWhiteList(this.activity, this.baseView, this.enable, (String)code, this.callback);
   }

   @Override
   public BiConsumer andThen(BiConsumer after) {
      // Uses the interface's default chaining unchanged.
      return BiConsumer.super.andThen(after);
   }
}
