/*
 * Binds the views of a numeric input row that has a unit label and a radio group of four
 * percentage buttons. inflate creates the layout and hands its root to bind. bind finds each
 * required child by id and throws if any is missing; otherwise the private constructor stores them
 * all, so callers get non-null references to the input field, the unit label, each button and
 * their group.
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

public final class WidgetEditNumPercent2Binding implements ViewBinding {
  /**
   * This is the layout's root. bind casts it to LinearLayout, so a layout whose root has a
   * different type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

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

  private WidgetEditNumPercent2Binding(@NonNull LinearLayout rootView,
      @NonNull DigitEditText editNum, @NonNull TextView tvInputUnit,
      @NonNull RadioButton widgetPercent100Rbtn, @NonNull RadioButton widgetPercent25Rbtn,
      @NonNull RadioButton widgetPercent50Rbtn, @NonNull RadioButton widgetPercent75Rbtn,
      @NonNull RadioGroup widgetPercentRgp) {
    this.rootView = rootView;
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
  public static WidgetEditNumPercent2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEditNumPercent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. parent only lends layout params, and attaching is done by
    // hand so bind always receives the inflated root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_edit_num_percent2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEditNumPercent2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, with id left holding the id that was not found,
    // for the message below.
    missingId: {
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

      // Each button is looked up on its own rather than through the group, so each must carry its
      // own id somewhere under the root.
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

      // The root cast runs only after all seven lookups pass, so a missing child is reported
      // before a wrong root type.
      return new WidgetEditNumPercent2Binding((LinearLayout) rootView, editNum, tvInputUnit,
          widgetPercent100Rbtn, widgetPercent25Rbtn, widgetPercent50Rbtn, widgetPercent75Rbtn,
          widgetPercentRgp);
    }
    // For example, if widget_percent_50_rbtn is absent, the two lookups before it succeed, the
    // break leaves id at R.id.widget_percent_50_rbtn, and the message names that resource. The
    // lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
