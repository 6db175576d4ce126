/*
 * Binds the views of the bmf_header_assets layout to typed fields, so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, which looks up each required child by id
 * in a fixed order. If any child is absent, bind throws and names it. Otherwise bind passes every
 * view to the private constructor. The object only holds references; the views stay in the
 * inflated hierarchy, whose root getRoot returns. That root has to be a ConstraintLayout, since
 * bind casts it without checking.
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
 * Instances are created only inside bind, after every lookup has succeeded, so each public field
 * is non-null for the life of the object.
 */
public final class BmfHeaderAssetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout clTrade;

  @NonNull
  public final ConstraintLayout clWallet;

  @NonNull
  public final ImageView hideAssetsImageView;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot return one
   * and the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llAccount;

  @NonNull
  public final TextView tvAccountChangeRecord;

  @NonNull
  public final TextView tvAccountTitle;

  @NonNull
  public final LinearLayout tvAssetBill;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvProfitLossToday;

  @NonNull
  public final TextView tvProfitLossTodayTitle;

  @NonNull
  public final SuperTextView tvRmbMoney;

  @NonNull
  public final TextView tvTradeAccount;

  @NonNull
  public final TextView tvTradeMoneyUnit;

  @NonNull
  public final TextView tvTradeRatio;

  @NonNull
  public final SuperTextView tvTradeRmbMoney;

  @NonNull
  public final TextView tvTradeUsdtMoney;

  @NonNull
  public final TextView tvUsdtMoney;

  @NonNull
  public final TextView tvWalletAccount;

  @NonNull
  public final TextView tvWalletMoneyUnit;

  @NonNull
  public final TextView tvWalletRatio;

  @NonNull
  public final SuperTextView tvWalletRmbMoney;

  @NonNull
  public final TextView tvWalletUsdtMoney;

  @NonNull
  public final View vDivider;

  /**
   * Only stores the references it is given and checks nothing, relying on bind to have found every
   * view first.
   */
  private BmfHeaderAssetsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout clTrade,
      @NonNull ConstraintLayout clWallet, @NonNull ImageView hideAssetsImageView,
      @NonNull ConstraintLayout llAccount, @NonNull TextView tvAccountChangeRecord,
      @NonNull TextView tvAccountTitle, @NonNull LinearLayout tvAssetBill,
      @NonNull TextView tvFilter, @NonNull TextView tvMoneyUnit,
      @NonNull TextView tvProfitLossToday, @NonNull TextView tvProfitLossTodayTitle,
      @NonNull SuperTextView tvRmbMoney, @NonNull TextView tvTradeAccount,
      @NonNull TextView tvTradeMoneyUnit, @NonNull TextView tvTradeRatio,
      @NonNull SuperTextView tvTradeRmbMoney, @NonNull TextView tvTradeUsdtMoney,
      @NonNull TextView tvUsdtMoney, @NonNull TextView tvWalletAccount,
      @NonNull TextView tvWalletMoneyUnit, @NonNull TextView tvWalletRatio,
      @NonNull SuperTextView tvWalletRmbMoney, @NonNull TextView tvWalletUsdtMoney,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.clTrade = clTrade;
    this.clWallet = clWallet;
    this.hideAssetsImageView = hideAssetsImageView;
    this.llAccount = llAccount;
    this.tvAccountChangeRecord = tvAccountChangeRecord;
    this.tvAccountTitle = tvAccountTitle;
    this.tvAssetBill = tvAssetBill;
    this.tvFilter = tvFilter;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvProfitLossToday = tvProfitLossToday;
    this.tvProfitLossTodayTitle = tvProfitLossTodayTitle;
    this.tvRmbMoney = tvRmbMoney;
    this.tvTradeAccount = tvTradeAccount;
    this.tvTradeMoneyUnit = tvTradeMoneyUnit;
    this.tvTradeRatio = tvTradeRatio;
    this.tvTradeRmbMoney = tvTradeRmbMoney;
    this.tvTradeUsdtMoney = tvTradeUsdtMoney;
    this.tvUsdtMoney = tvUsdtMoney;
    this.tvWalletAccount = tvWalletAccount;
    this.tvWalletMoneyUnit = tvWalletMoneyUnit;
    this.tvWalletRatio = tvWalletRatio;
    this.tvWalletRmbMoney = tvWalletRmbMoney;
    this.tvWalletUsdtMoney = tvWalletUsdtMoney;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static BmfHeaderAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfHeaderAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while telling the inflater not to attach lets the root's layout params be
    // generated for parent's type. Attaching is then done by the explicit addView below. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.bmf_header_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is missing, the exception comes after the
    // root is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static BmfHeaderAssetsBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id kept in "id".
    int id;
    missingId: {
      id = R.id.cl_1;
      // A null result means the id is absent. The order of these checks decides which id the error
      // names when several are missing: if both cl_2 and v_divider are absent, only cl_2 is
      // reported.
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl_trade;
      ConstraintLayout clTrade = ViewBindings.findChildViewById(rootView, id);
      if (clTrade == null) {
        break missingId;
      }

      id = R.id.cl_wallet;
      ConstraintLayout clWallet = ViewBindings.findChildViewById(rootView, id);
      if (clWallet == null) {
        break missingId;
      }

      id = R.id.hideAssetsImageView;
      ImageView hideAssetsImageView = ViewBindings.findChildViewById(rootView, id);
      if (hideAssetsImageView == null) {
        break missingId;
      }

      // No lookup and no new id here, so id still holds hideAssetsImageView's value. That is
      // harmless, because no break can happen before id is set again.
      ConstraintLayout llAccount = (ConstraintLayout) rootView;

      id = R.id.tv_account_change_record;
      TextView tvAccountChangeRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountChangeRecord == null) {
        break missingId;
      }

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

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_money_unit;
      TextView tvMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_profit_loss_today;
      TextView tvProfitLossToday = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossToday == null) {
        break missingId;
      }

      id = R.id.tv_profit_loss_today_title;
      TextView tvProfitLossTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossTodayTitle == null) {
        break missingId;
      }

      id = R.id.tv_rmb_money;
      SuperTextView tvRmbMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRmbMoney == null) {
        break missingId;
      }

      id = R.id.tv_trade_account;
      TextView tvTradeAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeAccount == null) {
        break missingId;
      }

      id = R.id.tv_trade_money_unit;
      TextView tvTradeMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_trade_ratio;
      TextView tvTradeRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeRatio == null) {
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

      id = R.id.tv_usdt_money;
      TextView tvUsdtMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvUsdtMoney == null) {
        break missingId;
      }

      id = R.id.tv_wallet_account;
      TextView tvWalletAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAccount == null) {
        break missingId;
      }

      id = R.id.tv_wallet_money_unit;
      TextView tvWalletMoneyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_wallet_ratio;
      TextView tvWalletRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletRatio == null) {
        break missingId;
      }

      id = R.id.tv_wallet_rmb_money;
      SuperTextView tvWalletRmbMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletRmbMoney == null) {
        break missingId;
      }

      id = R.id.tv_wallet_usdt_money;
      TextView tvWalletUsdtMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletUsdtMoney == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all lookups above returned non-null; the root is cast again for the
      // rootView parameter.
      return new BmfHeaderAssetsBinding((ConstraintLayout) rootView, cl1, cl2, clTrade, clWallet,
          hideAssetsImageView, llAccount, tvAccountChangeRecord, tvAccountTitle, tvAssetBill,
          tvFilter, tvMoneyUnit, tvProfitLossToday, tvProfitLossTodayTitle, tvRmbMoney,
          tvTradeAccount, tvTradeMoneyUnit, tvTradeRatio, tvTradeRmbMoney, tvTradeUsdtMoney,
          tvUsdtMoney, tvWalletAccount, tvWalletMoneyUnit, tvWalletRatio, tvWalletRmbMoney,
          tvWalletUsdtMoney, vDivider);
    }
    // Reached only through a break, so id is the resource id of the first view not found.
    // getResourceName turns that number into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
