/*
 * Inflates or wraps the bac_item_account_switch_list layout and exposes its LinearLayout root and
 * seven child views as typed final fields. Both inflate overloads end in bind. bind is also the
 * entry point for a root that is already inflated, and it checks every required id before the
 * private constructor runs. The binding holds view references only and keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.widget.CircleImageView;

public final class BacItemAccountSwitchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconSubAccount;

  @NonNull
  public final CircleImageView ivUserIcon;

  @NonNull
  public final ConstraintLayout lytRoot;

  @NonNull
  public final TextView tvCurrentTag;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvUserIcon;

  @NonNull
  public final TextView tvUserName;

  private BacItemAccountSwitchListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIconSubAccount, @NonNull CircleImageView ivUserIcon,
      @NonNull ConstraintLayout lytRoot, @NonNull TextView tvCurrentTag,
      @NonNull TextView tvDelete, @NonNull TextView tvUserIcon, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivIconSubAccount = ivIconSubAccount;
    this.ivUserIcon = ivUserIcon;
    this.lytRoot = lytRoot;
    this.tvCurrentTag = tvCurrentTag;
    this.tvDelete = tvDelete;
    this.tvUserIcon = tvUserIcon;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacItemAccountSwitchListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater builds no layout params, so the root's layout_ attributes are
    // ignored and whatever container adds it later supplies default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacItemAccountSwitchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the inflater builds layout params from it. Attaching is
    // always false here and is done by hand below, so the view is added at most once.
    View root = inflater.inflate(R.layout.bac_item_account_switch_list, parent, false);
    // When attachToParent is true, the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacItemAccountSwitchListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in field order, so when several views are missing, only the first is reported;
    // for example, iv_icon_sub_account is reported before tv_delete.
    missingId: {
      id = R.id.iv_icon_sub_account;
      ImageView ivIconSubAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivIconSubAccount == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      CircleImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.lyt_root;
      ConstraintLayout lytRoot = ViewBindings.findChildViewById(rootView, id);
      if (lytRoot == null) {
        break missingId;
      }

      id = R.id.tv_current_tag;
      TextView tvCurrentTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTag == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_user_icon;
      TextView tvUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIcon == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // All seven views were found. The cast requires the layout root to be a LinearLayout and
      // throws ClassCastException otherwise.
      return new BacItemAccountSwitchListBinding((LinearLayout) rootView, ivIconSubAccount,
          ivUserIcon, lytRoot, tvCurrentTag, tvDelete, tvUserIcon, tvUserName);
    }
    // This is reached only through a break, so id still holds the failed lookup's id, and
    // getResourceName expands it into package:type/entry form, such as one ending in id/tv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
