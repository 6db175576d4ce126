/*
 * Binds the login-account item layout, a LinearLayout holding a close ImageView and a coin-name
 * TextView, to typed fields. Inflating goes through bind, which checks both IDs in order,
 * img_close then tv_coin_name. It throws, naming the first one it cannot find.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

/**
 * View Binding<br>
 * 来自文件: `bac_item_login_account.xml`
 */

public final class BacItemLoginAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView tvCoinName;

  private BacItemLoginAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgClose,
                                     @NonNull TextView tvCoinName) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.tvCoinName = tvCoinName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacItemLoginAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacItemLoginAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach. Attaching happens separately, so the binding always wraps
    // the item root.
    View root = inflater.inflate(R.layout.bac_item_login_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacItemLoginAccountBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, a missing img_close is reported even if tv_coin_name is also absent,
    // because the break skips the second check.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      return new BacItemLoginAccountBinding((LinearLayout) rootView, imgClose, tvCoinName);
    }
    // id still holds the ID whose lookup returned null, which names the view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
