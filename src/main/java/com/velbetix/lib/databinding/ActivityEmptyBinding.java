/*
 * Inflates or wraps the activity_empty layout, whose LinearLayout root holds a header hint, a hint
 * text and an icon, and bind checks that each of those three views exists before building the
 * holder. Both inflate overloads end in bind, so a layout that lacks a required id fails with
 * NullPointerException when the holder is created rather than when a field is used later.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class ActivityEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyHeaderHintTv;

  @NonNull
  public final TextView emptyHintTv;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final LinearLayout layoutEmpty;

  private ActivityEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyHeaderHintTv, @NonNull TextView emptyHintTv,
      @NonNull ImageView emptyIcon, @NonNull LinearLayout layoutEmpty) {
    this.rootView = rootView;
    this.emptyHeaderHintTv = emptyHeaderHintTv;
    this.emptyHintTv = emptyHintTv;
    this.emptyIcon = emptyIcon;
    this.layoutEmpty = layoutEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    // A lookup that returns null breaks out of this labeled block, skipping the return and landing
    // on the throw, so only the first missing view in lookup order is reported. If both
    // empty_hint_tv and empty_icon are absent, the message names empty_hint_tv.
    missingId: {
      id = R.id.empty_header_hint_tv;
      TextView emptyHeaderHintTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeaderHintTv == null) {
        break missingId;
      }

      id = R.id.empty_hint_tv;
      TextView emptyHintTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyHintTv == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      // The root doubles as layoutEmpty, so layoutEmpty and getRoot() return the same object.
      LinearLayout layoutEmpty = (LinearLayout) rootView;

      return new ActivityEmptyBinding((LinearLayout) rootView, emptyHeaderHintTv, emptyHintTv,
          emptyIcon, layoutEmpty);
    }
    // getResourceName gives the id's full resource name, such as one ending in "id/empty_icon",
    // rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
