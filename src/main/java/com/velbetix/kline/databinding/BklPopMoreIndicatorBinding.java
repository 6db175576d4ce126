/*
 * Binds bkl_pop_more_indicator, a LinearLayout root holding a TextView, a dismiss ImageView and a
 * SuperRecyclerView. flRoot is the root itself, so only the other three views are found by ID.
 * bind checks them in the order indicatorSetView, iv_dismiss, recyclerView and throws on the first
 * that is absent. Every inflate ends in bind, so a built instance has every field non-null.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.kline.R;
import com.velbetix.lib.common.view.recyclerview.SuperRecyclerView;

public final class BklPopMoreIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flRoot;

  @NonNull
  public final TextView indicatorSetView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final SuperRecyclerView recyclerView;

  private BklPopMoreIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flRoot, @NonNull TextView indicatorSetView,
      @NonNull ImageView ivDismiss, @NonNull SuperRecyclerView recyclerView) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.indicatorSetView = indicatorSetView;
    this.ivDismiss = ivDismiss;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Detached inflate with no parent.
   */
  @NonNull
  public static BklPopMoreIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BklPopMoreIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the LinearLayout root. addView then attaches it
    // only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.bkl_pop_more_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BklPopMoreIndicatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in id.
    int id;
    missingId: {
      // The root doubles as flRoot. This cast throws ClassCastException before any lookup if the
      // root is not a LinearLayout.
      LinearLayout flRoot = (LinearLayout) rootView;

      id = R.id.indicatorSetView;
      TextView indicatorSetView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSetView == null) {
        break missingId;
      }

      // If indicatorSetView was found but iv_dismiss is not, the exception names iv_dismiss and
      // recyclerView is never searched.
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SuperRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // rootView and flRoot are passed the same LinearLayout.
      return new BklPopMoreIndicatorBinding((LinearLayout) rootView, flRoot, indicatorSetView,
          ivDismiss, recyclerView);
    }
    // The ID left by the break becomes its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
