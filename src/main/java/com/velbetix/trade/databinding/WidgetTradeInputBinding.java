/*
 * Binds the widget_trade_input layout. bind locates five children by ID (three TextViews, a
 * LinearLayout and a DigitEditText) and exposes them as public final fields alongside the
 * LinearLayout root. Both inflate overloads end in bind, so any absent ID fails at creation time.
 * The root is stored twice, as rootView and as tradeInputRootView, and both hold the same object.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.DigitEditText;
import com.velbetix.trade.R;

public final class WidgetTradeInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cTvPriceMarket;

  @NonNull
  public final LinearLayout llInputRoot;

  /**
   * Holds the same object as rootView and getRoot(), not a child found by ID, so it can never be
   * the cause of a missing-view error.
   */
  @NonNull
  public final LinearLayout tradeInputRootView;

  @NonNull
  public final DigitEditText tradeInputTitleDt;

  @NonNull
  public final TextView tradeInputTitleTv;

  @NonNull
  public final TextView tradeInputTitleUnitTv;

  private WidgetTradeInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cTvPriceMarket, @NonNull LinearLayout llInputRoot,
      @NonNull LinearLayout tradeInputRootView, @NonNull DigitEditText tradeInputTitleDt,
      @NonNull TextView tradeInputTitleTv, @NonNull TextView tradeInputTitleUnitTv) {
    this.rootView = rootView;
    this.cTvPriceMarket = cTvPriceMarket;
    this.llInputRoot = llInputRoot;
    this.tradeInputRootView = tradeInputRootView;
    this.tradeInputTitleDt = tradeInputTitleDt;
    this.tradeInputTitleTv = tradeInputTitleTv;
    this.tradeInputTitleUnitTv = tradeInputTitleUnitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTradeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTradeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. It must be non-null when attachToParent is true,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.widget_trade_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTradeInputBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // Each lookup records its ID first, so a break leaves id naming the child that was absent.
      // If c_tv_price_market is missing, nothing after it is searched.
      id = R.id.c_tv_price_market;
      TextView cTvPriceMarket = ViewBindings.findChildViewById(rootView, id);
      if (cTvPriceMarket == null) {
        break missingId;
      }

      id = R.id.ll_input_root;
      LinearLayout llInputRoot = ViewBindings.findChildViewById(rootView, id);
      if (llInputRoot == null) {
        break missingId;
      }

      // The root is cast here, after two lookups. A root that is not a LinearLayout throws
      // ClassCastException only if c_tv_price_market and ll_input_root were both found; otherwise
      // the missing-view error comes first.
      LinearLayout tradeInputRootView = (LinearLayout) rootView;

      id = R.id.trade_input_title_dt;
      // Assigning the result casts it to DigitEditText. A view with this ID but another class
      // therefore throws ClassCastException rather than breaking out.
      DigitEditText tradeInputTitleDt = ViewBindings.findChildViewById(rootView, id);
      if (tradeInputTitleDt == null) {
        break missingId;
      }

      id = R.id.trade_input_title_tv;
      TextView tradeInputTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tradeInputTitleTv == null) {
        break missingId;
      }

      id = R.id.trade_input_title_unit_tv;
      TextView tradeInputTitleUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (tradeInputTitleUnitTv == null) {
        break missingId;
      }

      return new WidgetTradeInputBinding((LinearLayout) rootView, cTvPriceMarket, llInputRoot,
          tradeInputRootView, tradeInputTitleDt, tradeInputTitleTv, tradeInputTitleUnitTv);
    }
    // Reached only through a break, with id holding the unmatched ID, which getResourceName
    // expands to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
