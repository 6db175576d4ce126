/*
 * Binds the children of the btr_c_pop_rate_input_check_view2 layout after it has been inflated
 * directly into a caller-supplied parent. inflate() adds the layout's views to that parent and
 * then calls bind() on the parent itself. As a result, the binding's root is the parent rather
 * than a view the layout creates.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.DigitEditText;
import com.velbetix.trade.R;

/**
 * Unlike a binding with its own root, getRoot() here returns whatever view was passed to bind(),
 * typed only as View.
 */
public final class BtrCPopRateInputCheckView2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cTvPriceMinus;

  @NonNull
  public final AppCompatCheckBox cbRate;

  @NonNull
  public final DigitEditText editPrice;

  @NonNull
  public final LinearLayout tradeInputRootView;

  @NonNull
  public final TextView tvPriceUnit;

  private BtrCPopRateInputCheckView2Binding(@NonNull View rootView,
      @NonNull TextView cTvPriceMinus, @NonNull AppCompatCheckBox cbRate,
      @NonNull DigitEditText editPrice, @NonNull LinearLayout tradeInputRootView,
      @NonNull TextView tvPriceUnit) {
    this.rootView = rootView;
    this.cTvPriceMinus = cTvPriceMinus;
    this.cbRate = cbRate;
    this.editPrice = editPrice;
    this.tradeInputRootView = tradeInputRootView;
    this.tvPriceUnit = tvPriceUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no overload without a parent and no attach flag, because the layout's views must always be
   * added into an existing parent.
   */
  @NonNull
  public static BtrCPopRateInputCheckView2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the message "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, so they become parent's children
    // immediately.
    inflater.inflate(R.layout.btr_c_pop_rate_input_check_view2, parent);
    // Binding the parent, not the inflate result, means each child id below must be found among
    // parent's descendants, including any views parent already held with the same ids.
    return bind(parent);
  }

  @NonNull
  public static BtrCPopRateInputCheckView2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.c_tv_price_minus;
      TextView cTvPriceMinus = ViewBindings.findChildViewById(rootView, id);
      if (cTvPriceMinus == null) {
        break missingId;
      }

      id = R.id.cb_rate;
      AppCompatCheckBox cbRate = ViewBindings.findChildViewById(rootView, id);
      if (cbRate == null) {
        break missingId;
      }

      id = R.id.edit_price;
      DigitEditText editPrice = ViewBindings.findChildViewById(rootView, id);
      if (editPrice == null) {
        break missingId;
      }

      id = R.id.trade_input_root_view;
      LinearLayout tradeInputRootView = ViewBindings.findChildViewById(rootView, id);
      if (tradeInputRootView == null) {
        break missingId;
      }

      id = R.id.tv_price_unit;
      TextView tvPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      return new BtrCPopRateInputCheckView2Binding(rootView, cTvPriceMinus, cbRate, editPrice,
          tradeInputRootView, tvPriceUnit);
    }
    // Converts the id of the first missing child into its resource name. For example, if
    // c_tv_price_minus and cb_rate are found but edit_price is not, the message names edit_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
