/*
 * Holds direct references to the sixteen child views of the item_contract_order_history_list
 * layout: fourteen TextViews and two LinearLayouts. Callers can then fill them without repeating
 * lookups. Both inflate overloads inflate the layout and pass the root view to bind. bind finds
 * every child by id in a fixed order and builds the instance through the private constructor. If
 * any child is absent, bind throws rather than returning a partly filled object, so every public
 * field is non-null whenever an instance exists.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class ItemContractOrderHistoryListBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btrDealAvgPrice;

  @NonNull
  public final TextView btrPositionId;

  @NonNull
  public final TextView labDealContract;

  @NonNull
  public final TextView labDealPrice;

  @NonNull
  public final TextView labOrderHistoryServiceTv;

  @NonNull
  public final TextView labPendingPrice;

  /**
   * Typed as LinearLayout, like llPositionId, rather than TextView; if the view carrying this id
   * is of another type, bind fails with a ClassCastException at the lookup instead of the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llPositionId;

  @NonNull
  public final TextView orderHistoryAmountTv;

  @NonNull
  public final TextView orderHistoryOpenPrice;

  @NonNull
  public final TextView orderHistoryPairTv;

  @NonNull
  public final TextView orderHistoryProfit;

  @NonNull
  public final TextView orderHistoryServiceTv;

  @NonNull
  public final TextView orderHistoryTime;

  @NonNull
  public final TextView orderHistoryType;

  @NonNull
  public final TextView tvPositionId;

  /**
   * Private, so instances come only from bind, which has already checked that each argument is
   * non-null; the body only stores them.
   */
  private ItemContractOrderHistoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btrDealAvgPrice, @NonNull TextView btrPositionId,
      @NonNull TextView labDealContract, @NonNull TextView labDealPrice,
      @NonNull TextView labOrderHistoryServiceTv, @NonNull TextView labPendingPrice,
      @NonNull LinearLayout llOne, @NonNull LinearLayout llPositionId,
      @NonNull TextView orderHistoryAmountTv, @NonNull TextView orderHistoryOpenPrice,
      @NonNull TextView orderHistoryPairTv, @NonNull TextView orderHistoryProfit,
      @NonNull TextView orderHistoryServiceTv, @NonNull TextView orderHistoryTime,
      @NonNull TextView orderHistoryType, @NonNull TextView tvPositionId) {
    this.rootView = rootView;
    this.btrDealAvgPrice = btrDealAvgPrice;
    this.btrPositionId = btrPositionId;
    this.labDealContract = labDealContract;
    this.labDealPrice = labDealPrice;
    this.labOrderHistoryServiceTv = labOrderHistoryServiceTv;
    this.labPendingPrice = labPendingPrice;
    this.llOne = llOne;
    this.llPositionId = llPositionId;
    this.orderHistoryAmountTv = orderHistoryAmountTv;
    this.orderHistoryOpenPrice = orderHistoryOpenPrice;
    this.orderHistoryPairTv = orderHistoryPairTv;
    this.orderHistoryProfit = orderHistoryProfit;
    this.orderHistoryServiceTv = orderHistoryServiceTv;
    this.orderHistoryTime = orderHistoryTime;
    this.orderHistoryType = orderHistoryType;
    this.tvPositionId = tvPositionId;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the layout class
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout parameters for the root, and nothing is
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ItemContractOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ItemContractOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater uses parent only to build the root's
    // layout parameters and returns the inflated root itself; with true it would return parent,
    // and bind would then be handed the wrong view.
    View root = inflater.inflate(R.layout.item_contract_order_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but it must be this layout's root: after all sixteen lookups succeed it is
   * cast to ConstraintLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  public static ItemContractOrderHistoryListBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then names it in the error.
    int id;
    // Each step sets id before searching, so after a break id still names the failed lookup; for
    // example, if btr_deal_avg_price is found but btr_position_id is not, the block exits at the
    // second check with id equal to R.id.btr_position_id and skips the remaining fourteen lookups.
    missingId: {
      id = R.id.btr_deal_avg_price;
      TextView btrDealAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (btrDealAvgPrice == null) {
        break missingId;
      }

      id = R.id.btr_position_id;
      TextView btrPositionId = ViewBindings.findChildViewById(rootView, id);
      if (btrPositionId == null) {
        break missingId;
      }

      id = R.id.lab_deal_contract;
      TextView labDealContract = ViewBindings.findChildViewById(rootView, id);
      if (labDealContract == null) {
        break missingId;
      }

      id = R.id.lab_deal_price;
      TextView labDealPrice = ViewBindings.findChildViewById(rootView, id);
      if (labDealPrice == null) {
        break missingId;
      }

      id = R.id.lab_order_history_service_tv;
      TextView labOrderHistoryServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (labOrderHistoryServiceTv == null) {
        break missingId;
      }

      id = R.id.lab_pending_price;
      TextView labPendingPrice = ViewBindings.findChildViewById(rootView, id);
      if (labPendingPrice == null) {
        break missingId;
      }

      id = R.id.ll_one;
      LinearLayout llOne = ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.ll_position_id;
      LinearLayout llPositionId = ViewBindings.findChildViewById(rootView, id);
      if (llPositionId == null) {
        break missingId;
      }

      id = R.id.order_history_amount_tv;
      TextView orderHistoryAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryAmountTv == null) {
        break missingId;
      }

      id = R.id.order_history_open_price;
      TextView orderHistoryOpenPrice = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryOpenPrice == null) {
        break missingId;
      }

      id = R.id.order_history_pair_tv;
      TextView orderHistoryPairTv = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryPairTv == null) {
        break missingId;
      }

      id = R.id.order_history_profit;
      TextView orderHistoryProfit = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryProfit == null) {
        break missingId;
      }

      id = R.id.order_history_service_tv;
      TextView orderHistoryServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryServiceTv == null) {
        break missingId;
      }

      id = R.id.order_history_time;
      TextView orderHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryTime == null) {
        break missingId;
      }

      id = R.id.order_history_type;
      TextView orderHistoryType = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryType == null) {
        break missingId;
      }

      id = R.id.tv_position_id;
      TextView tvPositionId = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionId == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the argument order must match the
      // constructor's parameter order, since most parameters are TextViews and a swap would still
      // compile.
      return new ItemContractOrderHistoryListBinding((ConstraintLayout) rootView, btrDealAvgPrice,
          btrPositionId, labDealContract, labDealPrice, labOrderHistoryServiceTv, labPendingPrice,
          llOne, llPositionId, orderHistoryAmountTv, orderHistoryOpenPrice, orderHistoryPairTv,
          orderHistoryProfit, orderHistoryServiceTv, orderHistoryTime, orderHistoryType,
          tvPositionId);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract of bind and both inflate overloads; no null
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
