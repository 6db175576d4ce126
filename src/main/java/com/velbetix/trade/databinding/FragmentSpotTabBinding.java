/*
 * Holds typed references to the views of the fragment_spot_tab layout so callers reach them
 * without repeated id lookups. A caller either inflates the layout through one of the two inflate
 * methods or hands an already inflated root to bind. Both paths end in bind, which resolves every
 * required id, wraps the two included sub-layouts in their own binding classes, and passes
 * everything to the private constructor. The resulting object does not change after construction:
 * each field is assigned once, and getRoot returns the view that the lookups started from.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velbetix.lib.widget.trade.LandingPairWidget;
import com.velbetix.lib.widget.view.DividerView;
import com.velbetix.trade.R;
import com.velbetix.trade.widget.TradeChartsTabBarWidget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSpotTabBinding implements ViewBinding {
  /**
   * The inflated root. bind casts it to LinearLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout contractCoordinatorlayout;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final FrameLayout flTradeKlineFragmentContainer;

  @NonNull
  public final TabLayout includeTab;

  @NonNull
  public final LandingPairWidget landingPairWidget;

  @NonNull
  public final LinearLayout llHideOtherPair;

  @NonNull
  public final LinearLayout llPair;

  @NonNull
  public final LinearLayout llTopContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final XRecyclerView spotPendList;

  @NonNull
  public final TradeChartsTabBarWidget tabBarTradeCharts;

  @NonNull
  public final FrameLayout tokenTradeMainFrameLayt;

  @NonNull
  public final TextView tvBatchCancel;

  /**
   * Holds a nested binding rather than a bare view: bind finds the view with id
   * widget_margin_top_bar_new_view and passes it to WidgetMarginTopBarNewViewBinding.bind.
   */
  @NonNull
  public final WidgetMarginTopBarNewViewBinding widgetMarginTopBarNewView;

  @NonNull
  public final LinearLayout widgetTradeFilterHistoryLayt;

  @NonNull
  public final CheckBox widgetTradeFilterSwitch;

  /**
   * Also a nested binding, built in bind from the view with id widget_trade_top_ticker_view.
   */
  @NonNull
  public final WidgetTradeTopTickerViewBinding widgetTradeTopTickerView;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument is null.
   * The parameter order must match the argument order at that single call site, because several
   * parameters share a type and a swap would still compile.
   */
  private FragmentSpotTabBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout contractCoordinatorlayout,
      @NonNull DividerView divider, @NonNull FrameLayout flTradeKlineFragmentContainer,
      @NonNull TabLayout includeTab, @NonNull LandingPairWidget landingPairWidget,
      @NonNull LinearLayout llHideOtherPair, @NonNull LinearLayout llPair,
      @NonNull LinearLayout llTopContent, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull XRecyclerView spotPendList, @NonNull TradeChartsTabBarWidget tabBarTradeCharts,
      @NonNull FrameLayout tokenTradeMainFrameLayt, @NonNull TextView tvBatchCancel,
      @NonNull WidgetMarginTopBarNewViewBinding widgetMarginTopBarNewView,
      @NonNull LinearLayout widgetTradeFilterHistoryLayt,
      @NonNull CheckBox widgetTradeFilterSwitch,
      @NonNull WidgetTradeTopTickerViewBinding widgetTradeTopTickerView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contractCoordinatorlayout = contractCoordinatorlayout;
    this.divider = divider;
    this.flTradeKlineFragmentContainer = flTradeKlineFragmentContainer;
    this.includeTab = includeTab;
    this.landingPairWidget = landingPairWidget;
    this.llHideOtherPair = llHideOtherPair;
    this.llPair = llPair;
    this.llTopContent = llTopContent;
    this.refreshLayout = refreshLayout;
    this.spotPendList = spotPendList;
    this.tabBarTradeCharts = tabBarTradeCharts;
    this.tokenTradeMainFrameLayt = tokenTradeMainFrameLayt;
    this.tvBatchCancel = tvBatchCancel;
    this.widgetMarginTopBarNewView = widgetMarginTopBarNewView;
    this.widgetTradeFilterHistoryLayt = widgetTradeFilterHistoryLayt;
    this.widgetTradeFilterSwitch = widgetTradeFilterSwitch;
    this.widgetTradeTopTickerView = widgetTradeTopTickerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so no container is available to build layout
   * params for the root.
   */
  @NonNull
  public static FragmentSpotTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params are built for that
   * container. Attaching is always done afterwards by addView, never by the inflater, and it needs
   * a non-null parent when attachToParent is true. Either way the root goes through bind, so a
   * layout missing any required id fails here with the same exception.
   */
  @NonNull
  public static FragmentSpotTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_spot_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ids in a fixed order and stops at the first one that is absent, discarding any
   * views already found. If a view exists but is of a different class than the declared local, the
   * assignment from the generic lookup throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public static FragmentSpotTabBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // Every break leaves the block with id still holding the identifier that failed. The code
    // after the block turns that identifier into a readable name.
    missingId: {
      id = R.id.app_bar_layout_;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.contract_coordinatorlayout;
      CoordinatorLayout contractCoordinatorlayout = ViewBindings.findChildViewById(rootView, id);
      if (contractCoordinatorlayout == null) {
        break missingId;
      }

      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_trade_kline_fragment_container;
      FrameLayout flTradeKlineFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTradeKlineFragmentContainer == null) {
        break missingId;
      }

      id = R.id.includeTab;
      TabLayout includeTab = ViewBindings.findChildViewById(rootView, id);
      if (includeTab == null) {
        break missingId;
      }

      id = R.id.landingPairWidget;
      LandingPairWidget landingPairWidget = ViewBindings.findChildViewById(rootView, id);
      if (landingPairWidget == null) {
        break missingId;
      }

      id = R.id.ll_hide_other_pair;
      LinearLayout llHideOtherPair = ViewBindings.findChildViewById(rootView, id);
      if (llHideOtherPair == null) {
        break missingId;
      }

      id = R.id.ll_pair;
      LinearLayout llPair = ViewBindings.findChildViewById(rootView, id);
      if (llPair == null) {
        break missingId;
      }

      id = R.id.ll_top_content;
      LinearLayout llTopContent = ViewBindings.findChildViewById(rootView, id);
      if (llTopContent == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.spot_pend_list;
      XRecyclerView spotPendList = ViewBindings.findChildViewById(rootView, id);
      if (spotPendList == null) {
        break missingId;
      }

      id = R.id.tab_bar_trade_charts;
      TradeChartsTabBarWidget tabBarTradeCharts = ViewBindings.findChildViewById(rootView, id);
      if (tabBarTradeCharts == null) {
        break missingId;
      }

      id = R.id.token_trade_main_frame_layt;
      FrameLayout tokenTradeMainFrameLayt = ViewBindings.findChildViewById(rootView, id);
      if (tokenTradeMainFrameLayt == null) {
        break missingId;
      }

      id = R.id.tv_batch_cancel;
      TextView tvBatchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchCancel == null) {
        break missingId;
      }

      id = R.id.widget_margin_top_bar_new_view;
      View widgetMarginTopBarNewView = ViewBindings.findChildViewById(rootView, id);
      if (widgetMarginTopBarNewView == null) {
        break missingId;
      }
      // The include is wrapped right after its root is found and before the next lookup. The
      // constructor receives this wrapper, not the raw view.
      WidgetMarginTopBarNewViewBinding binding_widgetMarginTopBarNewView = WidgetMarginTopBarNewViewBinding.bind(widgetMarginTopBarNewView);

      id = R.id.widget_trade_filter_history_layt;
      LinearLayout widgetTradeFilterHistoryLayt = ViewBindings.findChildViewById(rootView, id);
      if (widgetTradeFilterHistoryLayt == null) {
        break missingId;
      }

      id = R.id.widget_trade_filter_switch;
      CheckBox widgetTradeFilterSwitch = ViewBindings.findChildViewById(rootView, id);
      if (widgetTradeFilterSwitch == null) {
        break missingId;
      }

      id = R.id.widget_trade_top_ticker_view;
      View widgetTradeTopTickerView = ViewBindings.findChildViewById(rootView, id);
      if (widgetTradeTopTickerView == null) {
        break missingId;
      }
      WidgetTradeTopTickerViewBinding binding_widgetTradeTopTickerView = WidgetTradeTopTickerViewBinding.bind(widgetTradeTopTickerView);

      // Reached only when all eighteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentSpotTabBinding((LinearLayout) rootView, appBarLayout,
          contractCoordinatorlayout, divider, flTradeKlineFragmentContainer, includeTab,
          landingPairWidget, llHideOtherPair, llPair, llTopContent, refreshLayout, spotPendList,
          tabBarTradeCharts, tokenTradeMainFrameLayt, tvBatchCancel, binding_widgetMarginTopBarNewView, widgetTradeFilterHistoryLayt,
          widgetTradeFilterSwitch, binding_widgetTradeTopTickerView);
    }
    // For example, if the layout lacks ll_pair, id still equals R.id.ll_pair at the break,
    // getResourceName returns a string in package:id/ll_pair form, and the message ends with that
    // string. Throwing here means a caller never gets a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
