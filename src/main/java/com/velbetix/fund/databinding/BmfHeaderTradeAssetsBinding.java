/*
 * Binds the views of the bmf_header_trade_assets layout to typed fields, following the same scheme
 * as BmfHeaderAssetsBinding with a smaller set of children. inflate creates the hierarchy and
 * hands it to bind. bind finds each required child by id in a fixed order and throws, naming the
 * first absent one. Otherwise it builds the object through the private constructor. The root must
 * be a ConstraintLayout; getRoot returns it, and it is also stored as llAccount.
 */
package com.velbetix.fund.databinding;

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

import com.velbetix.fund.R;
import com.velbetix.lib.common.view.SuperTextView;

/**
 * Created only through bind, so every public field refers to a view that was present when binding
 * happened.
 */
public final class BmfHeaderTradeAssetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ImageView hideAssetsImageView;

  /**
   * Holds the root view itself rather than a child found by id, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout llAccount;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final LinearLayout tvAssetBill;

  @NonNull
  public final TextView tvMarginMoneyBalance;

  @NonNull
  public final TextView tvMarginMoneyBalanceTitle;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvProfitLossOfTrade;

  @NonNull
  public final TextView tvProfitLossOfTradeTitle;

  @NonNull
  public final SuperTextView tvTradeRmbMoney;

  @NonNull
  public final TextView tvTradeUsdtMoney;

  @NonNull
  public final TextView tvUnprofitOfContract;

  @NonNull
  public final TextView tvUnprofitOfContractTitle;

  /**
   * Stores the given references unchecked; bind is the only caller and has already verified each
   * one.
   */
  private BmfHeaderTradeAssetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ImageView hideAssetsImageView,
      @NonNull ConstraintLayout llAccount, @NonNull TextView tvAccountTitle,
      @NonNull LinearLayout tvAssetBill, @NonNull TextView tvMarginMoneyBalance,
      @NonNull TextView tvMarginMoneyBalanceTitle, @NonNull TextView tvMoneyUnit,
      @NonNull TextView tvProfitLossOfTrade, @NonNull TextView tvProfitLossOfTradeTitle,
      @NonNull SuperTextView tvTradeRmbMoney, @NonNull TextView tvTradeUsdtMoney,
      @NonNull TextView tvUnprofitOfContract, @NonNull TextView tvUnprofitOfContractTitle) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.hideAssetsImageView = hideAssetsImageView;
    this.llAccount = llAccount;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAssetBill = tvAssetBill;
    this.tvMarginMoneyBalance = tvMarginMoneyBalance;
    this.tvMarginMoneyBalanceTitle = tvMarginMoneyBalanceTitle;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvProfitLossOfTrade = tvProfitLossOfTrade;
    this.tvProfitLossOfTradeTitle = tvProfitLossOfTradeTitle;
    this.tvTradeRmbMoney = tvTradeRmbMoney;
    this.tvTradeUsdtMoney = tvTradeUsdtMoney;
    this.tvUnprofitOfContract = tvUnprofitOfContract;
    this.tvUnprofitOfContractTitle = tvUnprofitOfContractTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfHeaderTradeAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfHeaderTradeAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params suited to parent, and
    // the addView below does the attaching. When attachToParent is true, parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bmf_header_trade_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view still throws with the root left attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static BmfHeaderTradeAssetsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id kept in "id".
    int id;
    missingId: {
      id = R.id.cl_1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.hideAssetsImageView;
      ImageView hideAssetsImageView = ViewBindings.findChildViewById(rootView, id);
      if (hideAssetsImageView == null) {
        break missingId;
      }

      // No lookup, so id keeps hideAssetsImageView's value until the next assignment; no break can
      // occur in between.
      ConstraintLayout llAccount = (ConstraintLayout) rootView;

      id = R.id.tv_account_title;
      TextView tvAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_asset_bill;
      LinearLayout tvAssetBill = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetBill == null) {
        break missingId;
      }

      id = R.id.tv_margin_money_balance;
      TextView tvMarginMoneyBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginMoneyBalance == null) {
        break missingId;
      }

      id = R.id.tv_margin_money_balance_title;
      TextView tvMarginMoneyBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginMoneyBalanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_money_unit;
      TextView tvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_profit_loss_of_trade;
      TextView tvProfitLossOfTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossOfTrade == null) {
        break missingId;
      }

      id = R.id.tv_profit_loss_of_trade_title;
      TextView tvProfitLossOfTradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossOfTradeTitle == null) {
        break missingId;
      }

      id = R.id.tv_trade_rmb_money;
      SuperTextView tvTradeRmbMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeRmbMoney == null) {
        break missingId;
      }

      id = R.id.tv_trade_usdt_money;
      TextView tvTradeUsdtMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeUsdtMoney == null) {
        break missingId;
      }

      id = R.id.tv_unprofit_of_contract;
      TextView tvUnprofitOfContract = ViewBindings.findChildViewById(rootView, id);
      if (tvUnprofitOfContract == null) {
        break missingId;
      }

      id = R.id.tv_unprofit_of_contract_title;
      TextView tvUnprofitOfContractTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnprofitOfContractTitle == null) {
        break missingId;
      }

      // Only reached when every required view above was found.
      return new BmfHeaderTradeAssetsBinding((ConstraintLayout) rootView, cl1, hideAssetsImageView,
          llAccount, tvAccountTitle, tvAssetBill, tvMarginMoneyBalance, tvMarginMoneyBalanceTitle,
          tvMoneyUnit, tvProfitLossOfTrade, tvProfitLossOfTradeTitle, tvTradeRmbMoney,
          tvTradeUsdtMoney, tvUnprofitOfContract, tvUnprofitOfContractTitle);
    }
    // Only reached through a break, so id names the first missing view; its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
