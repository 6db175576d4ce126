/*
 * Binds the four child views of the indicator settings content layout (a CheckBox, an EditText, an
 * ImageView and a TextView) to typed fields under its RelativeLayout root. Callers either inflate
 * the layout through one of the two inflate methods or hand an already inflated view to bind. Both
 * routes end in bind, which is the only caller of the private constructor. After that the binding
 * only holds the references, and getRoot returns the root.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.kline.R;

public final class ItemIndicatorSettingsContentIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbIsShow;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final ImageView ivLineColor;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private ItemIndicatorSettingsContentIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbIsShow, @NonNull EditText etValue, @NonNull ImageView ivLineColor,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbIsShow = cbIsShow;
    this.etValue = etValue;
    this.ivLineColor = ivLineColor;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndicatorSettingsContentIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndicatorSettingsContentIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build the root's layout params
    // from parent without attaching it. Attaching, when asked for, is done by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.item_indicator_settings_content_indicator, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndicatorSettingsContentIndicatorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup sets id first, so a break leaves id at the first view not found, checked in the
    // order check box, value field, color image, name. The code after the block then reports that
    // id by its resource name.
    missingId: {
      id = R.id.cb_is_show;
      CheckBox cbIsShow = ViewBindings.findChildViewById(rootView, id);
      if (cbIsShow == null) {
        break missingId;
      }

      id = R.id.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.iv_line_color;
      ImageView ivLineColor = ViewBindings.findChildViewById(rootView, id);
      if (ivLineColor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when all four
      // children were found.
      return new ItemIndicatorSettingsContentIndicatorBinding((RelativeLayout) rootView, cbIsShow,
          etValue, ivLineColor, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
