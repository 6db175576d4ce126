/*
 * Wraps the floating-market setting dialog layout, holding its LinearLayout root and six child
 * views found by ID. A caller either calls inflate, which inflates the layout and passes the new
 * view to bind, or calls bind on a view inflated elsewhere. bind looks up every child in a fixed
 * order and throws a NullPointerException naming the first ID it cannot find. So a returned
 * binding has all six public fields set, each assigned once in the private constructor.
 */
package com.velbetix.market.databinding;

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

import com.velbetix.lib.view.seekbar.IndicatorSeekBar;
import com.velbetix.lib.widget.switch_button.SwitchButton;
import com.velbetix.market.R;

public final class BmkDialogFloatingMarketSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever root it receives to LinearLayout, so the layout's
   * top-level element must be one or bind throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup backgroundRadioGroup;

  @NonNull
  public final RadioButton darkColorButton;

  @NonNull
  public final TextView floatingCountView;

  @NonNull
  public final RadioButton lightColorButton;

  @NonNull
  public final SwitchButton showPercentSwitchButton;

  @NonNull
  public final IndicatorSeekBar transparencySeekbar;

  private BmkDialogFloatingMarketSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup backgroundRadioGroup, @NonNull RadioButton darkColorButton,
      @NonNull TextView floatingCountView, @NonNull RadioButton lightColorButton,
      @NonNull SwitchButton showPercentSwitchButton,
      @NonNull IndicatorSeekBar transparencySeekbar) {
    this.rootView = rootView;
    this.backgroundRadioGroup = backgroundRadioGroup;
    this.darkColorButton = darkColorButton;
    this.floatingCountView = floatingCountView;
    this.lightColorButton = lightColorButton;
    this.showPercentSwitchButton = showPercentSwitchButton;
    this.transparencySeekbar = transparencySeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmkDialogFloatingMarketSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmkDialogFloatingMarketSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so that the root's
    // layout params are built for that parent's type. Attaching, when asked for, is done once
    // below with addView.
    View root = inflater.inflate(R.layout.bmk_dialog_floating_market_setting, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmkDialogFloatingMarketSettingBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by its resource name.
    int id;
    // A null result from any lookup breaks out of this labeled block. That skips the return and
    // leaves id holding the ID that failed.
    missingId: {
      id = R.id.backgroundRadioGroup;
      RadioGroup backgroundRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRadioGroup == null) {
        break missingId;
      }

      id = R.id.darkColorButton;
      RadioButton darkColorButton = ViewBindings.findChildViewById(rootView, id);
      // Example: if backgroundRadioGroup is found but darkColorButton is not, id stays
      // R.id.darkColorButton and the later lookups never run. Because the lookups run in this
      // order, it decides which ID is reported when several views are missing.
      if (darkColorButton == null) {
        break missingId;
      }

      id = R.id.floatingCountView;
      TextView floatingCountView = ViewBindings.findChildViewById(rootView, id);
      if (floatingCountView == null) {
        break missingId;
      }

      id = R.id.lightColorButton;
      RadioButton lightColorButton = ViewBindings.findChildViewById(rootView, id);
      if (lightColorButton == null) {
        break missingId;
      }

      id = R.id.showPercentSwitchButton;
      SwitchButton showPercentSwitchButton = ViewBindings.findChildViewById(rootView, id);
      if (showPercentSwitchButton == null) {
        break missingId;
      }

      id = R.id.transparencySeekbar;
      IndicatorSeekBar transparencySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (transparencySeekbar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new BmkDialogFloatingMarketSettingBinding((LinearLayout) rootView,
          backgroundRadioGroup, darkColorButton, floatingCountView, lightColorButton,
          showPercentSwitchButton, transparencySeekbar);
    }
    // getResourceName turns the integer ID into its full "package:type/entry" name for the
    // message. It throws Resources.NotFoundException instead if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
