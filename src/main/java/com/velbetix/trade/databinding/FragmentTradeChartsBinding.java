/*
 * Holds typed references to the views of the fragment_trade_charts layout, so callers reach the
 * chart screen's widgets through fields instead of repeated lookups. A caller gets an instance in
 * one of two ways: from inflate, which builds the layout from the resource and then hands the root
 * to bind, or from bind on a root that is already inflated. bind looks up each required view in a
 * fixed order and fails at the first one absent, so a binding that gets built never holds a null
 * reference. The object keeps no state beyond these final fields, all set once in the private
 * constructor.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.kline.KLineView;
import com.velbetix.kline.widget.BarIndicatorWidget;
import com.velbetix.kline.widget.StatusScrollView;
import com.velbetix.kline.widget.kline.indexoption.PortraitIndexOptionView;
import com.velbetix.kline.widget.tickerindex.PortraitTickerView;
import com.velbetix.lib.widget.AutoHeightViewPager;
import com.velbetix.lib.widget.FavoriteView;
import com.velbetix.lib.widget.trade.LandingPairWidget;
import com.velbetix.lib.widget.view.StatefulLayout;
import com.velbetix.trade.R;

public final class FragmentTradeChartsBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; bind casts the root to
   * LinearLayoutCompat, so the layout's root element must be of that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView goBotTv;

  @NonNull
  public final TextView goBuy;

  @NonNull
  public final TextView goSell;

  @NonNull
  public final BarIndicatorWidget indicatorBarWidget;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final StatefulLayout kLineLayout;

  @NonNull
  public final KLineView kLineView;

  @NonNull
  public final AutoHeightViewPager klineViewpager;

  @NonNull
  public final LandingPairWidget landingPairWidget;

  @NonNull
  public final LinearLayout llKlineShare;

  /**
   * Same object as rootView: bind does not search for it but casts the root itself, so the root is
   * exposed under this second, public name.
   */
  @NonNull
  public final LinearLayoutCompat llRoot;

  @NonNull
  public final PortraitIndexOptionView portraitIndexOptionView;

  @NonNull
  public final StatusScrollView portraitScroll;

  @NonNull
  public final TabLayout portraitTab;

  @NonNull
  public final PortraitTickerView portraitTickerView;

  @NonNull
  public final RelativeLayout rlCoin;

  @NonNull
  public final FavoriteView toolbarFavorite;

  @NonNull
  public final TextView tvCoinSymbol;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final ImageView tvKlinePriceComparison;

  @NonNull
  public final ImageView tvKlineShare;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor only stores the references.
   */
  private FragmentTradeChartsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView goBotTv, @NonNull TextView goBuy, @NonNull TextView goSell,
      @NonNull BarIndicatorWidget indicatorBarWidget, @NonNull ImageView ivCoin,
      @NonNull StatefulLayout kLineLayout, @NonNull KLineView kLineView,
      @NonNull AutoHeightViewPager klineViewpager, @NonNull LandingPairWidget landingPairWidget,
      @NonNull LinearLayout llKlineShare, @NonNull LinearLayoutCompat llRoot,
      @NonNull PortraitIndexOptionView portraitIndexOptionView,
      @NonNull StatusScrollView portraitScroll, @NonNull TabLayout portraitTab,
      @NonNull PortraitTickerView portraitTickerView, @NonNull RelativeLayout rlCoin,
      @NonNull FavoriteView toolbarFavorite, @NonNull TextView tvCoinSymbol,
      @NonNull TextView tvContract, @NonNull ImageView tvKlinePriceComparison,
      @NonNull ImageView tvKlineShare) {
    this.rootView = rootView;
    this.goBotTv = goBotTv;
    this.goBuy = goBuy;
    this.goSell = goSell;
    this.indicatorBarWidget = indicatorBarWidget;
    this.ivCoin = ivCoin;
    this.kLineLayout = kLineLayout;
    this.kLineView = kLineView;
    this.klineViewpager = klineViewpager;
    this.landingPairWidget = landingPairWidget;
    this.llKlineShare = llKlineShare;
    this.llRoot = llRoot;
    this.portraitIndexOptionView = portraitIndexOptionView;
    this.portraitScroll = portraitScroll;
    this.portraitTab = portraitTab;
    this.portraitTickerView = portraitTickerView;
    this.rlCoin = rlCoin;
    this.toolbarFavorite = toolbarFavorite;
    this.tvCoinSymbol = tvCoinSymbol;
    this.tvContract = tvContract;
    this.tvKlinePriceComparison = tvKlinePriceComparison;
    this.tvKlineShare = tvKlineShare;
  }

  /**
   * Returns exactly the root passed to bind, not a copy or wrapper, so the views in the fields are
   * descendants of this view.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not turned into layout params for
   * any container and the view is attached nowhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentTradeChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container, but
    // attachToRoot is always false: with true, LayoutInflater would return the parent instead of
    // the layout's own root, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_trade_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if it throws for a missing view, root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTradeChartsBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here; when a view is absent, the break leaves id naming that
    // view, and the code after the block reports exactly which lookup failed.
    int id;
    // Every null check breaks out of this labeled block, so only a run in which all lookups
    // succeed reaches the return inside it.
    missingId: {
      id = R.id.go_bot_tv;
      TextView goBotTv = ViewBindings.findChildViewById(rootView, id);
      if (goBotTv == null) {
        break missingId;
      }

      // Lookups stop at the first absent view: if go_bot_tv is found but go_buy is not, id stays
      // R.id.go_buy and the later lookups never run, even if they would also fail.
      id = R.id.go_buy;
      TextView goBuy = ViewBindings.findChildViewById(rootView, id);
      if (goBuy == null) {
        break missingId;
      }

      id = R.id.go_sell;
      TextView goSell = ViewBindings.findChildViewById(rootView, id);
      if (goSell == null) {
        break missingId;
      }

      id = R.id.indicatorBarWidget;
      BarIndicatorWidget indicatorBarWidget = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBarWidget == null) {
        break missingId;
      }

      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.kLineLayout;
      StatefulLayout kLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (kLineLayout == null) {
        break missingId;
      }

      id = R.id.kLineView;
      KLineView kLineView = ViewBindings.findChildViewById(rootView, id);
      if (kLineView == null) {
        break missingId;
      }

      id = R.id.kline_viewpager;
      AutoHeightViewPager klineViewpager = ViewBindings.findChildViewById(rootView, id);
      if (klineViewpager == null) {
        break missingId;
      }

      id = R.id.landingPairWidget;
      LandingPairWidget landingPairWidget = ViewBindings.findChildViewById(rootView, id);
      if (landingPairWidget == null) {
        break missingId;
      }

      id = R.id.ll_kline_share;
      LinearLayout llKlineShare = ViewBindings.findChildViewById(rootView, id);
      if (llKlineShare == null) {
        break missingId;
      }

      // The root is not looked up by ID but cast directly; a root that is not a LinearLayoutCompat
      // throws ClassCastException here rather than the NullPointerException used for missing
      // children.
      LinearLayoutCompat llRoot = (LinearLayoutCompat) rootView;

      id = R.id.portrait_index_option_view;
      PortraitIndexOptionView portraitIndexOptionView = ViewBindings.findChildViewById(rootView, id);
      if (portraitIndexOptionView == null) {
        break missingId;
      }

      id = R.id.portrait_scroll;
      StatusScrollView portraitScroll = ViewBindings.findChildViewById(rootView, id);
      if (portraitScroll == null) {
        break missingId;
      }

      id = R.id.portrait_tab;
      TabLayout portraitTab = ViewBindings.findChildViewById(rootView, id);
      if (portraitTab == null) {
        break missingId;
      }

      id = R.id.portrait_ticker_view;
      PortraitTickerView portraitTickerView = ViewBindings.findChildViewById(rootView, id);
      if (portraitTickerView == null) {
        break missingId;
      }

      id = R.id.rl_coin;
      RelativeLayout rlCoin = ViewBindings.findChildViewById(rootView, id);
      if (rlCoin == null) {
        break missingId;
      }

      id = R.id.toolbar_favorite;
      FavoriteView toolbarFavorite = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFavorite == null) {
        break missingId;
      }

      id = R.id.tv_coin_symbol;
      TextView tvCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSymbol == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_kline_price_comparison;
      ImageView tvKlinePriceComparison = ViewBindings.findChildViewById(rootView, id);
      if (tvKlinePriceComparison == null) {
        break missingId;
      }

      id = R.id.tv_kline_share;
      ImageView tvKlineShare = ViewBindings.findChildViewById(rootView, id);
      if (tvKlineShare == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again for the rootView
      // argument, which is the same object as llRoot.
      return new FragmentTradeChartsBinding((LinearLayoutCompat) rootView, goBotTv, goBuy, goSell,
          indicatorBarWidget, ivCoin, kLineLayout, kLineView, klineViewpager, landingPairWidget,
          llKlineShare, llRoot, portraitIndexOptionView, portraitScroll, portraitTab,
          portraitTickerView, rlCoin, toolbarFavorite, tvCoinSymbol, tvContract,
          tvKlinePriceComparison, tvKlineShare);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, such as
    // <package>:id/go_buy, so the message names the layout ID instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view surfaces as this exception; a partly filled binding is
    // never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
