/*
 * Wraps the trade-market list fragment layout: a LinearLayout root with nHomeTabMarketLayt (a
 * StatefulLayout), a RecyclerView, a SmartRefreshLayout and a MarketSortBar. inflate inflates
 * bmk_fragment_trade_market_list and passes the root to bind, the only caller of the private
 * constructor. bind looks up four IDs in a fixed order and throws a NullPointerException naming
 * the first one it cannot find. A returned instance therefore has every field non-null.
 */
package com.velbetix.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.MarketSortBar;
import com.velbetix.lib.widget.view.StatefulLayout;
import com.velbetix.market.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BmkFragmentTradeMarketListBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a cast, so the layout's top-level element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatefulLayout nHomeTabMarketLayt;

  @NonNull
  public final RecyclerView nHomeTabMarketRecy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MarketSortBar sortbar;

  private BmkFragmentTradeMarketListBinding(@NonNull LinearLayout rootView,
      @NonNull StatefulLayout nHomeTabMarketLayt, @NonNull RecyclerView nHomeTabMarketRecy,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull MarketSortBar sortbar) {
    this.rootView = rootView;
    this.nHomeTabMarketLayt = nHomeTabMarketLayt;
    this.nHomeTabMarketRecy = nHomeTabMarketRecy;
    this.refreshLayout = refreshLayout;
    this.sortbar = sortbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmkFragmentTradeMarketListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmkFragmentTradeMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent without adding it.
    // The addView below attaches the root only when requested.
    View root = inflater.inflate(R.layout.bmk_fragment_trade_market_list, parent, false);
    // A true flag needs a non-null parent, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmkFragmentTradeMarketListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by its resource name.
    int id;
    // Breaking out of this label skips the return and continues at the error path. At that point
    // id holds the ID whose lookup returned null.
    missingId: {
      id = R.id.nHomeTabMarketLayt;
      // The same ID, nHomeTabMarketLayt, is read here as a StatefulLayout, so the view with that
      // ID in this layout must be one.
      StatefulLayout nHomeTabMarketLayt = ViewBindings.findChildViewById(rootView, id);
      if (nHomeTabMarketLayt == null) {
        break missingId;
      }

      id = R.id.nHomeTabMarketRecy;
      RecyclerView nHomeTabMarketRecy = ViewBindings.findChildViewById(rootView, id);
      if (nHomeTabMarketRecy == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The resource ID is sortbar_ although the field is sortbar, so a missing sort bar is
      // reported under sortbar_.
      id = R.id.sortbar_;
      MarketSortBar sortbar = ViewBindings.findChildViewById(rootView, id);
      if (sortbar == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new BmkFragmentTradeMarketListBinding((LinearLayout) rootView, nHomeTabMarketLayt,
          nHomeTabMarketRecy, refreshLayout, sortbar);
    }
    // Example: if nHomeTabMarketLayt is present but nHomeTabMarketRecy is not, id is
    // R.id.nHomeTabMarketRecy and the message names that resource. The remaining two lookups are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
