/*
 * Binds activity_rate_record, a LinearLayout root, to typed references for a TabLayout and a
 * ViewPager. inflate creates the view tree and hands it to bind. bind looks up tab_layout and then
 * vp_records among the root's children, returning the binding only if both are present. Otherwise
 * it throws a NullPointerException naming the missing id.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.trade.R;

public final class ActivityRateRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vpRecords;

  private ActivityRateRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager vpRecords) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.vpRecords = vpRecords;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; adding it to parent happens by hand and fails if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRateRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so if tab_layout exists but vp_records does not, the
    // exception names vp_records.
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_records;
      ViewPager vpRecords = ViewBindings.findChildViewById(rootView, id);
      if (vpRecords == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-LinearLayout root throws ClassCastException.
      return new ActivityRateRecordBinding((LinearLayout) rootView, tabLayout, vpRecords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
