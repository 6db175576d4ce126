/*
 * Ties the views of the btr_c_fragment_delegate_trace layout to typed final fields so callers can
 * use them without looking up ids. Both inflate overloads end in bind, which looks up each
 * required child by id under the given root and builds the binding only if every lookup succeeds.
 * The first id that is not found stops the lookups, and bind throws a NullPointerException naming
 * that id's resource. The bound root is cast to LinearLayout, so the layout's outermost view must
 * be one. The instance is immutable after construction.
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

public final class BtrCFragmentDelegateTraceBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the inflated layout's own outermost view, while
   * tradeInputRootView is a separate child found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbBbo;

  @NonNull
  public final DigitEditText editNum;

  @NonNull
  public final DigitEditText editPrice;

  @NonNull
  public final DigitEditText editRate;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout tradeInputRootView;

  @NonNull
  public final TextView tvLabRate2;

  @NonNull
  public final TextView tvLabRate5;

  @NonNull
  public final TextView tvLabUnit;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvTypeTrigger;

  private BtrCFragmentDelegateTraceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox cbBbo, @NonNull DigitEditText editNum,
      @NonNull DigitEditText editPrice, @NonNull DigitEditText editRate,
      @NonNull LinearLayout llNum, @NonNull LinearLayout llRate,
      @NonNull LinearLayout tradeInputRootView, @NonNull TextView tvLabRate2,
      @NonNull TextView tvLabRate5, @NonNull TextView tvLabUnit, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvTypeTrigger) {
    this.rootView = rootView;
    this.cbBbo = cbBbo;
    this.editNum = editNum;
    this.editPrice = editPrice;
    this.editRate = editRate;
    this.llNum = llNum;
    this.llRate = llRate;
    this.tradeInputRootView = tradeInputRootView;
    this.tvLabRate2 = tvLabRate2;
    this.tvLabRate5 = tvLabRate5;
    this.tvLabUnit = tvLabUnit;
    this.tvPriceUnit = tvPriceUnit;
    this.tvTypeTrigger = tvTypeTrigger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrCFragmentDelegateTraceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrCFragmentDelegateTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so parent only supplies LayoutParams here; attaching is done
    // separately below so that the method can still return the inflated root rather than the
    // parent.
    View root = inflater.inflate(R.layout.btr_c_fragment_delegate_trace, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrCFragmentDelegateTraceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the id about to be searched, so a break leaves it holding
    // the id that failed; e.g. if edit_price is absent, cb_bbo and edit_num are found and the
    // error names edit_price, and later ids are never checked.
    missingId: {
      id = R.id.cb_bbo;
      AppCompatCheckBox cbBbo = ViewBindings.findChildViewById(rootView, id);
      if (cbBbo == null) {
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

      id = R.id.edit_rate;
      DigitEditText editRate = ViewBindings.findChildViewById(rootView, id);
      if (editRate == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_rate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.trade_input_root_view;
      LinearLayout tradeInputRootView = ViewBindings.findChildViewById(rootView, id);
      if (tradeInputRootView == null) {
        break missingId;
      }

      id = R.id.tv_lab_rate_2;
      TextView tvLabRate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabRate2 == null) {
        break missingId;
      }

      id = R.id.tv_lab_rate_5;
      TextView tvLabRate5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabRate5 == null) {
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

      id = R.id.tv_type_trigger;
      TextView tvTypeTrigger = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTrigger == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // bound root is not a LinearLayout.
      return new BtrCFragmentDelegateTraceBinding((LinearLayout) rootView, cbBbo, editNum,
          editPrice, editRate, llNum, llRate, tradeInputRootView, tvLabRate2, tvLabRate5,
          tvLabUnit, tvPriceUnit, tvTypeTrigger);
    }
    // getResourceName turns the numeric id into its "package:id/name" form, so the message names
    // the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
