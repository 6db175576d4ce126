/*
 * Binds the chart-tab layout, a ConstraintLayout root holding one TabLayout, to typed fields.
 * inflate creates the root detached, optionally adds it to a parent, and then calls bind. bind
 * finds the tab layout by id and casts the root. It throws a NullPointerException naming the id if
 * the tab layout is absent.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.trade.R;

/**
 * A view binding class for the widget_trade_charts_tab layout.
 */
public final class WidgetTradeChartsTabBinding implements ViewBinding {
  /**
   * The view of this binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view that backs the tab_trade_or_kline.
   */
  @NonNull
  public final TabLayout tabTradeOrKline;

  /**
   * Private, so instances come only from bind after the tab layout has been found.
   */
  private WidgetTradeChartsTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabTradeOrKline) {
    this.rootView = rootView;
    this.tabTradeOrKline = tabTradeOrKline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTradeChartsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no layout params from a container until a caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTradeChartsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attachment is left to the check below.
    View root = inflater.inflate(R.layout.widget_trade_charts_tab, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTradeChartsTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error below can name it if the lookup fails.
      id = R.id.tab_trade_or_kline;
      TabLayout tabTradeOrKline = ViewBindings.findChildViewById(rootView, id);
      if (tabTradeOrKline == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new WidgetTradeChartsTabBinding((ConstraintLayout) rootView, tabTradeOrKline);
    }
    // A missing tab layout gives a message ending in ":id/tab_trade_or_kline".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
