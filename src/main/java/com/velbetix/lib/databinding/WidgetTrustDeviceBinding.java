/*
 * Binds the widget_trust_device layout, a RelativeLayout root with a title TextView and a trust
 * CheckBox, to typed fields. The inflate overloads inflate without attaching, add the view to the
 * parent only when asked, and then delegate to bind. bind resolves each required child in order
 * and builds the holder only if every one exists; otherwise it throws with the resource name of
 * the first one missing.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

@SuppressWarnings("all")
public final class WidgetTrustDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final CheckBox trustCheckBox;

  private WidgetTrustDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleTextView, @NonNull CheckBox trustCheckBox) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.trustCheckBox = trustCheckBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTrustDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTrustDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params; attachToParent true requires a
    // non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.widget_trust_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTrustDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Checks titleTextView before trustCheckBox, so if both are absent the error names
    // titleTextView.
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.trustCheckBox;
      CheckBox trustCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (trustCheckBox == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException at this cast.
      return new WidgetTrustDeviceBinding((RelativeLayout) rootView, titleTextView, trustCheckBox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the failing id into its resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
