/*
 * Wraps the activity_kyc_reviewing layout, whose only referenced view is its LinearLayout root.
 * bind does no child lookups; it checks the root and casts it.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbetix.account.R;

public final class ActivityKycReviewingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityKycReviewingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycReviewingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycReviewingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kyc_reviewing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycReviewingBinding bind(@NonNull View rootView) {
    // With no lookups, nothing else would fail on a null root. Casting null succeeds silently, so
    // without this check a binding with a null root would be returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of any type other than LinearLayout throws ClassCastException here.
    return new ActivityKycReviewingBinding((LinearLayout) rootView);
  }
}
