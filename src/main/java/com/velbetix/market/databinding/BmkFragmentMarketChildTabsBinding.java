/*
 * Wraps the market child-tabs fragment layout: a ConstraintLayout root with dv, a TabLayout and a
 * ViewPager. inflate inflates bmk_fragment_market_child_tabs and hands the view to bind, and bind
 * can also be called on a view inflated elsewhere. bind checks the three IDs in order and throws a
 * NullPointerException naming the first one missing. So a binding that is returned never holds a
 * null field.
 */
package com.velbetix.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.lib.widget.view.DividerView;
import com.velbetix.market.R;

public final class BmkFragmentMarketChildTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DividerView dv;

  @NonNull
  public final TabLayout tabItemMain;

  @NonNull
  public final ViewPager vpItemMain;

  private BmkFragmentMarketChildTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerView dv, @NonNull TabLayout tabItemMain, @NonNull ViewPager vpItemMain) {
    this.rootView = rootView;
    this.dv = dv;
    this.tabItemMain = tabItemMain;
    this.vpItemMain = vpItemMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmkFragmentMarketChildTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and has no parent-specific
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmkFragmentMarketChildTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root. The optional addView below does
    // that, so the view is never added twice.
    View root = inflater.inflate(R.layout.bmk_fragment_market_child_tabs, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmkFragmentMarketChildTabsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by its resource name.
    int id;
    // Any lookup that returns null jumps past the return to the error path, with id still set to
    // the ID that failed.
    missingId: {
      id = R.id.dv;
      DividerView dv = ViewBindings.findChildViewById(rootView, id);
      if (dv == null) {
        break missingId;
      }

      id = R.id.tab_item_main;
      TabLayout tabItemMain = ViewBindings.findChildViewById(rootView, id);
      if (tabItemMain == null) {
        break missingId;
      }

      id = R.id.vp_item_main;
      ViewPager vpItemMain = ViewBindings.findChildViewById(rootView, id);
      if (vpItemMain == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout.
      return new BmkFragmentMarketChildTabsBinding((ConstraintLayout) rootView, dv, tabItemMain,
          vpItemMain);
    }
    // Example: if tab_item_main is absent, id still equals R.id.tab_item_main, so its resource
    // name goes into the message and vp_item_main is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
