/*
 * View binding for the activity_trade_market layout, holding its root LinearLayout and four
 * required children: a dismiss image, a tab bar, a search text and a view pager. Every inflate
 * path ends in bind, which resolves the children by id and throws for the first one missing, so no
 * field of a built binding is null.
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
import com.velbetix.market.R;

@SuppressWarnings("deprecation")
public final class ActivityTradeMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TabLayout tabMain;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager vpMain;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityTradeMarketBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDismiss,
      @NonNull TabLayout tabMain, @NonNull TextView tvSearch, @NonNull ViewPager vpMain) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.tabMain = tabMain;
    this.tvSearch = tvSearch;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTradeMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTradeMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the root is added by hand when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_trade_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTradeMarketBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    // Lookups run in field order, dismiss image first; the first null stops the rest and leaves id
    // on that view.
    missingId: {
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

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

      id = R.id.vp_main;
      ViewPager vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityTradeMarketBinding((LinearLayout) rootView, ivDismiss, tabMain, tvSearch,
          vpMain);
    }
    // The message names the id by its resource name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
