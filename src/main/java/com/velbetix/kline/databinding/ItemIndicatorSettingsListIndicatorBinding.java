/*
 * Binds the indicator list row layout, whose RelativeLayout root holds a single TextView for the
 * name. inflate creates the view and passes it to bind, which finds the label by id and builds the
 * binding. If the label is absent, bind throws a NullPointerException naming the missing id.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.kline.R;

public final class ItemIndicatorSettingsListIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView indicatorName;

  private ItemIndicatorSettingsListIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView indicatorName) {
    this.rootView = rootView;
    this.indicatorName = indicatorName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndicatorSettingsListIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndicatorSettingsListIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens below. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_indicator_settings_list_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndicatorSettingsListIndicatorBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // With a single lookup, a break can only leave id at the name label's id, which the code after
    // the block turns into a resource name for the message.
    missingId: {
      id = R.id.indicator_name;
      TextView indicatorName = ViewBindings.findChildViewById(rootView, id);
      if (indicatorName == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a RelativeLayout, even if the
      // label was found.
      return new ItemIndicatorSettingsListIndicatorBinding((RelativeLayout) rootView,
          indicatorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
