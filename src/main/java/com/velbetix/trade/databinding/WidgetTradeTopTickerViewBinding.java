/*
 * Binds the widget_trade_top_ticker_view layout by finding thirteen children inside its
 * LinearLayout root: a ConstraintLayout, seven ImageViews, a FavoriteView, three TextViews and a
 * plain View. Both inflate overloads produce the tree and hand it to bind. bind performs every
 * lookup before the constructor runs, so a binding object exists only once all thirteen references
 * are non-null. The fields are public and final, so callers read views straight from the binding
 * but cannot reassign them.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.FavoriteView;
import com.velbetix.trade.R;

public final class WidgetTradeTopTickerViewBinding implements ViewBinding {
  /**
   * Not looked up by ID. It is whatever view bind received, cast to LinearLayout after every child
   * lookup has succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCoin;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivCoinKline;

  @NonNull
  public final ImageView ivCoinMenu;

  @NonNull
  public final ImageView ivCoinSetting;

  @NonNull
  public final ImageView ivSwitchBot;

  @NonNull
  public final ImageView ivSwitchPair;

  @NonNull
  public final FavoriteView toolbarFavorite;

  @NonNull
  public final TextView tv24hPriceChange;

  @NonNull
  public final TextView tvCoinSymbol;

  @NonNull
  public final TextView tvSwitchMargin;

  /**
   * Declared as plain View, so any view class carrying this ID is accepted. Every other field
   * requires the class it is declared with.
   */
  @NonNull
  public final View viewFocuse;

  private WidgetTradeTopTickerViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCoin, @NonNull ImageView ivArrowDown, @NonNull ImageView ivCoin,
      @NonNull ImageView ivCoinKline, @NonNull ImageView ivCoinMenu,
      @NonNull ImageView ivCoinSetting, @NonNull ImageView ivSwitchBot,
      @NonNull ImageView ivSwitchPair, @NonNull FavoriteView toolbarFavorite,
      @NonNull TextView tv24hPriceChange, @NonNull TextView tvCoinSymbol,
      @NonNull TextView tvSwitchMargin, @NonNull View viewFocuse) {
    this.rootView = rootView;
    this.clCoin = clCoin;
    this.ivArrowDown = ivArrowDown;
    this.ivCoin = ivCoin;
    this.ivCoinKline = ivCoinKline;
    this.ivCoinMenu = ivCoinMenu;
    this.ivCoinSetting = ivCoinSetting;
    this.ivSwitchBot = ivSwitchBot;
    this.ivSwitchPair = ivSwitchPair;
    this.toolbarFavorite = toolbarFavorite;
    this.tv24hPriceChange = tv24hPriceChange;
    this.tvCoinSymbol = tvCoinSymbol;
    this.tvSwitchMargin = tvSwitchMargin;
    this.viewFocuse = viewFocuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTradeTopTickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root's layout_ attributes from the XML are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTradeTopTickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. When attachToParent is true it must be
    // non-null, because the root is then added to it with addView.
    View root = inflater.inflate(R.layout.widget_trade_top_ticker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTradeTopTickerViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // Lookups stop at the first absence. If cl_coin and iv_arrow_down are found but iv_coin is
      // not, id holds R.id.iv_coin when the block is left, and the ten IDs after it are never
      // searched.
      id = R.id.cl_coin;
      ConstraintLayout clCoin = ViewBindings.findChildViewById(rootView, id);
      if (clCoin == null) {
        break missingId;
      }

      id = R.id.iv_arrow_down;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_coin_kline;
      ImageView ivCoinKline = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinKline == null) {
        break missingId;
      }

      id = R.id.iv_coin_menu;
      ImageView ivCoinMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinMenu == null) {
        break missingId;
      }

      id = R.id.iv_coin_setting;
      ImageView ivCoinSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinSetting == null) {
        break missingId;
      }

      id = R.id.iv_switch_bot;
      ImageView ivSwitchBot = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchBot == null) {
        break missingId;
      }

      id = R.id.iv_switch_pair;
      ImageView ivSwitchPair = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchPair == null) {
        break missingId;
      }

      id = R.id.toolbar_favorite;
      // Assigning the result casts it to FavoriteView. A view with this ID but a different class
      // throws ClassCastException here instead of producing the missing-view message.
      FavoriteView toolbarFavorite = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFavorite == null) {
        break missingId;
      }

      id = R.id.tv_24h_price_change;
      TextView tv24hPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (tv24hPriceChange == null) {
        break missingId;
      }

      id = R.id.tv_coin_symbol;
      TextView tvCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSymbol == null) {
        break missingId;
      }

      id = R.id.tv_switch_margin;
      TextView tvSwitchMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchMargin == null) {
        break missingId;
      }

      id = R.id.view_focuse;
      // No class check applies to this lookup, so only absence of view_focuse can end the block
      // here.
      View viewFocuse = ViewBindings.findChildViewById(rootView, id);
      if (viewFocuse == null) {
        break missingId;
      }

      // The root cast comes last, so a non-LinearLayout root surfaces as ClassCastException only
      // when all thirteen children were found.
      return new WidgetTradeTopTickerViewBinding((LinearLayout) rootView, clCoin, ivArrowDown,
          ivCoin, ivCoinKline, ivCoinMenu, ivCoinSetting, ivSwitchBot, ivSwitchPair,
          toolbarFavorite, tv24hPriceChange, tvCoinSymbol, tvSwitchMargin, viewFocuse);
    }
    // Reached only through a break. getResourceName expands the recorded ID into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
