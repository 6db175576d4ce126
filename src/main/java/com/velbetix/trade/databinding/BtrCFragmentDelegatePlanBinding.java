/*
 * Binds the btr_c_fragment_delegate_plan layout to ten typed public fields under a private
 * LinearLayout root. The inputs are three DigitEditText fields for the touch-off price, price and
 * number, with text views, a check box and inner LinearLayouts around them. Both inflate overloads
 * inflate the layout without attaching, optionally add it to the given parent, and then delegate
 * to bind. bind checks each id in turn and builds the holder only when none is missing; otherwise
 * it throws and names the first missing id.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.DigitEditText;
import com.velbetix.trade.R;

public final class BtrCFragmentDelegatePlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cTvPriceMarket;

  @NonNull
  public final AppCompatCheckBox cbBbo;

  /**
   * Lives inside the ll_touch_off layout by name only; bind finds it by its own id, not through
   * that container.
   */
  @NonNull
  public final DigitEditText editLlTouchOffPrice;

  @NonNull
  public final DigitEditText editNum;

  @NonNull
  public final DigitEditText editPrice;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llTouchOff;

  @NonNull
  public final LinearLayout tradeInputRootView;

  @NonNull
  public final TextView tvLabUnit;

  @NonNull
  public final TextView tvPriceUnit;

  private BtrCFragmentDelegatePlanBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cTvPriceMarket, @NonNull AppCompatCheckBox cbBbo,
      @NonNull DigitEditText editLlTouchOffPrice, @NonNull DigitEditText editNum,
      @NonNull DigitEditText editPrice, @NonNull LinearLayout llNum,
      @NonNull LinearLayout llTouchOff, @NonNull LinearLayout tradeInputRootView,
      @NonNull TextView tvLabUnit, @NonNull TextView tvPriceUnit) {
    this.rootView = rootView;
    this.cTvPriceMarket = cTvPriceMarket;
    this.cbBbo = cbBbo;
    this.editLlTouchOffPrice = editLlTouchOffPrice;
    this.editNum = editNum;
    this.editPrice = editPrice;
    this.llNum = llNum;
    this.llTouchOff = llTouchOff;
    this.tradeInputRootView = tradeInputRootView;
    this.tvLabUnit = tvLabUnit;
    this.tvPriceUnit = tvPriceUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrCFragmentDelegatePlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent, so the caller attaches getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrCFragmentDelegatePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params but defers attaching until the explicit
    // addView below.
    View root = inflater.inflate(R.layout.btr_c_fragment_delegate_plan, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrCFragmentDelegatePlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    // Breaking out of this block skips the constructor and falls through to the error path, with
    // id still set to the failed lookup.
    missingId: {
      id = R.id.c_tv_price_market;
      TextView cTvPriceMarket = ViewBindings.findChildViewById(rootView, id);
      if (cTvPriceMarket == null) {
        break missingId;
      }

      id = R.id.cb_bbo;
      AppCompatCheckBox cbBbo = ViewBindings.findChildViewById(rootView, id);
      if (cbBbo == null) {
        break missingId;
      }

      // A view with this id but not of type DigitEditText throws a ClassCastException at this
      // assignment instead of being reported as missing.
      id = R.id.edit_ll_touch_off_price;
      DigitEditText editLlTouchOffPrice = ViewBindings.findChildViewById(rootView, id);
      if (editLlTouchOffPrice == null) {
        break missingId;
      }

      id = R.id.edit_num;
      DigitEditText editNum = ViewBindings.findChildViewById(rootView, id);
      if (editNum == null) {
        break missingId;
      }

      id = R.id.edit_price;
      DigitEditText editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_touch_off;
      LinearLayout llTouchOff = ViewBindings.findChildViewById(rootView, id);
      if (llTouchOff == null) {
        break missingId;
      }

      // This must be a nested LinearLayout with its own id, separate from the root that getRoot
      // returns.
      id = R.id.trade_input_root_view;
      LinearLayout tradeInputRootView = ViewBindings.findChildViewById(rootView, id);
      if (tradeInputRootView == null) {
        break missingId;
      }

      id = R.id.tv_lab_unit;
      TextView tvLabUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLabUnit == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, so a tree with another root type fails after
      // all ten lookups pass.
      return new BtrCFragmentDelegatePlanBinding((LinearLayout) rootView, cTvPriceMarket, cbBbo,
          editLlTouchOffPrice, editNum, editPrice, llNum, llTouchOff, tradeInputRootView, tvLabUnit,
          tvPriceUnit);
    }
    // The error names the first id in lookup order that was not found, because the id variable is
    // updated before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
