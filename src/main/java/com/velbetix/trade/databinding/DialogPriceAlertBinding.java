/*
 * Binds the views of the dialog_price_alert layout to typed fields. inflate builds the view tree,
 * can add it to a parent, and passes the root to bind. bind looks up seven child views by ID and
 * either returns a binding holding all of them or throws naming the first one absent. Instances
 * come only from bind, so every field of a binding is non-null.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class DialogPriceAlertBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final CheckBox dialogCheck;

  @NonNull
  public final TextView dialogLastPriceTitle;

  @NonNull
  public final TextView dialogLastPriceTv;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final TextView dialogYourPriceTv;

  @NonNull
  public final ImageView ivDismiss;

  /**
   * Private, so bind is the only caller, and bind has already null-checked each view.
   */
  private DialogPriceAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCancel,
      @NonNull CheckBox dialogCheck, @NonNull TextView dialogLastPriceTitle,
      @NonNull TextView dialogLastPriceTv, @NonNull TextView dialogOk,
      @NonNull TextView dialogYourPriceTv, @NonNull ImageView ivDismiss) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogCheck = dialogCheck;
    this.dialogLastPriceTitle = dialogLastPriceTitle;
    this.dialogLastPriceTv = dialogLastPriceTv;
    this.dialogOk = dialogOk;
    this.dialogYourPriceTv = dialogYourPriceTv;
    this.ivDismiss = ivDismiss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPriceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPriceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_price_alert, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search covers the views under rootView, not rootView itself, and runs in the fixed order
   * below.
   */
  @NonNull
  public static DialogPriceAlertBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_check;
      CheckBox dialogCheck = ViewBindings.findChildViewById(rootView, id);
      // Example: if dialog_cancel is found but dialog_check is not, id still holds
      // R.id.dialog_check when the block is left. The message then names that view, and the later
      // IDs are never checked.
      if (dialogCheck == null) {
        break missingId;
      }

      id = R.id.dialog_last_price_title;
      TextView dialogLastPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogLastPriceTitle == null) {
        break missingId;
      }

      id = R.id.dialog_last_price_tv;
      TextView dialogLastPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogLastPriceTv == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.dialog_your_price_tv;
      TextView dialogYourPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogYourPriceTv == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new DialogPriceAlertBinding((LinearLayout) rootView, dialogCancel, dialogCheck,
          dialogLastPriceTitle, dialogLastPriceTv, dialogOk, dialogYourPriceTv, ivDismiss);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
