/*
 * Wraps the pop_pend_type_option layout so callers get its LinearLayout root and the RecyclerView
 * inside it as typed fields. inflate builds the tree, optionally adds it to a parent, and passes
 * the root to bind. bind finds the list, throws with the resource name if it is absent, and
 * returns both views together.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class PopPendTypeOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycvCoinOption;

  private PopPendTypeOptionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycvCoinOption) {
    this.rootView = rootView;
    this.recycvCoinOption = recycvCoinOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPendTypeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPendTypeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value instead of the parent. A non-null
    // parent still supplies layout params, and the root is added to it below only when asked.
    View root = inflater.inflate(R.layout.pop_pend_type_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPendTypeOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.recycv_coin_option;
      RecyclerView recycvCoinOption = ViewBindings.findChildViewById(rootView, id);
      if (recycvCoinOption == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, so bind accepts only
      // a root of this layout's type.
      return new PopPendTypeOptionBinding((LinearLayout) rootView, recycvCoinOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
