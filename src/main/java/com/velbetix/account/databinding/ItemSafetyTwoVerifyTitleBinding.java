/*
 * Wraps the layout item_safety_two_verify_title, exposing its root LinearLayout and no child
 * views. Both inflate overloads funnel into bind, which only null-checks and casts the root.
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

public final class ItemSafetyTwoVerifyTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemSafetyTwoVerifyTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafetyTwoVerifyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no parent layout params apply and the caller must add
    // getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafetyTwoVerifyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so the root is always the layout's own
    // view; a true flag with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_safety_two_verify_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSafetyTwoVerifyTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a LinearLayout.
    return new ItemSafetyTwoVerifyTitleBinding((LinearLayout) rootView);
  }
}
