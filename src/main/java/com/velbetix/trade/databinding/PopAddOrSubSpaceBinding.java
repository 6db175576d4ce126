/*
 * Binds the view tree of R.layout.pop_add_or_sub_space to seventeen public final fields, several
 * of them custom widget types. Callers use inflate, which creates the tree and calls bind, or call
 * bind on a tree they already have. bind resolves each id in field order and throws
 * NullPointerException naming the first id it cannot find, so every field of a returned binding is
 * non-null. The root must be a ConstraintLayout.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.velbetix.trade.widget.LimitMarketInputView2;

public final class PopAddOrSubSpaceBinding implements ViewBinding {
  /**
   * The root from bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned once from R.id.btn_pop_ass; it can be null only if bind never returned.
   */
  @NonNull
  public final EnableAlphaButton btnPopAss;

  /**
   * The view with id civ_pop_ass_amount must be an EditNumPercentView2 or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditNumPercentView2 civPopAssAmount;

  /**
   * Looked up like every other field, so removing this divider from the layout makes bind throw.
   */
  @NonNull
  public final DividerView divider;

  @NonNull
  public final ImageView ivDismiss;

  /**
   * The view with id lminput_pop_ass_price must be a LimitMarketInputView2 or a subclass, for the
   * same reason as the other typed fields.
   */
  @NonNull
  public final LimitMarketInputView2 lminputPopAssPrice;

  /**
   * The layout id is the camelCase orderSideView, unlike the underscore ids around it, so the
   * field name matches the id unchanged.
   */
  @NonNull
  public final TextView orderSideView;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvExpectedProfit;

  @NonNull
  public final TextView tvHoldPosition;

  @NonNull
  public final TextView tvHoldPositionTitle;

  @NonNull
  public final TextView tvLabExpectedProfit;

  @NonNull
  public final TextView tvLeverage;

  @NonNull
  public final TextView tvPairType;

  @NonNull
  public final TextView tvPopAssOrderType;

  @NonNull
  public final TextView tvPopAssPair;

  @NonNull
  public final TextView tvPopAssValid;

  @NonNull
  public final TextView tvPopAssValidName;

  /**
   * Private; bind is the only caller, and it passes views that are already checked.
   */
  private PopAddOrSubSpaceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EnableAlphaButton btnPopAss, @NonNull EditNumPercentView2 civPopAssAmount,
      @NonNull DividerView divider, @NonNull ImageView ivDismiss,
      @NonNull LimitMarketInputView2 lminputPopAssPrice, @NonNull TextView orderSideView,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvExpectedProfit,
      @NonNull TextView tvHoldPosition, @NonNull TextView tvHoldPositionTitle,
      @NonNull TextView tvLabExpectedProfit, @NonNull TextView tvLeverage,
      @NonNull TextView tvPairType, @NonNull TextView tvPopAssOrderType,
      @NonNull TextView tvPopAssPair, @NonNull TextView tvPopAssValid,
      @NonNull TextView tvPopAssValidName) {
    this.rootView = rootView;
    this.btnPopAss = btnPopAss;
    this.civPopAssAmount = civPopAssAmount;
    this.divider = divider;
    this.ivDismiss = ivDismiss;
    this.lminputPopAssPrice = lminputPopAssPrice;
    this.orderSideView = orderSideView;
    this.tvDialogTitle = tvDialogTitle;
    this.tvExpectedProfit = tvExpectedProfit;
    this.tvHoldPosition = tvHoldPosition;
    this.tvHoldPositionTitle = tvHoldPositionTitle;
    this.tvLabExpectedProfit = tvLabExpectedProfit;
    this.tvLeverage = tvLeverage;
    this.tvPairType = tvPairType;
    this.tvPopAssOrderType = tvPopAssOrderType;
    this.tvPopAssPair = tvPopAssPair;
    this.tvPopAssValid = tvPopAssValid;
    this.tvPopAssValidName = tvPopAssValidName;
  }

  /**
   * Returns the same root on every call; it is the view to attach after parentless inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAddOrSubSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout params from the XML are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAddOrSubSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; parent is used only for layout params, and attaching is done
    // below when requested.
    View root = inflater.inflate(R.layout.pop_add_or_sub_space, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root already added to parent stays there.
    return bind(root);
  }

  @NonNull
  public static PopAddOrSubSpaceBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so the throw can name it after a break.
    int id;
    // Any null lookup breaks straight to the throw. Reaching the return means all seventeen views
    // were found.
    missingId: {
      // The order of these lookups decides which id is reported when more than one is missing.
      id = R.id.btn_pop_ass;
      EnableAlphaButton btnPopAss = ViewBindings.findChildViewById(rootView, id);
      if (btnPopAss == null) {
        break missingId;
      }

      id = R.id.civ_pop_ass_amount;
      EditNumPercentView2 civPopAssAmount = ViewBindings.findChildViewById(rootView, id);
      if (civPopAssAmount == null) {
        break missingId;
      }

      // Ids are plain resource names, so divider must be unique within this tree or
      // findChildViewById returns whichever match it finds first.
      id = R.id.divider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.lminput_pop_ass_price;
      LimitMarketInputView2 lminputPopAssPrice = ViewBindings.findChildViewById(rootView, id);
      if (lminputPopAssPrice == null) {
        break missingId;
      }

      id = R.id.orderSideView;
      TextView orderSideView = ViewBindings.findChildViewById(rootView, id);
      if (orderSideView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_expected_profit;
      TextView tvExpectedProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedProfit == null) {
        break missingId;
      }

      id = R.id.tv_hold_position;
      TextView tvHoldPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldPosition == null) {
        break missingId;
      }

      id = R.id.tv_hold_position_title;
      TextView tvHoldPositionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldPositionTitle == null) {
        break missingId;
      }

      id = R.id.tv_lab_expected_profit;
      TextView tvLabExpectedProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvLabExpectedProfit == null) {
        break missingId;
      }

      id = R.id.tv_leverage;
      TextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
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

      id = R.id.tv_pop_ass_pair;
      TextView tvPopAssPair = ViewBindings.findChildViewById(rootView, id);
      if (tvPopAssPair == null) {
        break missingId;
      }

      id = R.id.tv_pop_ass_valid;
      TextView tvPopAssValid = ViewBindings.findChildViewById(rootView, id);
      if (tvPopAssValid == null) {
        break missingId;
      }

      id = R.id.tv_pop_ass_valid_name;
      TextView tvPopAssValidName = ViewBindings.findChildViewById(rootView, id);
      if (tvPopAssValidName == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if bind was given a view that is not a
      // ConstraintLayout.
      return new PopAddOrSubSpaceBinding((ConstraintLayout) rootView, btnPopAss, civPopAssAmount,
          divider, ivDismiss, lminputPopAssPrice, orderSideView, tvDialogTitle, tvExpectedProfit,
          tvHoldPosition, tvHoldPositionTitle, tvLabExpectedProfit, tvLeverage, tvPairType,
          tvPopAssOrderType, tvPopAssPair, tvPopAssValid, tvPopAssValidName);
    }
    // getResourceName returns the package:id/entry form, for example
    // "...:id/tv_pop_ass_valid_name".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for a layout that lacks a required id. No argument was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
