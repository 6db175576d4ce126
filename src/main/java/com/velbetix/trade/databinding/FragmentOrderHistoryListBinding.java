/*
 * Binds the order history list layout, whose RelativeLayout root holds a recycler list, a switch,
 * a stateful container and a mask view. inflate builds the layout and always finishes in bind,
 * which looks up the four children in a fixed order and stops at the first one missing, throwing
 * with its resource name. Callers reach the widgets through the public final fields and the root
 * through getRoot.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velbetix.lib.widget.view.StatefulLayout;
import com.velbetix.trade.R;

public final class FragmentOrderHistoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XRecyclerView pendingAdapter;

  @NonNull
  public final Switch pendingSwitch;

  @NonNull
  public final StatefulLayout statefulLayout;

  @NonNull
  public final View viewMask;

  private FragmentOrderHistoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull XRecyclerView pendingAdapter, @NonNull Switch pendingSwitch,
      @NonNull StatefulLayout statefulLayout, @NonNull View viewMask) {
    this.rootView = rootView;
    this.pendingAdapter = pendingAdapter;
    this.pendingSwitch = pendingSwitch;
    this.statefulLayout = statefulLayout;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is left to addView, so a true
    // attachToParent needs a non-null parent, and bind runs the same way either way.
    View root = inflater.inflate(R.layout.fragment_order_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderHistoryListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the first is reported;
      // with all four absent the message names pending_adapter.
      id = R.id.pending_adapter;
      XRecyclerView pendingAdapter = ViewBindings.findChildViewById(rootView, id);
      if (pendingAdapter == null) {
        break missingId;
      }

      id = R.id.pending_switch;
      Switch pendingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pendingSwitch == null) {
        break missingId;
      }

      id = R.id.statefulLayout;
      StatefulLayout statefulLayout = ViewBindings.findChildViewById(rootView, id);
      if (statefulLayout == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after all lookups, so a root of another type fails with
      // ClassCastException only once every child has been found.
      return new FragmentOrderHistoryListBinding((RelativeLayout) rootView, pendingAdapter,
          pendingSwitch, statefulLayout, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
