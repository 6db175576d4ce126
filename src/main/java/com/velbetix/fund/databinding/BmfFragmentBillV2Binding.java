/*
 * Connects a ConstraintLayout-rooted layout to its five required children: a ViewPager2, an
 * ImageView, a TabLayout, a TextView and a plain View. inflate creates the tree without attaching
 * it, optionally adds it to the parent, then passes it to bind. bind resolves each child by id and
 * either returns a fully populated instance or throws. No field can be null afterwards, since the
 * constructor is reached only after all five checks pass.
 */
package com.velbetix.fund.databinding;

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
import com.velbetix.fund.R;

public final class BmfFragmentBillV2Binding implements ViewBinding {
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

  @NonNull
  public final View viewMask;

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument was
   * found.
   */
  private BmfFragmentBillV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 homeViewpager, @NonNull ImageView imgFilter,
      @NonNull TabLayout includeTab, @NonNull TextView tvAccountType, @NonNull View viewMask) {
    this.rootView = rootView;
    this.homeViewpager = homeViewpager;
    this.imgFilter = imgFilter;
    this.includeTab = includeTab;
    this.tvAccountType = tvAccountType;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfFragmentBillV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfFragmentBillV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root element's layout parameters come from parent when one is given; using false here
    // and addView below leaves attaching to the caller's flag.
    View root = inflater.inflate(R.layout.bmf_fragment_bill_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfFragmentBillV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first absent id. A view found under an id but of
    // another class makes the assignment throw ClassCastException instead of taking the
    // missing-view path, while viewMask, typed View, accepts any class.
    missingId: {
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
      TabLayout includeTab = ViewBindings.findChildViewById(rootView, id);
      if (includeTab == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new BmfFragmentBillV2Binding((ConstraintLayout) rootView, homeViewpager, imgFilter,
          includeTab, tvAccountType, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
