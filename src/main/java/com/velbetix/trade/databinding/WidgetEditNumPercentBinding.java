/*
 * Binds the views of a numeric input row that has an extra all button, a unit label and a radio
 * group of four percentage buttons. inflate creates the layout and passes its root to bind. bind
 * checks eight required children by id, starting with the all button, and throws naming the first
 * one that is missing. Once built, every field holds a non-null view for the caller to wire
 * listeners and text on.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.DigitEditText;
import com.velbetix.trade.R;

public final class WidgetEditNumPercentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This view is looked up first in bind, so when it and others are missing, bt_all is the id
   * named in the exception.
   */
  @NonNull
  public final TextView btAll;

  @NonNull
  public final DigitEditText editNum;

  @NonNull
  public final TextView tvInputUnit;

  @NonNull
  public final RadioButton widgetPercent100Rbtn;

  @NonNull
  public final RadioButton widgetPercent25Rbtn;

  @NonNull
  public final RadioButton widgetPercent50Rbtn;

  @NonNull
  public final RadioButton widgetPercent75Rbtn;

  @NonNull
  public final RadioGroup widgetPercentRgp;

  /**
   * The constructor is private, so instances come only from bind after every lookup has succeeded.
   */
  private WidgetEditNumPercentBinding(@NonNull LinearLayout rootView, @NonNull TextView btAll,
      @NonNull DigitEditText editNum, @NonNull TextView tvInputUnit,
      @NonNull RadioButton widgetPercent100Rbtn, @NonNull RadioButton widgetPercent25Rbtn,
      @NonNull RadioButton widgetPercent50Rbtn, @NonNull RadioButton widgetPercent75Rbtn,
      @NonNull RadioGroup widgetPercentRgp) {
    this.rootView = rootView;
    this.btAll = btAll;
    this.editNum = editNum;
    this.tvInputUnit = tvInputUnit;
    this.widgetPercent100Rbtn = widgetPercent100Rbtn;
    this.widgetPercent25Rbtn = widgetPercent25Rbtn;
    this.widgetPercent50Rbtn = widgetPercent50Rbtn;
    this.widgetPercent75Rbtn = widgetPercent75Rbtn;
    this.widgetPercentRgp = widgetPercentRgp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetEditNumPercentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEditNumPercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. parent only provides layout params, and attaching is done
    // by hand so bind gets the inflated root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_edit_num_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEditNumPercentBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id holding the id that was not found, so the
    // code after the block can name it.
    missingId: {
      id = R.id.bt_all;
      TextView btAll = ViewBindings.findChildViewById(rootView, id);
      if (btAll == null) {
        break missingId;
      }

      id = R.id.edit_num;
      DigitEditText editNum = ViewBindings.findChildViewById(rootView, id);
      if (editNum == null) {
        break missingId;
      }

      id = R.id.tv_input_unit;
      TextView tvInputUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvInputUnit == null) {
        break missingId;
      }

      id = R.id.widget_percent_100_rbtn;
      RadioButton widgetPercent100Rbtn = ViewBindings.findChildViewById(rootView, id);
      if (widgetPercent100Rbtn == null) {
        break missingId;
      }

      id = R.id.widget_percent_25_rbtn;
      RadioButton widgetPercent25Rbtn = ViewBindings.findChildViewById(rootView, id);
      if (widgetPercent25Rbtn == null) {
        break missingId;
      }

      id = R.id.widget_percent_50_rbtn;
      RadioButton widgetPercent50Rbtn = ViewBindings.findChildViewById(rootView, id);
      if (widgetPercent50Rbtn == null) {
        break missingId;
      }

      id = R.id.widget_percent_75_rbtn;
      RadioButton widgetPercent75Rbtn = ViewBindings.findChildViewById(rootView, id);
      if (widgetPercent75Rbtn == null) {
        break missingId;
      }

      id = R.id.widget_percent_rgp;
      RadioGroup widgetPercentRgp = ViewBindings.findChildViewById(rootView, id);
      if (widgetPercentRgp == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed. The cast to LinearLayout happens
      // last, so a missing child is reported before a wrong root type.
      return new WidgetEditNumPercentBinding((LinearLayout) rootView, btAll, editNum, tvInputUnit,
          widgetPercent100Rbtn, widgetPercent25Rbtn, widgetPercent50Rbtn, widgetPercent75Rbtn,
          widgetPercentRgp);
    }
    // For example, if edit_num is absent, bt_all is found first, then the break leaves id at
    // R.id.edit_num, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
