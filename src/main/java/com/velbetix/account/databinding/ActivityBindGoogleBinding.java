/*
 * Gives typed access to the three views of the activity_bind_google layout: a verification code
 * input, an image and a text. inflate creates the tree and calls bind. bind resolves each view by
 * id in a fixed order, then either builds the instance or throws, naming the first view it could
 * not find.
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
import com.velbetix.lib.common.widget.VerificationCodeInputView;

public final class ActivityBindGoogleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final VerificationCodeInputView codeinputviewBindGoogle;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvBindGoogleSecret;

  private ActivityBindGoogleBinding(@NonNull LinearLayout rootView,
      @NonNull VerificationCodeInputView codeinputviewBindGoogle, @NonNull ImageView ivQr,
      @NonNull TextView tvBindGoogleSecret) {
    this.rootView = rootView;
    this.codeinputviewBindGoogle = codeinputviewBindGoogle;
    this.ivQr = ivQr;
    this.tvBindGoogleSecret = tvBindGoogleSecret;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment happens in the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindGoogleBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for errors: if both iv_qr and tv_bind_google_secret are absent, the block is
    // left at iv_qr, and that is the name reported.
    missingId: {
      id = R.id.codeinputview_bind_google;
      VerificationCodeInputView codeinputviewBindGoogle = ViewBindings.findChildViewById(rootView, id);
      if (codeinputviewBindGoogle == null) {
        break missingId;
      }

      id = R.id.iv_qr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.tv_bind_google_secret;
      TextView tvBindGoogleSecret = ViewBindings.findChildViewById(rootView, id);
      if (tvBindGoogleSecret == null) {
        break missingId;
      }

      return new ActivityBindGoogleBinding((LinearLayout) rootView, codeinputviewBindGoogle, ivQr,
          tvBindGoogleSecret);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
