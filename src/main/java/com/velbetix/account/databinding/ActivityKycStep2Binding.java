/*
 * Binds the activity_kyc_step2 layout: a LinearLayout root holding three TextInputView fields,
 * three ImageViews, four TextViews and a continue TextView. inflate creates the tree and delegates
 * to bind. bind looks up all eleven ids in declaration order, assigning each to id before its
 * lookup, and throws a NullPointerException naming the first one not found. Only a tree in which
 * every id is present yields a binding, so every field of a returned instance refers to a real
 * view of that tree.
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
import com.velbetix.lib.widget.TextInputView;

public final class ActivityKycStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * These three fields use the TextInputView class; a view of an incompatible class under any of
   * their ids makes bind throw ClassCastException when assigning the lookup result.
   */
  @NonNull
  public final TextInputView etCertificateNumber;

  @NonNull
  public final TextInputView etFirstName;

  @NonNull
  public final TextInputView etLastName;

  /**
   * These are three separate ImageViews resolved from distinct ids, iv_back_pic, iv_front_pic and
   * iv_handhold_front_pic.
   */
  @NonNull
  public final ImageView ivBackPic;

  @NonNull
  public final ImageView ivFrontPic;

  @NonNull
  public final ImageView ivHandholdFrontPic;

  /**
   * These three title TextViews come from the numbered ids tv_certificate_1_title,
   * tv_certificate_2_title and tv_certificate_3_title.
   */
  @NonNull
  public final TextView tvCertificate1Title;

  @NonNull
  public final TextView tvCertificate2Title;

  @NonNull
  public final TextView tvCertificate3Title;

  @NonNull
  public final TextView tvCertificateRequirements;

  @NonNull
  public final TextView tvGoOn;

  /**
   * The constructor is private, so instances come only from bind after all lookups have succeeded.
   */
  private ActivityKycStep2Binding(@NonNull LinearLayout rootView,
      @NonNull TextInputView etCertificateNumber, @NonNull TextInputView etFirstName,
      @NonNull TextInputView etLastName, @NonNull ImageView ivBackPic,
      @NonNull ImageView ivFrontPic, @NonNull ImageView ivHandholdFrontPic,
      @NonNull TextView tvCertificate1Title, @NonNull TextView tvCertificate2Title,
      @NonNull TextView tvCertificate3Title, @NonNull TextView tvCertificateRequirements,
      @NonNull TextView tvGoOn) {
    this.rootView = rootView;
    this.etCertificateNumber = etCertificateNumber;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.ivBackPic = ivBackPic;
    this.ivFrontPic = ivFrontPic;
    this.ivHandholdFrontPic = ivHandholdFrontPic;
    this.tvCertificate1Title = tvCertificate1Title;
    this.tvCertificate2Title = tvCertificate2Title;
    this.tvCertificate3Title = tvCertificate3Title;
    this.tvCertificateRequirements = tvCertificateRequirements;
    this.tvGoOn = tvGoOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent to layout params only, and addView below attaches explicitly.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kyc_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycStep2Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Each break leaves the labelled block with id set to the failed lookup; the successful path
    // returns from inside.
    missingId: {
      id = R.id.et_certificate_number;
      TextInputView etCertificateNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCertificateNumber == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      TextInputView etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      TextInputView etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

      // The image lookups run after the three text inputs. A missing iv_back_pic is reported only
      // if all three input ids were found.
      id = R.id.iv_back_pic;
      ImageView ivBackPic = ViewBindings.findChildViewById(rootView, id);
      if (ivBackPic == null) {
        break missingId;
      }

      id = R.id.iv_front_pic;
      ImageView ivFrontPic = ViewBindings.findChildViewById(rootView, id);
      if (ivFrontPic == null) {
        break missingId;
      }

      id = R.id.iv_handhold_front_pic;
      ImageView ivHandholdFrontPic = ViewBindings.findChildViewById(rootView, id);
      if (ivHandholdFrontPic == null) {
        break missingId;
      }

      id = R.id.tv_certificate_1_title;
      TextView tvCertificate1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificate1Title == null) {
        break missingId;
      }

      id = R.id.tv_certificate_2_title;
      TextView tvCertificate2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificate2Title == null) {
        break missingId;
      }

      id = R.id.tv_certificate_3_title;
      TextView tvCertificate3Title = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificate3Title == null) {
        break missingId;
      }

      id = R.id.tv_certificate_requirements;
      TextView tvCertificateRequirements = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateRequirements == null) {
        break missingId;
      }

      // tv_go_on is checked last. For example, if the ten earlier ids resolve and only this one is
      // missing, the exception names tv_go_on after all ten lookups have run.
      id = R.id.tv_go_on;
      TextView tvGoOn = ViewBindings.findChildViewById(rootView, id);
      if (tvGoOn == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityKycStep2Binding((LinearLayout) rootView, etCertificateNumber, etFirstName,
          etLastName, ivBackPic, ivFrontPic, ivHandholdFrontPic, tvCertificate1Title,
          tvCertificate2Title, tvCertificate3Title, tvCertificateRequirements, tvGoOn);
    }
    // id still holds the value set just before the lookup that broke out, so the resource name
    // identifies exactly which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
