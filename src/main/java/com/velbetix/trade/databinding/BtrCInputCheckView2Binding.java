/*
 * Binds the views of the btr_c_input_check_view2 layout to typed fields. Here, inflation always
 * attaches the layout into a required parent container, and bind then searches that parent for the
 * five required views. Unlike a binding whose root comes from the layout, getRoot returns whatever
 * view was passed to bind. When bind is reached through inflate, that view is the caller's
 * container. A missing id ends bind with a NullPointerException naming the resource.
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

public final class BtrCInputCheckView2Binding implements ViewBinding {
  /**
   * Kept as a plain View with no cast; when created through inflate this is the caller's parent,
   * not a view from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView cTvPriceMarket;

  @NonNull
  public final AppCompatCheckBox cbBbo;

  @NonNull
  public final DigitEditText editPrice;

  @NonNull
  public final LinearLayout tradeInputRootView;

  @NonNull
  public final TextView tvPriceUnit;

  private BtrCInputCheckView2Binding(@NonNull View rootView, @NonNull TextView cTvPriceMarket,
      @NonNull AppCompatCheckBox cbBbo, @NonNull DigitEditText editPrice,
      @NonNull LinearLayout tradeInputRootView, @NonNull TextView tvPriceUnit) {
    this.rootView = rootView;
    this.cTvPriceMarket = cTvPriceMarket;
    this.cbBbo = cbBbo;
    this.editPrice = editPrice;
    this.tradeInputRootView = tradeInputRootView;
    this.tvPriceUnit = tvPriceUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrCInputCheckView2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check fails early with a clear
    // message instead of failing later inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views are added
    // straight into parent. The returned view is ignored because the lookups below go through
    // parent.
    inflater.inflate(R.layout.btr_c_input_check_view2, parent);
    // Lookups therefore run over parent's children, which include the views just added.
    return bind(parent);
  }

  @NonNull
  public static BtrCInputCheckView2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Same first-missing-wins scheme as the lookups below: id holds the failing id when the block
    // is left by a break.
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

      // rootView is stored as given, so getRoot hands back the container that was searched.
      return new BtrCInputCheckView2Binding(rootView, cTvPriceMarket, cbBbo, editPrice,
          tradeInputRootView, tvPriceUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
