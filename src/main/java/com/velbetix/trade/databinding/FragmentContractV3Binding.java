/*
 * Binds the fragment_contract_v3 layout, rooted in a LinearLayout, to eleven typed child views.
 * Callers either use inflate, which builds the tree from the layout resource and then delegates,
 * or call bind on a tree they already have. bind searches for each child by ID in a fixed sequence
 * and constructs the binding only after every search succeeds, so every public field is non-null.
 * The first missing child ends the search and the method throws a NullPointerException with that
 * child's resource name.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.FavoriteView;
import com.velbetix.lib.widget.view.DividerView;
import com.velbetix.trade.R;
import com.velbetix.trade.widget.TradeChartsTabBarWidget;

/**
 * All twelve view references are final and fixed at construction; the binding keeps no other
 * state.
 */
public final class FragmentContractV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCoin;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final FrameLayout flCContent;

  @NonNull
  public final FrameLayout flTradeKlineFragmentContainer;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivCoinMenu;

  @NonNull
  public final TradeChartsTabBarWidget tabBarTradeCharts;

  @NonNull
  public final FavoriteView toolbarFavorite;

  @NonNull
  public final TextView tv24hPriceChange;

  @NonNull
  public final TextView tvCoinSymbol;

  /**
   * Private so that the only way to obtain an instance is through bind, which guarantees every
   * argument was found.
   */
  private FragmentContractV3Binding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCoin, @NonNull DividerView divider,
      @NonNull FrameLayout flCContent, @NonNull FrameLayout flTradeKlineFragmentContainer,
      @NonNull ImageView ivArrowDown, @NonNull ImageView ivCoin, @NonNull ImageView ivCoinMenu,
      @NonNull TradeChartsTabBarWidget tabBarTradeCharts, @NonNull FavoriteView toolbarFavorite,
      @NonNull TextView tv24hPriceChange, @NonNull TextView tvCoinSymbol) {
    this.rootView = rootView;
    this.clCoin = clCoin;
    this.divider = divider;
    this.flCContent = flCContent;
    this.flTradeKlineFragmentContainer = flTradeKlineFragmentContainer;
    this.ivArrowDown = ivArrowDown;
    this.ivCoin = ivCoin;
    this.ivCoinMenu = ivCoinMenu;
    this.tabBarTradeCharts = tabBarTradeCharts;
    this.toolbarFavorite = toolbarFavorite;
    this.tv24hPriceChange = tv24hPriceChange;
    this.tvCoinSymbol = tvCoinSymbol;
  }

  /**
   * Returns the root as a LinearLayout, narrowing the View return type declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent; the root gets no container layout params and stays
   * detached.
   */
  @NonNull
  public static FragmentContractV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentContractV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the view passed to bind is always the
    // inflated LinearLayout rather than the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.fragment_contract_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree came from this layout; the root must be a LinearLayout or the
   * final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentContractV3Binding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a lookup fails it still holds that lookup's ID for the
    // error message.
    int id;
    // A failed search breaks out of this block and skips the return, so the code after the block
    // runs only when a view was missing. For example, if cl_coin and divider are found but
    // fl_c_content is not, id stays at R.id.fl_c_content and the exception names that resource.
    missingId: {
      id = R.id.cl_coin;
      ConstraintLayout clCoin = ViewBindings.findChildViewById(rootView, id);
      if (clCoin == null) {
        break missingId;
      }

      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_c_content;
      FrameLayout flCContent = ViewBindings.findChildViewById(rootView, id);
      if (flCContent == null) {
        break missingId;
      }

      id = R.id.fl_trade_kline_fragment_container;
      FrameLayout flTradeKlineFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTradeKlineFragmentContainer == null) {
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

      id = R.id.iv_coin_menu;
      ImageView ivCoinMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinMenu == null) {
        break missingId;
      }

      id = R.id.tab_bar_trade_charts;
      TradeChartsTabBarWidget tabBarTradeCharts = ViewBindings.findChildViewById(rootView, id);
      if (tabBarTradeCharts == null) {
        break missingId;
      }

      id = R.id.toolbar_favorite;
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

      // Reached only when all eleven lookups succeeded, which is what lets the constructor take
      // each view as non-null.
      return new FragmentContractV3Binding((LinearLayout) rootView, clCoin, divider, flCContent,
          flTradeKlineFragmentContainer, ivArrowDown, ivCoin, ivCoinMenu, tabBarTradeCharts,
          toolbarFavorite, tv24hPriceChange, tvCoinSymbol);
    }
    // Converts the numeric ID into its full resource name so the message identifies the view;
    // later IDs are never checked, so only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
