/*
 * Holds typed references to every view in R.layout.btr_activity_modify_future_order: DigitEditText
 * inputs, PairTextView displays, a CheckBox, an ImageView, two LinearLayout containers, a TextView
 * pair and an EnableAlphaButton. inflate builds the layout and hands it to bind. bind looks up
 * each of the seventeen children by ID in a fixed order, then either returns an instance with all
 * of them or throws naming the first one absent. All fields are final and are assigned once in the
 * private constructor.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.DigitEditText;
import com.velbetix.lib.common.view.PairTextView;
import com.velbetix.lib.widget.EnableAlphaButton;
import com.velbetix.trade.R;

public final class BtrActivityModifyFutureOrderBinding implements ViewBinding {
  /**
   * The LinearLayout root of the inflated layout, returned by getRoot. No other field in this
   * binding refers to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLimitTip;

  @NonNull
  public final PairTextView markPriceView;

  /**
   * Mind the type: marketPriceView is a CheckBox, while markPriceView above is a PairTextView, so
   * two similar names bind different kinds of view.
   */
  @NonNull
  public final CheckBox marketPriceView;

  @NonNull
  public final EnableAlphaButton modifyButton;

  @NonNull
  public final DigitEditText orderAmountView;

  @NonNull
  public final PairTextView orderNameView;

  @NonNull
  public final DigitEditText orderPriceView;

  @NonNull
  public final PairTextView orderSideView;

  @NonNull
  public final TextView orderUnitView;

  @NonNull
  public final TextView priceTypeView;

  @NonNull
  public final DigitEditText slLimitView;

  @NonNull
  public final DigitEditText slTriggerView;

  @NonNull
  public final DigitEditText spLimitView;

  @NonNull
  public final DigitEditText spTriggerView;

  @NonNull
  public final LinearLayout stopLayout;

  @NonNull
  public final LinearLayout stopLimitView;

  @NonNull
  public final PairTextView tickerPriceView;

  private BtrActivityModifyFutureOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLimitTip, @NonNull PairTextView markPriceView,
      @NonNull CheckBox marketPriceView, @NonNull EnableAlphaButton modifyButton,
      @NonNull DigitEditText orderAmountView, @NonNull PairTextView orderNameView,
      @NonNull DigitEditText orderPriceView, @NonNull PairTextView orderSideView,
      @NonNull TextView orderUnitView, @NonNull TextView priceTypeView,
      @NonNull DigitEditText slLimitView, @NonNull DigitEditText slTriggerView,
      @NonNull DigitEditText spLimitView, @NonNull DigitEditText spTriggerView,
      @NonNull LinearLayout stopLayout, @NonNull LinearLayout stopLimitView,
      @NonNull PairTextView tickerPriceView) {
    this.rootView = rootView;
    this.ivLimitTip = ivLimitTip;
    this.markPriceView = markPriceView;
    this.marketPriceView = marketPriceView;
    this.modifyButton = modifyButton;
    this.orderAmountView = orderAmountView;
    this.orderNameView = orderNameView;
    this.orderPriceView = orderPriceView;
    this.orderSideView = orderSideView;
    this.orderUnitView = orderUnitView;
    this.priceTypeView = priceTypeView;
    this.slLimitView = slLimitView;
    this.slTriggerView = slTriggerView;
    this.spLimitView = spLimitView;
    this.spTriggerView = spTriggerView;
    this.stopLayout = stopLayout;
    this.stopLimitView = stopLimitView;
    this.tickerPriceView = tickerPriceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrActivityModifyFutureOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrActivityModifyFutureOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the new root itself rather than parent, while
    // parent still supplies the type of layout params.
    View root = inflater.inflate(R.layout.btr_activity_modify_future_order, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrActivityModifyFutureOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing ID is reported.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest
      // one, for example iv_limit_tip before any of the stop fields.
      id = R.id.iv_limit_tip;
      ImageView ivLimitTip = ViewBindings.findChildViewById(rootView, id);
      if (ivLimitTip == null) {
        break missingId;
      }

      id = R.id.markPriceView;
      PairTextView markPriceView = ViewBindings.findChildViewById(rootView, id);
      if (markPriceView == null) {
        break missingId;
      }

      id = R.id.marketPriceView;
      // Assigning to CheckBox casts the found view, so a view of another class under
      // marketPriceView throws ClassCastException rather than reporting a missing ID.
      CheckBox marketPriceView = ViewBindings.findChildViewById(rootView, id);
      if (marketPriceView == null) {
        break missingId;
      }

      id = R.id.modifyButton;
      EnableAlphaButton modifyButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyButton == null) {
        break missingId;
      }

      id = R.id.orderAmountView;
      DigitEditText orderAmountView = ViewBindings.findChildViewById(rootView, id);
      if (orderAmountView == null) {
        break missingId;
      }

      id = R.id.orderNameView;
      PairTextView orderNameView = ViewBindings.findChildViewById(rootView, id);
      if (orderNameView == null) {
        break missingId;
      }

      id = R.id.orderPriceView;
      DigitEditText orderPriceView = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceView == null) {
        break missingId;
      }

      id = R.id.orderSideView;
      PairTextView orderSideView = ViewBindings.findChildViewById(rootView, id);
      if (orderSideView == null) {
        break missingId;
      }

      id = R.id.orderUnitView;
      TextView orderUnitView = ViewBindings.findChildViewById(rootView, id);
      if (orderUnitView == null) {
        break missingId;
      }

      id = R.id.priceTypeView;
      TextView priceTypeView = ViewBindings.findChildViewById(rootView, id);
      if (priceTypeView == null) {
        break missingId;
      }

      id = R.id.slLimitView;
      DigitEditText slLimitView = ViewBindings.findChildViewById(rootView, id);
      if (slLimitView == null) {
        break missingId;
      }

      id = R.id.slTriggerView;
      DigitEditText slTriggerView = ViewBindings.findChildViewById(rootView, id);
      if (slTriggerView == null) {
        break missingId;
      }

      id = R.id.spLimitView;
      DigitEditText spLimitView = ViewBindings.findChildViewById(rootView, id);
      if (spLimitView == null) {
        break missingId;
      }

      id = R.id.spTriggerView;
      DigitEditText spTriggerView = ViewBindings.findChildViewById(rootView, id);
      if (spTriggerView == null) {
        break missingId;
      }

      // The stop containers are required like every other child, so a layout without them cannot
      // be bound by this class at all.
      id = R.id.stopLayout;
      LinearLayout stopLayout = ViewBindings.findChildViewById(rootView, id);
      if (stopLayout == null) {
        break missingId;
      }

      id = R.id.stopLimitView;
      LinearLayout stopLimitView = ViewBindings.findChildViewById(rootView, id);
      if (stopLimitView == null) {
        break missingId;
      }

      id = R.id.tickerPriceView;
      PairTextView tickerPriceView = ViewBindings.findChildViewById(rootView, id);
      if (tickerPriceView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup succeeds, so a wrong root
      // type raises ClassCastException only when all seventeen children were found.
      return new BtrActivityModifyFutureOrderBinding((LinearLayout) rootView, ivLimitTip,
          markPriceView, marketPriceView, modifyButton, orderAmountView, orderNameView,
          orderPriceView, orderSideView, orderUnitView, priceTypeView, slLimitView, slTriggerView,
          spLimitView, spTriggerView, stopLayout, stopLimitView, tickerPriceView);
    }
    // getResourceName gives the full name of the failing ID. For example, with orderAmountView
    // missing, the message ends in id/orderAmountView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
