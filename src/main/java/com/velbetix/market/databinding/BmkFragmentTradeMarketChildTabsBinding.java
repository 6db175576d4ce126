/*
 * Wraps the trade-market child-tabs fragment layout: a ConstraintLayout root holding a TabLayout
 * and a ViewPager. A caller gets an instance from inflate, which inflates
 * bmk_fragment_trade_market_child_tabs and passes the root to bind, or from bind directly. bind
 * finds tab_item_main and then vp_item_main. If either is missing it throws a NullPointerException
 * with that ID's resource name, so a returned binding has both fields set.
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
import com.velbetix.market.R;

public final class BmkFragmentTradeMarketChildTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabItemMain;

  @NonNull
  public final ViewPager vpItemMain;

  private BmkFragmentTradeMarketChildTabsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabItemMain, @NonNull ViewPager vpItemMain) {
    this.rootView = rootView;
    this.tabItemMain = tabItemMain;
    this.vpItemMain = vpItemMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmkFragmentTradeMarketChildTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmkFragmentTradeMarketChildTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only shapes the root's layout params, and the
    // addView below attaches it when asked.
    View root = inflater.inflate(R.layout.bmk_fragment_trade_market_child_tabs, parent, false);
    // When true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmkFragmentTradeMarketChildTabsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by its resource name.
    int id;
    // Each null lookup breaks out to the error path below, with id holding the ID just tried.
    missingId: {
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

      // The cast means the layout's top-level element must be a ConstraintLayout.
      return new BmkFragmentTradeMarketChildTabsBinding((ConstraintLayout) rootView, tabItemMain,
          vpItemMain);
    }
    // Example: with tab_item_main missing, id stays R.id.tab_item_main and vp_item_main is never
    // looked up. getResourceName throws Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
