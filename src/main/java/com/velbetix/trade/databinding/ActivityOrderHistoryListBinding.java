/*
 * Binds the order history list layout, whose root is a RelativeLayout, to a typed reference for
 * its single FrameLayout child. inflate creates the tree from activity_order_history_list and
 * passes it to bind. bind either returns the binding or throws a NullPointerException naming the
 * missing id.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class ActivityOrderHistoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout orderHistoryListFragment;

  private ActivityOrderHistoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout orderHistoryListFragment) {
    this.rootView = rootView;
    this.orderHistoryListFragment = orderHistoryListFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself. When attachToParent is true the root is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block via break skips the return and reaches the exception, which reports the
    // id stored just before the failed lookup.
    missingId: {
      id = R.id.order_history_list_fragment;
      FrameLayout orderHistoryListFragment = ViewBindings.findChildViewById(rootView, id);
      if (orderHistoryListFragment == null) {
        break missingId;
      }

      return new ActivityOrderHistoryListBinding((RelativeLayout) rootView,
          orderHistoryListFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
