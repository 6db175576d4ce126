/*
 * Binds the bac_activity_confirm_login layout. inflate creates the tree and forwards it to bind,
 * which finds three required child views by ID under a LinearLayout root and stores them in final
 * fields of a new binding. If any of them is missing, bind stops with a NullPointerException
 * naming its ID.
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
import com.velbetix.lib.common.view.SuperTextView;
import com.velbetix.lib.widget.EnableAlphaButton;

public final class BacActivityConfirmLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnableAlphaButton authorizeLoginButton;

  @NonNull
  public final TextView cancelLoginButton;

  @NonNull
  public final SuperTextView loginInfoTextView;

  /**
   * Reached only through bind, so each argument has already been checked for null.
   */
  private BacActivityConfirmLoginBinding(@NonNull LinearLayout rootView,
      @NonNull EnableAlphaButton authorizeLoginButton, @NonNull TextView cancelLoginButton,
      @NonNull SuperTextView loginInfoTextView) {
    this.rootView = rootView;
    this.authorizeLoginButton = authorizeLoginButton;
    this.cancelLoginButton = cancelLoginButton;
    this.loginInfoTextView = loginInfoTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacActivityConfirmLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacActivityConfirmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when attachToParent is true; parent
    // still supplies its layout params. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.bac_activity_confirm_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacActivityConfirmLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // authorizeLoginButton is checked first, so if it and loginInfoTextView are both absent, the
    // error names authorizeLoginButton.
    missingId: {
      id = R.id.authorizeLoginButton;
      EnableAlphaButton authorizeLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (authorizeLoginButton == null) {
        break missingId;
      }

      id = R.id.cancelLoginButton;
      TextView cancelLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelLoginButton == null) {
        break missingId;
      }

      id = R.id.loginInfoTextView;
      SuperTextView loginInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginInfoTextView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element is
      // of another type.
      return new BacActivityConfirmLoginBinding((LinearLayout) rootView, authorizeLoginButton,
          cancelLoginButton, loginInfoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
