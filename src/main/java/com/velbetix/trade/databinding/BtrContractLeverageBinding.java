/*
 * Wraps the btr_contract_leverage layout so callers reach its root ConstraintLayout and 33
 * ID-tagged child views through typed fields, with no findViewById calls of their own. An instance
 * comes either from inflate, which inflates the layout, may attach it and then delegates to bind,
 * or from bind on a root that is already inflated. bind looks up each child by ID in a fixed order
 * and either passes all of them to the private constructor or throws naming the first ID it could
 * not find. Every field is final and set once in that constructor, so the binding holds no state
 * beyond these view references.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;
import com.velbetix.trade.widget.ContractSeekBar;

public final class BtrContractLeverageBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; its type is fixed by the cast in bind, so the
   * layout's root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPopContractMarginBottom;

  @NonNull
  public final FrameLayout flMinus;

  @NonNull
  public final FrameLayout flPlus;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RadioButton radioBtnLeft;

  @NonNull
  public final RadioButton radioBtnRight;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioGroup radioGroupPosition;

  @NonNull
  public final RadioButton radioPositionLeft;

  @NonNull
  public final RadioButton radioPositionRight;

  @NonNull
  public final LinearLayout rlPopContractMarginMultiple;

  /**
   * Typed as the project's ContractSeekBar, so bind succeeds only when the view with this ID in
   * the layout is that class or a subclass; any other view type fails with a ClassCastException
   * when the lookup result is assigned.
   */
  @NonNull
  public final ContractSeekBar seekPopContractMargin;

  /**
   * Declared as an ImageView despite its name, so the view with ID
   * space_pop_contract_margin_center must be an ImageView, while the left and right entries beside
   * it must be Space views.
   */
  @NonNull
  public final ImageView spacePopContractMarginCenter;

  @NonNull
  public final Space spacePopContractMarginLeft;

  @NonNull
  public final Space spacePopContractMarginRight;

  @NonNull
  public final TextView tvContractMarginOkBtn;

  @NonNull
  public final TextView tvHighLeverageNotify;

  @NonNull
  public final TextView tvHoldMax;

  @NonNull
  public final TextView tvLabCurr;

  @NonNull
  public final TextView tvMaxOpenTitle;

  @NonNull
  public final TextView tvPopContractMarginAdjustDeposit;

  @NonNull
  public final TextView tvPopContractMarginAdjustDepositUnit;

  @NonNull
  public final TextView tvPopContractMarginAdjustMultiple;

  @NonNull
  public final TextView tvPopContractMarginCurrentDeposit;

  @NonNull
  public final TextView tvPopContractMarginCurrentDepositUnit;

  @NonNull
  public final TextView tvPopContractMarginCurrentMultiple;

  @NonNull
  public final TextView tvPopContractMarginMultiple;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvWhatFixedCross;

  /**
   * Plain View type, so any widget carrying this ID satisfies bind; callers get no widget-specific
   * methods here without their own cast.
   */
  @NonNull
  public final View vPopContractMarginAdjustBg;

  @NonNull
  public final View vPopContractMarginCurrentBg;

  /**
   * Bound from the resource ID R.id.view and typed as plain View, so the field name matches the
   * ID, not a role.
   */
  @NonNull
  public final View view;

  private BtrContractLeverageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPopContractMarginBottom, @NonNull FrameLayout flMinus,
      @NonNull FrameLayout flPlus, @NonNull ImageView ivDismiss, @NonNull LinearLayout llGroup,
      @NonNull RadioButton radioBtnLeft, @NonNull RadioButton radioBtnRight,
      @NonNull RadioGroup radioGroup, @NonNull RadioGroup radioGroupPosition,
      @NonNull RadioButton radioPositionLeft, @NonNull RadioButton radioPositionRight,
      @NonNull LinearLayout rlPopContractMarginMultiple,
      @NonNull ContractSeekBar seekPopContractMargin,
      @NonNull ImageView spacePopContractMarginCenter, @NonNull Space spacePopContractMarginLeft,
      @NonNull Space spacePopContractMarginRight, @NonNull TextView tvContractMarginOkBtn,
      @NonNull TextView tvHighLeverageNotify, @NonNull TextView tvHoldMax,
      @NonNull TextView tvLabCurr, @NonNull TextView tvMaxOpenTitle,
      @NonNull TextView tvPopContractMarginAdjustDeposit,
      @NonNull TextView tvPopContractMarginAdjustDepositUnit,
      @NonNull TextView tvPopContractMarginAdjustMultiple,
      @NonNull TextView tvPopContractMarginCurrentDeposit,
      @NonNull TextView tvPopContractMarginCurrentDepositUnit,
      @NonNull TextView tvPopContractMarginCurrentMultiple,
      @NonNull TextView tvPopContractMarginMultiple, @NonNull TextView tvTitle1,
      @NonNull TextView tvWhatFixedCross, @NonNull View vPopContractMarginAdjustBg,
      @NonNull View vPopContractMarginCurrentBg, @NonNull View view) {
    // Straight field copies with no checks; the order of these assignments has no effect.
    this.rootView = rootView;
    this.clPopContractMarginBottom = clPopContractMarginBottom;
    this.flMinus = flMinus;
    this.flPlus = flPlus;
    this.ivDismiss = ivDismiss;
    this.llGroup = llGroup;
    this.radioBtnLeft = radioBtnLeft;
    this.radioBtnRight = radioBtnRight;
    this.radioGroup = radioGroup;
    this.radioGroupPosition = radioGroupPosition;
    this.radioPositionLeft = radioPositionLeft;
    this.radioPositionRight = radioPositionRight;
    this.rlPopContractMarginMultiple = rlPopContractMarginMultiple;
    this.seekPopContractMargin = seekPopContractMargin;
    this.spacePopContractMarginCenter = spacePopContractMarginCenter;
    this.spacePopContractMarginLeft = spacePopContractMarginLeft;
    this.spacePopContractMarginRight = spacePopContractMarginRight;
    this.tvContractMarginOkBtn = tvContractMarginOkBtn;
    this.tvHighLeverageNotify = tvHighLeverageNotify;
    this.tvHoldMax = tvHoldMax;
    this.tvLabCurr = tvLabCurr;
    this.tvMaxOpenTitle = tvMaxOpenTitle;
    this.tvPopContractMarginAdjustDeposit = tvPopContractMarginAdjustDeposit;
    this.tvPopContractMarginAdjustDepositUnit = tvPopContractMarginAdjustDepositUnit;
    this.tvPopContractMarginAdjustMultiple = tvPopContractMarginAdjustMultiple;
    this.tvPopContractMarginCurrentDeposit = tvPopContractMarginCurrentDeposit;
    this.tvPopContractMarginCurrentDepositUnit = tvPopContractMarginCurrentDepositUnit;
    this.tvPopContractMarginCurrentMultiple = tvPopContractMarginCurrentMultiple;
    this.tvPopContractMarginMultiple = tvPopContractMarginMultiple;
    this.tvTitle1 = tvTitle1;
    this.tvWhatFixedCross = tvWhatFixedCross;
    this.vPopContractMarginAdjustBg = vPopContractMarginAdjustBg;
    this.vPopContractMarginCurrentBg = vPopContractMarginCurrentBg;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call; this is the view a caller places on screen,
    // and all the other fields are its descendants.
    return rootView;
  }

  @NonNull
  public static BtrContractLeverageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater has no parent to build layout params from, so the
    // root's layout_ attributes are not applied and the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrContractLeverageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, which is what bind needs; the parent, when given, is still used to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.btr_contract_leverage, parent, false);
    // Attaching is done by hand after inflation; a caller that passes true must also pass a
    // non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout missing any required ID fails here before the
    // caller gets a binding.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout whose subtree holds all 33 IDs looked up below with
   * matching view types; it either returns a complete binding or throws, never returning null or a
   * partial one.
   */
  @NonNull
  public static BtrContractLeverageBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by resource name.
    int id;
    // The labelled block gives a single exit for every failed lookup: break skips the return and
    // falls through to the throw after the block, so that code runs only when some view is
    // missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the first one in this order is reported.
      id = R.id.cl_pop_contract_margin_bottom;
      // findChildViewById is generic, so the cast to ConstraintLayout happens on assignment; a
      // view with this ID but a different type throws ClassCastException here rather than the
      // missing-view error.
      ConstraintLayout clPopContractMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (clPopContractMarginBottom == null) {
        break missingId;
      }

      id = R.id.fl_minus;
      FrameLayout flMinus = ViewBindings.findChildViewById(rootView, id);
      if (flMinus == null) {
        break missingId;
      }

      id = R.id.fl_plus;
      FrameLayout flPlus = ViewBindings.findChildViewById(rootView, id);
      if (flPlus == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.radio_btn_left;
      RadioButton radioBtnLeft = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnLeft == null) {
        break missingId;
      }

      id = R.id.radio_btn_right;
      RadioButton radioBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnRight == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_group_position;
      RadioGroup radioGroupPosition = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPosition == null) {
        break missingId;
      }

      id = R.id.radio_position_left;
      RadioButton radioPositionLeft = ViewBindings.findChildViewById(rootView, id);
      if (radioPositionLeft == null) {
        break missingId;
      }

      id = R.id.radio_position_right;
      RadioButton radioPositionRight = ViewBindings.findChildViewById(rootView, id);
      if (radioPositionRight == null) {
        break missingId;
      }

      id = R.id.rl_pop_contract_margin_multiple;
      LinearLayout rlPopContractMarginMultiple = ViewBindings.findChildViewById(rootView, id);
      if (rlPopContractMarginMultiple == null) {
        break missingId;
      }

      id = R.id.seek_pop_contract_margin;
      // Same lookup-then-check pattern, with the extra condition that the found view must be a
      // ContractSeekBar.
      ContractSeekBar seekPopContractMargin = ViewBindings.findChildViewById(rootView, id);
      if (seekPopContractMargin == null) {
        break missingId;
      }

      id = R.id.space_pop_contract_margin_center;
      // The found view must be an ImageView to be assigned here, even though the neighbouring IDs
      // of the same family resolve to Space.
      ImageView spacePopContractMarginCenter = ViewBindings.findChildViewById(rootView, id);
      if (spacePopContractMarginCenter == null) {
        break missingId;
      }

      id = R.id.space_pop_contract_margin_left;
      Space spacePopContractMarginLeft = ViewBindings.findChildViewById(rootView, id);
      if (spacePopContractMarginLeft == null) {
        break missingId;
      }

      id = R.id.space_pop_contract_margin_right;
      Space spacePopContractMarginRight = ViewBindings.findChildViewById(rootView, id);
      if (spacePopContractMarginRight == null) {
        break missingId;
      }

      id = R.id.tv_contract_margin_ok_btn;
      TextView tvContractMarginOkBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvContractMarginOkBtn == null) {
        break missingId;
      }

      id = R.id.tv_high_leverage_notify;
      TextView tvHighLeverageNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvHighLeverageNotify == null) {
        break missingId;
      }

      id = R.id.tv_hold_max;
      TextView tvHoldMax = ViewBindings.findChildViewById(rootView, id);
      if (tvHoldMax == null) {
        break missingId;
      }

      id = R.id.tv_lab_curr;
      TextView tvLabCurr = ViewBindings.findChildViewById(rootView, id);
      if (tvLabCurr == null) {
        break missingId;
      }

      id = R.id.tv_max_open_title;
      TextView tvMaxOpenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxOpenTitle == null) {
        break missingId;
      }

      id = R.id.tv_pop_contract_margin_adjust_deposit;
      TextView tvPopContractMarginAdjustDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvPopContractMarginAdjustDeposit == null) {
        break missingId;
      }

      id = R.id.tv_pop_contract_margin_adjust_deposit_unit;
      TextView tvPopContractMarginAdjustDepositUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPopContractMarginAdjustDepositUnit == null) {
        break missingId;
      }

      id = R.id.tv_pop_contract_margin_adjust_multiple;
      TextView tvPopContractMarginAdjustMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvPopContractMarginAdjustMultiple == null) {
        break missingId;
      }

      id = R.id.tv_pop_contract_margin_current_deposit;
      TextView tvPopContractMarginCurrentDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvPopContractMarginCurrentDeposit == null) {
        break missingId;
      }

      id = R.id.tv_pop_contract_margin_current_deposit_unit;
      TextView tvPopContractMarginCurrentDepositUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPopContractMarginCurrentDepositUnit == null) {
        break missingId;
      }

      id = R.id.tv_pop_contract_margin_current_multiple;
      TextView tvPopContractMarginCurrentMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvPopContractMarginCurrentMultiple == null) {
        break missingId;
      }

      id = R.id.tv_pop_contract_margin_multiple;
      TextView tvPopContractMarginMultiple = ViewBindings.findChildViewById(rootView, id);
      if (tvPopContractMarginMultiple == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_what_fixed_cross;
      TextView tvWhatFixedCross = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatFixedCross == null) {
        break missingId;
      }

      id = R.id.v_pop_contract_margin_adjust_bg;
      View vPopContractMarginAdjustBg = ViewBindings.findChildViewById(rootView, id);
      if (vPopContractMarginAdjustBg == null) {
        break missingId;
      }

      id = R.id.v_pop_contract_margin_current_bg;
      View vPopContractMarginCurrentBg = ViewBindings.findChildViewById(rootView, id);
      if (vPopContractMarginCurrentBg == null) {
        break missingId;
      }

      id = R.id.view;
      // Last of the 33 lookups; reaching the return below means every required ID was found with
      // the expected type.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast only after all lookups succeed, so a missing child is reported before a
      // wrong root type; a non-ConstraintLayout root with every child present fails here with
      // ClassCastException.
      return new BtrContractLeverageBinding((ConstraintLayout) rootView, clPopContractMarginBottom,
          flMinus, flPlus, ivDismiss, llGroup, radioBtnLeft, radioBtnRight, radioGroup,
          radioGroupPosition, radioPositionLeft, radioPositionRight, rlPopContractMarginMultiple,
          seekPopContractMargin, spacePopContractMarginCenter, spacePopContractMarginLeft,
          spacePopContractMarginRight, tvContractMarginOkBtn, tvHighLeverageNotify, tvHoldMax,
          tvLabCurr, tvMaxOpenTitle, tvPopContractMarginAdjustDeposit,
          tvPopContractMarginAdjustDepositUnit, tvPopContractMarginAdjustMultiple,
          tvPopContractMarginCurrentDeposit, tvPopContractMarginCurrentDepositUnit,
          tvPopContractMarginCurrentMultiple, tvPopContractMarginMultiple, tvTitle1,
          tvWhatFixedCross, vPopContractMarginAdjustBg, vPopContractMarginCurrentBg, view);
    }
    // id still holds the value set just before the failed lookup, so it names the missing view;
    // for example, if fl_plus is absent, the break fires with id = R.id.fl_plus and
    // getResourceName yields the package-qualified name ending in id/fl_plus.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name is thrown instead of returning null, which
    // keeps the @NonNull contract on bind and both inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
