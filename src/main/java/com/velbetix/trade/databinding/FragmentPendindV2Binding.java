/*
 * Binds the pending-order screen with a ConstraintLayout root holding a ViewPager2, a filter
 * image, a TabLayout and an account-type text view. inflate creates the layout and hands it to
 * bind, which resolves the four children in a fixed order and throws with the resource name of the
 * first one missing. Callers use the public final fields, for example to pair the tabs with the
 * pager, and getRoot for the container.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.trade.R;

public final class FragmentPendindV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 homeViewpager;

  @NonNull
  public final ImageView imgFilter;

  @NonNull
  public final TabLayout includeTab;

  @NonNull
  public final TextView tvAccountType;

  private FragmentPendindV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 homeViewpager, @NonNull ImageView imgFilter,
      @NonNull TabLayout includeTab, @NonNull TextView tvAccountType) {
    this.rootView = rootView;
    this.homeViewpager = homeViewpager;
    this.imgFilter = imgFilter;
    this.includeTab = includeTab;
    this.tvAccountType = tvAccountType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendindV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendindV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is left to addView, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pendind_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendindV2Binding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // Each id is stored before its lookup, so on a break id names the view that failed; with
      // homeViewpager absent, none of the later three are checked.
      id = R.id.homeViewpager;
      ViewPager2 homeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (homeViewpager == null) {
        break missingId;
      }

      id = R.id.img_filter;
      ImageView imgFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgFilter == null) {
        break missingId;
      }

      id = R.id.include_tab;
      // findChildViewById is generic, so a view of another type under include_tab passes the null
      // check's lookup but fails with ClassCastException at this assignment rather than the
      // missing-view exception.
      TabLayout includeTab = ViewBindings.findChildViewById(rootView, id);
      if (includeTab == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the ConstraintLayout cast means a root of
      // another type still fails here.
      return new FragmentPendindV2Binding((ConstraintLayout) rootView, homeViewpager, imgFilter,
          includeTab, tvAccountType);
    }
    // Only a break reaches this point; getResourceName converts the stored numeric id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
