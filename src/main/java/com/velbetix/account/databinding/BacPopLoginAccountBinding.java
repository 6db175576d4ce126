/*
 * Holds the inflated login-account popup layout: a LinearLayout root and one required RecyclerView
 * under the id recycv_coin_option. inflate inflates detached and adds the view to parent only when
 * asked. It then calls bind, which finds the RecyclerView and builds the holder or throws a
 * NullPointerException naming the id.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class BacPopLoginAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycvCoinOption;

  private BacPopLoginAccountBinding(@NonNull LinearLayout rootView,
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
  public static BacPopLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacPopLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends its LayoutParams to the root even though attaching waits for the
    // flag check; with attachToParent true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bac_pop_login_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacPopLoginAccountBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.recycv_coin_option;
      RecyclerView recycvCoinOption = ViewBindings.findChildViewById(rootView, id);
      if (recycvCoinOption == null) {
        break missingId;
      }

      // The root's cast to LinearLayout happens after the lookup, so a root of another type fails
      // here with ClassCastException.
      return new BacPopLoginAccountBinding((LinearLayout) rootView, recycvCoinOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
