/*
 * Binds the views of the dialog_register_verify layout to final fields. These are a
 * BaselineLayout, an EnableAlphaButton, an AutoCompleteTextView, an ImageView, a TextInputLayout,
 * three TextViews and an included title bar. The inflate overloads build the tree and call bind.
 * bind looks up nine children by id in field order, wraps the included title in its own binding,
 * and throws a NullPointerException naming the first id not found. The LinearLayout root fills
 * both getRoot and the public rootView field.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.internal.BaselineLayout;
import com.google.android.material.mytextfield.TextInputLayout;
import com.velbetix.account.R;
import com.velbetix.lib.databinding.LayoutCommonTitleBinding;
import com.velbetix.lib.widget.EnableAlphaButton;

public final class DialogRegisterVerifyBinding implements ViewBinding {
  /**
   * Value returned by getRoot. The underscore separates it from the public rootView field, which
   * refers to this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final BaselineLayout baseline;

  @NonNull
  public final EnableAlphaButton btnNext;

  @NonNull
  public final AutoCompleteTextView editEmail;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputLayout textInputLayout;

  /**
   * Holds the included title layout's binding rather than its root View, so its children are
   * reached through it.
   */
  @NonNull
  public final LayoutCommonTitleBinding toolbar;

  @NonNull
  public final TextView tvEmailVerifyCodeHasBeenSend;

  @NonNull
  public final TextView tvNotReceiveVerifyCodeNotify;

  @NonNull
  public final TextView tvSendCode;

  private DialogRegisterVerifyBinding(@NonNull LinearLayout rootView_,
      @NonNull BaselineLayout baseline, @NonNull EnableAlphaButton btnNext,
      @NonNull AutoCompleteTextView editEmail, @NonNull ImageView ivClear,
      @NonNull LinearLayout rootView, @NonNull TextInputLayout textInputLayout,
      @NonNull LayoutCommonTitleBinding toolbar, @NonNull TextView tvEmailVerifyCodeHasBeenSend,
      @NonNull TextView tvNotReceiveVerifyCodeNotify, @NonNull TextView tvSendCode) {
    this.rootView_ = rootView_;
    this.baseline = baseline;
    this.btnNext = btnNext;
    this.editEmail = editEmail;
    this.ivClear = ivClear;
    this.rootView = rootView;
    this.textInputLayout = textInputLayout;
    this.toolbar = toolbar;
    this.tvEmailVerifyCodeHasBeenSend = tvEmailVerifyCodeHasBeenSend;
    this.tvNotReceiveVerifyCodeNotify = tvNotReceiveVerifyCodeNotify;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogRegisterVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from a parent, and the returned root is left for the
    // caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegisterVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the layout root that bind expects rather than the
    // parent. A true attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_register_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegisterVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each lookup, so a break leaves it on the view that failed. For
    // instance, a layout lacking edit_email passes the baseline and btn_next checks, then stops,
    // and the message names edit_email.
    missingId: {
      id = R.id.baseline;
      BaselineLayout baseline = ViewBindings.findChildViewById(rootView, id);
      if (baseline == null) {
        break missingId;
      }

      id = R.id.btn_next;
      EnableAlphaButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_email;
      AutoCompleteTextView editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      // Taken by cast, not by findChildViewById, since that search covers only views below
      // rootView. A root that is not a LinearLayout throws ClassCastException here, before
      // text_input_layout is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because it is an included layout's root. It is bound only after the
      // null check, so a missing toolbar reports the toolbar id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_toolbar = LayoutCommonTitleBinding.bind(toolbar);

      id = R.id.tv_email_verify_code_has_been_send;
      TextView tvEmailVerifyCodeHasBeenSend = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailVerifyCodeHasBeenSend == null) {
        break missingId;
      }

      id = R.id.tv_not_receive_verify_code_notify;
      TextView tvNotReceiveVerifyCodeNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotReceiveVerifyCodeNotify == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      // The same LinearLayout is passed twice, once for rootView_ and once for the public
      // rootView.
      return new DialogRegisterVerifyBinding((LinearLayout) rootView, baseline, btnNext, editEmail,
          ivClear, root, textInputLayout, binding_toolbar, tvEmailVerifyCodeHasBeenSend,
          tvNotReceiveVerifyCodeNotify, tvSendCode);
    }
    // getResourceName converts the failing int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
