/*
 * Binds the bac_activity_invite_friend_faq layout: the binding holds only its LinearLayout root
 * and looks up no children. inflate creates the tree, and bind wraps it after a null check.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbetix.account.R;

public final class BacActivityInviteFriendFaqBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BacActivityInviteFriendFaqBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacActivityInviteFriendFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacActivityInviteFriendFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bac_activity_invite_friend_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacActivityInviteFriendFaqBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only guard against a null root.
    // Without it, a null would pass the cast and give a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new BacActivityInviteFriendFaqBinding((LinearLayout) rootView);
  }
}
