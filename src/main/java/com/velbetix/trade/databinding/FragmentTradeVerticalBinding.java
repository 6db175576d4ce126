/*
 * Turns the fragment_trade_vertical layout into an object whose final fields point at twenty of
 * its descendant views plus the ConstraintLayout root. Both inflate overloads end in bind, and
 * bind is the only caller of the private constructor, so an instance exists only after every
 * listed ID has been found. Lookups run one after another and stop at the first absent ID. That ID
 * is then reported by resource name in a NullPointerException. Fields are written once in the
 * constructor and never reassigned.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;
import com.velbetix.trade.widget.TradeBtnTextView;
import com.velbetix.trade.widget.TradeSelectPopWidgetView;
import com.velbetix.trade.widget.TradeTickerWidgetView;

public final class FragmentTradeVerticalBinding implements ViewBinding {
  /**
   * Exposed through getRoot(). It is the same object passed to bind, cast to ConstraintLayout, so
   * a layout whose top element is another type fails with ClassCastException in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field refers to the live view inside getRoot()'s hierarchy, so text, visibility or
   * adapters set through it change what the layout shows.
   */
  @NonNull
  public final FrameLayout frameTradeView;

  @NonNull
  public final ImageView imgTradeTransPortraitAutoBorrow;

  @NonNull
  public final LinearLayout llDeepTitle;

  @NonNull
  public final LinearLayout llTradeType;

  @NonNull
  public final RadioButton selectorTransTradeBuyRbt;

  @NonNull
  public final RadioGroup selectorTransTradeRgp;

  @NonNull
  public final RadioButton selectorTransTradeSellRbt;

  @NonNull
  public final ImageView tradeTypeInfoView;

  @NonNull
  public final TextView tvProgressBuy;

  @NonNull
  public final TextView tvProgressSell;

  @NonNull
  public final ProgressBar viewProgressBar;

  @NonNull
  public final TradeBtnTextView weightTradeTransPortraitTradeTv;

  @NonNull
  public final TradeSelectPopWidgetView widgetDeepCommponentDigistPopWv;

  @NonNull
  public final TradeSelectPopWidgetView widgetDeepCommponentTypePopWv;

  @NonNull
  public final TradeTickerWidgetView widgetDeepTickerWv;

  @NonNull
  public final TextView widgetDeepViewColoumOneTv;

  @NonNull
  public final TextView widgetDeepViewColoumTwoTv;

  @NonNull
  public final RecyclerView widgetDeepViewRecyAsk;

  @NonNull
  public final RecyclerView widgetDeepViewRecyBid;

  @NonNull
  public final TextView widgetStrategyOptionTitleTv;

  private FragmentTradeVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameTradeView, @NonNull ImageView imgTradeTransPortraitAutoBorrow,
      @NonNull LinearLayout llDeepTitle, @NonNull LinearLayout llTradeType,
      @NonNull RadioButton selectorTransTradeBuyRbt, @NonNull RadioGroup selectorTransTradeRgp,
      @NonNull RadioButton selectorTransTradeSellRbt, @NonNull ImageView tradeTypeInfoView,
      @NonNull TextView tvProgressBuy, @NonNull TextView tvProgressSell,
      @NonNull ProgressBar viewProgressBar, @NonNull TradeBtnTextView weightTradeTransPortraitTradeTv,
      @NonNull TradeSelectPopWidgetView widgetDeepCommponentDigistPopWv,
      @NonNull TradeSelectPopWidgetView widgetDeepCommponentTypePopWv,
      @NonNull TradeTickerWidgetView widgetDeepTickerWv, @NonNull TextView widgetDeepViewColoumOneTv,
      @NonNull TextView widgetDeepViewColoumTwoTv, @NonNull RecyclerView widgetDeepViewRecyAsk,
      @NonNull RecyclerView widgetDeepViewRecyBid, @NonNull TextView widgetStrategyOptionTitleTv) {
    this.rootView = rootView;
    this.frameTradeView = frameTradeView;
    this.imgTradeTransPortraitAutoBorrow = imgTradeTransPortraitAutoBorrow;
    this.llDeepTitle = llDeepTitle;
    this.llTradeType = llTradeType;
    this.selectorTransTradeBuyRbt = selectorTransTradeBuyRbt;
    this.selectorTransTradeRgp = selectorTransTradeRgp;
    this.selectorTransTradeSellRbt = selectorTransTradeSellRbt;
    this.tradeTypeInfoView = tradeTypeInfoView;
    this.tvProgressBuy = tvProgressBuy;
    this.tvProgressSell = tvProgressSell;
    this.viewProgressBar = viewProgressBar;
    this.weightTradeTransPortraitTradeTv = weightTradeTransPortraitTradeTv;
    this.widgetDeepCommponentDigistPopWv = widgetDeepCommponentDigistPopWv;
    this.widgetDeepCommponentTypePopWv = widgetDeepCommponentTypePopWv;
    this.widgetDeepTickerWv = widgetDeepTickerWv;
    this.widgetDeepViewColoumOneTv = widgetDeepViewColoumOneTv;
    this.widgetDeepViewColoumTwoTv = widgetDeepViewColoumTwoTv;
    this.widgetDeepViewRecyAsk = widgetDeepViewRecyAsk;
    this.widgetDeepViewRecyBid = widgetDeepViewRecyBid;
    this.widgetStrategyOptionTitleTv = widgetStrategyOptionTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater cannot build
   * layout params, so the root's own layout_width and layout_height are not applied until it is
   * added to a container.
   */
  @NonNull
  public static FragmentTradeVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params are generated for the root, while attaching
    // is forced off here. Inflating with true would return the parent instead of the layout root,
    // and bind would then receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_trade_vertical, parent, false);
    // Adding the view by hand keeps root pointing at the layout's own top element. With
    // attachToParent true and a null parent, addView throws NullPointerException, so callers that
    // attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from fragment_trade_vertical and does no inflation of its own.
   * The inflate overloads route through here too, so the same lookup rules apply on both paths.
   */
  @NonNull
  public static FragmentTradeVerticalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump to the single throw below. id is written
    // before each search, so at the break it still holds the missing ID, while full success
    // returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.frame_trade_view;
      // findChildViewById is generic, so the result is cast to FrameLayout on assignment. A view
      // that has this ID but a different class causes ClassCastException here, not the
      // missing-view error.
      FrameLayout frameTradeView = ViewBindings.findChildViewById(rootView, id);
      if (frameTradeView == null) {
        break missingId;
      }

      id = R.id.img_trade_trans_portrait_auto_borrow;
      ImageView imgTradeTransPortraitAutoBorrow = ViewBindings.findChildViewById(rootView, id);
      if (imgTradeTransPortraitAutoBorrow == null) {
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss. If both ll_deep_title and
      // tv_progress_buy were absent, only ll_deep_title would be named, and tv_progress_buy would
      // never be searched.
      id = R.id.ll_deep_title;
      LinearLayout llDeepTitle = ViewBindings.findChildViewById(rootView, id);
      if (llDeepTitle == null) {
        break missingId;
      }

      id = R.id.ll_trade_type;
      LinearLayout llTradeType = ViewBindings.findChildViewById(rootView, id);
      if (llTradeType == null) {
        break missingId;
      }

      id = R.id.selector_trans_trade_buy_rbt;
      RadioButton selectorTransTradeBuyRbt = ViewBindings.findChildViewById(rootView, id);
      if (selectorTransTradeBuyRbt == null) {
        break missingId;
      }

      id = R.id.selector_trans_trade_rgp;
      RadioGroup selectorTransTradeRgp = ViewBindings.findChildViewById(rootView, id);
      if (selectorTransTradeRgp == null) {
        break missingId;
      }

      id = R.id.selector_trans_trade_sell_rbt;
      RadioButton selectorTransTradeSellRbt = ViewBindings.findChildViewById(rootView, id);
      if (selectorTransTradeSellRbt == null) {
        break missingId;
      }

      id = R.id.tradeTypeInfoView;
      ImageView tradeTypeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_progress_buy;
      TextView tvProgressBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBuy == null) {
        break missingId;
      }

      id = R.id.tv_progress_sell;
      TextView tvProgressSell = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressSell == null) {
        break missingId;
      }

      id = R.id.view_progress_bar;
      ProgressBar viewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBar == null) {
        break missingId;
      }

      id = R.id.weight_trade_trans_portrait_trade_tv;
      TradeBtnTextView weightTradeTransPortraitTradeTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTradeTransPortraitTradeTv == null) {
        break missingId;
      }

      id = R.id.widget_deep_commponent_digist_pop_wv;
      TradeSelectPopWidgetView widgetDeepCommponentDigistPopWv = ViewBindings.findChildViewById(rootView, id);
      if (widgetDeepCommponentDigistPopWv == null) {
        break missingId;
      }

      id = R.id.widget_deep_commponent_type_pop_wv;
      TradeSelectPopWidgetView widgetDeepCommponentTypePopWv = ViewBindings.findChildViewById(rootView, id);
      if (widgetDeepCommponentTypePopWv == null) {
        break missingId;
      }

      id = R.id.widget_deep_ticker_wv;
      TradeTickerWidgetView widgetDeepTickerWv = ViewBindings.findChildViewById(rootView, id);
      if (widgetDeepTickerWv == null) {
        break missingId;
      }

      id = R.id.widget_deep_view_coloum_one_tv;
      TextView widgetDeepViewColoumOneTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetDeepViewColoumOneTv == null) {
        break missingId;
      }

      id = R.id.widget_deep_view_coloum_two_tv;
      TextView widgetDeepViewColoumTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetDeepViewColoumTwoTv == null) {
        break missingId;
      }

      id = R.id.widget_deep_view_recy_ask;
      RecyclerView widgetDeepViewRecyAsk = ViewBindings.findChildViewById(rootView, id);
      if (widgetDeepViewRecyAsk == null) {
        break missingId;
      }

      id = R.id.widget_deep_view_recy_bid;
      RecyclerView widgetDeepViewRecyBid = ViewBindings.findChildViewById(rootView, id);
      if (widgetDeepViewRecyBid == null) {
        break missingId;
      }

      id = R.id.widget_strategy_option_title_tv;
      TextView widgetStrategyOptionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetStrategyOptionTitleTv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups are non-null. The cast of rootView is the one point
      // where the root's own type is checked.
      return new FragmentTradeVerticalBinding((ConstraintLayout) rootView, frameTradeView,
          imgTradeTransPortraitAutoBorrow, llDeepTitle, llTradeType, selectorTransTradeBuyRbt,
          selectorTransTradeRgp, selectorTransTradeSellRbt, tradeTypeInfoView, tvProgressBuy,
          tvProgressSell, viewProgressBar, weightTradeTransPortraitTradeTv,
          widgetDeepCommponentDigistPopWv, widgetDeepCommponentTypePopWv, widgetDeepTickerWv,
          widgetDeepViewColoumOneTv, widgetDeepViewColoumTwoTv, widgetDeepViewRecyAsk,
          widgetDeepViewRecyBid, widgetStrategyOptionTitleTv);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as
    // package:id/frame_trade_view when the first lookup fails. The message therefore names the XML
    // ID rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this, so a layout missing any required view fails at bind time rather
    // than later, when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
