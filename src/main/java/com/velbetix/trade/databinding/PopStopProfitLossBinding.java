/*
 * Gives typed access to the views of the pop_stop_profit_loss layout: a LinearLayout root plus 41
 * child views, among them several custom widgets and many TextViews. Both inflate methods create
 * the tree and pass its root to bind. bind looks up every child by id in a fixed order, stops at
 * the first one that is absent and throws with that id's resource name, and otherwise hands all 41
 * views to the private constructor. The result only holds final references; it sets no text, state
 * or listeners on any view.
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

import com.velbetix.lib.widget.EnableAlphaButton;
import com.velbetix.lib.widget.view.BuySellTextView;
import com.velbetix.lib.widget.view.DividerView;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.widget.EditNumPercentView2;
import com.velbetix.trade.contract_coin.widget.CPopPriceInputCheckView2;
import com.velbetix.trade.contract_coin.widget.CPopRateInputCheckView2;

/**
 * The class is final and its only constructor is private, so bind is the one path that produces an
 * instance.
 */
public final class PopStopProfitLossBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and is set once from a lookup that bind has already checked for
   * null, so callers can use the fields without null checks.
   */
  @NonNull
  public final EnableAlphaButton btTrade;

  @NonNull
  public final BuySellTextView buySellTextView;

  @NonNull
  public final CPopPriceInputCheckView2 checkPriceView;

  /**
   * Fields ending in 2 are separate views with their own ids, such as check_price_view2 for
   * checkPriceView2. bind requires each of them just as it requires the unsuffixed one.
   */
  @NonNull
  public final CPopPriceInputCheckView2 checkPriceView2;

  @NonNull
  public final CPopRateInputCheckView2 cviewTriggerPrice;

  @NonNull
  public final CPopRateInputCheckView2 cviewTriggerPrice2;

  @NonNull
  public final DividerView dv1;

  @NonNull
  public final EditNumPercentView2 editStopNum;

  @NonNull
  public final EditNumPercentView2 editStopNum2;

  @NonNull
  public final TextView labCanClose;

  @NonNull
  public final TextView labCanClose2;

  @NonNull
  public final TextView labCanCloseAll;

  @NonNull
  public final TextView labCanCloseAll2;

  @NonNull
  public final TextView labExpectProfit;

  @NonNull
  public final TextView labExpectProfit2;

  @NonNull
  public final TextView priceRateTitleTextView;

  @NonNull
  public final TextView priceRateTitleTextView2;

  /**
   * Field names drop the underscores of their ids and capitalise the following letter, so tv1_num
   * becomes tv1Num and tv_has_contract_unit_all2 becomes tvHasContractUnitAll2.
   */
  @NonNull
  public final TextView tv1Num;

  @NonNull
  public final TextView tv2Price;

  @NonNull
  public final TextView tv3Profit;

  @NonNull
  public final TextView tvAvgPrice;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvExpectProfit;

  @NonNull
  public final TextView tvExpectProfit2;

  @NonNull
  public final TextView tvExpectRate;

  @NonNull
  public final TextView tvExpectRate2;

  @NonNull
  public final TextView tvHasContract;

  @NonNull
  public final TextView tvHasContract2;

  @NonNull
  public final TextView tvHasContractAll;

  @NonNull
  public final TextView tvHasContractAll2;

  @NonNull
  public final TextView tvHasContractUnit;

  @NonNull
  public final TextView tvHasContractUnit2;

  @NonNull
  public final TextView tvHasContractUnitAll;

  @NonNull
  public final TextView tvHasContractUnitAll2;

  @NonNull
  public final TextView tvLever;

  @NonNull
  public final TextView tvMarkedPrice;

  @NonNull
  public final TextView tvRate;

  /**
   * tvTip is bound from the id tv_tip_, which has a trailing underscore, and tvTip2 from tv_tip_2.
   * Renaming either id in the layout means updating the matching lookup in bind.
   */
  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so any view class under v_divider binds here. The other fields need
   * the exact declared type or a subclass of it.
   */
  @NonNull
  public final View vDivider;

  /**
   * The parameter order must match the argument order in bind's return statement. Because many
   * parameters share the type TextView, swapping two of them would still compile but would put the
   * wrong view in a field.
   */
  private PopStopProfitLossBinding(@NonNull LinearLayout rootView,
      @NonNull EnableAlphaButton btTrade, @NonNull BuySellTextView buySellTextView,
      @NonNull CPopPriceInputCheckView2 checkPriceView,
      @NonNull CPopPriceInputCheckView2 checkPriceView2,
      @NonNull CPopRateInputCheckView2 cviewTriggerPrice,
      @NonNull CPopRateInputCheckView2 cviewTriggerPrice2, @NonNull DividerView dv1,
      @NonNull EditNumPercentView2 editStopNum, @NonNull EditNumPercentView2 editStopNum2,
      @NonNull TextView labCanClose, @NonNull TextView labCanClose2,
      @NonNull TextView labCanCloseAll, @NonNull TextView labCanCloseAll2,
      @NonNull TextView labExpectProfit, @NonNull TextView labExpectProfit2,
      @NonNull TextView priceRateTitleTextView, @NonNull TextView priceRateTitleTextView2,
      @NonNull TextView tv1Num, @NonNull TextView tv2Price, @NonNull TextView tv3Profit,
      @NonNull TextView tvAvgPrice, @NonNull TextView tvCoinName,
      @NonNull TextView tvExpectProfit, @NonNull TextView tvExpectProfit2,
      @NonNull TextView tvExpectRate, @NonNull TextView tvExpectRate2,
      @NonNull TextView tvHasContract, @NonNull TextView tvHasContract2,
      @NonNull TextView tvHasContractAll, @NonNull TextView tvHasContractAll2,
      @NonNull TextView tvHasContractUnit, @NonNull TextView tvHasContractUnit2,
      @NonNull TextView tvHasContractUnitAll, @NonNull TextView tvHasContractUnitAll2,
      @NonNull TextView tvLever, @NonNull TextView tvMarkedPrice, @NonNull TextView tvRate,
      @NonNull TextView tvTip, @NonNull TextView tvTip2, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    // Stores references only; no view is changed here.
    this.rootView = rootView;
    this.btTrade = btTrade;
    this.buySellTextView = buySellTextView;
    this.checkPriceView = checkPriceView;
    this.checkPriceView2 = checkPriceView2;
    this.cviewTriggerPrice = cviewTriggerPrice;
    this.cviewTriggerPrice2 = cviewTriggerPrice2;
    this.dv1 = dv1;
    this.editStopNum = editStopNum;
    this.editStopNum2 = editStopNum2;
    this.labCanClose = labCanClose;
    this.labCanClose2 = labCanClose2;
    this.labCanCloseAll = labCanCloseAll;
    this.labCanCloseAll2 = labCanCloseAll2;
    this.labExpectProfit = labExpectProfit;
    this.labExpectProfit2 = labExpectProfit2;
    this.priceRateTitleTextView = priceRateTitleTextView;
    this.priceRateTitleTextView2 = priceRateTitleTextView2;
    this.tv1Num = tv1Num;
    this.tv2Price = tv2Price;
    this.tv3Profit = tv3Profit;
    this.tvAvgPrice = tvAvgPrice;
    this.tvCoinName = tvCoinName;
    this.tvExpectProfit = tvExpectProfit;
    this.tvExpectProfit2 = tvExpectProfit2;
    this.tvExpectRate = tvExpectRate;
    this.tvExpectRate2 = tvExpectRate2;
    this.tvHasContract = tvHasContract;
    this.tvHasContract2 = tvHasContract2;
    this.tvHasContractAll = tvHasContractAll;
    this.tvHasContractAll2 = tvHasContractAll2;
    this.tvHasContractUnit = tvHasContractUnit;
    this.tvHasContractUnit2 = tvHasContractUnit2;
    this.tvHasContractUnitAll = tvHasContractUnitAll;
    this.tvHasContractUnitAll2 = tvHasContractUnitAll2;
    this.tvLever = tvLever;
    this.tvMarkedPrice = tvMarkedPrice;
    this.tvRate = tvRate;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument, which is the same object the
   * inflater returned.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with no parent means the root's own layout_ attributes are not turned into layout
   * params until it is added to some parent.
   */
  @NonNull
  public static PopStopProfitLossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopStopProfitLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than parent. With a non-null
    // parent, the parent still generates layout params from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.pop_stop_profit_loss, parent, false);
    // When this is true, parent must be non-null because addView is called on it directly. The
    // root is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a root inflated elsewhere, as long as it is a LinearLayout whose descendants
   * include all 41 ids checked below.
   */
  @NonNull
  public static PopStopProfitLossBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The lookups stop at the first absent id. If both tv_lever and tv_tip_ were missing, id
      // would still hold tv_lever when the block is left, so only that name is reported.
      id = R.id.bt_trade;
      // findChildViewById is generic, so the cast to EnableAlphaButton happens at this assignment.
      // A view of another class under bt_trade throws ClassCastException here rather than giving
      // null.
      EnableAlphaButton btTrade = ViewBindings.findChildViewById(rootView, id);
      if (btTrade == null) {
        break missingId;
      }

      id = R.id.buySellTextView;
      BuySellTextView buySellTextView = ViewBindings.findChildViewById(rootView, id);
      if (buySellTextView == null) {
        break missingId;
      }

      id = R.id.check_price_view;
      CPopPriceInputCheckView2 checkPriceView = ViewBindings.findChildViewById(rootView, id);
      if (checkPriceView == null) {
        break missingId;
      }

      id = R.id.check_price_view2;
      CPopPriceInputCheckView2 checkPriceView2 = ViewBindings.findChildViewById(rootView, id);
      if (checkPriceView2 == null) {
        break missingId;
      }

      id = R.id.cview_trigger_price;
      CPopRateInputCheckView2 cviewTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (cviewTriggerPrice == null) {
        break missingId;
      }

      id = R.id.cview_trigger_price2;
      CPopRateInputCheckView2 cviewTriggerPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (cviewTriggerPrice2 == null) {
        break missingId;
      }

      // DividerView is required here while v_divider is looked up separately near the end, so a
      // layout must supply both ids.
      id = R.id.dv1;
      DividerView dv1 = ViewBindings.findChildViewById(rootView, id);
      if (dv1 == null) {
        break missingId;
      }

      id = R.id.edit_stop_num;
      EditNumPercentView2 editStopNum = ViewBindings.findChildViewById(rootView, id);
      if (editStopNum == null) {
        break missingId;
      }

      id = R.id.edit_stop_num2;
      EditNumPercentView2 editStopNum2 = ViewBindings.findChildViewById(rootView, id);
      if (editStopNum2 == null) {
        break missingId;
      }

      id = R.id.lab_can_close;
      TextView labCanClose = ViewBindings.findChildViewById(rootView, id);
      if (labCanClose == null) {
        break missingId;
      }

      id = R.id.lab_can_close2;
      TextView labCanClose2 = ViewBindings.findChildViewById(rootView, id);
      if (labCanClose2 == null) {
        break missingId;
      }

      id = R.id.lab_can_close_all;
      TextView labCanCloseAll = ViewBindings.findChildViewById(rootView, id);
      if (labCanCloseAll == null) {
        break missingId;
      }

      id = R.id.lab_can_close_all2;
      TextView labCanCloseAll2 = ViewBindings.findChildViewById(rootView, id);
      if (labCanCloseAll2 == null) {
        break missingId;
      }

      id = R.id.lab_expect_profit;
      TextView labExpectProfit = ViewBindings.findChildViewById(rootView, id);
      if (labExpectProfit == null) {
        break missingId;
      }

      id = R.id.lab_expect_profit2;
      TextView labExpectProfit2 = ViewBindings.findChildViewById(rootView, id);
      if (labExpectProfit2 == null) {
        break missingId;
      }

      id = R.id.priceRateTitleTextView;
      TextView priceRateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceRateTitleTextView == null) {
        break missingId;
      }

      id = R.id.priceRateTitleTextView2;
      TextView priceRateTitleTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (priceRateTitleTextView2 == null) {
        break missingId;
      }

      id = R.id.tv1_num;
      TextView tv1Num = ViewBindings.findChildViewById(rootView, id);
      if (tv1Num == null) {
        break missingId;
      }

      id = R.id.tv2_price;
      TextView tv2Price = ViewBindings.findChildViewById(rootView, id);
      if (tv2Price == null) {
        break missingId;
      }

      id = R.id.tv3_profit;
      TextView tv3Profit = ViewBindings.findChildViewById(rootView, id);
      if (tv3Profit == null) {
        break missingId;
      }

      id = R.id.tv_avg_price;
      TextView tvAvgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgPrice == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_expect_profit;
      TextView tvExpectProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectProfit == null) {
        break missingId;
      }

      id = R.id.tv_expect_profit2;
      TextView tvExpectProfit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectProfit2 == null) {
        break missingId;
      }

      id = R.id.tv_expect_rate;
      TextView tvExpectRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectRate == null) {
        break missingId;
      }

      id = R.id.tv_expect_rate2;
      TextView tvExpectRate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectRate2 == null) {
        break missingId;
      }

      id = R.id.tv_has_contract;
      TextView tvHasContract = ViewBindings.findChildViewById(rootView, id);
      if (tvHasContract == null) {
        break missingId;
      }

      id = R.id.tv_has_contract2;
      TextView tvHasContract2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHasContract2 == null) {
        break missingId;
      }

      id = R.id.tv_has_contract_all;
      TextView tvHasContractAll = ViewBindings.findChildViewById(rootView, id);
      if (tvHasContractAll == null) {
        break missingId;
      }

      id = R.id.tv_has_contract_all2;
      TextView tvHasContractAll2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHasContractAll2 == null) {
        break missingId;
      }

      id = R.id.tv_has_contract_unit;
      TextView tvHasContractUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHasContractUnit == null) {
        break missingId;
      }

      id = R.id.tv_has_contract_unit2;
      TextView tvHasContractUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHasContractUnit2 == null) {
        break missingId;
      }

      id = R.id.tv_has_contract_unit_all;
      TextView tvHasContractUnitAll = ViewBindings.findChildViewById(rootView, id);
      if (tvHasContractUnitAll == null) {
        break missingId;
      }

      id = R.id.tv_has_contract_unit_all2;
      TextView tvHasContractUnitAll2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHasContractUnitAll2 == null) {
        break missingId;
      }

      id = R.id.tv_lever;
      TextView tvLever = ViewBindings.findChildViewById(rootView, id);
      if (tvLever == null) {
        break missingId;
      }

      id = R.id.tv_marked_price;
      TextView tvMarkedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkedPrice == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // The checks follow the same order as the fields and constructor parameters. That order
      // affects only which missing id is reported first, not the result on success.
      id = R.id.tv_tip_;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last check: getting past it means all 41 child views were found.
      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout. Since it runs only
      // after every lookup has succeeded, a missing view is reported before a wrong root type.
      return new PopStopProfitLossBinding((LinearLayout) rootView, btTrade, buySellTextView,
          checkPriceView, checkPriceView2, cviewTriggerPrice, cviewTriggerPrice2, dv1, editStopNum,
          editStopNum2, labCanClose, labCanClose2, labCanCloseAll, labCanCloseAll2, labExpectProfit,
          labExpectProfit2, priceRateTitleTextView, priceRateTitleTextView2, tv1Num, tv2Price,
          tv3Profit, tvAvgPrice, tvCoinName, tvExpectProfit, tvExpectProfit2, tvExpectRate,
          tvExpectRate2, tvHasContract, tvHasContract2, tvHasContractAll, tvHasContractAll2,
          tvHasContractUnit, tvHasContractUnit2, tvHasContractUnitAll, tvHasContractUnitAll2,
          tvLever, tvMarkedPrice, tvRate, tvTip, tvTip2, tvTitle, vDivider);
    }
    // Reached only through break. getResourceName turns the numeric id into its package:type/name
    // form, so the message names the layout id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so it also propagates out of both inflate methods, which call bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
