/*
 * Binds pop_verify_dialog_paste, a RelativeLayout root holding one paste TextView. inflate builds
 * the view, and bind resolves the TextView by ID. bind returns the binding, or throws with that
 * ID's resource name when the view is absent.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class PopVerifyDialogPasteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved by bind before construction, so it is never null on a built binding.
   */
  @NonNull
  public final TextView pasteTv;

  private PopVerifyDialogPasteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView pasteTv) {
    this.rootView = rootView;
    this.pasteTv = pasteTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopVerifyDialogPasteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopVerifyDialogPasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned root the RelativeLayout itself; the
    // optional addView attaches it afterwards.
    View root = inflater.inflate(R.layout.pop_verify_dialog_paste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopVerifyDialogPasteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    // With a single lookup, any failure reports paste_tv.
    missingId: {
      id = R.id.paste_tv;
      TextView pasteTv = ViewBindings.findChildViewById(rootView, id);
      if (pasteTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new PopVerifyDialogPasteBinding((RelativeLayout) rootView, pasteTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
