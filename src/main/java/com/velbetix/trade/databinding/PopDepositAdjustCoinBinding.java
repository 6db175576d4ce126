/*
 * Holds typed references to the eleven required child views of the pop_deposit_adjust_coin layout
 * and to its ConstraintLayout root, so callers reach them without their own lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds every child by id, passes
 * them all to the private constructor, or throws naming the first id it could not find. Every
 * field is final and set once in that constructor, so a binding stays tied to the views it was
 * built with.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.view.DividerView;
import com.velbetix.trade.R;

public final class PopDepositAdjustCoinBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached only through getRoot, which returns it as
   * a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView labDialogTitle;

  @NonNull
  public final RadioButton rbPopDepositAdjustAdd;

  @NonNull
  public final RadioButton rbPopDepositAdjustSub;

  /**
   * The group is looked up by its own id, separately from the two buttons above, and is just as
   * required as they are.
   */
  @NonNull
  public final RadioGroup rgPopDepositAdjust;

  @NonNull
  public final TextView tvLever;

  @NonNull
  public final TextView tvMarginMode;

  @NonNull
  public final TextView tvPair;

  @NonNull
  public final TextView tvPairType;

  @NonNull
  public final TextView tvTradeSide;

  private PopDepositAdjustCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerView divider, @NonNull ImageView ivDismiss,
      @NonNull TextView labDialogTitle, @NonNull RadioButton rbPopDepositAdjustAdd,
      @NonNull RadioButton rbPopDepositAdjustSub, @NonNull RadioGroup rgPopDepositAdjust,
      @NonNull TextView tvLever, @NonNull TextView tvMarginMode, @NonNull TextView tvPair,
      @NonNull TextView tvPairType, @NonNull TextView tvTradeSide) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivDismiss = ivDismiss;
    this.labDialogTitle = labDialogTitle;
    this.rbPopDepositAdjustAdd = rbPopDepositAdjustAdd;
    this.rbPopDepositAdjustSub = rbPopDepositAdjustSub;
    this.rgPopDepositAdjust = rgPopDepositAdjust;
    this.tvLever = tvLever;
    this.tvMarginMode = tvMarginMode;
    this.tvPair = tvPair;
    this.tvPairType = tvPairType;
    this.tvTradeSide = tvTradeSide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopDepositAdjustCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopDepositAdjustCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for parent's type, while attachToRoot
    // false keeps the returned view the layout's own root; with true the inflater would return
    // parent instead, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.pop_deposit_adjust_coin, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopDepositAdjustCoinBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // id always holds the last id tried, so after a break it names the view that was missing.
    // Lookups run in field-name order, so when several views are missing only the first in that
    // order is reported. Example: if tv_lever is absent, the six lookups before it succeed, id is
    // R.id.tv_lever, and the message ends with that id's resource name.
    missingId: {
      id = R.id.divider;
      // findChildViewById searches only the views beneath rootView, never rootView itself. It
      // casts a match to the declared type, so a view of another class at this id throws
      // ClassCastException here rather than breaking out.
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.lab_dialog_title;
      TextView labDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (labDialogTitle == null) {
        break missingId;
      }

      id = R.id.rb_pop_deposit_adjust_add;
      RadioButton rbPopDepositAdjustAdd = ViewBindings.findChildViewById(rootView, id);
      if (rbPopDepositAdjustAdd == null) {
        break missingId;
      }

      id = R.id.rb_pop_deposit_adjust_sub;
      RadioButton rbPopDepositAdjustSub = ViewBindings.findChildViewById(rootView, id);
      if (rbPopDepositAdjustSub == null) {
        break missingId;
      }

      id = R.id.rg_pop_deposit_adjust;
      RadioGroup rgPopDepositAdjust = ViewBindings.findChildViewById(rootView, id);
      if (rgPopDepositAdjust == null) {
        break missingId;
      }

      id = R.id.tv_lever;
      TextView tvLever = ViewBindings.findChildViewById(rootView, id);
      if (tvLever == null) {
        break missingId;
      }

      id = R.id.tv_margin_mode;
      TextView tvMarginMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginMode == null) {
        break missingId;
      }

      id = R.id.tv_pair;
      TextView tvPair = ViewBindings.findChildViewById(rootView, id);
      if (tvPair == null) {
        break missingId;
      }

      id = R.id.tv_pair_type;
      TextView tvPairType = ViewBindings.findChildViewById(rootView, id);
      if (tvPairType == null) {
        break missingId;
      }

      id = R.id.tv_trade_side;
      TextView tvTradeSide = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeSide == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast also requires the layout's
      // root to be a ConstraintLayout.
      return new PopDepositAdjustCoinBinding((ConstraintLayout) rootView, divider, ivDismiss,
          labDialogTitle, rbPopDepositAdjustAdd, rbPopDepositAdjustSub, rgPopDepositAdjust,
          tvLever, tvMarginMode, tvPair, tvPairType, tvTradeSide);
    }
    // getResourceName turns the numeric id back into a readable package:type/entry name, and
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
