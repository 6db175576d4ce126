/*
 * Holds typed references to the root ConstraintLayout of the dialog_withdraw_verify layout and
 * eleven of its descendant views, so callers reach them without repeated lookups. inflate creates
 * the layout, optionally attaches it, then hands the root to bind. bind looks up each view by ID
 * in a fixed order and calls the private constructor only once all eleven are found. A missing
 * view ends binding with a NullPointerException naming its resource, so a partly filled binding is
 * never returned.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.internal.BaselineLayout;
import com.google.android.material.mytextfield.TextInputLayout;
import com.velbetix.fund.R;
import com.velbetix.lib.common.widget.VerificationCodeInputView;
import com.velbetix.lib.widget.EnableAlphaButton;

public final class DialogWithdrawVerifyBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaselineLayout baseline;

  @NonNull
  public final ConstraintLayout clEmail;

  @NonNull
  public final AutoCompleteTextView editEmail;

  @NonNull
  public final VerificationCodeInputView etGoogleAuthCode;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView labDialogTitle;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView tvGoogleAuthCode;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final EnableAlphaButton withdrawAddBtn;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private DialogWithdrawVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaselineLayout baseline, @NonNull ConstraintLayout clEmail,
      @NonNull AutoCompleteTextView editEmail, @NonNull VerificationCodeInputView etGoogleAuthCode,
      @NonNull ImageView ivClear, @NonNull ImageView ivDismiss, @NonNull TextView labDialogTitle,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView tvGoogleAuthCode,
      @NonNull TextView tvSendCode, @NonNull EnableAlphaButton withdrawAddBtn) {
    this.rootView = rootView;
    this.baseline = baseline;
    this.clEmail = clEmail;
    this.editEmail = editEmail;
    this.etGoogleAuthCode = etGoogleAuthCode;
    this.ivClear = ivClear;
    this.ivDismiss = ivDismiss;
    this.labDialogTitle = labDialogTitle;
    this.textInputLayout = textInputLayout;
    this.tvGoogleAuthCode = tvGoogleAuthCode;
    this.tvSendCode = tvSendCode;
    this.withdrawAddBtn = withdrawAddBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithdrawVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root's layout_* attributes. Attaching is
    // always false here and done below, so the root View itself comes back and can be passed to
    // bind.
    View root = inflater.inflate(R.layout.dialog_withdraw_verify, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawVerifyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its ID is reported in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, leaving id set to the
    // ID not found. Example: if edit_email is absent, id holds R.id.edit_email, the later lookups
    // never run, and control reaches the exception below.
    missingId: {
      id = R.id.baseline;
      BaselineLayout baseline = ViewBindings.findChildViewById(rootView, id);
      if (baseline == null) {
        break missingId;
      }

      id = R.id.cl_email;
      ConstraintLayout clEmail = ViewBindings.findChildViewById(rootView, id);
      if (clEmail == null) {
        break missingId;
      }

      id = R.id.edit_email;
      AutoCompleteTextView editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.et_google_auth_code;
      VerificationCodeInputView etGoogleAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etGoogleAuthCode == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.lab_dialog_title;
      TextView labDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (labDialogTitle == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_google_auth_code;
      TextView tvGoogleAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleAuthCode == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.withdraw_add_btn;
      EnableAlphaButton withdrawAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (withdrawAddBtn == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException rather
      // than the missing-view exception.
      return new DialogWithdrawVerifyBinding((ConstraintLayout) rootView, baseline, clEmail,
          editEmail, etGoogleAuthCode, ivClear, ivDismiss, labDialogTitle, textInputLayout,
          tvGoogleAuthCode, tvSendCode, withdrawAddBtn);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
