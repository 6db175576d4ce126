/*
 * Holds typed references to the views of one order history item so callers can fill in text
 * without repeated lookups. Either inflate overload builds the layout and passes it to bind, which
 * finds each required child by id, fails naming the first one absent, and builds the instance
 * through the private constructor. The LinearLayout root is kept twice: as the private field
 * returned by getRoot and as the public pendingHistoryItemLayt field.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final, so
 * one binding stays tied to one inflated view tree.
 */
public final class FragmentOrderHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btrDealAvgPrice;

  @NonNull
  public final TextView orderHistoryAmountTv;

  @NonNull
  public final TextView orderHistoryAmountTvTitle;

  @NonNull
  public final TextView orderHistoryDealAmountTv;

  @NonNull
  public final TextView orderHistoryDealAmountTvTitle;

  @NonNull
  public final TextView orderHistoryFee;

  @NonNull
  public final TextView orderHistoryFeeTitle;

  @NonNull
  public final TextView orderHistoryPairTv;

  @NonNull
  public final TextView orderHistoryTime;

  /**
   * Same object as the root view; bind takes it from the root instead of looking it up by id, so
   * it can never be the view reported as missing.
   */
  @NonNull
  public final LinearLayout pendingHistoryItemLayt;

  @NonNull
  public final TextView pendingTypeTv;

  @NonNull
  public final TextView tvOrderHistoryPriceTitle;

  private FragmentOrderHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btrDealAvgPrice, @NonNull TextView orderHistoryAmountTv,
      @NonNull TextView orderHistoryAmountTvTitle, @NonNull TextView orderHistoryDealAmountTv,
      @NonNull TextView orderHistoryDealAmountTvTitle, @NonNull TextView orderHistoryFee,
      @NonNull TextView orderHistoryFeeTitle, @NonNull TextView orderHistoryPairTv,
      @NonNull TextView orderHistoryTime, @NonNull LinearLayout pendingHistoryItemLayt,
      @NonNull TextView pendingTypeTv, @NonNull TextView tvOrderHistoryPriceTitle) {
    this.rootView = rootView;
    this.btrDealAvgPrice = btrDealAvgPrice;
    this.orderHistoryAmountTv = orderHistoryAmountTv;
    this.orderHistoryAmountTvTitle = orderHistoryAmountTvTitle;
    this.orderHistoryDealAmountTv = orderHistoryDealAmountTv;
    this.orderHistoryDealAmountTvTitle = orderHistoryDealAmountTvTitle;
    this.orderHistoryFee = orderHistoryFee;
    this.orderHistoryFeeTitle = orderHistoryFeeTitle;
    this.orderHistoryPairTv = orderHistoryPairTv;
    this.orderHistoryTime = orderHistoryTime;
    this.pendingHistoryItemLayt = pendingHistoryItemLayt;
    this.pendingTypeTv = pendingTypeTv;
    this.tvOrderHistoryPriceTitle = tvOrderHistoryPriceTitle;
  }

  /**
   * Returns the LinearLayout type instead of plain View, so callers can use layout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root detached and with no parent to build its layout params from; the caller must
   * add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still given to the inflater so the root gets layout params suited to that
    // container, but attaching is done by addView below, never by the inflater; a true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_order_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // Each id is stored before its lookup so that after a break, id still names the view not
      // found; for example, if order_history_fee is absent, id holds R.id.order_history_fee and
      // the five lookups after it are skipped.
      id = R.id.btr_deal_avg_price;
      TextView btrDealAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (btrDealAvgPrice == null) {
        break missingId;
      }

      id = R.id.order_history_amount_tv;
      TextView orderHistoryAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryAmountTv == null) {
        break missingId;
      }

      id = R.id.order_history_amount_tv_title;
      TextView orderHistoryAmountTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryAmountTvTitle == null) {
        break missingId;
      }

      id = R.id.order_history_deal_amount_tv;
      TextView orderHistoryDealAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryDealAmountTv == null) {
        break missingId;
      }

      id = R.id.order_history_deal_amount_tv_title;
      TextView orderHistoryDealAmountTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryDealAmountTvTitle == null) {
        break missingId;
      }

      id = R.id.order_history_fee;
      TextView orderHistoryFee = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryFee == null) {
        break missingId;
      }

      id = R.id.order_history_fee_title;
      TextView orderHistoryFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryFeeTitle == null) {
        break missingId;
      }

      id = R.id.order_history_pair_tv;
      TextView orderHistoryPairTv = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryPairTv == null) {
        break missingId;
      }

      id = R.id.order_history_time;
      TextView orderHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryTime == null) {
        break missingId;
      }

      // Cast from the root with id left unchanged, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      LinearLayout pendingHistoryItemLayt = (LinearLayout) rootView;

      id = R.id.pending_type_tv;
      TextView pendingTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingTypeTv == null) {
        break missingId;
      }

      id = R.id.tv_order_history_price_title;
      TextView tvOrderHistoryPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderHistoryPriceTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the root cast here is the same object
      // passed as pendingHistoryItemLayt.
      return new FragmentOrderHistoryItemBinding((LinearLayout) rootView, btrDealAvgPrice,
          orderHistoryAmountTv, orderHistoryAmountTvTitle, orderHistoryDealAmountTv,
          orderHistoryDealAmountTvTitle, orderHistoryFee, orderHistoryFeeTitle,
          orderHistoryPairTv, orderHistoryTime, pendingHistoryItemLayt, pendingTypeTv,
          tvOrderHistoryPriceTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
