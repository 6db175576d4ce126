/*
 * Wraps the bac_widget_speed_server layout, a LinearLayout root with a RadioButton and a TextView,
 * so callers get both as typed final fields. inflate builds the tree, and bind resolves the two
 * children.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class BacWidgetSpeedServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton serverRadioButton;

  @NonNull
  public final TextView speedTextView;

  private BacWidgetSpeedServerBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton serverRadioButton, @NonNull TextView speedTextView) {
    this.rootView = rootView;
    this.serverRadioButton = serverRadioButton;
    this.speedTextView = speedTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacWidgetSpeedServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacWidgetSpeedServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. With attachToParent true, the parent must be
    // non-null for the addView below, or it throws NullPointerException.
    View root = inflater.inflate(R.layout.bac_widget_speed_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacWidgetSpeedServerBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The RadioButton is looked up first, so if both views are absent the error names
    // serverRadioButton. A root that is not a LinearLayout fails later, at the cast.
    missingId: {
      id = R.id.serverRadioButton;
      RadioButton serverRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (serverRadioButton == null) {
        break missingId;
      }

      id = R.id.speedTextView;
      TextView speedTextView = ViewBindings.findChildViewById(rootView, id);
      if (speedTextView == null) {
        break missingId;
      }

      return new BacWidgetSpeedServerBinding((LinearLayout) rootView, serverRadioButton,
          speedTextView);
    }
    // Reached only after a break, when id is the missing view's id, which is converted here to its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
