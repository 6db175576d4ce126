/*
 * Binds the toast_dialog layout, a FrameLayout root holding one required TextView,
 * dialog_toast_mgs. inflate builds it, and bind resolves that view or throws naming the ID.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class ToastDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogToastMgs;

  /**
   * Private, so instances come only from bind after dialogToastMgs has been found.
   */
  private ToastDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView dialogToastMgs) {
    this.rootView = rootView;
    this.dialogToastMgs = dialogToastMgs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true. The root is added via addView
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.toast_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_toast_mgs;
      TextView dialogToastMgs = ViewBindings.findChildViewById(rootView, id);
      if (dialogToastMgs == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only here, after the lookup, so a mismatched root fails
      // with ClassCastException rather than the missing-ID error.
      return new ToastDialogBinding((FrameLayout) rootView, dialogToastMgs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
