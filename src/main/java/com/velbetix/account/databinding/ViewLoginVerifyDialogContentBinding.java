/*
 * Binds view_login_verify_dialog_content into a caller-supplied container. inflate places the
 * layout's views inside parent and hands parent to bind. bind resolves eight children by ID: a
 * baseline layout, a next button, a text field with clear icon, its TextInputLayout, and three
 * TextViews. Lookup runs in field order and stops at the first missing ID, throwing with its
 * resource name; only when all eight are found is the binding built.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.internal.BaselineLayout;
import com.google.android.material.mytextfield.TextInputLayout;
import com.velbetix.account.R;
import com.velbetix.lib.widget.EnableAlphaButton;

public final class ViewLoginVerifyDialogContentBinding implements ViewBinding {
  /**
   * This is the container given to inflate or bind, not a view created from the layout, so it may
   * hold other children too.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final BaselineLayout baseline;

  @NonNull
  public final EnableAlphaButton btnNext;

  /**
   * An AutoCompleteTextView, so besides typed text it can show a suggestion dropdown.
   */
  @NonNull
  public final AutoCompleteTextView editEmail;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView tvEmailVerifyCodeHasBeenSend;

  @NonNull
  public final TextView tvNotReceiveVerifyCodeNotify;

  @NonNull
  public final TextView tvSendCode;

  private ViewLoginVerifyDialogContentBinding(@NonNull View rootView,
      @NonNull BaselineLayout baseline, @NonNull EnableAlphaButton btnNext,
      @NonNull AutoCompleteTextView editEmail, @NonNull ImageView ivClear,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView tvEmailVerifyCodeHasBeenSend,
      @NonNull TextView tvNotReceiveVerifyCodeNotify, @NonNull TextView tvSendCode) {
    this.rootView = rootView;
    this.baseline = baseline;
    this.btnNext = btnNext;
    this.editEmail = editEmail;
    this.ivClear = ivClear;
    this.textInputLayout = textInputLayout;
    this.tvEmailVerifyCodeHasBeenSend = tvEmailVerifyCodeHasBeenSend;
    this.tvNotReceiveVerifyCodeNotify = tvNotReceiveVerifyCodeNotify;
    this.tvSendCode = tvSendCode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginVerifyDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because bind uses it as the root; the inflated views are attached
    // immediately with no option to defer.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches directly, so inflating twice into one parent adds the views twice and bind then
    // resolves the first copy of each ID.
    inflater.inflate(R.layout.view_login_verify_dialog_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewLoginVerifyDialogContentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // Eight lookups in field order; for example a layout missing iv_clear and tv_send_code fails
    // on iv_clear, since it is fourth and tv_send_code eighth.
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

      id = R.id.text_input_layout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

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

      // Only reached when all eight lookups succeeded, so every field is non-null; rootView is
      // kept as the plain container passed in.
      return new ViewLoginVerifyDialogContentBinding(rootView, baseline, btnNext, editEmail,
          ivClear, textInputLayout, tvEmailVerifyCodeHasBeenSend, tvNotReceiveVerifyCodeNotify,
          tvSendCode);
    }
    // id names the lookup that broke out, because each step overwrites it just before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
