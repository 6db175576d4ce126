/*
 * Binds the indicator list title layout, whose root is itself the TextView, so getRoot and
 * titleName return the same view. There is no child lookup: inflate and bind only check and cast
 * the root.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbetix.kline.R;

public final class ItemIndicatorSettingsListTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleName;

  private ItemIndicatorSettingsListTitleBinding(@NonNull TextView rootView,
      @NonNull TextView titleName) {
    this.rootView = rootView;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndicatorSettingsListTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndicatorSettingsListTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here. Because addView is called on parent, parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_indicator_settings_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndicatorSettingsListTitleBinding bind(@NonNull View rootView) {
    // Checks for null by hand because the annotation does not stop a null argument at run time.
    // The message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The title is the root view itself, so a root that is not a TextView fails here with
    // ClassCastException.
    TextView titleName = (TextView) rootView;

    return new ItemIndicatorSettingsListTitleBinding((TextView) rootView, titleName);
  }
}
