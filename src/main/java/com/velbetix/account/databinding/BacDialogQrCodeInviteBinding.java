/*
 * Binds the QR-code invite dialog layout, a LinearLayout root holding two ImageViews,
 * closeDialogImageView and qrCodeImageView, and the TextView tvInviteCode. inflate builds the
 * layout and passes its root to bind. bind finds the three views in order and builds the binding
 * only when all of them exist.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class BacDialogQrCodeInviteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeDialogImageView;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final TextView tvInviteCode;

  private BacDialogQrCodeInviteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeDialogImageView, @NonNull ImageView qrCodeImageView,
      @NonNull TextView tvInviteCode) {
    this.rootView = rootView;
    this.closeDialogImageView = closeDialogImageView;
    this.qrCodeImageView = qrCodeImageView;
    this.tvInviteCode = tvInviteCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacDialogQrCodeInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacDialogQrCodeInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through the addView call below, so passing attachToParent as true
    // with a null parent is not allowed.
    View root = inflater.inflate(R.layout.bac_dialog_qr_code_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacDialogQrCodeInviteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first view not found. For example, if closeDialogImageView is found but
    // qrCodeImageView is not, id remains R.id.qrCodeImageView and tv_invite_code is never looked
    // up.
    missingId: {
      id = R.id.closeDialogImageView;
      ImageView closeDialogImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogImageView == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      return new BacDialogQrCodeInviteBinding((LinearLayout) rootView, closeDialogImageView,
          qrCodeImageView, tvInviteCode);
    }
    // The failed id becomes a readable package:type/name string, and a NullPointerException
    // carrying that name is thrown instead of a binding being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
