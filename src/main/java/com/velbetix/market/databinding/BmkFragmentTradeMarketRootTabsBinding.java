/*
 * Wraps the trade-market root-tabs fragment layout, holding a ConstraintLayout root, a TabLayout
 * and a ViewPager. inflate inflates bmk_fragment_trade_market_root_tabs and hands the view to
 * bind, which can also be called on its own. bind requires tab_item_main and vp_item_main, checked
 * in that order. It throws a NullPointerException naming whichever is missing first, so both
 * fields of a returned binding are non-null.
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

public final class BmkFragmentTradeMarketRootTabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabItemMain;

  @NonNull
  public final ViewPager vpItemMain;

  private BmkFragmentTradeMarketRootTabsBinding(@NonNull ConstraintLayout rootView,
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
  public static BmkFragmentTradeMarketRootTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmkFragmentTradeMarketRootTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while the parent argument still decides the root's
    // layout params. Attaching is done below only on request.
    View root = inflater.inflate(R.layout.bmk_fragment_trade_market_root_tabs, parent, false);
    // If true, parent must be non-null, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmkFragmentTradeMarketRootTabsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by its resource name.
    int id;
    // A null lookup exits this labeled block before the return, leaving id at the failed ID.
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

      // The cast requires the layout's top-level element to be a ConstraintLayout.
      return new BmkFragmentTradeMarketRootTabsBinding((ConstraintLayout) rootView, tabItemMain,
          vpItemMain);
    }
    // Example: if both views are missing, only tab_item_main is reported, because the block is
    // left at the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
