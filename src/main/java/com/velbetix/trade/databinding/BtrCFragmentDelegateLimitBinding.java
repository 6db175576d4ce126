/*
 * Binds the btr_c_fragment_delegate_limit layout to 23 typed public fields plus a private
 * LinearLayout root. The fields are text views, two check boxes, six DigitEditText inputs, an info
 * image, seven inner LinearLayouts, an IndicatorSeekBar and a further LinearLayout. A caller
 * either inflates the layout through one of the inflate overloads or passes an already inflated
 * tree to bind. Both paths end in bind, which resolves every id in a fixed order and builds the
 * holder only if all of them resolve. The fields are final and assigned once in the private
 * constructor, so a holder always points at the one tree it was built from.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.view.seekbar.IndicatorSeekBar;
import com.velbetix.lib.widget.DigitEditText;
import com.velbetix.trade.R;

public final class BtrCFragmentDelegateLimitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cTradeTvPay;

  @NonNull
  public final TextView cTvPriceMarket;

  @NonNull
  public final AppCompatCheckBox cbBbo;

  @NonNull
  public final CheckBox cbIgnor;

  @NonNull
  public final DigitEditText editNum;

  @NonNull
  public final DigitEditText editPrice;

  @NonNull
  public final DigitEditText editStopLoss;

  @NonNull
  public final DigitEditText editStopLossPend;

  @NonNull
  public final DigitEditText editStopProfit;

  @NonNull
  public final DigitEditText editStopProfitPend;

  @NonNull
  public final ImageView imgLimitInfor;

  @NonNull
  public final LinearLayout llNum;

  @NonNull
  public final LinearLayout llStopLimit;

  @NonNull
  public final LinearLayout llStopLimitPend;

  @NonNull
  public final LinearLayout llStopLoss;

  @NonNull
  public final LinearLayout llStopLossPend;

  @NonNull
  public final LinearLayout llStopProfit;

  @NonNull
  public final LinearLayout llStopProfitPend;

  /**
   * IndicatorSeekBar comes from the shared lib view package, so this layout cannot bind unless
   * that module is on the classpath.
   */
  @NonNull
  public final IndicatorSeekBar seekbarLimit;

  /**
   * Distinct from rootView: this LinearLayout is found by id among the root's descendants, while
   * rootView is the tree's top element.
   */
  @NonNull
  public final LinearLayout tradeInputRootView;

  @NonNull
  public final TextView tvLabUnit;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvStopLimitType;

  /**
   * Only bind calls this constructor, and it passes every view only after each one has been found
   * non-null, which backs the NonNull marks on the fields.
   */
  private BtrCFragmentDelegateLimitBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cTradeTvPay, @NonNull TextView cTvPriceMarket,
      @NonNull AppCompatCheckBox cbBbo, @NonNull CheckBox cbIgnor, @NonNull DigitEditText editNum,
      @NonNull DigitEditText editPrice, @NonNull DigitEditText editStopLoss,
      @NonNull DigitEditText editStopLossPend, @NonNull DigitEditText editStopProfit,
      @NonNull DigitEditText editStopProfitPend, @NonNull ImageView imgLimitInfor,
      @NonNull LinearLayout llNum, @NonNull LinearLayout llStopLimit,
      @NonNull LinearLayout llStopLimitPend, @NonNull LinearLayout llStopLoss,
      @NonNull LinearLayout llStopLossPend, @NonNull LinearLayout llStopProfit,
      @NonNull LinearLayout llStopProfitPend, @NonNull IndicatorSeekBar seekbarLimit,
      @NonNull LinearLayout tradeInputRootView, @NonNull TextView tvLabUnit,
      @NonNull TextView tvPercent, @NonNull TextView tvStopLimitType) {
    this.rootView = rootView;
    this.cTradeTvPay = cTradeTvPay;
    this.cTvPriceMarket = cTvPriceMarket;
    this.cbBbo = cbBbo;
    this.cbIgnor = cbIgnor;
    this.editNum = editNum;
    this.editPrice = editPrice;
    this.editStopLoss = editStopLoss;
    this.editStopLossPend = editStopLossPend;
    this.editStopProfit = editStopProfit;
    this.editStopProfitPend = editStopProfitPend;
    this.imgLimitInfor = imgLimitInfor;
    this.llNum = llNum;
    this.llStopLimit = llStopLimit;
    this.llStopLimitPend = llStopLimitPend;
    this.llStopLoss = llStopLoss;
    this.llStopLossPend = llStopLossPend;
    this.llStopProfit = llStopProfit;
    this.llStopProfitPend = llStopProfitPend;
    this.seekbarLimit = seekbarLimit;
    this.tradeInputRootView = tradeInputRootView;
    this.tvLabUnit = tvLabUnit;
    this.tvPercent = tvPercent;
    this.tvStopLimitType = tvStopLimitType;
  }

  /**
   * Returns the same top-level LinearLayout that bind cast and stored, for use as a fragment or
   * dialog content view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrCFragmentDelegateLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving it to the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrCFragmentDelegateLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, so the view tree exists on its own before bind runs,
    // whatever the caller asked for.
    View root = inflater.inflate(R.layout.btr_c_fragment_delegate_limit, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation; a null parent here with attachToParent true throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs 23 lookups in alphabetical order of field name and stops at the first failure. For
   * example, if a layout lacked both ll_stop_loss and seekbar_limit, only ll_stop_loss would be
   * reported, because it is checked first.
   */
  @NonNull
  public static BtrCFragmentDelegateLimitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.c_trade_tv_pay;
      TextView cTradeTvPay = ViewBindings.findChildViewById(rootView, id);
      if (cTradeTvPay == null) {
        break missingId;
      }

      id = R.id.c_tv_price_market;
      TextView cTvPriceMarket = ViewBindings.findChildViewById(rootView, id);
      if (cTvPriceMarket == null) {
        break missingId;
      }

      // The lookup result is cast to the local's declared type, so a view with this id that is not
      // an AppCompatCheckBox fails with a ClassCastException, not the missing-view error.
      id = R.id.cb_bbo;
      AppCompatCheckBox cbBbo = ViewBindings.findChildViewById(rootView, id);
      if (cbBbo == null) {
        break missingId;
      }

      id = R.id.cb_ignor;
      CheckBox cbIgnor = ViewBindings.findChildViewById(rootView, id);
      if (cbIgnor == null) {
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

      id = R.id.edit_stop_loss;
      DigitEditText editStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (editStopLoss == null) {
        break missingId;
      }

      id = R.id.edit_stop_loss_pend;
      DigitEditText editStopLossPend = ViewBindings.findChildViewById(rootView, id);
      if (editStopLossPend == null) {
        break missingId;
      }

      id = R.id.edit_stop_profit;
      DigitEditText editStopProfit = ViewBindings.findChildViewById(rootView, id);
      if (editStopProfit == null) {
        break missingId;
      }

      id = R.id.edit_stop_profit_pend;
      DigitEditText editStopProfitPend = ViewBindings.findChildViewById(rootView, id);
      if (editStopProfitPend == null) {
        break missingId;
      }

      id = R.id.img_limit_infor;
      ImageView imgLimitInfor = ViewBindings.findChildViewById(rootView, id);
      if (imgLimitInfor == null) {
        break missingId;
      }

      id = R.id.ll_num;
      LinearLayout llNum = ViewBindings.findChildViewById(rootView, id);
      if (llNum == null) {
        break missingId;
      }

      id = R.id.ll_stop_limit;
      LinearLayout llStopLimit = ViewBindings.findChildViewById(rootView, id);
      if (llStopLimit == null) {
        break missingId;
      }

      id = R.id.ll_stop_limit_pend;
      LinearLayout llStopLimitPend = ViewBindings.findChildViewById(rootView, id);
      if (llStopLimitPend == null) {
        break missingId;
      }

      id = R.id.ll_stop_loss;
      LinearLayout llStopLoss = ViewBindings.findChildViewById(rootView, id);
      if (llStopLoss == null) {
        break missingId;
      }

      id = R.id.ll_stop_loss_pend;
      LinearLayout llStopLossPend = ViewBindings.findChildViewById(rootView, id);
      if (llStopLossPend == null) {
        break missingId;
      }

      id = R.id.ll_stop_profit;
      LinearLayout llStopProfit = ViewBindings.findChildViewById(rootView, id);
      if (llStopProfit == null) {
        break missingId;
      }

      id = R.id.ll_stop_profit_pend;
      LinearLayout llStopProfitPend = ViewBindings.findChildViewById(rootView, id);
      if (llStopProfitPend == null) {
        break missingId;
      }

      id = R.id.seekbar_limit;
      IndicatorSeekBar seekbarLimit = ViewBindings.findChildViewById(rootView, id);
      if (seekbarLimit == null) {
        break missingId;
      }

      // This id is looked up under the root like any other child, so the layout must hold a nested
      // view with it.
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

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_stop_limit_type;
      TextView tvStopLimitType = ViewBindings.findChildViewById(rootView, id);
      if (tvStopLimitType == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new BtrCFragmentDelegateLimitBinding((LinearLayout) rootView, cTradeTvPay,
          cTvPriceMarket, cbBbo, cbIgnor, editNum, editPrice, editStopLoss, editStopLossPend,
          editStopProfit, editStopProfitPend, imgLimitInfor, llNum, llStopLimit, llStopLimitPend,
          llStopLoss, llStopLossPend, llStopProfit, llStopProfitPend, seekbarLimit,
          tradeInputRootView, tvLabUnit, tvPercent, tvStopLimitType);
    }
    // Resolves the last tried id to its resource name, so the message names the view, not a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
