/*
 * Holds direct references to the views of a portrait deep-view item layout, so callers can reach
 * them without repeated lookups. inflate creates the layout, or an existing tree is passed to
 * bind. bind looks up each required child by id in a fixed order and builds the instance through
 * the private constructor only after every lookup succeeds. If a view is missing, bind throws
 * instead of returning a partial binding, so every public field is non-null once an instance
 * exists.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.AutoSizeTextView;
import com.velbetix.trade.R;

public final class WidgetDeepViewItemPortraitBinding implements ViewBinding {
  /**
   * This is the same object as llItemDeepParent, because bind fills both from the one root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llEnd;

  /**
   * This view is not looked up by id: it is the root view cast to ConstraintLayout. A layout whose
   * root has another type fails that cast in bind with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llItemDeepParent;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final LinearLayout llStartWrap;

  @NonNull
  public final View viewPercent;

  @NonNull
  public final ImageView widgetDeepViewItemColoumOneFlagLeftIv;

  @NonNull
  public final ImageView widgetDeepViewItemColoumOneFlagRightIv;

  @NonNull
  public final AutoSizeTextView widgetDeepViewItemColoumOneTv;

  @NonNull
  public final ImageView widgetDeepViewItemColoumTwoFlagLeftIv;

  @NonNull
  public final ImageView widgetDeepViewItemColoumTwoFlagRightIv;

  @NonNull
  public final AutoSizeTextView widgetDeepViewItemColoumTwoTv;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind only calls
   * it once all ten lookups have found their views.
   */
  private WidgetDeepViewItemPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llEnd, @NonNull ConstraintLayout llItemDeepParent,
      @NonNull LinearLayout llStart, @NonNull LinearLayout llStartWrap,
      @NonNull View viewPercent, @NonNull ImageView widgetDeepViewItemColoumOneFlagLeftIv,
      @NonNull ImageView widgetDeepViewItemColoumOneFlagRightIv,
      @NonNull AutoSizeTextView widgetDeepViewItemColoumOneTv,
      @NonNull ImageView widgetDeepViewItemColoumTwoFlagLeftIv,
      @NonNull ImageView widgetDeepViewItemColoumTwoFlagRightIv,
      @NonNull AutoSizeTextView widgetDeepViewItemColoumTwoTv) {
    this.rootView = rootView;
    this.llEnd = llEnd;
    this.llItemDeepParent = llItemDeepParent;
    this.llStart = llStart;
    this.llStartWrap = llStartWrap;
    this.viewPercent = viewPercent;
    this.widgetDeepViewItemColoumOneFlagLeftIv = widgetDeepViewItemColoumOneFlagLeftIv;
    this.widgetDeepViewItemColoumOneFlagRightIv = widgetDeepViewItemColoumOneFlagRightIv;
    this.widgetDeepViewItemColoumOneTv = widgetDeepViewItemColoumOneTv;
    this.widgetDeepViewItemColoumTwoFlagLeftIv = widgetDeepViewItemColoumTwoFlagLeftIv;
    this.widgetDeepViewItemColoumTwoFlagRightIv = widgetDeepViewItemColoumTwoFlagRightIv;
    this.widgetDeepViewItemColoumTwoTv = widgetDeepViewItemColoumTwoTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it to one.
   */
  @NonNull
  public static WidgetDeepViewItemPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDeepViewItemPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, and parent only supplies layout params. Attaching is
    // done by hand below, so bind receives the inflated root rather than the parent. With
    // attachToParent true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.widget_deep_view_item_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDeepViewItemPortraitBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below, with id
    // still holding the id that was being searched for.
    missingId: {
      // Lookups run in this order and stop at the first missing view, so only that view is
      // reported even when several are absent.
      id = R.id.ll_end;
      LinearLayout llEnd = ViewBindings.findChildViewById(rootView, id);
      if (llEnd == null) {
        break missingId;
      }

      ConstraintLayout llItemDeepParent = (ConstraintLayout) rootView;

      id = R.id.ll_start;
      LinearLayout llStart = ViewBindings.findChildViewById(rootView, id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.ll_start_wrap;
      LinearLayout llStartWrap = ViewBindings.findChildViewById(rootView, id);
      if (llStartWrap == null) {
        break missingId;
      }

      id = R.id.view_percent;
      View viewPercent = ViewBindings.findChildViewById(rootView, id);
      if (viewPercent == null) {
        break missingId;
      }

      id = R.id.widget_deep_view_item_coloum_one_flag_left_iv;
      ImageView widgetDeepViewItemColoumOneFlagLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (widgetDeepViewItemColoumOneFlagLeftIv == null) {
        break missingId;
      }

      id = R.id.widget_deep_view_item_coloum_one_flag_right_iv;
      ImageView widgetDeepViewItemColoumOneFlagRightIv = ViewBindings.findChildViewById(rootView, id);
      if (widgetDeepViewItemColoumOneFlagRightIv == null) {
        break missingId;
      }

      id = R.id.widget_deep_view_item_coloum_one_tv;
      AutoSizeTextView widgetDeepViewItemColoumOneTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetDeepViewItemColoumOneTv == null) {
        break missingId;
      }

      id = R.id.widget_deep_view_item_coloum_two_flag_left_iv;
      ImageView widgetDeepViewItemColoumTwoFlagLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (widgetDeepViewItemColoumTwoFlagLeftIv == null) {
        break missingId;
      }

      id = R.id.widget_deep_view_item_coloum_two_flag_right_iv;
      ImageView widgetDeepViewItemColoumTwoFlagRightIv = ViewBindings.findChildViewById(rootView, id);
      if (widgetDeepViewItemColoumTwoFlagRightIv == null) {
        break missingId;
      }

      id = R.id.widget_deep_view_item_coloum_two_tv;
      AutoSizeTextView widgetDeepViewItemColoumTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetDeepViewItemColoumTwoTv == null) {
        break missingId;
      }

      // This is reached only when all ten lookups found their views. The root is cast again here
      // to fill the rootView field.
      return new WidgetDeepViewItemPortraitBinding((ConstraintLayout) rootView, llEnd,
          llItemDeepParent, llStart, llStartWrap, viewPercent, widgetDeepViewItemColoumOneFlagLeftIv,
          widgetDeepViewItemColoumOneFlagRightIv, widgetDeepViewItemColoumOneTv,
          widgetDeepViewItemColoumTwoFlagLeftIv, widgetDeepViewItemColoumTwoFlagRightIv,
          widgetDeepViewItemColoumTwoTv);
    }
    // The numeric id is turned into its resource name for the message. For example, if ll_start is
    // absent, id still equals R.id.ll_start at the break, so the message ends in id/ll_start. A
    // NullPointerException is thrown rather than returning null, matching the @NonNull return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
