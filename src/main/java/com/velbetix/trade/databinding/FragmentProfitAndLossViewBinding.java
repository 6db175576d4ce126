/*
 * Wraps the inflated profit-and-loss layout and exposes its LinearLayout root and seventeen child
 * views as typed fields. Both inflate overloads build the view tree and hand it to bind. Bind
 * resolves the children by resource id in declaration order and creates an instance only if none
 * is missing; otherwise it throws with the missing id's name. Bind can also wrap a view tree that
 * was inflated elsewhere. Fields are final and assigned once by the private constructor, so each
 * binding always refers to the views of one tree.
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

public final class FragmentProfitAndLossViewBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, because bind casts the given view to this type. Any other root class
   * makes bind throw a ClassCastException after all lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Four fields share the project's CalculatorInputWidget type. The layout must declare these four
   * ids with that class, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CalculatorInputWidget amountCalculatorInputWidget;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CalculatorInputWidget closeCalculatorInputWidget;

  @NonNull
  public final CalculatorInputWidget leverCalculatorInputWidget;

  @NonNull
  public final LinearLayout llSelectCoin;

  @NonNull
  public final CalculatorInputWidget openCalculatorInputWidget;

  /**
   * The group and its two buttons are looked up as three separate views. Bind requires each id to
   * exist somewhere under the root, but it does not check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbLeft;

  @NonNull
  public final RadioButton rbRight;

  @NonNull
  public final TextView tvCoinSymbol;

  /**
   * Several views come in pairs of a value field and a field with the same name plus Unit. Each
   * one is bound on its own, so both views of a pair must exist.
   */
  @NonNull
  public final TextView tvOccupyBond;

  @NonNull
  public final TextView tvOccupyBondUnit;

  @NonNull
  public final TextView tvProfitLossMount;

  @NonNull
  public final TextView tvProfitLossMountUnit;

  @NonNull
  public final TextView tvRateOfReturn;

  @NonNull
  public final TextView tvWarehouseValue;

  @NonNull
  public final TextView tvWarehouseValueUnit;

  /**
   * Private, so instances are created only through bind, after every view has been found.
   */
  private FragmentProfitAndLossViewBinding(@NonNull LinearLayout rootView,
      @NonNull CalculatorInputWidget amountCalculatorInputWidget, @NonNull Button btnSubmit,
      @NonNull CalculatorInputWidget closeCalculatorInputWidget,
      @NonNull CalculatorInputWidget leverCalculatorInputWidget,
      @NonNull LinearLayout llSelectCoin,
      @NonNull CalculatorInputWidget openCalculatorInputWidget,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbLeft, @NonNull RadioButton rbRight,
      @NonNull TextView tvCoinSymbol, @NonNull TextView tvOccupyBond,
      @NonNull TextView tvOccupyBondUnit, @NonNull TextView tvProfitLossMount,
      @NonNull TextView tvProfitLossMountUnit, @NonNull TextView tvRateOfReturn,
      @NonNull TextView tvWarehouseValue, @NonNull TextView tvWarehouseValueUnit) {
    this.rootView = rootView;
    this.amountCalculatorInputWidget = amountCalculatorInputWidget;
    this.btnSubmit = btnSubmit;
    this.closeCalculatorInputWidget = closeCalculatorInputWidget;
    this.leverCalculatorInputWidget = leverCalculatorInputWidget;
    this.llSelectCoin = llSelectCoin;
    this.openCalculatorInputWidget = openCalculatorInputWidget;
    this.radioGroup = radioGroup;
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
    this.tvCoinSymbol = tvCoinSymbol;
    this.tvOccupyBond = tvOccupyBond;
    this.tvOccupyBondUnit = tvOccupyBondUnit;
    this.tvProfitLossMount = tvProfitLossMount;
    this.tvProfitLossMountUnit = tvProfitLossMountUnit;
    this.tvRateOfReturn = tvRateOfReturn;
    this.tvWarehouseValue = tvWarehouseValue;
    this.tvWarehouseValueUnit = tvWarehouseValueUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, so two bindings made from one view share the same root.
    return rootView;
  }

  @NonNull
  public static FragmentProfitAndLossViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes from the XML are not applied and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfitAndLossViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so a given parent only provides layout parameters; adding
    // the view is done explicitly so that both paths reach bind the same way.
    View root = inflater.inflate(R.layout.fragment_profit_and_loss_view, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfitAndLossViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its id is reported.
    int id;
    // Every step sets id before its lookup, so a break leaves id holding the first missing view.
    // For instance, if rb_left is absent, seven lookups succeed and the error names rb_left, even
    // if later views are also missing.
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

      id = R.id.close_calculatorInputWidget;
      CalculatorInputWidget closeCalculatorInputWidget = ViewBindings.findChildViewById(rootView, id);
      if (closeCalculatorInputWidget == null) {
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

      id = R.id.tv_profit_loss_mount;
      TextView tvProfitLossMount = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossMount == null) {
        break missingId;
      }

      id = R.id.tv_profit_loss_mount_unit;
      TextView tvProfitLossMountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossMountUnit == null) {
        break missingId;
      }

      id = R.id.tv_rate_of_return;
      TextView tvRateOfReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvRateOfReturn == null) {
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

      // Reached only after all seventeen lookups return non-null views. The LinearLayout cast is
      // the last check before the instance exists.
      return new FragmentProfitAndLossViewBinding((LinearLayout) rootView,
          amountCalculatorInputWidget, btnSubmit, closeCalculatorInputWidget,
          leverCalculatorInputWidget, llSelectCoin, openCalculatorInputWidget, radioGroup, rbLeft,
          rbRight, tvCoinSymbol, tvOccupyBond, tvOccupyBondUnit, tvProfitLossMount,
          tvProfitLossMountUnit, tvRateOfReturn, tvWarehouseValue, tvWarehouseValueUnit);
    }
    // Converts the numeric id into its resource name, so the thrown message identifies the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
