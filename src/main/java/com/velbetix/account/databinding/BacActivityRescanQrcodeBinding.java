/*
 * Binds the bac_activity_rescan_qrcode layout, whose LinearLayout root must contain an
 * EnableAlphaButton with ID rescanQrButton. inflate creates the tree and calls bind, which checks
 * for that button. bind then either returns a binding holding both views or throws an exception
 * naming the ID.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.widget.EnableAlphaButton;

public final class BacActivityRescanQrcodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnableAlphaButton rescanQrButton;

  private BacActivityRescanQrcodeBinding(@NonNull LinearLayout rootView,
      @NonNull EnableAlphaButton rescanQrButton) {
    this.rootView = rootView;
    this.rescanQrButton = rescanQrButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacActivityRescanQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so the returned view is its own root, then added to parent
   * by hand when requested; a null parent in that case throws at addView.
   */
  @NonNull
  public static BacActivityRescanQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bac_activity_rescan_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacActivityRescanQrcodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Only rescanQrButton is looked up, so reaching the throw below always means that button is
    // missing under rootView.
    missingId: {
      id = R.id.rescanQrButton;
      EnableAlphaButton rescanQrButton = ViewBindings.findChildViewById(rootView, id);
      if (rescanQrButton == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws before any binding is built.
      return new BacActivityRescanQrcodeBinding((LinearLayout) rootView, rescanQrButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
