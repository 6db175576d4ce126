/*
 * Gives typed access to a layout whose LinearLayout root contains one RecyclerView of indicators.
 * Both inflate methods pass the new tree to bind, which checks that the list is there before
 * building the instance, so rvIndicators is never null.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.kline.R;

public final class ActivityIndicatorSettingsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvIndicators;

  private ActivityIndicatorSettingsListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvIndicators) {
    this.rootView = rootView;
    this.rvIndicators = rvIndicators;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndicatorSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndicatorSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root instead of the parent, which is what bind
    // needs; the parent only supplies layout parameters unless attachToParent is true.
    View root = inflater.inflate(R.layout.activity_indicator_settings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndicatorSettingsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.rv_indicators;
      RecyclerView rvIndicators = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicators == null) {
        break missingId;
      }

      // Reached only when the list was found; the cast requires the root to be a LinearLayout.
      return new ActivityIndicatorSettingsListBinding((LinearLayout) rootView, rvIndicators);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
