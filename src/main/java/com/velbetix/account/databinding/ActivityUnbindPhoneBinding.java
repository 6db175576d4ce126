/*
 * Binds the activity_unbind_phone layout and exposes its eight named child views as final fields,
 * with the root reachable through getRoot. The inflate overloads always inflate without attaching,
 * optionally add the root to a parent, then delegate to bind. bind looks up each view by id one
 * after another, so a layout lacking any of them fails fast with an exception naming the missing
 * id. No instance is created unless all eight lookups succeed.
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
import com.velbetix.lib.common.widget.SendButton;
import com.velbetix.lib.common.widget.VerificationCodeInputView;
import com.velbetix.lib.view.SensitiveCheckbox;
import com.velbetix.lib.widget.account.PhoneVoiceVerifyWidget;

public final class ActivityUnbindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgetPasswordView;

  @NonNull
  public final EditText passwordView;

  @NonNull
  public final TextView phoneNumberView;

  @NonNull
  public final SendButton sendSmsCodeButton;

  @NonNull
  public final SensitiveCheckbox sensitiveCheckbox;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final VerificationCodeInputView verifyCodeView;

  @NonNull
  public final PhoneVoiceVerifyWidget voiceCodeWidget;

  private ActivityUnbindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forgetPasswordView, @NonNull EditText passwordView,
      @NonNull TextView phoneNumberView, @NonNull SendButton sendSmsCodeButton,
      @NonNull SensitiveCheckbox sensitiveCheckbox, @NonNull TextView titleView,
      @NonNull VerificationCodeInputView verifyCodeView,
      @NonNull PhoneVoiceVerifyWidget voiceCodeWidget) {
    this.rootView = rootView;
    this.forgetPasswordView = forgetPasswordView;
    this.passwordView = passwordView;
    this.phoneNumberView = phoneNumberView;
    this.sendSmsCodeButton = sendSmsCodeButton;
    this.sensitiveCheckbox = sensitiveCheckbox;
    this.titleView = titleView;
    this.verifyCodeView = verifyCodeView;
    this.voiceCodeWidget = voiceCodeWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: null parent and no attaching, so the caller typically hands getRoot to an
    // activity's setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted. The parent only supplies
    // layout params here, and addView below performs the attach, so the returned root is the
    // layout itself and not the parent.
    View root = inflater.inflate(R.layout.activity_unbind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnbindPhoneBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the missing view's id in "id".
    int id;
    missingId: {
      id = R.id.forgetPasswordView;
      // Lookups run in declaration order, and the first null ends the block. If both
      // sensitiveCheckbox and voiceCodeWidget were missing, only sensitiveCheckbox would be named
      // in the exception.
      TextView forgetPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordView == null) {
        break missingId;
      }

      id = R.id.passwordView;
      EditText passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.phoneNumberView;
      TextView phoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberView == null) {
        break missingId;
      }

      id = R.id.sendSmsCodeButton;
      // The implicit cast to the custom SendButton class means a plain button under this id throws
      // ClassCastException here.
      SendButton sendSmsCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsCodeButton == null) {
        break missingId;
      }

      id = R.id.sensitiveCheckbox;
      SensitiveCheckbox sensitiveCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveCheckbox == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.verifyCodeView;
      VerificationCodeInputView verifyCodeView = ViewBindings.findChildViewById(rootView, id);
      if (verifyCodeView == null) {
        break missingId;
      }

      id = R.id.voiceCodeWidget;
      PhoneVoiceVerifyWidget voiceCodeWidget = ViewBindings.findChildViewById(rootView, id);
      if (voiceCodeWidget == null) {
        break missingId;
      }

      // Reached only when none of the eight lookups returned null.
      return new ActivityUnbindPhoneBinding((LinearLayout) rootView, forgetPasswordView,
          passwordView, phoneNumberView, sendSmsCodeButton, sensitiveCheckbox, titleView,
          verifyCodeView, voiceCodeWidget);
    }
    // Turns the numeric id into its full resource name, so the message shows a readable id such as
    // package:id/sendSmsCodeButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
