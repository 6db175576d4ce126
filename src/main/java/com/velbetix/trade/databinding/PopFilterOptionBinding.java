/*
 * Binds the pop_filter_option layout, whose LinearLayout root must contain one RecyclerView.
 * inflate builds the tree and calls bind, which returns a binding holding both views or throws
 * naming the missing id.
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

public final class PopFilterOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycvCoinOption;

  private PopFilterOptionBinding(@NonNull LinearLayout rootView,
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
  public static PopFilterOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFilterOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching through the inflater would make it return
    // parent rather than the layout root, so any attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.pop_filter_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFilterOptionBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it.
    int id;
    // With a single lookup, recycv_coin_option is the only name the exception can ever report.
    missingId: {
      id = R.id.recycv_coin_option;
      RecyclerView recycvCoinOption = ViewBindings.findChildViewById(rootView, id);
      if (recycvCoinOption == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new PopFilterOptionBinding((LinearLayout) rootView, recycvCoinOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
