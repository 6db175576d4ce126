/*
 * Holds the views of the market list fragment layout: a FrameLayout root, the fl_edit_content
 * frame, nHomeTabMarketLayt, a RecyclerView, a SmartRefreshLayout and a MarketSortBar. An instance
 * is built only through bind, which is called either directly or by inflate after it inflates
 * bmk_fragment_market_list. bind looks up five IDs in turn and stops at the first missing one with
 * a NullPointerException that names it. Every field of a returned instance is therefore non-null.
 */
package com.velbetix.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.MarketSortBar;
import com.velbetix.lib.widget.MyRelativeLayout;
import com.velbetix.market.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BmkFragmentMarketListBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's top-level element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flEditContent;

  @NonNull
  public final MyRelativeLayout nHomeTabMarketLayt;

  @NonNull
  public final RecyclerView nHomeTabMarketRecy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final MarketSortBar sortbar;

  private BmkFragmentMarketListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flEditContent, @NonNull MyRelativeLayout nHomeTabMarketLayt,
      @NonNull RecyclerView nHomeTabMarketRecy, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull MarketSortBar sortbar) {
    this.rootView = rootView;
    this.flEditContent = flEditContent;
    this.nHomeTabMarketLayt = nHomeTabMarketLayt;
    this.nHomeTabMarketRecy = nHomeTabMarketRecy;
    this.refreshLayout = refreshLayout;
    this.sortbar = sortbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmkFragmentMarketListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmkFragmentMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params. The false flag leaves attaching to
    // the addView call below.
    View root = inflater.inflate(R.layout.bmk_fragment_market_list, parent, false);
    // The caller must supply a non-null parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmkFragmentMarketListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by its resource name.
    int id;
    // Breaking out of this label skips the constructor call. The code then continues at the error
    // path with id naming the view that was not found.
    missingId: {
      id = R.id.fl_edit_content;
      FrameLayout flEditContent = ViewBindings.findChildViewById(rootView, id);
      if (flEditContent == null) {
        break missingId;
      }

      id = R.id.nHomeTabMarketLayt;
      MyRelativeLayout nHomeTabMarketLayt = ViewBindings.findChildViewById(rootView, id);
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

      // The resource ID is sortbar_ while the field is sortbar, so a missing sort bar is reported
      // as sortbar_ in the message.
      id = R.id.sortbar_;
      MarketSortBar sortbar = ViewBindings.findChildViewById(rootView, id);
      if (sortbar == null) {
        break missingId;
      }

      // Reached only after all five lookups returned a view.
      return new BmkFragmentMarketListBinding((FrameLayout) rootView, flEditContent,
          nHomeTabMarketLayt, nHomeTabMarketRecy, refreshLayout, sortbar);
    }
    // Example: if nHomeTabMarketRecy exists but refreshLayout does not, id is R.id.refreshLayout
    // and the message names it. The sortbar_ lookup after it never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
