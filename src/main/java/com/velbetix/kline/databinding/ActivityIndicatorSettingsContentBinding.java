/*
 * Gives typed access to the indicator settings screen, whose root is a RelativeLayout holding a
 * shared title bar, an indicator list, name and description texts, and reset and save buttons.
 * Inflation always goes through bind, which checks each child id in order. The title bar is
 * wrapped in its own binding, so its inner views are checked by that class during this bind.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.kline.R;
import com.velbetix.lib.databinding.LayoutCommonTitleBinding;

public final class ActivityIndicatorSettingsContentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding, not a view. Its root is the child found under the layout_title id, and its
   * own bind is called from this class's bind.
   */
  @NonNull
  public final LayoutCommonTitleBinding layoutTitle;

  @NonNull
  public final LinearLayout llButton;

  @NonNull
  public final RecyclerView rvIndicators;

  @NonNull
  public final TextView tvIndicatorIntroduce;

  @NonNull
  public final TextView tvIndicatorName;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  /**
   * Only called by bind, after every lookup has returned a view.
   */
  private ActivityIndicatorSettingsContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutCommonTitleBinding layoutTitle, @NonNull LinearLayout llButton,
      @NonNull RecyclerView rvIndicators, @NonNull TextView tvIndicatorIntroduce,
      @NonNull TextView tvIndicatorName, @NonNull TextView tvReset, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.llButton = llButton;
    this.rvIndicators = rvIndicators;
    this.tvIndicatorIntroduce = tvIndicatorIntroduce;
    this.tvIndicatorName = tvIndicatorName;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout root itself rather than a wrapper.
    return rootView;
  }

  @NonNull
  public static ActivityIndicatorSettingsContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndicatorSettingsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the new root that bind expects;
    // attaching is done separately when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_indicator_settings_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndicatorSettingsContentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Binds the title layout straight away, before the remaining ids are checked. A view missing
      // inside the title therefore throws from LayoutCommonTitleBinding, naming that inner id,
      // even if ll_button or later views are also missing.
      LayoutCommonTitleBinding binding_layoutTitle = LayoutCommonTitleBinding.bind(layoutTitle);

      id = R.id.ll_button;
      LinearLayout llButton = ViewBindings.findChildViewById(rootView, id);
      if (llButton == null) {
        break missingId;
      }

      id = R.id.rv_indicators;
      RecyclerView rvIndicators = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicators == null) {
        break missingId;
      }

      id = R.id.tv_indicator_introduce;
      TextView tvIndicatorIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorIntroduce == null) {
        break missingId;
      }

      id = R.id.tv_indicator_name;
      TextView tvIndicatorName = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicatorName == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; another root type throws a
      // ClassCastException here rather than the missing-view error.
      return new ActivityIndicatorSettingsContentBinding((RelativeLayout) rootView,
          binding_layoutTitle, llButton, rvIndicators, tvIndicatorIntroduce, tvIndicatorName,
          tvReset, tvSave);
    }
    // Converts the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
