/*
 * Binds the view tree of R.layout.layout_c_add_margin to fifteen public final fields, one per
 * child view with an id. The inflate overloads create the tree and pass its root to bind, and a
 * caller that already owns an inflated tree calls bind directly. bind looks up each id in a fixed
 * order and stops at the first one it cannot find, throwing with that id's resource name, so a
 * binding that is returned never holds a null field. The root passed in must be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.EnableAlphaButton;
import com.velbetix.trade.R;
import com.velbetix.trade.widget.CommonInputView;

/**
 * 追加保证金
 */
public final class LayoutCAddMarginBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns this same object every time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.btn_pop_deposit_adjust; like every public field here it is assigned once in the
   * constructor and is non-null once bind has returned.
   */
  @NonNull
  public final EnableAlphaButton btnPopDepositAdjust;

  /**
   * The layout element with this id must be a CommonInputView or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final CommonInputView civPopDepositAdjustAmount;

  /**
   * clAfter, clCurrent and clGrid are children found by id under the root, each of which must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clAfter;

  @NonNull
  public final ConstraintLayout clCurrent;

  @NonNull
  public final ConstraintLayout clGrid;

  @NonNull
  public final TextView tvAddOrSubMaxTitle;

  @NonNull
  public final TextView tvAfterForceClosePrice;

  @NonNull
  public final TextView tvCurrentForceClosePrice;

  @NonNull
  public final TextView tvPopDepositAdjustAfterLeverage;

  @NonNull
  public final TextView tvPopDepositAdjustAfterMargin;

  @NonNull
  public final TextView tvPopDepositAdjustAfterTitle;

  @NonNull
  public final TextView tvPopDepositAdjustAvail;

  @NonNull
  public final TextView tvPopDepositAdjustCurrentLeverage;

  @NonNull
  public final TextView tvPopDepositAdjustCurrentMargin;

  @NonNull
  public final TextView tvPopDepositAdjustCurrentTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private LayoutCAddMarginBinding(@NonNull ConstraintLayout rootView,
      @NonNull EnableAlphaButton btnPopDepositAdjust,
      @NonNull CommonInputView civPopDepositAdjustAmount, @NonNull ConstraintLayout clAfter,
      @NonNull ConstraintLayout clCurrent, @NonNull ConstraintLayout clGrid,
      @NonNull TextView tvAddOrSubMaxTitle, @NonNull TextView tvAfterForceClosePrice,
      @NonNull TextView tvCurrentForceClosePrice,
      @NonNull TextView tvPopDepositAdjustAfterLeverage,
      @NonNull TextView tvPopDepositAdjustAfterMargin,
      @NonNull TextView tvPopDepositAdjustAfterTitle, @NonNull TextView tvPopDepositAdjustAvail,
      @NonNull TextView tvPopDepositAdjustCurrentLeverage,
      @NonNull TextView tvPopDepositAdjustCurrentMargin,
      @NonNull TextView tvPopDepositAdjustCurrentTitle) {
    this.rootView = rootView;
    this.btnPopDepositAdjust = btnPopDepositAdjust;
    this.civPopDepositAdjustAmount = civPopDepositAdjustAmount;
    this.clAfter = clAfter;
    this.clCurrent = clCurrent;
    this.clGrid = clGrid;
    this.tvAddOrSubMaxTitle = tvAddOrSubMaxTitle;
    this.tvAfterForceClosePrice = tvAfterForceClosePrice;
    this.tvCurrentForceClosePrice = tvCurrentForceClosePrice;
    this.tvPopDepositAdjustAfterLeverage = tvPopDepositAdjustAfterLeverage;
    this.tvPopDepositAdjustAfterMargin = tvPopDepositAdjustAfterMargin;
    this.tvPopDepositAdjustAfterTitle = tvPopDepositAdjustAfterTitle;
    this.tvPopDepositAdjustAvail = tvPopDepositAdjustAvail;
    this.tvPopDepositAdjustCurrentLeverage = tvPopDepositAdjustCurrentLeverage;
    this.tvPopDepositAdjustCurrentMargin = tvPopDepositAdjustCurrentMargin;
    this.tvPopDepositAdjustCurrentTitle = tvPopDepositAdjustCurrentTitle;
  }

  /**
   * Returns the view the caller attaches when the binding was inflated without a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater ignores the root's layout params from the XML and attaches
   * nothing, so the caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static LayoutCAddMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCAddMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so parent is used only to build layout params from the XML and the view
    // is not added; attaching happens on the next lines, and only when requested.
    View root = inflater.inflate(R.layout.layout_c_add_margin, parent, false);
    // With attachToParent set to true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutCAddMarginBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was not found.
    int id;
    // Each failed null check breaks out of this labeled block to the throw below. The block cannot
    // fall through, because it ends in a return.
    missingId: {
      // Lookups run in field order. If several ids are missing, only the first one reached is
      // reported: with both absent, btn_pop_deposit_adjust is named and
      // civ_pop_deposit_adjust_amount is not.
      id = R.id.btn_pop_deposit_adjust;
      EnableAlphaButton btnPopDepositAdjust = ViewBindings.findChildViewById(rootView, id);
      if (btnPopDepositAdjust == null) {
        break missingId;
      }

      id = R.id.civ_pop_deposit_adjust_amount;
      CommonInputView civPopDepositAdjustAmount = ViewBindings.findChildViewById(rootView, id);
      if (civPopDepositAdjustAmount == null) {
        break missingId;
      }

      id = R.id.cl_after;
      ConstraintLayout clAfter = ViewBindings.findChildViewById(rootView, id);
      if (clAfter == null) {
        break missingId;
      }

      id = R.id.cl_current;
      ConstraintLayout clCurrent = ViewBindings.findChildViewById(rootView, id);
      if (clCurrent == null) {
        break missingId;
      }

      id = R.id.cl_grid;
      ConstraintLayout clGrid = ViewBindings.findChildViewById(rootView, id);
      if (clGrid == null) {
        break missingId;
      }

      id = R.id.tv_add_or_sub_max_title;
      TextView tvAddOrSubMaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOrSubMaxTitle == null) {
        break missingId;
      }

      id = R.id.tv_after_force_close_price;
      TextView tvAfterForceClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterForceClosePrice == null) {
        break missingId;
      }

      id = R.id.tv_current_force_close_price;
      TextView tvCurrentForceClosePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentForceClosePrice == null) {
        break missingId;
      }

      id = R.id.tv_pop_deposit_adjust_after_leverage;
      TextView tvPopDepositAdjustAfterLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDepositAdjustAfterLeverage == null) {
        break missingId;
      }

      id = R.id.tv_pop_deposit_adjust_after_margin;
      TextView tvPopDepositAdjustAfterMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDepositAdjustAfterMargin == null) {
        break missingId;
      }

      id = R.id.tv_pop_deposit_adjust_after_title;
      TextView tvPopDepositAdjustAfterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDepositAdjustAfterTitle == null) {
        break missingId;
      }

      id = R.id.tv_pop_deposit_adjust_avail;
      TextView tvPopDepositAdjustAvail = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDepositAdjustAvail == null) {
        break missingId;
      }

      id = R.id.tv_pop_deposit_adjust_current_leverage;
      TextView tvPopDepositAdjustCurrentLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDepositAdjustCurrentLeverage == null) {
        break missingId;
      }

      id = R.id.tv_pop_deposit_adjust_current_margin;
      TextView tvPopDepositAdjustCurrentMargin = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDepositAdjustCurrentMargin == null) {
        break missingId;
      }

      id = R.id.tv_pop_deposit_adjust_current_title;
      TextView tvPopDepositAdjustCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopDepositAdjustCurrentTitle == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed. The cast then throws ClassCastException if
      // the view passed to bind is not a ConstraintLayout.
      return new LayoutCAddMarginBinding((ConstraintLayout) rootView, btnPopDepositAdjust,
          civPopDepositAdjustAmount, clAfter, clCurrent, clGrid, tvAddOrSubMaxTitle,
          tvAfterForceClosePrice, tvCurrentForceClosePrice, tvPopDepositAdjustAfterLeverage,
          tvPopDepositAdjustAfterMargin, tvPopDepositAdjustAfterTitle, tvPopDepositAdjustAvail,
          tvPopDepositAdjustCurrentLeverage, tvPopDepositAdjustCurrentMargin,
          tvPopDepositAdjustCurrentTitle);
    }
    // Converts the numeric id to its full name in the form package:id/entry. For example, a
    // missing tv_pop_deposit_adjust_avail yields "Missing required view with ID:
    // pkg:id/tv_pop_deposit_adjust_avail".
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the layout and this binding disagree. It is not caused by a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
