/*
 * Gives typed access to the two text views of the activity_download_google_auth_app layout. Either
 * inflate overload creates the tree and passes it to bind. bind resolves both views by id and
 * either returns a binding or throws a NullPointerException naming the missing id.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class ActivityDownloadGoogleAuthAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInstallGoogleAuthApp;

  @NonNull
  public final TextView tvInstalledGoogleAuthApp;

  private ActivityDownloadGoogleAuthAppBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInstallGoogleAuthApp, @NonNull TextView tvInstalledGoogleAuthApp) {
    // Only bind calls this, after both text views were found, so neither field is null.
    this.rootView = rootView;
    this.tvInstallGoogleAuthApp = tvInstallGoogleAuthApp;
    this.tvInstalledGoogleAuthApp = tvInstalledGoogleAuthApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadGoogleAuthAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadGoogleAuthAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent requires parent to be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_download_google_auth_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadGoogleAuthAppBinding bind(@NonNull View rootView) {
    int id;
    // tv_install_google_auth_app is checked first, so if both are absent it is the id named in the
    // error.
    missingId: {
      id = R.id.tv_install_google_auth_app;
      TextView tvInstallGoogleAuthApp = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallGoogleAuthApp == null) {
        break missingId;
      }

      id = R.id.tv_installed_google_auth_app;
      TextView tvInstalledGoogleAuthApp = ViewBindings.findChildViewById(rootView, id);
      if (tvInstalledGoogleAuthApp == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new ActivityDownloadGoogleAuthAppBinding((LinearLayout) rootView, tvInstallGoogleAuthApp,
          tvInstalledGoogleAuthApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
