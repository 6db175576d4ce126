/*
 * Binds the invite-link item layout to typed view references. Either inflate overload builds the
 * tree from R.layout.bac_item_invite_link and hands its root to bind. bind finds thirteen
 * descendant views by ID and passes them, with the root, to the private constructor. The binding
 * only stores references and keeps no other state. Callers reach the views through the public
 * final fields and the ConstraintLayout root through getRoot. If any of the thirteen IDs is
 * absent, bind throws rather than returning a partial binding.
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
import com.velbetix.lib.common.view.SuperTextView;

/**
 * View Binding<br>
 * 来自文件: `bac_item_invite_link.xml`
 */

public final class BacItemInviteLinkBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the view it is given to ConstraintLayout, so the
   * layout's top element must have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btInvite;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final SuperTextView inviteCodeTextView;

  @NonNull
  public final TextView inviteLinkTextView;

  @NonNull
  public final TextView labInviteCode;

  @NonNull
  public final TextView labInviteLink;

  @NonNull
  public final TextView labMyBack;

  @NonNull
  public final ConstraintLayout labels;

  @NonNull
  public final LinearLayout llCheckMark;

  @NonNull
  public final TextView tvBackRate;

  @NonNull
  public final TextView tvInviteCount;

  @NonNull
  public final TextView tvLabTitle;

  @NonNull
  public final TextView tvMyBack;

  /**
   * Private so that instances come only from bind, which has already checked every reference for
   * null.
   */
  private BacItemInviteLinkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btInvite,
                                   @NonNull ImageView imgCheck, @NonNull SuperTextView inviteCodeTextView,
                                   @NonNull TextView inviteLinkTextView, @NonNull TextView labInviteCode,
                                   @NonNull TextView labInviteLink, @NonNull TextView labMyBack,
                                   @NonNull ConstraintLayout labels, @NonNull LinearLayout llCheckMark,
                                   @NonNull TextView tvBackRate, @NonNull TextView tvInviteCount,
                                   @NonNull TextView tvLabTitle, @NonNull TextView tvMyBack) {
    this.rootView = rootView;
    this.btInvite = btInvite;
    this.imgCheck = imgCheck;
    this.inviteCodeTextView = inviteCodeTextView;
    this.inviteLinkTextView = inviteLinkTextView;
    this.labInviteCode = labInviteCode;
    this.labInviteLink = labInviteLink;
    this.labMyBack = labMyBack;
    this.labels = labels;
    this.llCheckMark = llCheckMark;
    this.tvBackRate = tvBackRate;
    this.tvInviteCount = tvInviteCount;
    this.tvLabTitle = tvLabTitle;
    this.tvMyBack = tvMyBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacItemInviteLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied. The view stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacItemInviteLinkBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root rather than parent. The
    // parent only supplies layout params here; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.bac_item_invite_link, parent, false);
    // A true flag with a null parent throws NullPointerException at addView. The view is attached
    // before bind runs, so a bind failure still leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacItemInviteLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out leaves id naming the view
    // that was not found. Lookups run in a fixed order, so when several views are absent only the
    // first is reported, starting with bt_invite.
    missingId: {
      id = R.id.bt_invite;
      TextView btInvite = ViewBindings.findChildViewById(rootView, id);
      if (btInvite == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.inviteCodeTextView;
      SuperTextView inviteCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTextView == null) {
        break missingId;
      }

      id = R.id.inviteLinkTextView;
      TextView inviteLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviteLinkTextView == null) {
        break missingId;
      }

      id = R.id.lab_invite_code;
      TextView labInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (labInviteCode == null) {
        break missingId;
      }

      id = R.id.lab_invite_link;
      TextView labInviteLink = ViewBindings.findChildViewById(rootView, id);
      if (labInviteLink == null) {
        break missingId;
      }

      id = R.id.lab_my_back;
      TextView labMyBack = ViewBindings.findChildViewById(rootView, id);
      if (labMyBack == null) {
        break missingId;
      }

      id = R.id.labels;
      ConstraintLayout labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.ll_check_mark;
      LinearLayout llCheckMark = ViewBindings.findChildViewById(rootView, id);
      if (llCheckMark == null) {
        break missingId;
      }

      id = R.id.tv_back_rate;
      TextView tvBackRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBackRate == null) {
        break missingId;
      }

      id = R.id.tv_invite_count;
      TextView tvInviteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCount == null) {
        break missingId;
      }

      id = R.id.tv_lab_title;
      TextView tvLabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_back;
      TextView tvMyBack = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBack == null) {
        break missingId;
      }

      // Reached only if all thirteen lookups found a view; the return skips the throw below.
      return new BacItemInviteLinkBinding((ConstraintLayout) rootView, btInvite, imgCheck,
          inviteCodeTextView, inviteLinkTextView, labInviteCode, labInviteLink, labMyBack, labels,
          llCheckMark, tvBackRate, tvInviteCount, tvLabTitle, tvMyBack);
    }
    // Resolves the leftover numeric ID to its full resource name for the message. For example, a
    // layout without tv_my_back ends here with id equal to R.id.tv_my_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
