/*
 * Connects the views of the btr_c_pop_control_profit layout to typed, non-null fields so callers
 * can use them without repeated id lookups. Both inflate overloads feed the inflated root into
 * bind(). bind() looks up each required child by id in a fixed order. If every child is present it
 * builds the instance through the private constructor; if any is absent it throws an exception
 * naming the id. Once built, every field holds one view for the life of the binding, and the
 * binding never refreshes them if the hierarchy changes.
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.EnableAlphaButton;
import com.velbetix.lib.widget.view.DividerView;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.widget.EditNumPercentView2;
import com.velbetix.trade.contract_coin.widget.CPopPriceInputCheckView2;
import com.velbetix.trade.contract_coin.widget.CPopRateInputCheckView2;

/**
 * Holds a RelativeLayout root plus one final reference per required child; getRoot() exposes the
 * root, and bind() is the only place an instance is created.
 */
public final class BtrCPopControlProfitBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot(); bind() always fills it with the view it
   * was given, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EnableAlphaButton btTrade;

  @NonNull
  public final TextView buySellTextView;

  @NonNull
  public final CPopPriceInputCheckView2 checkPriceView;

  @NonNull
  public final ConstraintLayout clPrice;

  @NonNull
  public final ConstraintLayout clProfitRate;

  @NonNull
  public final ConstraintLayout clTicker;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final CPopRateInputCheckView2 cviewTriggerPrice;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final EditNumPercentView2 editStopNum;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView labCanClose;

  @NonNull
  public final TextView labCanCloseAll;

  @NonNull
  public final TextView labDialogTitle;

  @NonNull
  public final TextView labExpectProfit;

  @NonNull
  public final LinearLayout llPriceRate;

  @NonNull
  public final LinearLayout llTraggerType;

  @NonNull
  public final TextView priceRateTitleTextView;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final ScrollView svContent;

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
  public final TextView tvExpectRate;

  @NonNull
  public final TextView tvHasContract;

  @NonNull
  public final TextView tvHasContractAll;

  @NonNull
  public final TextView tvHasContractUnit;

  @NonNull
  public final TextView tvHasContractUnitAll;

  @NonNull
  public final TextView tvLever;

  @NonNull
  public final TextView tvMarkedPrice;

  @NonNull
  public final TextView tvPairType;

  @NonNull
  public final TextView tvPopAssOrderType;

  @NonNull
  public final TextView tvRate;

  /**
   * Filled from R.id.tv_tip_ (with the trailing underscore), so renaming the field or the id means
   * updating the lookup in bind() to keep the pair matched.
   */
  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTypeTrigger;

  /**
   * Stores the references exactly as passed, with no null checks of its own; the non-null
   * guarantee comes from bind() rejecting any missing child before this runs.
   */
  private BtrCPopControlProfitBinding(@NonNull RelativeLayout rootView,
      @NonNull EnableAlphaButton btTrade, @NonNull TextView buySellTextView,
      @NonNull CPopPriceInputCheckView2 checkPriceView, @NonNull ConstraintLayout clPrice,
      @NonNull ConstraintLayout clProfitRate, @NonNull ConstraintLayout clTicker,
      @NonNull ConstraintLayout clTitle, @NonNull CPopRateInputCheckView2 cviewTriggerPrice,
      @NonNull DividerView divider, @NonNull EditNumPercentView2 editStopNum,
      @NonNull ImageView ivDismiss, @NonNull TextView labCanClose, @NonNull TextView labCanCloseAll,
      @NonNull TextView labDialogTitle, @NonNull TextView labExpectProfit,
      @NonNull LinearLayout llPriceRate, @NonNull LinearLayout llTraggerType,
      @NonNull TextView priceRateTitleTextView, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioGroup radioGroup, @NonNull ScrollView svContent,
      @NonNull TextView tv1Num, @NonNull TextView tv2Price, @NonNull TextView tv3Profit,
      @NonNull TextView tvAvgPrice, @NonNull TextView tvCoinName,
      @NonNull TextView tvExpectProfit, @NonNull TextView tvExpectRate,
      @NonNull TextView tvHasContract, @NonNull TextView tvHasContractAll,
      @NonNull TextView tvHasContractUnit, @NonNull TextView tvHasContractUnitAll,
      @NonNull TextView tvLever, @NonNull TextView tvMarkedPrice, @NonNull TextView tvPairType,
      @NonNull TextView tvPopAssOrderType, @NonNull TextView tvRate, @NonNull TextView tvTip,
      @NonNull TextView tvTypeTrigger) {
    this.rootView = rootView;
    this.btTrade = btTrade;
    this.buySellTextView = buySellTextView;
    this.checkPriceView = checkPriceView;
    this.clPrice = clPrice;
    this.clProfitRate = clProfitRate;
    this.clTicker = clTicker;
    this.clTitle = clTitle;
    this.cviewTriggerPrice = cviewTriggerPrice;
    this.divider = divider;
    this.editStopNum = editStopNum;
    this.ivDismiss = ivDismiss;
    this.labCanClose = labCanClose;
    this.labCanCloseAll = labCanCloseAll;
    this.labDialogTitle = labDialogTitle;
    this.labExpectProfit = labExpectProfit;
    this.llPriceRate = llPriceRate;
    this.llTraggerType = llTraggerType;
    this.priceRateTitleTextView = priceRateTitleTextView;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.svContent = svContent;
    this.tv1Num = tv1Num;
    this.tv2Price = tv2Price;
    this.tv3Profit = tv3Profit;
    this.tvAvgPrice = tvAvgPrice;
    this.tvCoinName = tvCoinName;
    this.tvExpectProfit = tvExpectProfit;
    this.tvExpectRate = tvExpectRate;
    this.tvHasContract = tvHasContract;
    this.tvHasContractAll = tvHasContractAll;
    this.tvHasContractUnit = tvHasContractUnit;
    this.tvHasContractUnitAll = tvHasContractUnitAll;
    this.tvLever = tvLever;
    this.tvMarkedPrice = tvMarkedPrice;
    this.tvPairType = tvPairType;
    this.tvPopAssOrderType = tvPopAssOrderType;
    this.tvRate = tvRate;
    this.tvTip = tvTip;
    this.tvTypeTrigger = tvTypeTrigger;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind(), which is the view to put on screen
   * or hand to a dialog.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no LayoutParams from a
   * container; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static BtrCPopControlProfitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, the inflater uses it to build the root's LayoutParams. Attaching is a
   * separate step controlled only by attachToParent.
   */
  @NonNull
  public static BtrCPopControlProfitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate() returning the layout's own root rather than the parent,
    // which bind() needs so that its RelativeLayout cast and child search start at the right view.
    View root = inflater.inflate(R.layout.btr_c_pop_control_profit, parent, false);
    // attachToParent true requires a non-null parent, because parent.addView is called directly
    // with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached, if requested, before bind() runs, so a missing-view exception can
    // leave the root already added to parent.
    return bind(root);
  }

  /**
   * Validates the hierarchy under rootView and returns a fully populated binding. It can be called
   * on a root inflated elsewhere, but that root must be a RelativeLayout holding every id listed
   * below.
   */
  @NonNull
  public static BtrCPopControlProfitBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after the block,
    // and the only normal way out of the block is the return at its end.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed; keeping this order is what makes the exception name the right view.
      id = R.id.bt_trade;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when nothing matches; the result is assigned to the declared type, so a
      // view of another class with this id fails with a ClassCastException rather than a null.
      EnableAlphaButton btTrade = ViewBindings.findChildViewById(rootView, id);
      if (btTrade == null) {
        break missingId;
      }

      id = R.id.buySellTextView;
      TextView buySellTextView = ViewBindings.findChildViewById(rootView, id);
      if (buySellTextView == null) {
        break missingId;
      }

      id = R.id.check_price_view;
      CPopPriceInputCheckView2 checkPriceView = ViewBindings.findChildViewById(rootView, id);
      if (checkPriceView == null) {
        break missingId;
      }

      id = R.id.cl_price;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.cl_profit_rate;
      ConstraintLayout clProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (clProfitRate == null) {
        break missingId;
      }

      id = R.id.cl_ticker;
      ConstraintLayout clTicker = ViewBindings.findChildViewById(rootView, id);
      if (clTicker == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cview_trigger_price;
      CPopRateInputCheckView2 cviewTriggerPrice = ViewBindings.findChildViewById(rootView, id);
      if (cviewTriggerPrice == null) {
        break missingId;
      }

      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit_stop_num;
      EditNumPercentView2 editStopNum = ViewBindings.findChildViewById(rootView, id);
      if (editStopNum == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.lab_can_close;
      TextView labCanClose = ViewBindings.findChildViewById(rootView, id);
      if (labCanClose == null) {
        break missingId;
      }

      id = R.id.lab_can_close_all;
      TextView labCanCloseAll = ViewBindings.findChildViewById(rootView, id);
      if (labCanCloseAll == null) {
        break missingId;
      }

      id = R.id.lab_dialog_title;
      TextView labDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (labDialogTitle == null) {
        break missingId;
      }

      id = R.id.lab_expect_profit;
      TextView labExpectProfit = ViewBindings.findChildViewById(rootView, id);
      if (labExpectProfit == null) {
        break missingId;
      }

      id = R.id.ll_price_rate;
      LinearLayout llPriceRate = ViewBindings.findChildViewById(rootView, id);
      if (llPriceRate == null) {
        break missingId;
      }

      id = R.id.ll_tragger_type;
      LinearLayout llTraggerType = ViewBindings.findChildViewById(rootView, id);
      if (llTraggerType == null) {
        break missingId;
      }

      id = R.id.priceRateTitleTextView;
      TextView priceRateTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceRateTitleTextView == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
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

      id = R.id.tv_expect_rate;
      TextView tvExpectRate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectRate == null) {
        break missingId;
      }

      id = R.id.tv_has_contract;
      TextView tvHasContract = ViewBindings.findChildViewById(rootView, id);
      if (tvHasContract == null) {
        break missingId;
      }

      id = R.id.tv_has_contract_all;
      TextView tvHasContractAll = ViewBindings.findChildViewById(rootView, id);
      if (tvHasContractAll == null) {
        break missingId;
      }

      id = R.id.tv_has_contract_unit;
      TextView tvHasContractUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHasContractUnit == null) {
        break missingId;
      }

      id = R.id.tv_has_contract_unit_all;
      TextView tvHasContractUnitAll = ViewBindings.findChildViewById(rootView, id);
      if (tvHasContractUnitAll == null) {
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

      id = R.id.tv_pair_type;
      TextView tvPairType = ViewBindings.findChildViewById(rootView, id);
      if (tvPairType == null) {
        break missingId;
      }

      id = R.id.tv_pop_ass_order_type;
      TextView tvPopAssOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvPopAssOrderType == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_tip_;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_type_trigger;
      TextView tvTypeTrigger = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTrigger == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after every child lookup succeeds, so a root of
      // another type still fails on a missing child first if one is absent.
      return new BtrCPopControlProfitBinding((RelativeLayout) rootView, btTrade, buySellTextView,
          checkPriceView, clPrice, clProfitRate, clTicker, clTitle, cviewTriggerPrice, divider,
          editStopNum, ivDismiss, labCanClose, labCanCloseAll, labDialogTitle, labExpectProfit,
          llPriceRate, llTraggerType, priceRateTitleTextView, radioButton1, radioButton2,
          radioGroup, svContent, tv1Num, tv2Price, tv3Profit, tvAvgPrice, tvCoinName,
          tvExpectProfit, tvExpectRate, tvHasContract, tvHasContractAll, tvHasContractUnit,
          tvHasContractUnitAll, tvLever, tvMarkedPrice, tvPairType, tvPopAssOrderType, tvRate,
          tvTip, tvTypeTrigger);
    }
    // Turns the numeric id into its full resource name. For example, if bt_trade, buySellTextView
    // and check_price_view are found but cl_price is not, id holds R.id.cl_price and the name ends
    // in id/cl_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException whose message is the fixed prefix followed by that name, so
    // the log shows which required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
