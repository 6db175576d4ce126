/*
 * Binds the trade_auto_borrow_back_component layout, whose root LinearLayout holds one required
 * RelativeLayout with the id rl_account_switch. The inflate overloads inflate without attaching,
 * optionally add the result to parent, and pass it to bind. bind throws a NullPointerException
 * naming the id when that child is absent.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class TradeAutoBorrowBackComponentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlAccountSwitch;

  private TradeAutoBorrowBackComponentBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlAccountSwitch) {
    this.rootView = rootView;
    this.rlAccountSwitch = rlAccountSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TradeAutoBorrowBackComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TradeAutoBorrowBackComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. The one-argument overload passes a
    // null parent and never attaches.
    View root = inflater.inflate(R.layout.trade_auto_borrow_back_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TradeAutoBorrowBackComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rl_account_switch;
      RelativeLayout rlAccountSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountSwitch == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type fails here with
      // ClassCastException.
      return new TradeAutoBorrowBackComponentBinding((LinearLayout) rootView, rlAccountSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
