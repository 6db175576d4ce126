/*
 * Inflates the pop_contract_bbo_option layout, or wraps a view that is already inflated, and
 * exposes its LinearLayout root and its one RecyclerView child as typed fields. Both inflate
 * overloads end in bind, which is the only place an instance is built. So a missing child view
 * always surfaces there as the same NullPointerException.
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

public final class PopContractBboOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycvCoinOption;

  private PopContractBboOptionBinding(@NonNull LinearLayout rootView,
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
  public static PopContractBboOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopContractBboOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent supply layout params to the root. Attaching happens
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pop_contract_bbo_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopContractBboOptionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the exception code while id still
    // holds the id of the view that was not found.
    missingId: {
      id = R.id.recycv_coin_option;
      RecyclerView recycvCoinOption = ViewBindings.findChildViewById(rootView, id);
      if (recycvCoinOption == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PopContractBboOptionBinding((LinearLayout) rootView, recycvCoinOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
