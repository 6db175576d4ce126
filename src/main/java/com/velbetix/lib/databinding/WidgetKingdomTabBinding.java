/*
 * Binds the widget_kingdom_tab layout, whose whole content is one TextView. bind has no children
 * to find, so it null-checks and casts. getRoot and tvKingdomTab then return the same view.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbetix.lib.R;

public final class WidgetKingdomTabBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvKingdomTab;

  private WidgetKingdomTabBinding(@NonNull TextView rootView, @NonNull TextView tvKingdomTab) {
    this.rootView = rootView;
    this.tvKingdomTab = tvKingdomTab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetKingdomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetKingdomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the view the parent's layout params. It is
    // added below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_kingdom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetKingdomTabBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView makes this cast throw ClassCastException, and both fields
    // share the one reference.
    TextView tvKingdomTab = (TextView) rootView;

    return new WidgetKingdomTabBinding((TextView) rootView, tvKingdomTab);
  }
}
