/*
 * Holds the inflated account-switch popup layout, a LinearLayout root with an ImageView, a
 * RecyclerView and a TextView found by id. inflate inflates detached, optionally adds the view to
 * parent, then calls bind. bind checks iv_off, recycle and tv_add_account in that order and throws
 * a NullPointerException naming the first id not found. The root is exposed twice, through getRoot
 * and the lytRoot field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class BacPopSwitchAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOff;

  /**
   * Not looked up by id: bind assigns the root itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout lytRoot;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvAddAccount;

  private BacPopSwitchAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOff,
      @NonNull LinearLayout lytRoot, @NonNull RecyclerView recycle,
      @NonNull TextView tvAddAccount) {
    this.rootView = rootView;
    this.ivOff = ivOff;
    this.lytRoot = lytRoot;
    this.recycle = recycle;
    this.tvAddAccount = tvAddAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacPopSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacPopSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bac_pop_switch_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any addView has already happened, so a bind failure leaves the view attached to parent.
    return bind(root);
  }

  @NonNull
  public static BacPopSwitchAccountBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.iv_off;
      ImageView ivOff = ViewBindings.findChildViewById(rootView, id);
      if (ivOff == null) {
        break missingId;
      }

      // The cast sits between lookups. A missing iv_off is reported before the root's type is
      // checked, while recycle and tv_add_account are looked up only after the cast succeeds.
      LinearLayout lytRoot = (LinearLayout) rootView;

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_add_account;
      TextView tvAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAccount == null) {
        break missingId;
      }

      return new BacPopSwitchAccountBinding(
          (LinearLayout) rootView, ivOff, lytRoot, recycle, tvAddAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
