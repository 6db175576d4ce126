/*
 * Binds the activity_kyc_failed layout, a LinearLayout root holding two TextViews. Either inflate
 * overload produces the tree and calls bind. bind looks up real_failed_again, then
 * real_failed_reason, and throws a NullPointerException naming the first one that is absent.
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

public final class ActivityKycFailedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView realFailedAgain;

  @NonNull
  public final TextView realFailedReason;

  private ActivityKycFailedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView realFailedAgain, @NonNull TextView realFailedReason) {
    this.rootView = rootView;
    this.realFailedAgain = realFailedAgain;
    this.realFailedReason = realFailedReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_kyc_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycFailedBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // Every break out of this block leaves id set to the lookup that failed, so the code after the
    // block can report it. A successful bind returns from inside the block and never reaches the
    // throw.
    missingId: {
      id = R.id.real_failed_again;
      TextView realFailedAgain = ViewBindings.findChildViewById(rootView, id);
      if (realFailedAgain == null) {
        break missingId;
      }

      id = R.id.real_failed_reason;
      TextView realFailedReason = ViewBindings.findChildViewById(rootView, id);
      if (realFailedReason == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityKycFailedBinding((LinearLayout) rootView, realFailedAgain,
          realFailedReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
