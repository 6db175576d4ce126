/*
 * Binds the views of the limit/market input widget layout so callers can reach them as typed
 * fields. The layout is inflated straight into a caller-supplied parent, and that parent becomes
 * the binding's root. bind then looks up nine child views by id in a fixed order and stops at the
 * first one that is absent. Either every field is filled or a NullPointerException names the
 * missing id, so a binding is never returned partly filled.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.DigitEditText;
import com.velbetix.lib.widget.PressView;
import com.velbetix.trade.R;

/**
 * A view binding class for the widget_limit_market_input_view layout.
 */
public final class WidgetLimitMarketInputViewBinding implements ViewBinding {
  /**
   * The root view.
   */
  @NonNull
  private final View rootView;

  /**
   * A view backing the edit text.
   */
  @NonNull
  public final DigitEditText etWidgetLmInput;

  /**
   * A view backing the add control.
   */
  @NonNull
  public final PressView pressWidgetLmAdd;

  /**
   * A view backing the subtract control.
   */
  @NonNull
  public final PressView pressWidgetLmSub;

  /**
   * A view backing the left button.
   */
  @NonNull
  public final TextView tvWidgetLmLeftBtn;

  /**
   * A view backing the left button line.
   */
  @NonNull
  public final View tvWidgetLmLeftBtnLine;

  /**
   * A view backing the right part name.
   */
  @NonNull
  public final TextView tvWidgetLmRightName;

  /**
   * A view backing the unit.
   */
  @NonNull
  public final TextView tvWidgetLmUnit;

  /**
   * A view backing the add line.
   */
  @NonNull
  public final View vWidgetLmAddLine;

  /**
   * A view backing the sub line.
   */
  @NonNull
  public final View vWidgetLmSubLine;

  /**
   * Private, so instances come only from bind, and only after all nine lookups have returned
   * non-null views.
   */
  private WidgetLimitMarketInputViewBinding(@NonNull View rootView,
      @NonNull DigitEditText etWidgetLmInput, @NonNull PressView pressWidgetLmAdd,
      @NonNull PressView pressWidgetLmSub, @NonNull TextView tvWidgetLmLeftBtn,
      @NonNull View tvWidgetLmLeftBtnLine, @NonNull TextView tvWidgetLmRightName,
      @NonNull TextView tvWidgetLmUnit, @NonNull View vWidgetLmAddLine,
      @NonNull View vWidgetLmSubLine) {
    this.rootView = rootView;
    this.etWidgetLmInput = etWidgetLmInput;
    this.pressWidgetLmAdd = pressWidgetLmAdd;
    this.pressWidgetLmSub = pressWidgetLmSub;
    this.tvWidgetLmLeftBtn = tvWidgetLmLeftBtn;
    this.tvWidgetLmLeftBtnLine = tvWidgetLmLeftBtnLine;
    this.tvWidgetLmRightName = tvWidgetLmRightName;
    this.tvWidgetLmUnit = tvWidgetLmUnit;
    this.vWidgetLmAddLine = vWidgetLmAddLine;
    this.vWidgetLmSubLine = vWidgetLmSubLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    // When the binding comes from inflate, this is the parent passed in, which already holds the
    // inflated child views.
    return rootView;
  }

  @NonNull
  public static WidgetLimitMarketInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check exists because inflation attaches the layout's views directly under parent, and
    // parent then serves as the root for bind. With no parent there is nowhere to place them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The returned view is not used. bind(parent) finds the new children by id beneath the parent
    // instead.
    inflater.inflate(R.layout.widget_limit_market_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetLimitMarketInputViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break out of this labelled block leaves id
    // holding the view that was not found.
    missingId: {
      // The lookup order decides which id is reported when several are absent. For example, if
      // both the input and the add control are missing, only et_widget_lm_input is named.
      id = R.id.et_widget_lm_input;
      DigitEditText etWidgetLmInput = ViewBindings.findChildViewById(rootView, id);
      if (etWidgetLmInput == null) {
        break missingId;
      }

      id = R.id.press_widget_lm_add;
      PressView pressWidgetLmAdd = ViewBindings.findChildViewById(rootView, id);
      if (pressWidgetLmAdd == null) {
        break missingId;
      }

      id = R.id.press_widget_lm_sub;
      PressView pressWidgetLmSub = ViewBindings.findChildViewById(rootView, id);
      if (pressWidgetLmSub == null) {
        break missingId;
      }

      id = R.id.tv_widget_lm_left_btn;
      TextView tvWidgetLmLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetLmLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_widget_lm_left_btn_line;
      View tvWidgetLmLeftBtnLine = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetLmLeftBtnLine == null) {
        break missingId;
      }

      id = R.id.tv_widget_lm_right_name;
      TextView tvWidgetLmRightName = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetLmRightName == null) {
        break missingId;
      }

      id = R.id.tv_widget_lm_unit;
      TextView tvWidgetLmUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetLmUnit == null) {
        break missingId;
      }

      id = R.id.v_widget_lm_add_line;
      View vWidgetLmAddLine = ViewBindings.findChildViewById(rootView, id);
      if (vWidgetLmAddLine == null) {
        break missingId;
      }

      id = R.id.v_widget_lm_sub_line;
      View vWidgetLmSubLine = ViewBindings.findChildViewById(rootView, id);
      if (vWidgetLmSubLine == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new WidgetLimitMarketInputViewBinding(rootView, etWidgetLmInput, pressWidgetLmAdd,
          pressWidgetLmSub, tvWidgetLmLeftBtn, tvWidgetLmLeftBtnLine, tvWidgetLmRightName,
          tvWidgetLmUnit, vWidgetLmAddLine, vWidgetLmSubLine);
    }
    // getResourceName gives the "package:type/entry" form. For example, a missing subtract line
    // yields a message ending in ":id/v_widget_lm_sub_line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
