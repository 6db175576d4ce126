/*
 * Binds widget_common_input_view, a layout whose views are inflated straight into a parent
 * supplied by the caller rather than under a root of their own. The only inflate overload
 * therefore requires parent, inflates into it, and binds against parent itself, so getRoot()
 * returns that parent. bind then finds five required children in a fixed order and throws a
 * NullPointerException naming the first missing id.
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
import com.velbetix.trade.R;

public final class WidgetCommonInputViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DigitEditText etWidgetCiv;

  @NonNull
  public final TextView tvWidgetCivBtn;

  @NonNull
  public final TextView tvWidgetCivTitle;

  @NonNull
  public final TextView tvWidgetCivUnit;

  @NonNull
  public final View vWidgetCivLine;

  private WidgetCommonInputViewBinding(@NonNull View rootView, @NonNull DigitEditText etWidgetCiv,
      @NonNull TextView tvWidgetCivBtn, @NonNull TextView tvWidgetCivTitle,
      @NonNull TextView tvWidgetCivUnit, @NonNull View vWidgetCivLine) {
    this.rootView = rootView;
    this.etWidgetCiv = etWidgetCiv;
    this.tvWidgetCivBtn = tvWidgetCivBtn;
    this.tvWidgetCivTitle = tvWidgetCivTitle;
    this.tvWidgetCivUnit = tvWidgetCivUnit;
    this.vWidgetCivLine = vWidgetCivLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCommonInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent cannot be omitted because it becomes the root of the binding, so a null is rejected
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so they are its children by
    // the time bind searches it.
    inflater.inflate(R.layout.widget_common_input_view, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetCommonInputViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_widget_civ;
      DigitEditText etWidgetCiv = ViewBindings.findChildViewById(rootView, id);
      if (etWidgetCiv == null) {
        break missingId;
      }

      id = R.id.tv_widget_civ_btn;
      TextView tvWidgetCivBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetCivBtn == null) {
        break missingId;
      }

      id = R.id.tv_widget_civ_title;
      TextView tvWidgetCivTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetCivTitle == null) {
        break missingId;
      }

      id = R.id.tv_widget_civ_unit;
      TextView tvWidgetCivUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetCivUnit == null) {
        break missingId;
      }

      // v_widget_civ_line is the last check, so when it alone is missing, the four earlier views
      // have all been found and are discarded.
      id = R.id.v_widget_civ_line;
      View vWidgetCivLine = ViewBindings.findChildViewById(rootView, id);
      if (vWidgetCivLine == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any parent type works as the root.
      return new WidgetCommonInputViewBinding(rootView, etWidgetCiv, tvWidgetCivBtn,
          tvWidgetCivTitle, tvWidgetCivUnit, vWidgetCivLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
