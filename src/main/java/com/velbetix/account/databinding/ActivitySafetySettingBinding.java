/*
 * Inflates or wraps the safety-settings layout and keeps typed references to its LinearLayout
 * root, three LinearLayout rows, an ImageView and a TextView. Both inflate overloads end in bind,
 * which looks up the five child IDs in order. It builds the instance only if every one is found;
 * otherwise it throws a NullPointerException naming the first absent ID.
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

public final class ActivitySafetySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoogleAuthBindNext;

  @NonNull
  public final LinearLayout llCancelAccount;

  @NonNull
  public final LinearLayout llChangeLoginPwd;

  @NonNull
  public final LinearLayout llGoogleAuth;

  @NonNull
  public final TextView tvGoogleAuthBindStatus;

  private ActivitySafetySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoogleAuthBindNext, @NonNull LinearLayout llCancelAccount,
      @NonNull LinearLayout llChangeLoginPwd, @NonNull LinearLayout llGoogleAuth,
      @NonNull TextView tvGoogleAuthBindStatus) {
    this.rootView = rootView;
    this.ivGoogleAuthBindNext = ivGoogleAuthBindNext;
    this.llCancelAccount = llCancelAccount;
    this.llChangeLoginPwd = llChangeLoginPwd;
    this.llGoogleAuth = llGoogleAuth;
    this.tvGoogleAuthBindStatus = tvGoogleAuthBindStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafetySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach return a detached root whose XML layout params were not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySafetySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches, and parent only supplies layout params. With
    // attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_safety_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySafetySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // If both iv_google_auth_bind_next and ll_google_auth are missing, only the former appears
      // in the error, since checking stops at the first miss.
      id = R.id.iv_google_auth_bind_next;
      ImageView ivGoogleAuthBindNext = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleAuthBindNext == null) {
        break missingId;
      }

      id = R.id.ll_cancel_account;
      LinearLayout llCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (llCancelAccount == null) {
        break missingId;
      }

      id = R.id.ll_change_login_pwd;
      LinearLayout llChangeLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (llChangeLoginPwd == null) {
        break missingId;
      }

      id = R.id.ll_google_auth;
      LinearLayout llGoogleAuth = ViewBindings.findChildViewById(rootView, id);
      if (llGoogleAuth == null) {
        break missingId;
      }

      id = R.id.tv_google_auth_bind_status;
      TextView tvGoogleAuthBindStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleAuthBindStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and that cast is checked only after all five lookups
      // pass.
      return new ActivitySafetySettingBinding((LinearLayout) rootView, ivGoogleAuthBindNext,
          llCancelAccount, llChangeLoginPwd, llGoogleAuth, tvGoogleAuthBindStatus);
    }
    // id still holds the absent view's ID here, and getResourceName renders it as package:id/name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
