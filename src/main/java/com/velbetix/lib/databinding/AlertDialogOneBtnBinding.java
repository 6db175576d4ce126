/*
 * Binds the alert_dialog_one_btn layout, a LinearLayout root holding a confirm text view and a
 * content text view. bind finds both by id, confirm first, and throws NullPointerException naming
 * the first one absent. inflate builds the tree and delegates to bind, so callers never get a
 * holder with a null field.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class AlertDialogOneBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertOneConfirm;

  @NonNull
  public final TextView alertOneContent;

  private AlertDialogOneBtnBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertOneConfirm, @NonNull TextView alertOneContent) {
    this.rootView = rootView;
    this.alertOneConfirm = alertOneConfirm;
    this.alertOneContent = alertOneContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogOneBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogOneBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the inflater. Attaching is done afterwards by
    // hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.alert_dialog_one_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogOneBtnBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported by name if that view is missing.
    int id;
    missingId: {
      id = R.id.alert_one_confirm;
      TextView alertOneConfirm = ViewBindings.findChildViewById(rootView, id);
      if (alertOneConfirm == null) {
        break missingId;
      }

      id = R.id.alert_one_content;
      TextView alertOneContent = ViewBindings.findChildViewById(rootView, id);
      if (alertOneContent == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new AlertDialogOneBtnBinding((LinearLayout) rootView, alertOneConfirm, alertOneContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
