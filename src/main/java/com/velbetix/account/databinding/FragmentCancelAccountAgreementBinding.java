/*
 * Binds the four child views of the fragment_cancel_account_agreement layout to final fields under
 * a ConstraintLayout root: a ConstraintLayout, a ScrollView, an EnableAlphaButton and a TextView.
 * Inflation always ends in bind. bind returns a binding only after every child is found and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.widget.EnableAlphaButton;

public final class FragmentCancelAccountAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EnableAlphaButton tvAgree;

  @NonNull
  public final TextView tvTitle;

  private FragmentCancelAccountAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ScrollView scrollView,
      @NonNull EnableAlphaButton tvAgree, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.scrollView = scrollView;
    this.tvAgree = tvAgree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCancelAccountAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCancelAccountAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the layout root that bind expects. Attaching then
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cancel_account_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCancelAccountAgreementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is set before its lookup. If scrollView is missing, cl_bottom passes, the break
    // happens at scrollView, and the remaining two lookups are skipped.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      EnableAlphaButton tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentCancelAccountAgreementBinding((ConstraintLayout) rootView, clBottom,
          scrollView, tvAgree, tvTitle);
    }
    // getResourceName renders the failing id as its package:id/entry name, which the thrown
    // message includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
