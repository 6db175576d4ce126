/*
 * Holds typed references to the views of the bmf_item_trade_assets layout, whose root is a
 * LinearLayout. Both inflate methods end in bind, which finds every child by id and builds the
 * instance through the private constructor, so bind is the only way to get one. The fields are
 * final and set once, which ties a binding to the view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;
import com.velbetix.lib.common.view.SuperTextView;
import com.velbetix.lib.widget.switch_button.SwitchButton;

public final class BmfItemTradeAssetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final SwitchButton rbSupportDeduct;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvCoinFullName;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvFrozen;

  @NonNull
  public final SuperTextView tvRmbMoney;

  private BmfItemTradeAssetsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoin,
      @NonNull SwitchButton rbSupportDeduct, @NonNull TextView tvAmount,
      @NonNull TextView tvAvailable, @NonNull TextView tvCoinFullName,
      @NonNull TextView tvCoinName, @NonNull TextView tvFrozen, @NonNull SuperTextView tvRmbMoney) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.rbSupportDeduct = rbSupportDeduct;
    this.tvAmount = tvAmount;
    this.tvAvailable = tvAvailable;
    this.tvCoinFullName = tvCoinFullName;
    this.tvCoinName = tvCoinName;
    this.tvFrozen = tvFrozen;
    this.tvRmbMoney = tvRmbMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfItemTradeAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfItemTradeAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root rather than the
    // parent. The parent only supplies layout params here, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.bmf_item_trade_assets, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfItemTradeAssetsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the view that was not found.
    // For example, if tv_amount is missing, the block exits with id = R.id.tv_amount and the later
    // lookups never run.
    missingId: {
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.rb_support_deduct;
      SwitchButton rbSupportDeduct = ViewBindings.findChildViewById(rootView, id);
      if (rbSupportDeduct == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
        break missingId;
      }

      id = R.id.tv_coin_full_name;
      TextView tvCoinFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinFullName == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_frozen;
      TextView tvFrozen = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozen == null) {
        break missingId;
      }

      id = R.id.tv_rmb_money;
      SuperTextView tvRmbMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRmbMoney == null) {
        break missingId;
      }

      // Reached only when all eight views are found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new BmfItemTradeAssetsBinding((LinearLayout) rootView, ivCoin, rbSupportDeduct,
          tvAmount, tvAvailable, tvCoinFullName, tvCoinName, tvFrozen, tvRmbMoney);
    }
    // getResourceName gives a name of the form package:id/tv_amount, so the message names the view
    // rather than showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
