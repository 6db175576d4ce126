/*
 * Binds the widget_calculator_input layout: a root LinearLayout holding a DigitEditText and a unit
 * TextView. Both inflate overloads inflate without attaching and pass the result to bind. bind
 * resolves digitEditText and then tv_unit, and throws a NullPointerException naming the first id
 * it cannot find.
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

public final class WidgetCalculatorInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DigitEditText digitEditText;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvUnit;

  private WidgetCalculatorInputBinding(@NonNull LinearLayout rootView,
      @NonNull DigitEditText digitEditText, @NonNull LinearLayout root, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.digitEditText = digitEditText;
    this.root = root;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCalculatorInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCalculatorInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_calculator_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCalculatorInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.digitEditText;
      DigitEditText digitEditText = ViewBindings.findChildViewById(rootView, id);
      if (digitEditText == null) {
        break missingId;
      }

      // The root needs no lookup: the root field is the root view itself, cast to LinearLayout, so
      // root and getRoot() return the same object.
      LinearLayout root = (LinearLayout) rootView;

      // id is reassigned only after the cast, so a missing tv_unit is reported under its own id
      // rather than under digitEditText's.
      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in root.
      return new WidgetCalculatorInputBinding((LinearLayout) rootView, digitEditText, root, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
