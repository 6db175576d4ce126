/*
 * Gives typed access to the 26 child views of the widget_trans_portrait_coin_contract_limit
 * layout, whose root is a LinearLayout. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which looks up
 * every required child by resource id and hands them all to the private constructor. A binding
 * object therefore exists only once each listed view has been found. After that, each public field
 * holds a fixed reference to its view, and the class keeps no other state.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

/**
 * Every field is final and set once in the constructor. Binding a fresh copy of the layout means
 * calling inflate or bind again and discarding this object.
 */
public final class WidgetTransPortraitCoinContractLimitBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which is typed as LinearLayout so callers can use
   * LinearLayout methods on it without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are named after the layout ids in camel case, for example
   * c_trade_portrait_buy becomes cTradePortraitBuy; tradeTypeInfoView keeps its id unchanged.
   */
  @NonNull
  public final TextView cTradePortraitBuy;

  @NonNull
  public final TextView cTradePortraitLogin;

  @NonNull
  public final TextView cTradePortraitSell;

  @NonNull
  public final TextView cTradeTvNumBuy;

  @NonNull
  public final TextView cTradeTvNumBuyMargin;

  @NonNull
  public final TextView cTradeTvNumSell;

  @NonNull
  public final TextView cTradeTvNumSellMargin;

  @NonNull
  public final LinearLayout flAccountAll;

  @NonNull
  public final TextView labAccountAll;

  @NonNull
  public final TextView labCanBuy;

  @NonNull
  public final TextView labCanSell;

  @NonNull
  public final LinearLayout llBtTrade;

  @NonNull
  public final LinearLayout llMarginBuy;

  @NonNull
  public final LinearLayout llMarginSell;

  @NonNull
  public final LinearLayout llPend;

  @NonNull
  public final RadioButton rbTypeClose;

  @NonNull
  public final RadioButton rbTypeOpen;

  @NonNull
  public final RadioGroup rgOrderType;

  @NonNull
  public final RelativeLayout rlTradePortraitLogin;

  @NonNull
  public final ImageView tradeTypeInfoView;

  @NonNull
  public final TextView tvAccountAll;

  @NonNull
  public final TextView tvAccountUnit;

  @NonNull
  public final TextView tvAssetsPledge;

  @NonNull
  public final TextView tvDealNumBuy;

  @NonNull
  public final TextView tvDealNumSell;

  @NonNull
  public final TextView tvPendTypeSelect;

  private WidgetTransPortraitCoinContractLimitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cTradePortraitBuy, @NonNull TextView cTradePortraitLogin,
      @NonNull TextView cTradePortraitSell, @NonNull TextView cTradeTvNumBuy,
      @NonNull TextView cTradeTvNumBuyMargin, @NonNull TextView cTradeTvNumSell,
      @NonNull TextView cTradeTvNumSellMargin, @NonNull LinearLayout flAccountAll,
      @NonNull TextView labAccountAll, @NonNull TextView labCanBuy, @NonNull TextView labCanSell,
      @NonNull LinearLayout llBtTrade, @NonNull LinearLayout llMarginBuy,
      @NonNull LinearLayout llMarginSell, @NonNull LinearLayout llPend,
      @NonNull RadioButton rbTypeClose, @NonNull RadioButton rbTypeOpen,
      @NonNull RadioGroup rgOrderType, @NonNull RelativeLayout rlTradePortraitLogin,
      @NonNull ImageView tradeTypeInfoView, @NonNull TextView tvAccountAll,
      @NonNull TextView tvAccountUnit, @NonNull TextView tvAssetsPledge, @NonNull TextView tvDealNumBuy,
      @NonNull TextView tvDealNumSell, @NonNull TextView tvPendTypeSelect) {
    this.rootView = rootView;
    this.cTradePortraitBuy = cTradePortraitBuy;
    this.cTradePortraitLogin = cTradePortraitLogin;
    this.cTradePortraitSell = cTradePortraitSell;
    this.cTradeTvNumBuy = cTradeTvNumBuy;
    this.cTradeTvNumBuyMargin = cTradeTvNumBuyMargin;
    this.cTradeTvNumSell = cTradeTvNumSell;
    this.cTradeTvNumSellMargin = cTradeTvNumSellMargin;
    this.flAccountAll = flAccountAll;
    this.labAccountAll = labAccountAll;
    this.labCanBuy = labCanBuy;
    this.labCanSell = labCanSell;
    this.llBtTrade = llBtTrade;
    this.llMarginBuy = llMarginBuy;
    this.llMarginSell = llMarginSell;
    this.llPend = llPend;
    this.rbTypeClose = rbTypeClose;
    this.rbTypeOpen = rbTypeOpen;
    this.rgOrderType = rgOrderType;
    this.rlTradePortraitLogin = rlTradePortraitLogin;
    this.tradeTypeInfoView = tradeTypeInfoView;
    this.tvAccountAll = tvAccountAll;
    this.tvAccountUnit = tvAccountUnit;
    this.tvAssetsPledge = tvAssetsPledge;
    this.tvDealNumBuy = tvDealNumBuy;
    this.tvDealNumSell = tvDealNumSell;
    this.tvPendTypeSelect = tvPendTypeSelect;
  }

  /**
   * Returns the same view that was passed to bind, which is the top of the inflated layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build the root's layout parameters for,
   * and nothing is attached. The caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static WidgetTransPortraitCoinContractLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTransPortraitCoinContractLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are generated for that container, but
    // attachment is left false here so this method decides when to add the view.
    View root = inflater.inflate(R.layout.widget_trans_portrait_coin_contract_limit, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView call, so a missing child still throws even though the root may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy came from this layout, such as a root inflated elsewhere.
   * Besides the missing-view check, the root must be a LinearLayout, or the cast at the end fails
   * with ClassCastException after all lookups have succeeded.
   */
  @NonNull
  public static WidgetTransPortraitCoinContractLimitBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first child view that is missing.
    int id;
    // Each step stores the id in id before searching, so a break leaves id naming the view that
    // failed. The lookups run in field declaration order, so if both lab_can_buy and ll_pend were
    // absent, only lab_can_buy would be reported.
    missingId: {
      id = R.id.c_trade_portrait_buy;
      // The generic lookup is cast to the declared widget type at this assignment. A view with
      // this id but an incompatible class fails with ClassCastException instead of a null result.
      TextView cTradePortraitBuy = ViewBindings.findChildViewById(rootView, id);
      if (cTradePortraitBuy == null) {
        break missingId;
      }

      id = R.id.c_trade_portrait_login;
      TextView cTradePortraitLogin = ViewBindings.findChildViewById(rootView, id);
      if (cTradePortraitLogin == null) {
        break missingId;
      }

      id = R.id.c_trade_portrait_sell;
      TextView cTradePortraitSell = ViewBindings.findChildViewById(rootView, id);
      if (cTradePortraitSell == null) {
        break missingId;
      }

      id = R.id.c_trade_tv_num_buy;
      TextView cTradeTvNumBuy = ViewBindings.findChildViewById(rootView, id);
      if (cTradeTvNumBuy == null) {
        break missingId;
      }

      id = R.id.c_trade_tv_num_buy_margin;
      TextView cTradeTvNumBuyMargin = ViewBindings.findChildViewById(rootView, id);
      if (cTradeTvNumBuyMargin == null) {
        break missingId;
      }

      id = R.id.c_trade_tv_num_sell;
      TextView cTradeTvNumSell = ViewBindings.findChildViewById(rootView, id);
      if (cTradeTvNumSell == null) {
        break missingId;
      }

      id = R.id.c_trade_tv_num_sell_margin;
      TextView cTradeTvNumSellMargin = ViewBindings.findChildViewById(rootView, id);
      if (cTradeTvNumSellMargin == null) {
        break missingId;
      }

      id = R.id.fl_account_all;
      LinearLayout flAccountAll = ViewBindings.findChildViewById(rootView, id);
      if (flAccountAll == null) {
        break missingId;
      }

      id = R.id.lab_account_all;
      TextView labAccountAll = ViewBindings.findChildViewById(rootView, id);
      if (labAccountAll == null) {
        break missingId;
      }

      id = R.id.lab_can_buy;
      TextView labCanBuy = ViewBindings.findChildViewById(rootView, id);
      if (labCanBuy == null) {
        break missingId;
      }

      id = R.id.lab_can_sell;
      TextView labCanSell = ViewBindings.findChildViewById(rootView, id);
      if (labCanSell == null) {
        break missingId;
      }

      id = R.id.ll_bt_trade;
      LinearLayout llBtTrade = ViewBindings.findChildViewById(rootView, id);
      if (llBtTrade == null) {
        break missingId;
      }

      id = R.id.ll_margin_buy;
      LinearLayout llMarginBuy = ViewBindings.findChildViewById(rootView, id);
      if (llMarginBuy == null) {
        break missingId;
      }

      id = R.id.ll_margin_sell;
      LinearLayout llMarginSell = ViewBindings.findChildViewById(rootView, id);
      if (llMarginSell == null) {
        break missingId;
      }

      id = R.id.ll_pend;
      LinearLayout llPend = ViewBindings.findChildViewById(rootView, id);
      if (llPend == null) {
        break missingId;
      }

      id = R.id.rb_type_close;
      RadioButton rbTypeClose = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeClose == null) {
        break missingId;
      }

      id = R.id.rb_type_open;
      RadioButton rbTypeOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbTypeOpen == null) {
        break missingId;
      }

      id = R.id.rg_order_type;
      RadioGroup rgOrderType = ViewBindings.findChildViewById(rootView, id);
      if (rgOrderType == null) {
        break missingId;
      }

      id = R.id.rl_trade_portrait_login;
      RelativeLayout rlTradePortraitLogin = ViewBindings.findChildViewById(rootView, id);
      if (rlTradePortraitLogin == null) {
        break missingId;
      }

      id = R.id.tradeTypeInfoView;
      ImageView tradeTypeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (tradeTypeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_account_all;
      TextView tvAccountAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountAll == null) {
        break missingId;
      }

      id = R.id.tv_account_unit;
      TextView tvAccountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountUnit == null) {
        break missingId;
      }

      id = R.id.tv_assets_pledge;
      TextView tvAssetsPledge = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsPledge == null) {
        break missingId;
      }

      id = R.id.tv_deal_num_buy;
      TextView tvDealNumBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvDealNumBuy == null) {
        break missingId;
      }

      id = R.id.tv_deal_num_sell;
      TextView tvDealNumSell = ViewBindings.findChildViewById(rootView, id);
      if (tvDealNumSell == null) {
        break missingId;
      }

      id = R.id.tv_pend_type_select;
      TextView tvPendTypeSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvPendTypeSelect == null) {
        break missingId;
      }

      // This line is reached only when all 26 lookups returned a view.
      return new WidgetTransPortraitCoinContractLimitBinding((LinearLayout) rootView,
          cTradePortraitBuy, cTradePortraitLogin, cTradePortraitSell, cTradeTvNumBuy,
          cTradeTvNumBuyMargin, cTradeTvNumSell, cTradeTvNumSellMargin, flAccountAll, labAccountAll,
          labCanBuy, labCanSell, llBtTrade, llMarginBuy, llMarginSell, llPend, rbTypeClose,
          rbTypeOpen, rgOrderType, rlTradePortraitLogin, tradeTypeInfoView, tvAccountAll,
          tvAccountUnit, tvAssetsPledge, tvDealNumBuy, tvDealNumSell, tvPendTypeSelect);
    }
    // The numeric id is turned into its full resource name, in the form package:id/entry, so the
    // message names the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
