/*
 * Binds widget_contract_seek_bar: a root FrameLayout holding an IndicatorSeekBar, min and max
 * TextViews, and nine numbered value TextViews. The inflate overloads inflate without attaching,
 * optionally add the root to parent, and pass it to bind. bind resolves all twelve children one by
 * one in a fixed order: the seek bar first, then max, min, and value1 through value9. It builds
 * the binding only when every one exists; otherwise it throws a NullPointerException naming the
 * first id not found.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.view.seekbar.IndicatorSeekBar;
import com.velbetix.trade.R;

public final class WidgetContractSeekBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IndicatorSeekBar seekWidgetSeek;

  @NonNull
  public final TextView tvWidgetSeekMax;

  @NonNull
  public final TextView tvWidgetSeekMin;

  /**
   * value1 through value9 are nine separate fields rather than an array, so code that updates them
   * all must name each one.
   */
  @NonNull
  public final TextView tvWidgetSeekValue1;

  @NonNull
  public final TextView tvWidgetSeekValue2;

  @NonNull
  public final TextView tvWidgetSeekValue3;

  @NonNull
  public final TextView tvWidgetSeekValue4;

  @NonNull
  public final TextView tvWidgetSeekValue5;

  @NonNull
  public final TextView tvWidgetSeekValue6;

  @NonNull
  public final TextView tvWidgetSeekValue7;

  @NonNull
  public final TextView tvWidgetSeekValue8;

  @NonNull
  public final TextView tvWidgetSeekValue9;

  /**
   * The constructor is private, so instances come only from bind, which passes in views already
   * checked to be non-null.
   */
  private WidgetContractSeekBarBinding(@NonNull FrameLayout rootView,
      @NonNull IndicatorSeekBar seekWidgetSeek, @NonNull TextView tvWidgetSeekMax,
      @NonNull TextView tvWidgetSeekMin, @NonNull TextView tvWidgetSeekValue1,
      @NonNull TextView tvWidgetSeekValue2, @NonNull TextView tvWidgetSeekValue3,
      @NonNull TextView tvWidgetSeekValue4, @NonNull TextView tvWidgetSeekValue5,
      @NonNull TextView tvWidgetSeekValue6, @NonNull TextView tvWidgetSeekValue7,
      @NonNull TextView tvWidgetSeekValue8, @NonNull TextView tvWidgetSeekValue9) {
    this.rootView = rootView;
    this.seekWidgetSeek = seekWidgetSeek;
    this.tvWidgetSeekMax = tvWidgetSeekMax;
    this.tvWidgetSeekMin = tvWidgetSeekMin;
    this.tvWidgetSeekValue1 = tvWidgetSeekValue1;
    this.tvWidgetSeekValue2 = tvWidgetSeekValue2;
    this.tvWidgetSeekValue3 = tvWidgetSeekValue3;
    this.tvWidgetSeekValue4 = tvWidgetSeekValue4;
    this.tvWidgetSeekValue5 = tvWidgetSeekValue5;
    this.tvWidgetSeekValue6 = tvWidgetSeekValue6;
    this.tvWidgetSeekValue7 = tvWidgetSeekValue7;
    this.tvWidgetSeekValue8 = tvWidgetSeekValue8;
    this.tvWidgetSeekValue9 = tvWidgetSeekValue9;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetContractSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetContractSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so parent lends only layout parameters. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.widget_contract_seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetContractSeekBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.seek_widget_seek;
      // findChildViewById is generic, so its result is cast on assignment. A view under this id
      // that has another type throws ClassCastException instead of reaching the null check.
      IndicatorSeekBar seekWidgetSeek = ViewBindings.findChildViewById(rootView, id);
      if (seekWidgetSeek == null) {
        break missingId;
      }

      // Max is looked up before min, so when both are missing the message names
      // tv_widget_seek_max.
      id = R.id.tv_widget_seek_max;
      TextView tvWidgetSeekMax = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetSeekMax == null) {
        break missingId;
      }

      id = R.id.tv_widget_seek_min;
      TextView tvWidgetSeekMin = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetSeekMin == null) {
        break missingId;
      }

      // The nine value lookups run in numeric order. For example, if only value4 and value7 are
      // missing, id holds R.id.tv_widget_seek_value4 at the throw, and value7 is never checked.
      id = R.id.tv_widget_seek_value1;
      TextView tvWidgetSeekValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetSeekValue1 == null) {
        break missingId;
      }

      id = R.id.tv_widget_seek_value2;
      TextView tvWidgetSeekValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetSeekValue2 == null) {
        break missingId;
      }

      id = R.id.tv_widget_seek_value3;
      TextView tvWidgetSeekValue3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetSeekValue3 == null) {
        break missingId;
      }

      id = R.id.tv_widget_seek_value4;
      TextView tvWidgetSeekValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetSeekValue4 == null) {
        break missingId;
      }

      id = R.id.tv_widget_seek_value5;
      TextView tvWidgetSeekValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetSeekValue5 == null) {
        break missingId;
      }

      id = R.id.tv_widget_seek_value6;
      TextView tvWidgetSeekValue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetSeekValue6 == null) {
        break missingId;
      }

      id = R.id.tv_widget_seek_value7;
      TextView tvWidgetSeekValue7 = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetSeekValue7 == null) {
        break missingId;
      }

      id = R.id.tv_widget_seek_value8;
      TextView tvWidgetSeekValue8 = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetSeekValue8 == null) {
        break missingId;
      }

      id = R.id.tv_widget_seek_value9;
      TextView tvWidgetSeekValue9 = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetSeekValue9 == null) {
        break missingId;
      }

      // Reaching this return means all twelve lookups succeeded. The root is cast to FrameLayout,
      // which throws ClassCastException for any other root type.
      return new WidgetContractSeekBarBinding((FrameLayout) rootView, seekWidgetSeek,
          tvWidgetSeekMax, tvWidgetSeekMin, tvWidgetSeekValue1, tvWidgetSeekValue2,
          tvWidgetSeekValue3, tvWidgetSeekValue4, tvWidgetSeekValue5, tvWidgetSeekValue6,
          tvWidgetSeekValue7, tvWidgetSeekValue8, tvWidgetSeekValue9);
    }
    // getResourceName returns the full name in package:type/entry form, so the message shows which
    // layout id was missing rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
