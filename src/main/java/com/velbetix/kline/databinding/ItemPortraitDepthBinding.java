/*
 * Binds the portrait depth row layout: a FrameLayout root holding a buy side and a sell side. Each
 * side has a serial label, a price and an amount (the last two are AutoSizeTextView), plus one
 * plain View. inflate turns the layout into views and passes the root to bind. bind looks up all
 * eight children by id and hands them to the private constructor only when every one is found. A
 * missing child ends in a NullPointerException whose message names that id; otherwise the binding
 * just holds the references for callers to fill in.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.kline.R;
import com.velbetix.lib.widget.AutoSizeTextView;

public final class ItemPortraitDepthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AutoSizeTextView itemPortraitDepthBuyAmount;

  @NonNull
  public final AutoSizeTextView itemPortraitDepthBuyPrice;

  @NonNull
  public final TextView itemPortraitDepthBuySerial;

  @NonNull
  public final AutoSizeTextView itemPortraitDepthSellAmount;

  @NonNull
  public final AutoSizeTextView itemPortraitDepthSellPrice;

  @NonNull
  public final TextView itemPortraitDepthSellSerial;

  @NonNull
  public final View viewBuy;

  @NonNull
  public final View viewSell;

  /**
   * Private. bind is the one caller, and it passes views it has already checked for null.
   */
  private ItemPortraitDepthBinding(@NonNull FrameLayout rootView,
      @NonNull AutoSizeTextView itemPortraitDepthBuyAmount,
      @NonNull AutoSizeTextView itemPortraitDepthBuyPrice,
      @NonNull TextView itemPortraitDepthBuySerial,
      @NonNull AutoSizeTextView itemPortraitDepthSellAmount,
      @NonNull AutoSizeTextView itemPortraitDepthSellPrice,
      @NonNull TextView itemPortraitDepthSellSerial, @NonNull View viewBuy,
      @NonNull View viewSell) {
    this.rootView = rootView;
    this.itemPortraitDepthBuyAmount = itemPortraitDepthBuyAmount;
    this.itemPortraitDepthBuyPrice = itemPortraitDepthBuyPrice;
    this.itemPortraitDepthBuySerial = itemPortraitDepthBuySerial;
    this.itemPortraitDepthSellAmount = itemPortraitDepthSellAmount;
    this.itemPortraitDepthSellPrice = itemPortraitDepthSellPrice;
    this.itemPortraitDepthSellSerial = itemPortraitDepthSellSerial;
    this.viewBuy = viewBuy;
    this.viewSell = viewSell;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortraitDepthBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching, so the root gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortraitDepthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachToParent is applied by hand below, so
    // parent still supplies layout params when given. A true flag with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.item_portrait_depth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortraitDepthBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Lookups run buy amount, buy price, buy serial, sell amount, sell price, sell serial, then
    // the two side views. Because id is set before each one, a break reports the first child
    // missing. For example, a row lacking only view_sell fails after seven successful lookups,
    // with that id named.
    missingId: {
      id = R.id.item_portrait_depth_buy_amount;
      // findChildViewById is generic, so its result is assigned to AutoSizeTextView without a
      // written cast. A view of another type under this id fails with ClassCastException, not with
      // the missing-id error.
      AutoSizeTextView itemPortraitDepthBuyAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemPortraitDepthBuyAmount == null) {
        break missingId;
      }

      id = R.id.item_portrait_depth_buy_price;
      AutoSizeTextView itemPortraitDepthBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPortraitDepthBuyPrice == null) {
        break missingId;
      }

      id = R.id.item_portrait_depth_buy_serial;
      TextView itemPortraitDepthBuySerial = ViewBindings.findChildViewById(rootView, id);
      if (itemPortraitDepthBuySerial == null) {
        break missingId;
      }

      id = R.id.item_portrait_depth_sell_amount;
      AutoSizeTextView itemPortraitDepthSellAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemPortraitDepthSellAmount == null) {
        break missingId;
      }

      id = R.id.item_portrait_depth_sell_price;
      AutoSizeTextView itemPortraitDepthSellPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPortraitDepthSellPrice == null) {
        break missingId;
      }

      id = R.id.item_portrait_depth_sell_serial;
      TextView itemPortraitDepthSellSerial = ViewBindings.findChildViewById(rootView, id);
      if (itemPortraitDepthSellSerial == null) {
        break missingId;
      }

      id = R.id.view_buy;
      View viewBuy = ViewBindings.findChildViewById(rootView, id);
      if (viewBuy == null) {
        break missingId;
      }

      id = R.id.view_sell;
      View viewSell = ViewBindings.findChildViewById(rootView, id);
      if (viewSell == null) {
        break missingId;
      }

      // Casts the root to FrameLayout. A root of another type throws ClassCastException here,
      // after all eight lookups have passed.
      return new ItemPortraitDepthBinding((FrameLayout) rootView, itemPortraitDepthBuyAmount,
          itemPortraitDepthBuyPrice, itemPortraitDepthBuySerial, itemPortraitDepthSellAmount,
          itemPortraitDepthSellPrice, itemPortraitDepthSellSerial, viewBuy, viewSell);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
