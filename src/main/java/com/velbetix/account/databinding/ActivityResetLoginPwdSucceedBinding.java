/*
 * Turns this screen's layout resource into a view tree, or wraps one already inflated, and holds
 * its LinearLayout root and its one EnableAlphaButton. Both inflate overloads end in bind, which
 * looks the button up and throws if it is absent.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.widget.EnableAlphaButton;

public final class ActivityResetLoginPwdSucceedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnableAlphaButton btnLoginAgain;

  private ActivityResetLoginPwdSucceedBinding(@NonNull LinearLayout rootView,
      @NonNull EnableAlphaButton btnLoginAgain) {
    this.rootView = rootView;
    this.btnLoginAgain = btnLoginAgain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetLoginPwdSucceedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetLoginPwdSucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so bind always receives the layout's own root.
    // parent only supplies layout params, and passing attachToParent as true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_reset_login_pwd_succeed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetLoginPwdSucceedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_login_again;
      EnableAlphaButton btnLoginAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginAgain == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root and runs only once the button is found.
      return new ActivityResetLoginPwdSucceedBinding((LinearLayout) rootView, btnLoginAgain);
    }
    // getResourceName gives the full package:id/name form of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
