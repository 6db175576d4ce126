/*
 * Binds the pop_webview_menu_option layout, a LinearLayout root with three ConstraintLayout
 * children: cl_copy, cl_refresh and cl_share. inflate builds the tree and hands it to bind. bind
 * resolves the three children in that order and returns a binding only when all exist; the first
 * missing one is named in a NullPointerException.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class PopWebviewMenuOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCopy;

  @NonNull
  public final ConstraintLayout clRefresh;

  @NonNull
  public final ConstraintLayout clShare;

  private PopWebviewMenuOptionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCopy, @NonNull ConstraintLayout clRefresh,
      @NonNull ConstraintLayout clShare) {
    this.rootView = rootView;
    this.clCopy = clCopy;
    this.clRefresh = clRefresh;
    this.clShare = clShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWebviewMenuOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWebviewMenuOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, not by the inflater, so the root is added after
    // inflation completes and before bind runs.
    View root = inflater.inflate(R.layout.pop_webview_menu_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWebviewMenuOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById's generic result is cast on assignment. A view with this ID that is not
      // a ConstraintLayout therefore fails with ClassCastException, not the missing-ID error.
      id = R.id.cl_copy;
      ConstraintLayout clCopy = ViewBindings.findChildViewById(rootView, id);
      if (clCopy == null) {
        break missingId;
      }

      id = R.id.cl_refresh;
      ConstraintLayout clRefresh = ViewBindings.findChildViewById(rootView, id);
      if (clRefresh == null) {
        break missingId;
      }

      id = R.id.cl_share;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      return new PopWebviewMenuOptionBinding((LinearLayout) rootView, clCopy, clRefresh, clShare);
    }
    // getResourceName turns the numeric id into its full resource name, so with cl_refresh absent
    // the message ends in id/cl_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
