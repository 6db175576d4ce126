/*
 * Holds direct references to the views of the activity_unbind_google layout so callers skip
 * repeated id lookups. Both inflate overloads inflate that layout and pass the result to bind.
 * bind resolves five child views by id in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. Only bind calls the private constructor, so every instance has all
 * fields set, and getRoot returns the bound LinearLayout.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.common.widget.VerificationCodeInputView;

public final class ActivityUnbindGoogleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerificationCodeInputView codeinputviewUnbindGoogleCode;

  @NonNull
  public final TextView forgetPasswordView;

  @NonNull
  public final EditText passwordView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tvUnbindGoogleCodeTitle;

  private ActivityUnbindGoogleBinding(@NonNull LinearLayout rootView,
      @NonNull VerificationCodeInputView codeinputviewUnbindGoogleCode,
      @NonNull TextView forgetPasswordView, @NonNull EditText passwordView,
      @NonNull TextView titleView, @NonNull TextView tvUnbindGoogleCodeTitle) {
    this.rootView = rootView;
    this.codeinputviewUnbindGoogleCode = codeinputviewUnbindGoogleCode;
    this.forgetPasswordView = forgetPasswordView;
    this.passwordView = passwordView;
    this.titleView = titleView;
    this.tvUnbindGoogleCodeTitle = tvUnbindGoogleCodeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnbindGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by hand below. With attachToParent true the parent must be non-null, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_unbind_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnbindGoogleBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    missingId: {
      id = R.id.codeinputview_unbind_google_code;
      // findChildViewById is generic. If the view with this id is of another class, the implicit
      // cast here throws ClassCastException instead of reporting a missing id.
      VerificationCodeInputView codeinputviewUnbindGoogleCode = ViewBindings.findChildViewById(rootView, id);
      if (codeinputviewUnbindGoogleCode == null) {
        break missingId;
      }

      id = R.id.forgetPasswordView;
      TextView forgetPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordView == null) {
        break missingId;
      }

      id = R.id.passwordView;
      EditText passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_unbind_google_code_title;
      TextView tvUnbindGoogleCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnbindGoogleCodeTitle == null) {
        break missingId;
      }

      return new ActivityUnbindGoogleBinding((LinearLayout) rootView, codeinputviewUnbindGoogleCode,
          forgetPasswordView, passwordView, titleView, tvUnbindGoogleCodeTitle);
    }
    // Example: if passwordView is absent, the first two lookups pass and id holds
    // R.id.passwordView. The message then ends with that id's full resource name in
    // package:id/passwordView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
