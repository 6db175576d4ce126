/*
 * Binds the bac_layout_home_header_unlogin layout to typed fields: a ConstraintLayout root with a
 * gift image, a login container, an EnableAlphaButton and two title TextViews. The inflate
 * overloads create the tree and delegate to bind. bind requires all five IDs to be present before
 * building the binding, so callers can use every field without null checks.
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
import com.velbetix.lib.widget.EnableAlphaButton;

/**
 * View Binding<br>
 * 来自文件: `bac_layout_home_header_unlogin.xml`
 */

public final class BacLayoutHomeHeaderUnloginBinding implements ViewBinding {
  /**
   * The ConstraintLayout cast in bind fixes this type; a layout whose top element differs fails
   * there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout loginContainer;

  @NonNull
  public final EnableAlphaButton loginTextView;

  @NonNull
  public final TextView tvLoginOrRegisterTitle;

  @NonNull
  public final TextView tvRegisterGiftTitle;

  private BacLayoutHomeHeaderUnloginBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ImageView ivGift,
                                            @NonNull LinearLayout loginContainer,
                                            @NonNull EnableAlphaButton loginTextView,
                                            @NonNull TextView tvLoginOrRegisterTitle,
                                            @NonNull TextView tvRegisterGiftTitle) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.loginContainer = loginContainer;
    this.loginTextView = loginTextView;
    this.tvLoginOrRegisterTitle = tvLoginOrRegisterTitle;
    this.tvRegisterGiftTitle = tvRegisterGiftTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root with no parent to take layout params from.
   */
  @NonNull
  public static BacLayoutHomeHeaderUnloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacLayoutHomeHeaderUnloginBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is this layout's root. If attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bac_layout_home_header_unlogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacLayoutHomeHeaderUnloginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: iv_gift, login_container, loginTextView,
    // tv_login_or_register_title, tv_register_gift_title. id is set before each, so a break
    // carries the first absent ID to the throw and skips the rest.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.login_container;
      LinearLayout loginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginContainer == null) {
        break missingId;
      }

      id = R.id.loginTextView;
      EnableAlphaButton loginTextView = ViewBindings.findChildViewById(rootView, id);
      if (loginTextView == null) {
        break missingId;
      }

      id = R.id.tv_login_or_register_title;
      TextView tvLoginOrRegisterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOrRegisterTitle == null) {
        break missingId;
      }

      id = R.id.tv_register_gift_title;
      TextView tvRegisterGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterGiftTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new BacLayoutHomeHeaderUnloginBinding((ConstraintLayout) rootView, ivGift, loginContainer,
          loginTextView, tvLoginOrRegisterTitle, tvRegisterGiftTitle);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
