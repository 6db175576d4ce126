/*
 * Binds the fragment_targeted_equity_view layout to typed fields: four CalculatorInputWidget
 * inputs, a submit button, a coin-selection row, a radio group with two buttons, and six text
 * views. Callers obtain an instance through inflate or bind. The inflate methods only create the
 * view tree and defer to bind, which resolves every id under the root in a fixed order before
 * calling the private constructor. A layout missing any of the fifteen ids makes bind throw,
 * naming the first absent id, so a caller either gets a complete binding or none.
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

public final class FragmentTargetedEquityViewBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts it to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final CalculatorInputWidget profitCalculatorInputWidget;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Looked up from the root on its own, not through radioGroup, so this field does not depend on
   * the button being a direct child of the group.
   */
  @NonNull
  public final RadioButton rbLeft;

  @NonNull
  public final RadioButton rbRight;

  @NonNull
  public final TextView tvCoinSymbol;

  @NonNull
  public final TextView tvOccupyBond;

  @NonNull
  public final TextView tvOccupyBondUnit;

  @NonNull
  public final TextView tvProfitRate;

  @NonNull
  public final TextView tvTargetOutPrice;

  @NonNull
  public final TextView tvTargetOutPriceUnit;

  /**
   * Called only from bind with fifteen non-null views. The four CalculatorInputWidget parameters
   * and the six TextView parameters share types, so their order must match the call in bind
   * exactly or fields would silently point at the wrong views.
   */
  private FragmentTargetedEquityViewBinding(@NonNull LinearLayout rootView,
      @NonNull CalculatorInputWidget amountCalculatorInputWidget, @NonNull Button btnSubmit,
      @NonNull CalculatorInputWidget leverCalculatorInputWidget,
      @NonNull LinearLayout llSelectCoin,
      @NonNull CalculatorInputWidget openCalculatorInputWidget,
      @NonNull CalculatorInputWidget profitCalculatorInputWidget,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbLeft, @NonNull RadioButton rbRight,
      @NonNull TextView tvCoinSymbol, @NonNull TextView tvOccupyBond,
      @NonNull TextView tvOccupyBondUnit, @NonNull TextView tvProfitRate,
      @NonNull TextView tvTargetOutPrice, @NonNull TextView tvTargetOutPriceUnit) {
    this.rootView = rootView;
    this.amountCalculatorInputWidget = amountCalculatorInputWidget;
    this.btnSubmit = btnSubmit;
    this.leverCalculatorInputWidget = leverCalculatorInputWidget;
    this.llSelectCoin = llSelectCoin;
    this.openCalculatorInputWidget = openCalculatorInputWidget;
    this.profitCalculatorInputWidget = profitCalculatorInputWidget;
    this.radioGroup = radioGroup;
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
    this.tvCoinSymbol = tvCoinSymbol;
    this.tvOccupyBond = tvOccupyBond;
    this.tvOccupyBondUnit = tvOccupyBondUnit;
    this.tvProfitRate = tvProfitRate;
    this.tvTargetOutPrice = tvTargetOutPrice;
    this.tvTargetOutPriceUnit = tvTargetOutPriceUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTargetedEquityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment means no container is used to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTargetedEquityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done below with addView. A true
    // attachToParent with a null parent fails at that call.
    View root = inflater.inflate(R.layout.fragment_targeted_equity_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, so when a view is absent the labelled block can be left
   * with id naming it. Lookups stop at the first failure, and views found before it are discarded.
   * A view present but of another class throws ClassCastException from the assignment rather than
   * the missing-view error.
   */
  @NonNull
  public static FragmentTargetedEquityViewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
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

      id = R.id.profit_calculatorInputWidget;
      CalculatorInputWidget profitCalculatorInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (profitCalculatorInputWidget == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_coin_symbol;
      TextView tvCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSymbol == null) {
        break missingId;
      }

      id = R.id.tv_occupy_bond;
      TextView tvOccupyBond = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupyBond == null) {
        break missingId;
      }

      id = R.id.tv_occupy_bond_unit;
      TextView tvOccupyBondUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvOccupyBondUnit == null) {
        break missingId;
      }

      id = R.id.tv_profit_rate;
      TextView tvProfitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitRate == null) {
        break missingId;
      }

      id = R.id.tv_target_out_price;
      TextView tvTargetOutPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetOutPrice == null) {
        break missingId;
      }

      id = R.id.tv_target_out_price_unit;
      TextView tvTargetOutPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetOutPriceUnit == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups returned views. The root cast throws
      // ClassCastException for a non-LinearLayout root.
      return new FragmentTargetedEquityViewBinding((LinearLayout) rootView,
          amountCalculatorInputWidget, btnSubmit, leverCalculatorInputWidget, llSelectCoin,
          openCalculatorInputWidget, profitCalculatorInputWidget, radioGroup, rbLeft, rbRight,
          tvCoinSymbol, tvOccupyBond, tvOccupyBondUnit, tvProfitRate, tvTargetOutPrice,
          tvTargetOutPriceUnit);
    }
    // For example, if btn_submit is absent, the break happens with id equal to R.id.btn_submit,
    // getResourceName gives a string in package:id/btn_submit form, and that string ends the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
