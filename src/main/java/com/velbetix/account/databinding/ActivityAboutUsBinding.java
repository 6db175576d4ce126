/*
 * Exposes the views of a LinearLayout-rooted layout as final fields: an image, four LinearLayout
 * rows and three text views. inflate builds the view tree and calls bind. bind finds each of the
 * eight children by id and creates the instance only if every one exists.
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

public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoogleAuthBindNext;

  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llPrivacyAgreement;

  @NonNull
  public final LinearLayout llServiceAgreement;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private, so instances exist only through bind, and each field is guaranteed non-null.
   */
  private ActivityAboutUsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoogleAuthBindNext, @NonNull LinearLayout llAboutUs,
      @NonNull LinearLayout llCheckUpdate, @NonNull LinearLayout llPrivacyAgreement,
      @NonNull LinearLayout llServiceAgreement, @NonNull TextView tvLogout,
      @NonNull TextView tvNewVersion, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.ivGoogleAuthBindNext = ivGoogleAuthBindNext;
    this.llAboutUs = llAboutUs;
    this.llCheckUpdate = llCheckUpdate;
    this.llPrivacyAgreement = llPrivacyAgreement;
    this.llServiceAgreement = llServiceAgreement;
    this.tvLogout = tvLogout;
    this.tvNewVersion = tvNewVersion;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, because the attach flag passed to the inflater is
    // always false.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and id always holds the one last tried. If
    // iv_google_auth_bind_next is found but ll_about_us is not, the break leaves id at
    // R.id.ll_about_us, and the six later ids are never checked.
    missingId: {
      id = R.id.iv_google_auth_bind_next;
      ImageView ivGoogleAuthBindNext = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleAuthBindNext == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_check_update;
      LinearLayout llCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_privacy_agreement;
      LinearLayout llPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.ll_service_agreement;
      LinearLayout llServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Only reached when all eight views were found.
      return new ActivityAboutUsBinding((LinearLayout) rootView, ivGoogleAuthBindNext, llAboutUs,
          llCheckUpdate, llPrivacyAgreement, llServiceAgreement, tvLogout, tvNewVersion,
          tvVersionName);
    }
    // The resource name makes the error readable. If the id itself is unknown to these resources,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
