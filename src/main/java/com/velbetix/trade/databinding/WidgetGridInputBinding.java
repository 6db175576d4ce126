/*
 * Binds a small input layout made of a numeric edit field and a unit label inside a LinearLayout
 * root. inflate creates the layout and passes its root to bind. bind treats the root itself as
 * tradeInputRootView, looks up the two children by id, and throws naming the first one missing.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.DigitEditText;
import com.velbetix.trade.R;

public final class WidgetGridInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root returned by getRoot. It comes from a cast in bind, not
   * from an id lookup.
   */
  @NonNull
  public final LinearLayout tradeInputRootView;

  @NonNull
  public final DigitEditText tradeInputTitleDt;

  @NonNull
  public final TextView tvUnit;

  private WidgetGridInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tradeInputRootView, @NonNull DigitEditText tradeInputTitleDt,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.tradeInputRootView = tradeInputRootView;
    this.tradeInputTitleDt = tradeInputTitleDt;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetGridInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetGridInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens by hand, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_grid_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetGridInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails here with a
      // ClassCastException before any id is checked.
      LinearLayout tradeInputRootView = (LinearLayout) rootView;

      id = R.id.trade_input_title_dt;
      DigitEditText tradeInputTitleDt = ViewBindings.findChildViewById(rootView, id);
      if (tradeInputTitleDt == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      return new WidgetGridInputBinding((LinearLayout) rootView, tradeInputRootView,
          tradeInputTitleDt, tvUnit);
    }
    // For example, if tv_unit is absent, the edit field is found, and then id is left at
    // R.id.tv_unit, which the message names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
