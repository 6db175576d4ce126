/*
 * Binds the bac_activity_kyc_succeed layout to a single required TextView beneath a LinearLayout
 * root. inflate builds the tree and passes it to bind, which finds tv_withdraw_limit_daily or
 * throws a NullPointerException naming it.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class BacActivityKycSucceedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWithdrawLimitDaily;

  private BacActivityKycSucceedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWithdrawLimitDaily) {
    this.rootView = rootView;
    this.tvWithdrawLimitDaily = tvWithdrawLimitDaily;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacActivityKycSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null and
   * throws.
   */
  @NonNull
  public static BacActivityKycSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bac_activity_kyc_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacActivityKycSucceedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // With only one lookup, a failure here always reports tv_withdraw_limit_daily, because that is
    // the only ID that id ever holds.
    missingId: {
      id = R.id.tv_withdraw_limit_daily;
      TextView tvWithdrawLimitDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawLimitDaily == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout, or it throws
      // ClassCastException.
      return new BacActivityKycSucceedBinding((LinearLayout) rootView, tvWithdrawLimitDaily);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
