/*
 * Binds the widget_coin_history layout to typed fields: an ImageView, a SuperRecyclerView and a
 * TextView under a ConstraintLayout root. Both inflate overloads end in bind, which looks up each
 * child by ID and builds the instance only when all three are present. Callers add the view from
 * getRoot to a hierarchy and reach the children through the public final fields, which never
 * change after construction.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;
import com.velbetix.lib.common.view.recyclerview.SuperRecyclerView;

public final class WidgetCoinHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final SuperRecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  private WidgetCoinHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull SuperRecyclerView recyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCoinHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCoinHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params without
    // adding the view yet. The add happens below only on request, and then parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.widget_coin_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCoinHistoryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID so it can be reported.
    int id;
    // Each ID is stored before its lookup, so a break leaves id naming the first absent view. For
    // example, if iv_delete is found but recyclerView is not, the message names recyclerView and
    // tv_title is never searched.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SuperRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's top-level view must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new WidgetCoinHistoryBinding((ConstraintLayout) rootView, ivDelete, recyclerView,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
