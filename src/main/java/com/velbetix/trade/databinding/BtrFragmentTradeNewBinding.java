/*
 * Gives typed access to the views of layout btr_fragment_trade_new. Both inflate overloads build
 * the view tree and pass it to bind. bind looks up each required child by id, throws on the first
 * one it cannot find, and otherwise builds the binding through the private constructor. The root
 * must be a SlideLinearLayout.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.lib.view.SlideLinearLayout;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.widget.NoScrollHorizontalViewPager;

public final class BtrFragmentTradeNewBinding implements ViewBinding {
  @NonNull
  private final SlideLinearLayout rootView;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * The same object as rootView, exposed publicly under a second name; bind takes it by casting
   * the root, not by lookup.
   */
  @NonNull
  public final SlideLinearLayout slideClCRoot;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollHorizontalViewPager vpTrade;

  private BtrFragmentTradeNewBinding(@NonNull SlideLinearLayout rootView,
      @NonNull RelativeLayout rlTop, @NonNull SlideLinearLayout slideClCRoot,
      @NonNull TabLayout tabLayout, @NonNull NoScrollHorizontalViewPager vpTrade) {
    this.rootView = rootView;
    this.rlTop = rlTop;
    this.slideClCRoot = slideClCRoot;
    this.tabLayout = tabLayout;
    this.vpTrade = vpTrade;
  }

  @Override
  @NonNull
  public SlideLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrFragmentTradeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrFragmentTradeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets the root take layout params suited to
    // parent. Attaching, when asked, happens just below, so attachToParent true with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.btr_fragment_trade_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrFragmentTradeNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another class throws
      // ClassCastException here.
      SlideLinearLayout slideClCRoot = (SlideLinearLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_trade;
      NoScrollHorizontalViewPager vpTrade = ViewBindings.findChildViewById(rootView, id);
      if (vpTrade == null) {
        break missingId;
      }

      return new BtrFragmentTradeNewBinding((SlideLinearLayout) rootView, rlTop, slideClCRoot,
          tabLayout, vpTrade);
    }
    // id still holds the value set just before the failed lookup. If both tab_layout and vp_trade
    // are absent, only tab_layout is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
