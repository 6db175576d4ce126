/*
 * Gives typed access to the pop_pend_history_menu layout: its LinearLayout root and the one switch
 * inside it. Both inflate methods build the view tree and pass its root to bind. bind looks the
 * switch up by id, throws naming the resource if it is absent, and otherwise wraps the root and
 * switch in a new instance.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.ObedientSwitch;
import com.velbetix.trade.R;

public final class PopPendHistoryMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObedientSwitch pendingHistorySwitch;

  /**
   * Private, so an instance exists only once bind has found the switch, and the field is never
   * null.
   */
  private PopPendHistoryMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ObedientSwitch pendingHistorySwitch) {
    this.rootView = rootView;
    this.pendingHistorySwitch = pendingHistorySwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPendHistoryMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPendHistoryMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent, which
    // bind then casts. If attachToParent is true, parent must be non-null because addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.pop_pend_history_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPendHistoryMenuBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.pending_history_switch;
      ObedientSwitch pendingHistorySwitch = ViewBindings.findChildViewById(rootView, id);
      if (pendingHistorySwitch == null) {
        break missingId;
      }

      return new PopPendHistoryMenuBinding((LinearLayout) rootView, pendingHistorySwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
