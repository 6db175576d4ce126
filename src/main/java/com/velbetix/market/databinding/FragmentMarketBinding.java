/*
 * Binds the fragment_market layout: two ImageViews, a TabLayout and a ViewPager, a search
 * TextView, a DividerView, a plain View, and the LinearLayout root, which is also exposed as
 * marketRoot. inflate builds the tree unattached and calls bind. bind looks up seven children by
 * id in field order and throws on the first one missing. marketRoot is taken from the root rather
 * than looked up, so it cannot cause a missing-view error and is the same object getRoot returns.
 */
package com.velbetix.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.lib.widget.view.DividerView;
import com.velbetix.market.R;

public final class FragmentMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityImageView;

  @NonNull
  public final ImageView ivFloatingMarket;

  @NonNull
  public final LinearLayout marketRoot;

  @NonNull
  public final TabLayout tabMain;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final DividerView vDivider;

  /**
   * Typed as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View viewWarn;

  @NonNull
  public final ViewPager vpMain;

  private FragmentMarketBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityImageView, @NonNull ImageView ivFloatingMarket,
      @NonNull LinearLayout marketRoot, @NonNull TabLayout tabMain, @NonNull TextView tvSearch,
      @NonNull DividerView vDivider, @NonNull View viewWarn, @NonNull ViewPager vpMain) {
    this.rootView = rootView;
    this.activityImageView = activityImageView;
    this.ivFloatingMarket = ivFloatingMarket;
    this.marketRoot = marketRoot;
    this.tabMain = tabMain;
    this.tvSearch = tvSearch;
    this.vDivider = vDivider;
    this.viewWarn = viewWarn;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. With attachToParent true, the manual add
    // below requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.activityImageView;
      ImageView activityImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityImageView == null) {
        break missingId;
      }

      id = R.id.iv_floating_market;
      ImageView ivFloatingMarket = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatingMarket == null) {
        break missingId;
      }

      // Cast rather than looked up, because this field is the root itself. A root of another type
      // fails here with ClassCastException, and id is left unchanged by this step.
      LinearLayout marketRoot = (LinearLayout) rootView;

      id = R.id.tab_main;
      TabLayout tabMain = ViewBindings.findChildViewById(rootView, id);
      if (tabMain == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.v_divider;
      DividerView vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.view_warn;
      // Any View subclass satisfies this lookup, since the target type is View itself.
      View viewWarn = ViewBindings.findChildViewById(rootView, id);
      if (viewWarn == null) {
        break missingId;
      }

      id = R.id.vp_main;
      ViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      return new FragmentMarketBinding((LinearLayout) rootView, activityImageView, ivFloatingMarket,
          marketRoot, tabMain, tvSearch, vDivider, viewWarn, vpMain);
    }
    // If tab_main and vp_main are both missing, the block is left at tab_main once the two image
    // lookups succeed. The message names tab_main, and vp_main is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
