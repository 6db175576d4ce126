/*
 * Binds the item_trans_token layout, whose root must be a LinearLayout, to four typed child view
 * references. The inflate overloads inflate the layout and pass it to bind. bind looks up the four
 * ids in order and either builds the object or throws, naming the first id it could not find.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;

public final class ItemTransTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCoinChose;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvChooseCoin;

  @NonNull
  public final TextView tvCoinFullName;

  private ItemTransTokenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCoinChose,
      @NonNull TextView tvBalance, @NonNull TextView tvChooseCoin, @NonNull TextView tvCoinFullName) {
    this.rootView = rootView;
    this.llCoinChose = llCoinChose;
    this.tvBalance = tvBalance;
    this.tvChooseCoin = tvChooseCoin;
    this.tvCoinFullName = tvCoinFullName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind casts. Attaching,
    // when asked for, is done by addView, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_trans_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransTokenBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Example: if ll_coin_chose is found but tv_balance is not, id still holds R.id.tv_balance at
    // the break, and that name goes into the exception. tv_choose_coin and tv_coin_full_name are
    // never searched.
    missingId: {
      id = R.id.ll_coin_chose;
      LinearLayout llCoinChose = ViewBindings.findChildViewById(rootView, id);
      if (llCoinChose == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_choose_coin;
      TextView tvChooseCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin_full_name;
      TextView tvCoinFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinFullName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. Casting rootView throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemTransTokenBinding((LinearLayout) rootView, llCoinChose, tvBalance,
          tvChooseCoin, tvCoinFullName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
