/*
 * Inflates or wraps the first reset-step layout and keeps typed references to its root
 * LinearLayout, two RadioButtons, a RadioGroup, a phone entry item, a text input and a button.
 * Both inflate overloads funnel into bind, which resolves six child IDs in a fixed order. It
 * builds the instance only when all six are present, so every public field is non-null once an
 * instance exists.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.account.widget.EditPhoneItem;
import com.velbetix.lib.widget.EnableAlphaButton;
import com.velbetix.lib.widget.TextInputView;

public final class ActivityRestPwdStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fields are public and final, so callers read the views directly and the references never
   * change after bind.
   */
  @NonNull
  public final RadioButton accountLoginButton;

  @NonNull
  public final EditPhoneItem etPhone;

  @NonNull
  public final RadioGroup loginRadioGroup;

  @NonNull
  public final RadioButton phoneLoginButton;

  @NonNull
  public final TextInputView restEmail;

  @NonNull
  public final EnableAlphaButton restOk;

  private ActivityRestPwdStep1Binding(@NonNull LinearLayout rootView,
      @NonNull RadioButton accountLoginButton, @NonNull EditPhoneItem etPhone,
      @NonNull RadioGroup loginRadioGroup, @NonNull RadioButton phoneLoginButton,
      @NonNull TextInputView restEmail, @NonNull EnableAlphaButton restOk) {
    this.rootView = rootView;
    this.accountLoginButton = accountLoginButton;
    this.etPhone = etPhone;
    this.loginRadioGroup = loginRadioGroup;
    this.phoneLoginButton = phoneLoginButton;
    this.restEmail = restEmail;
    this.restOk = restOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRestPwdStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root's XML layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRestPwdStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root itself. Attaching happens by hand
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rest_pwd_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRestPwdStep1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first absent ID. If accountLoginButton and
      // rest_ok are both missing, the message names only accountLoginButton.
      id = R.id.accountLoginButton;
      RadioButton accountLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (accountLoginButton == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditPhoneItem etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.loginRadioGroup;
      RadioGroup loginRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (loginRadioGroup == null) {
        break missingId;
      }

      id = R.id.phoneLoginButton;
      RadioButton phoneLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneLoginButton == null) {
        break missingId;
      }

      id = R.id.rest_email;
      TextInputView restEmail = ViewBindings.findChildViewById(rootView, id);
      if (restEmail == null) {
        break missingId;
      }

      id = R.id.rest_ok;
      EnableAlphaButton restOk = ViewBindings.findChildViewById(rootView, id);
      if (restOk == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens after every lookup, so a wrong root type
      // surfaces as a ClassCastException only when all six views exist.
      return new ActivityRestPwdStep1Binding((LinearLayout) rootView, accountLoginButton, etPhone,
          loginRadioGroup, phoneLoginButton, restEmail, restOk);
    }
    // The ID left in id is the one that failed, and its resource name, in package:id/name form,
    // completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
