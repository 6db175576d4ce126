/*
 * Binds the Google Authenticator guide dialog layout, a ConstraintLayout root holding a dismiss
 * ImageView, a title TextView, a LinearLayout content container and two option TextViews. Callers
 * go through inflate or call bind on an existing tree. bind resolves all five children in a fixed
 * order and either returns a fully populated binding or throws a NullPointerException naming the
 * first id it could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class BacDialogBindGoogleAuthGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView labDialogTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvInstalledGoogleAuthApp;

  @NonNull
  public final TextView tvNotInstallGoogleAuthApp;

  /**
   * Private, so instances come only from bind after all five lookups succeed, which is why every
   * field can be marked non-null.
   */
  private BacDialogBindGoogleAuthGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDismiss, @NonNull TextView labDialogTitle,
      @NonNull LinearLayout llContent, @NonNull TextView tvInstalledGoogleAuthApp,
      @NonNull TextView tvNotInstallGoogleAuthApp) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.labDialogTitle = labDialogTitle;
    this.llContent = llContent;
    this.tvInstalledGoogleAuthApp = tvInstalledGoogleAuthApp;
    this.tvNotInstallGoogleAuthApp = tvNotInstallGoogleAuthApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacDialogBindGoogleAuthGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither sized by a container nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacDialogBindGoogleAuthGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching happens below through addView, and only with a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bac_dialog_bind_google_auth_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacDialogBindGoogleAuthGuideBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each lookup, breaking out leaves it pointing at the failed view.
    // For example, if ll_content is missing, id stays R.id.ll_content and the two TextView lookups
    // after it never run.
    missingId: {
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

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_installed_google_auth_app;
      TextView tvInstalledGoogleAuthApp = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalledGoogleAuthApp == null) {
        break missingId;
      }

      id = R.id.tv_not_install_google_auth_app;
      TextView tvNotInstallGoogleAuthApp = ViewBindings.findChildViewById(rootView, id);
      if (tvNotInstallGoogleAuthApp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new BacDialogBindGoogleAuthGuideBinding((ConstraintLayout) rootView, ivDismiss,
          labDialogTitle, llContent, tvInstalledGoogleAuthApp, tvNotInstallGoogleAuthApp);
    }
    // getResourceName turns the leftover id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
