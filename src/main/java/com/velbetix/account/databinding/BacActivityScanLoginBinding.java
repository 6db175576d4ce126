/*
 * Holds typed references to the scan-login layout: a RelativeLayout root and the FrameLayout
 * flZxingContainer inside it. Instances come only from bind, either directly on an already
 * inflated tree or through inflate, which builds the layout first and then hands the root to bind.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class BacActivityScanLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flZxingContainer;

  private BacActivityScanLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flZxingContainer) {
    this.rootView = rootView;
    this.flZxingContainer = flZxingContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacActivityScanLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacActivityScanLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater take layout params from parent without attaching, and
    // attaching is done below only on request, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.bac_activity_scan_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacActivityScanLoginBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is one shared failure exit: a failed lookup breaks out with id still set
    // to the view that was not found, and the code after the block turns that id into a resource
    // name for the exception.
    missingId: {
      id = R.id.fl_zxing_container;
      FrameLayout flZxingContainer = ViewBindings.findChildViewById(rootView, id);
      if (flZxingContainer == null) {
        break missingId;
      }

      return new BacActivityScanLoginBinding((RelativeLayout) rootView, flZxingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
