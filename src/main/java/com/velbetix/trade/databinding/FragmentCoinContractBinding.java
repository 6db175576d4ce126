/*
 * Holds typed references to the views of the fragment_coin_contract layout, whose root is a
 * SmartRefreshLayout. Both inflate overloads end in bind, which looks up each required child by ID
 * in a fixed order and passes the results to the private constructor, so an instance exists only
 * when every view was found. A missing view stops the lookups and raises a NullPointerException
 * naming that ID's resource name. All references are final and set once, so one binding always
 * describes one inflated view tree.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.velbetix.lib.widget.view.DividerView;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.widget.CoinPortraitTradeView;
import com.velbetix.trade.contract.widget.PortraitDeepComponentNew;
import com.velbetix.trade.contract_coin.widget.FundRateContainer;
import com.velbetix.trade.widget.TradeFilterWidgetView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Public fields are final and assigned only in the private constructor; callers get instances
 * through inflate or bind, never directly.
 */
public final class FragmentCoinContractBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind passes this same root object for mSwipeRefreshLayout as well, so
   * both refer to one view.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ConstraintLayout clAccountEquityContent;

  @NonNull
  public final CoordinatorLayout contractCoordinatorlayout;

  @NonNull
  public final FundRateContainer fundRateContainer;

  @NonNull
  public final ViewPager homeViewpager;

  @NonNull
  public final TabLayout includeTab;

  @NonNull
  public final TextView labCanUsable;

  @NonNull
  public final TextView labUnprofit;

  @NonNull
  public final DividerView lineForce;

  @NonNull
  public final LinearLayout llMainUnprofit;

  @NonNull
  public final LinearLayout llTradeContent;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final PortraitDeepComponentNew mPortraitDeepComponentNew;

  @NonNull
  public final CoinPortraitTradeView mPortraitTradeView;

  @NonNull
  public final SmartRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final TextView tvCanUsable;

  @NonNull
  public final TextView tvLever;

  @NonNull
  public final TextView tvMarginMode;

  @NonNull
  public final TextView tvUnprofit;

  @NonNull
  public final TradeFilterWidgetView viewTradeFilter;

  @NonNull
  public final LinearLayout widgetTradeFilterHistoryLayt;

  private FragmentCoinContractBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ConstraintLayout clAccountEquityContent,
      @NonNull CoordinatorLayout contractCoordinatorlayout,
      @NonNull FundRateContainer fundRateContainer, @NonNull ViewPager homeViewpager,
      @NonNull TabLayout includeTab, @NonNull TextView labCanUsable, @NonNull TextView labUnprofit,
      @NonNull DividerView lineForce, @NonNull LinearLayout llMainUnprofit,
      @NonNull LinearLayout llTradeContent, @NonNull AppBarLayout mAppBarLayout,
      @NonNull PortraitDeepComponentNew mPortraitDeepComponentNew,
      @NonNull CoinPortraitTradeView mPortraitTradeView,
      @NonNull SmartRefreshLayout mSwipeRefreshLayout, @NonNull TextView tvCanUsable,
      @NonNull TextView tvLever, @NonNull TextView tvMarginMode, @NonNull TextView tvUnprofit,
      @NonNull TradeFilterWidgetView viewTradeFilter,
      @NonNull LinearLayout widgetTradeFilterHistoryLayt) {
    this.rootView = rootView;
    this.clAccountEquityContent = clAccountEquityContent;
    this.contractCoordinatorlayout = contractCoordinatorlayout;
    this.fundRateContainer = fundRateContainer;
    this.homeViewpager = homeViewpager;
    this.includeTab = includeTab;
    this.labCanUsable = labCanUsable;
    this.labUnprofit = labUnprofit;
    this.lineForce = lineForce;
    this.llMainUnprofit = llMainUnprofit;
    this.llTradeContent = llTradeContent;
    this.mAppBarLayout = mAppBarLayout;
    this.mPortraitDeepComponentNew = mPortraitDeepComponentNew;
    this.mPortraitTradeView = mPortraitTradeView;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.tvCanUsable = tvCanUsable;
    this.tvLever = tvLever;
    this.tvMarginMode = tvMarginMode;
    this.tvUnprofit = tvUnprofit;
    this.viewTradeFilter = viewTradeFilter;
    this.widgetTradeFilterHistoryLayt = widgetTradeFilterHistoryLayt;
  }

  /**
   * Returns the root as its concrete SmartRefreshLayout type rather than plain View, narrowing the
   * ViewBinding return type so callers need no cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentCoinContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentCoinContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here and attaching is done by hand below, so the view handed to bind
    // is the inflated root itself rather than the parent that LayoutInflater returns when it
    // attaches.
    View root = inflater.inflate(R.layout.fragment_coin_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout; the root must be a SmartRefreshLayout or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentCoinContractBinding bind(@NonNull View rootView) {
    // Always holds the most recent ID looked up, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block and only the final return lies inside
    // it, so running past the block always means a view was missing. For example, if
    // cl_account_equity_content is found but contract_coordinatorlayout is not, id is left at
    // contract_coordinatorlayout and the error names that resource.
    missingId: {
      id = R.id.cl_account_equity_content;
      ConstraintLayout clAccountEquityContent = ViewBindings.findChildViewById(rootView, id);
      if (clAccountEquityContent == null) {
        break missingId;
      }

      id = R.id.contract_coordinatorlayout;
      CoordinatorLayout contractCoordinatorlayout = ViewBindings.findChildViewById(rootView, id);
      if (contractCoordinatorlayout == null) {
        break missingId;
      }

      id = R.id.fundRateContainer;
      FundRateContainer fundRateContainer = ViewBindings.findChildViewById(rootView, id);
      if (fundRateContainer == null) {
        break missingId;
      }

      id = R.id.homeViewpager;
      ViewPager homeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (homeViewpager == null) {
        break missingId;
      }

      id = R.id.includeTab;
      TabLayout includeTab = ViewBindings.findChildViewById(rootView, id);
      if (includeTab == null) {
        break missingId;
      }

      id = R.id.lab_can_usable;
      TextView labCanUsable = ViewBindings.findChildViewById(rootView, id);
      if (labCanUsable == null) {
        break missingId;
      }

      id = R.id.lab_unprofit;
      TextView labUnprofit = ViewBindings.findChildViewById(rootView, id);
      if (labUnprofit == null) {
        break missingId;
      }

      id = R.id.line_force;
      DividerView lineForce = ViewBindings.findChildViewById(rootView, id);
      if (lineForce == null) {
        break missingId;
      }

      id = R.id.ll_main_unprofit;
      LinearLayout llMainUnprofit = ViewBindings.findChildViewById(rootView, id);
      if (llMainUnprofit == null) {
        break missingId;
      }

      id = R.id.ll_trade_content_;
      LinearLayout llTradeContent = ViewBindings.findChildViewById(rootView, id);
      if (llTradeContent == null) {
        break missingId;
      }

      id = R.id.mAppBarLayout;
      AppBarLayout mAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.mPortraitDeepComponentNew;
      PortraitDeepComponentNew mPortraitDeepComponentNew = ViewBindings.findChildViewById(rootView, id);
      if (mPortraitDeepComponentNew == null) {
        break missingId;
      }

      id = R.id.mPortraitTradeView;
      CoinPortraitTradeView mPortraitTradeView = ViewBindings.findChildViewById(rootView, id);
      if (mPortraitTradeView == null) {
        break missingId;
      }

      // No search or null check here: the root itself is used, so this step cannot fail and id is
      // not updated.
      SmartRefreshLayout mSwipeRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tv_can_usable;
      TextView tvCanUsable = ViewBindings.findChildViewById(rootView, id);
      if (tvCanUsable == null) {
        break missingId;
      }

      id = R.id.tv_lever;
      TextView tvLever = ViewBindings.findChildViewById(rootView, id);
      if (tvLever == null) {
        break missingId;
      }

      id = R.id.tv_margin_mode;
      TextView tvMarginMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginMode == null) {
        break missingId;
      }

      id = R.id.tv_unprofit;
      TextView tvUnprofit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnprofit == null) {
        break missingId;
      }

      id = R.id.view_trade_filter;
      TradeFilterWidgetView viewTradeFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewTradeFilter == null) {
        break missingId;
      }

      id = R.id.widget_trade_filter_history_layt;
      LinearLayout widgetTradeFilterHistoryLayt = ViewBindings.findChildViewById(rootView, id);
      if (widgetTradeFilterHistoryLayt == null) {
        break missingId;
      }

      // Reached only when all nineteen searched views are non-null; the root is passed twice, once
      // as the private root and once as mSwipeRefreshLayout.
      return new FragmentCoinContractBinding((SmartRefreshLayout) rootView, clAccountEquityContent,
          contractCoordinatorlayout, fundRateContainer, homeViewpager, includeTab, labCanUsable,
          labUnprofit, lineForce, llMainUnprofit, llTradeContent, mAppBarLayout,
          mPortraitDeepComponentNew, mPortraitTradeView, mSwipeRefreshLayout, tvCanUsable, tvLever,
          tvMarginMode, tvUnprofit, viewTradeFilter, widgetTradeFilterHistoryLayt);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message is
    // readable; only the first missing view is reported, since the lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
