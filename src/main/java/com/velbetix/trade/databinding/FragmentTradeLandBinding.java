/*
 * Holds typed references to the views of the fragment_trade_land layout, whose views include buy
 * and sell controls, price text, a progress bar and two RecyclerViews for ask and bid rows.
 * inflate builds the layout and passes its root to bind, while bind alone can also wrap a root
 * that is already inflated. bind resolves each view by ID in a fixed order, stops at the first one
 * it cannot find, and throws with that ID's resource name, so a constructed binding has every
 * field non-null. All references are final and set once by the private constructor, with no other
 * shared state.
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

/**
 * Each public field is a view found under the root by its layout ID; the field's declared type is
 * what the lookup's result is cast to.
 */
public final class FragmentTradeLandBinding implements ViewBinding {
  /**
   * Layout's top view, a ConstraintLayout; unlike the other fields it is private and reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TradeBtnTextView btnTradeSell;

  @NonNull
  public final ConstraintLayout clRpogress;

  @NonNull
  public final FrameLayout frameBuy;

  @NonNull
  public final FrameLayout frameSell;

  @NonNull
  public final ImageView imgNetworkTag;

  @NonNull
  public final ImageView imgTradeTransPortraitAutoBorrow;

  @NonNull
  public final ImageView ivPriceStatus;

  /**
   * Declared as plain View, so the lookup accepts any view class with this ID; the same holds for
   * viewHCenter and viewTradeBg.
   */
  @NonNull
  public final View lineDivMid;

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
  public final TextView tvLocalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProgressBuy;

  @NonNull
  public final TextView tvProgressSell;

  @NonNull
  public final View viewHCenter;

  @NonNull
  public final ProgressBar viewProgressBar;

  @NonNull
  public final View viewTradeBg;

  /**
   * Same TradeBtnTextView type as btnTradeSell, so either one can receive the same calls from that
   * class.
   */
  @NonNull
  public final TradeBtnTextView weightTradeTransPortraitTradeTv;

  @NonNull
  public final TextView widgetDeepViewColoumOneTvBid;

  @NonNull
  public final RecyclerView widgetDeepViewRecyAsk;

  @NonNull
  public final RecyclerView widgetDeepViewRecyBid;

  @NonNull
  public final TextView widgetStrategyOptionTitleTv;

  /**
   * Private, so the only way to build a binding is through bind, after it has null-checked every
   * view passed in; the body just assigns the fields.
   */
  private FragmentTradeLandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TradeBtnTextView btnTradeSell, @NonNull ConstraintLayout clRpogress,
      @NonNull FrameLayout frameBuy, @NonNull FrameLayout frameSell,
      @NonNull ImageView imgNetworkTag, @NonNull ImageView imgTradeTransPortraitAutoBorrow,
      @NonNull ImageView ivPriceStatus, @NonNull View lineDivMid, @NonNull LinearLayout llTradeType,
      @NonNull RadioButton selectorTransTradeBuyRbt, @NonNull RadioGroup selectorTransTradeRgp,
      @NonNull RadioButton selectorTransTradeSellRbt, @NonNull ImageView tradeTypeInfoView,
      @NonNull TextView tvLocalPrice, @NonNull TextView tvPrice, @NonNull TextView tvProgressBuy,
      @NonNull TextView tvProgressSell, @NonNull View viewHCenter,
      @NonNull ProgressBar viewProgressBar, @NonNull View viewTradeBg,
      @NonNull TradeBtnTextView weightTradeTransPortraitTradeTv,
      @NonNull TextView widgetDeepViewColoumOneTvBid, @NonNull RecyclerView widgetDeepViewRecyAsk,
      @NonNull RecyclerView widgetDeepViewRecyBid, @NonNull TextView widgetStrategyOptionTitleTv) {
    this.rootView = rootView;
    this.btnTradeSell = btnTradeSell;
    this.clRpogress = clRpogress;
    this.frameBuy = frameBuy;
    this.frameSell = frameSell;
    this.imgNetworkTag = imgNetworkTag;
    this.imgTradeTransPortraitAutoBorrow = imgTradeTransPortraitAutoBorrow;
    this.ivPriceStatus = ivPriceStatus;
    this.lineDivMid = lineDivMid;
    this.llTradeType = llTradeType;
    this.selectorTransTradeBuyRbt = selectorTransTradeBuyRbt;
    this.selectorTransTradeRgp = selectorTransTradeRgp;
    this.selectorTransTradeSellRbt = selectorTransTradeSellRbt;
    this.tradeTypeInfoView = tradeTypeInfoView;
    this.tvLocalPrice = tvLocalPrice;
    this.tvPrice = tvPrice;
    this.tvProgressBuy = tvProgressBuy;
    this.tvProgressSell = tvProgressSell;
    this.viewHCenter = viewHCenter;
    this.viewProgressBar = viewProgressBar;
    this.viewTradeBg = viewTradeBg;
    this.weightTradeTransPortraitTradeTv = weightTradeTransPortraitTradeTv;
    this.widgetDeepViewColoumOneTvBid = widgetDeepViewColoumOneTvBid;
    this.widgetDeepViewRecyAsk = widgetDeepViewRecyAsk;
    this.widgetDeepViewRecyBid = widgetDeepViewRecyBid;
    this.widgetStrategyOptionTitleTv = widgetStrategyOptionTitleTv;
  }

  /**
   * Returns the root given to bind, unchanged, as the ConstraintLayout type declared by the
   * constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent container and no attaching; the caller places the
   * returned root in a hierarchy itself.
   */
  @NonNull
  public static FragmentTradeLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTradeLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false even when a parent is given, since true would make LayoutInflater
    // return the parent rather than this layout's root; the parent only supplies the type of
    // layout params the root gets.
    View root = inflater.inflate(R.layout.fragment_trade_land, parent, false);
    // Attaching is done here by hand, before binding, so the root added to parent is the same view
    // that bind then searches.
    if (attachToParent) {
      parent.addView(root);
    }
    // When bind throws for a missing view, the root has already been added to parent if
    // attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentTradeLandBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; it is assigned before each search so that, after a
    // break, it still names the view that was not found.
    int id;
    // Any null result breaks out of this labeled block and skips the return, landing on the code
    // that builds the error; only a full set of views returns normally.
    missingId: {
      id = R.id.btn_trade_sell;
      // findChildViewById is generic, so its result is cast to the variable's type at this
      // assignment; a view with the right ID but a different class throws ClassCastException
      // rather than being treated as missing.
      TradeBtnTextView btnTradeSell = ViewBindings.findChildViewById(rootView, id);
      if (btnTradeSell == null) {
        break missingId;
      }

      // Order of lookups decides which ID is reported: if btn_trade_sell is found but cl_rpogress
      // is not, id stays R.id.cl_rpogress and none of the lookups below it run.
      id = R.id.cl_rpogress;
      ConstraintLayout clRpogress = ViewBindings.findChildViewById(rootView, id);
      if (clRpogress == null) {
        break missingId;
      }

      id = R.id.frame_buy;
      FrameLayout frameBuy = ViewBindings.findChildViewById(rootView, id);
      if (frameBuy == null) {
        break missingId;
      }

      id = R.id.frame_sell;
      FrameLayout frameSell = ViewBindings.findChildViewById(rootView, id);
      if (frameSell == null) {
        break missingId;
      }

      id = R.id.img_network_tag;
      ImageView imgNetworkTag = ViewBindings.findChildViewById(rootView, id);
      if (imgNetworkTag == null) {
        break missingId;
      }

      id = R.id.img_trade_trans_portrait_auto_borrow;
      ImageView imgTradeTransPortraitAutoBorrow = ViewBindings.findChildViewById(rootView, id);
      if (imgTradeTransPortraitAutoBorrow == null) {
        break missingId;
      }

      id = R.id.iv_price_status;
      ImageView ivPriceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceStatus == null) {
        break missingId;
      }

      id = R.id.line_div_mid;
      View lineDivMid = ViewBindings.findChildViewById(rootView, id);
      if (lineDivMid == null) {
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

      id = R.id.tv_local_price;
      TextView tvLocalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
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

      // A match on ID alone is enough here, because the variable is typed View and any view class
      // can be assigned to it.
      id = R.id.view_h_center;
      View viewHCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewHCenter == null) {
        break missingId;
      }

      id = R.id.view_progress_bar;
      ProgressBar viewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBar == null) {
        break missingId;
      }

      id = R.id.view_trade_bg;
      View viewTradeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTradeBg == null) {
        break missingId;
      }

      id = R.id.weight_trade_trans_portrait_trade_tv;
      TradeBtnTextView weightTradeTransPortraitTradeTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTradeTransPortraitTradeTv == null) {
        break missingId;
      }

      id = R.id.widget_deep_view_coloum_one_tv_bid;
      TextView widgetDeepViewColoumOneTvBid = ViewBindings.findChildViewById(rootView, id);
      if (widgetDeepViewColoumOneTvBid == null) {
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

      // Reached only after every lookup returned a view; the root is cast to ConstraintLayout only
      // at this point, so a root of another type fails after all children were found.
      return new FragmentTradeLandBinding((ConstraintLayout) rootView, btnTradeSell, clRpogress,
          frameBuy, frameSell, imgNetworkTag, imgTradeTransPortraitAutoBorrow, ivPriceStatus,
          lineDivMid, llTradeType, selectorTransTradeBuyRbt, selectorTransTradeRgp,
          selectorTransTradeSellRbt, tradeTypeInfoView, tvLocalPrice, tvPrice, tvProgressBuy,
          tvProgressSell, viewHCenter, viewProgressBar, viewTradeBg, weightTradeTransPortraitTradeTv,
          widgetDeepViewColoumOneTvBid, widgetDeepViewRecyAsk, widgetDeepViewRecyBid,
          widgetStrategyOptionTitleTv);
    }
    // getResourceName maps the numeric ID back to its package:type/entry form, such as
    // <package>:id/tv_price, so the message names the layout ID rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing required view as this NullPointerException; no binding is returned
    // with a field left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
