/*
 * Binds the invite-record item layout, a FrameLayout root with three descendant views, to typed
 * fields. The inflate overloads build the tree and delegate to bind. bind looks up the
 * friendNameTextView and inviteStatusTextView TextViews and the registerTimeTextView DateTextView,
 * then stores them with the root. A missing ID ends in an exception instead of a binding.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.common.view.DateTextView;

/**
 * View Binding<br>
 * 来自文件: `bac_item_invite_record.xml`
 */

public final class BacItemInviteRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the layout's top element to be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView friendNameTextView;

  @NonNull
  public final TextView inviteStatusTextView;

  @NonNull
  public final DateTextView registerTimeTextView;

  private BacItemInviteRecordBinding(@NonNull FrameLayout rootView,
                                     @NonNull TextView friendNameTextView,
                                     @NonNull TextView inviteStatusTextView,
                                     @NonNull DateTextView registerTimeTextView) {
    this.rootView = rootView;
    this.friendNameTextView = friendNameTextView;
    this.inviteStatusTextView = inviteStatusTextView;
    this.registerTimeTextView = registerTimeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacItemInviteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacItemInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the returned view is this layout's root.
    // Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bac_item_invite_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacItemInviteRecordBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup. On a break it holds the first ID, in this order, that
    // was not found, and later IDs are never checked.
    missingId: {
      id = R.id.friendNameTextView;
      TextView friendNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (friendNameTextView == null) {
        break missingId;
      }

      id = R.id.inviteStatusTextView;
      TextView inviteStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviteStatusTextView == null) {
        break missingId;
      }

      id = R.id.registerTimeTextView;
      DateTextView registerTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerTimeTextView == null) {
        break missingId;
      }

      return new BacItemInviteRecordBinding((FrameLayout) rootView, friendNameTextView,
          inviteStatusTextView, registerTimeTextView);
    }
    // Builds the message from the resource name of the ID that the failed check left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
