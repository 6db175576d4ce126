/*
 * Wraps the activity_error layout, whose LinearLayout root must contain an image view with id
 * error_icon, and exposes the root both as getRoot() and as layoutError. inflate builds the view
 * tree and passes it to bind, which checks for the icon and throws NullPointerException naming the
 * id if it is absent.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class ActivityErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final LinearLayout layoutError;

  private ActivityErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView errorIcon,
      @NonNull LinearLayout layoutError) {
    this.rootView = rootView;
    this.errorIcon = errorIcon;
    this.layoutError = layoutError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      // There is no separate lookup here: layoutError is the root itself, and both casts throw
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutError = (LinearLayout) rootView;

      return new ActivityErrorBinding((LinearLayout) rootView, errorIcon, layoutError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
