/*
 * Binds the fifteen views of the fragment_close_out_view layout to typed fields: three
 * CalculatorInputWidget instances, a submit Button, a RadioGroup with two RadioButtons, a
 * LinearLayout and seven TextViews. inflate builds the view tree, can add it to a parent, and
 * passes the root to bind, which looks up each view by ID in a fixed order. bind either returns a
 * binding with every field set or throws a NullPointerException naming the first ID it could not
 * find. The constructor is private, so no other path creates an instance.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;
import com.velbetix.trade.widget.CalculatorInputWidget;

public final class FragmentCloseOutViewBinding implements ViewBinding {
  /**
   * bind casts the view it is given to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById returns its result already typed, so the layout must declare this ID on a
   * CalculatorInputWidget. Otherwise a ClassCastException occurs at the assignment in bind.
   */
  @NonNull
  public final CalculatorInputWidget amountCalculatorInputWidget;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CalculatorInputWidget leverCalculatorInputWidget;

  @NonNull
  public final LinearLayout llSelectCoin;

  @NonNull
  public final CalculatorInputWidget openCalculatorInputWidget;

  /**
   * bind finds rbLeft and rbRight from rootView by their own IDs, not through this group, so the
   * binding does not depend on where they sit in the tree.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbLeft;

  @NonNull
  public final RadioButton rbRight;

  @NonNull
  public final TextView tvActualStableRate;

  @NonNull
  public final TextView tvActualStartRate;

  @NonNull
  public final TextView tvCoinSymbol;

  @NonNull
  public final TextView tvForcePrice;

  @NonNull
  public final TextView tvForcePriceUnit;

  @NonNull
  public final TextView tvWarehouseValue;

  @NonNull
  public final TextView tvWarehouseValueUnit;

  /**
   * Private; bind calls it only after every one of the fifteen lookups has returned a view.
   */
  private FragmentCloseOutViewBinding(@NonNull LinearLayout rootView,
      @NonNull CalculatorInputWidget amountCalculatorInputWidget, @NonNull Button btnSubmit,
      @NonNull CalculatorInputWidget leverCalculatorInputWidget, @NonNull LinearLayout llSelectCoin,
      @NonNull CalculatorInputWidget openCalculatorInputWidget, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbLeft, @NonNull RadioButton rbRight,
      @NonNull TextView tvActualStableRate, @NonNull TextView tvActualStartRate,
      @NonNull TextView tvCoinSymbol, @NonNull TextView tvForcePrice,
      @NonNull TextView tvForcePriceUnit, @NonNull TextView tvWarehouseValue,
      @NonNull TextView tvWarehouseValueUnit) {
    this.rootView = rootView;
    this.amountCalculatorInputWidget = amountCalculatorInputWidget;
    this.btnSubmit = btnSubmit;
    this.leverCalculatorInputWidget = leverCalculatorInputWidget;
    this.llSelectCoin = llSelectCoin;
    this.openCalculatorInputWidget = openCalculatorInputWidget;
    this.radioGroup = radioGroup;
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
    this.tvActualStableRate = tvActualStableRate;
    this.tvActualStartRate = tvActualStartRate;
    this.tvCoinSymbol = tvCoinSymbol;
    this.tvForcePrice = tvForcePrice;
    this.tvForcePriceUnit = tvForcePriceUnit;
    this.tvWarehouseValue = tvWarehouseValue;
    this.tvWarehouseValueUnit = tvWarehouseValueUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCloseOutViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloseOutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and any attaching happens
    // below.
    View root = inflater.inflate(R.layout.fragment_close_out_view, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and search the views under rootView, not rootView itself; the
   * first null leaves the labelled block.
   */
  @NonNull
  public static FragmentCloseOutViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.amount_calculatorInputWidget;
      CalculatorInputWidget amountCalculatorInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (amountCalculatorInputWidget == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.lever_calculatorInputWidget;
      CalculatorInputWidget leverCalculatorInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (leverCalculatorInputWidget == null) {
        break missingId;
      }

      id = R.id.ll_select_coin;
      LinearLayout llSelectCoin = ViewBindings.findChildViewById(rootView, id);
      if (llSelectCoin == null) {
        break missingId;
      }

      id = R.id.open_calculatorInputWidget;
      CalculatorInputWidget openCalculatorInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (openCalculatorInputWidget == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      // Example: if every view through open_calculatorInputWidget is found but radio_group is
      // absent, id holds R.id.radio_group at the break. The nine later lookups are skipped, and
      // the exception names the radio_group resource.
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_left;
      RadioButton rbLeft = ViewBindings.findChildViewById(rootView, id);
      if (rbLeft == null) {
        break missingId;
      }

      id = R.id.rb_right;
      RadioButton rbRight = ViewBindings.findChildViewById(rootView, id);
      if (rbRight == null) {
        break missingId;
      }

      id = R.id.tv_actual_stable_rate;
      TextView tvActualStableRate = ViewBindings.findChildViewById(rootView, id);
      if (tvActualStableRate == null) {
        break missingId;
      }

      id = R.id.tv_actual_start_rate;
      TextView tvActualStartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvActualStartRate == null) {
        break missingId;
      }

      id = R.id.tv_coin_symbol;
      TextView tvCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSymbol == null) {
        break missingId;
      }

      id = R.id.tv_force_price;
      TextView tvForcePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvForcePrice == null) {
        break missingId;
      }

      id = R.id.tv_force_price_unit;
      TextView tvForcePriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvForcePriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_value;
      TextView tvWarehouseValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseValue == null) {
        break missingId;
      }

      id = R.id.tv_warehouse_value_unit;
      TextView tvWarehouseValueUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWarehouseValueUnit == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found; a root that is not a LinearLayout fails
      // this cast with ClassCastException.
      return new FragmentCloseOutViewBinding((LinearLayout) rootView,
          amountCalculatorInputWidget, btnSubmit, leverCalculatorInputWidget, llSelectCoin,
          openCalculatorInputWidget, radioGroup, rbLeft, rbRight, tvActualStableRate,
          tvActualStartRate, tvCoinSymbol, tvForcePrice, tvForcePriceUnit, tvWarehouseValue,
          tvWarehouseValueUnit);
    }
    // Converts the numeric ID to its package:type/entry resource name, so the message names the
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
