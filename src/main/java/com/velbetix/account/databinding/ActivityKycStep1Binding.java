/*
 * Binds the activity_kyc_step1 layout: a LinearLayout root with a country-selection row, two
 * EditText fields and a TextView. inflate builds the tree and hands it to bind. bind resolves four
 * ids in order and stops at the first missing one with a NullPointerException naming it. Callers
 * holding an already inflated tree can call bind directly with the same checks.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class ActivityKycStep1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSelectCountry;

  /**
   * This field is typed EditText despite its tv prefix. If the layout puts a view of an
   * incompatible class under this id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText tvChooseCertificateType;

  @NonNull
  public final EditText tvChooseCountry;

  @NonNull
  public final TextView tvGoOn;

  private ActivityKycStep1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSelectCountry, @NonNull EditText tvChooseCertificateType,
      @NonNull EditText tvChooseCountry, @NonNull TextView tvGoOn) {
    this.rootView = rootView;
    this.llSelectCountry = llSelectCountry;
    this.tvChooseCertificateType = tvChooseCertificateType;
    this.tvChooseCountry = tvChooseCountry;
    this.tvGoOn = tvGoOn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and addView below attaches explicitly. Passing
    // attachToParent as true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_kyc_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycStep1Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // The block exits by break on the first null lookup, with id still holding that lookup's id
    // for the message after the block.
    missingId: {
      id = R.id.ll_select_country;
      LinearLayout llSelectCountry = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCountry == null) {
        break missingId;
      }

      id = R.id.tv_choose_certificate_type;
      EditText tvChooseCertificateType = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCertificateType == null) {
        break missingId;
      }

      id = R.id.tv_choose_country;
      EditText tvChooseCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCountry == null) {
        break missingId;
      }

      id = R.id.tv_go_on;
      TextView tvGoOn = ViewBindings.findChildViewById(rootView, id);
      if (tvGoOn == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must be a LinearLayout for this cast to pass.
      return new ActivityKycStep1Binding((LinearLayout) rootView, llSelectCountry,
          tvChooseCertificateType, tvChooseCountry, tvGoOn);
    }
    // If, for example, ll_select_country and tv_choose_certificate_type resolve but
    // tv_choose_country does not, id is tv_choose_country's. The message names it, and tv_go_on is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
