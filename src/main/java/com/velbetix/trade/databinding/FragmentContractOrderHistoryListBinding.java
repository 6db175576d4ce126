/*
 * Binds the fragment_contract_order_history_list layout, whose root is a RelativeLayout, to four
 * typed child views. inflate builds the tree and hands it to bind, which finds each child by ID
 * and builds the binding only when all four exist; otherwise it throws a NullPointerException
 * carrying the missing ID's resource name.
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

public final class FragmentContractOrderHistoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Switch pendingSwitch;

  @NonNull
  public final XRecyclerView recyclerView;

  @NonNull
  public final StatefulLayout statefulLayout;

  /**
   * Typed as plain View, so bind accepts whatever view class sits under view_mask.
   */
  @NonNull
  public final View viewMask;

  private FragmentContractOrderHistoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull Switch pendingSwitch, @NonNull XRecyclerView recyclerView,
      @NonNull StatefulLayout statefulLayout, @NonNull View viewMask) {
    this.rootView = rootView;
    this.pendingSwitch = pendingSwitch;
    this.recyclerView = recyclerView;
    this.statefulLayout = statefulLayout;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced to add the
   * root.
   */
  @NonNull
  public static FragmentContractOrderHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params; attaching happens below, so bind
    // receives the inflated RelativeLayout itself.
    View root = inflater.inflate(R.layout.fragment_contract_order_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractOrderHistoryListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first that returns null breaks out with id still set to it,
    // so a missing recyclerView leaves id at R.id.recyclerView and the message names it.
    missingId: {
      id = R.id.pending_switch;
      Switch pendingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pendingSwitch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      XRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // RelativeLayout.
      return new FragmentContractOrderHistoryListBinding((RelativeLayout) rootView, pendingSwitch,
          recyclerView, statefulLayout, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
