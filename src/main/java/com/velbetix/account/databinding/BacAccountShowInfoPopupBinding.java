/*
 * Holds typed references to the views of the bac_account_show_info_popup layout, so callers need
 * no lookups of their own. Both inflate overloads create the tree and hand it to bind, which can
 * also be called on a tree inflated elsewhere. bind looks up all seventeen child views by ID in a
 * fixed order and passes them, with the root, to the private constructor. Every field is final and
 * set only there, so a binding never changes which views it points to. If any required ID is
 * absent under the root, bind throws instead of returning a partial binding.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.view.SensitiveCheckbox;
import com.velbetix.lib.widget.CircleImageView;

public final class BacAccountShowInfoPopupBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed through getRoot; bind casts it to FrameLayout, so the
   * layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivOff;

  @NonNull
  public final CircleImageView ivUserIcon;

  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final LinearLayout lytRoot;

  @NonNull
  public final RelativeLayout rlAccountExit;

  @NonNull
  public final RelativeLayout rlAccountSwitch;

  @NonNull
  public final RelativeLayout rlAuth;

  @NonNull
  public final SensitiveCheckbox sensitiveCheckbox;

  @NonNull
  public final TextView tvAccountAuth;

  @NonNull
  public final TextView tvAccountCode;

  @NonNull
  public final TextView tvAccountDesc;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountType;

  @NonNull
  public final TextView tvAccountUid;

  @NonNull
  public final TextView tvAccountUpdate;

  @NonNull
  public final TextView tvUserIcon;

  /**
   * Typed only as View, so a caller that needs a subclass method must cast it.
   */
  @NonNull
  public final View viewAlpha;

  private BacAccountShowInfoPopupBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivOff,
      @NonNull CircleImageView ivUserIcon, @NonNull ConstraintLayout layoutName,
      @NonNull LinearLayout lytRoot, @NonNull RelativeLayout rlAccountExit,
      @NonNull RelativeLayout rlAccountSwitch, @NonNull RelativeLayout rlAuth,
      @NonNull SensitiveCheckbox sensitiveCheckbox, @NonNull TextView tvAccountAuth,
      @NonNull TextView tvAccountCode, @NonNull TextView tvAccountDesc,
      @NonNull TextView tvAccountName, @NonNull TextView tvAccountType,
      @NonNull TextView tvAccountUid, @NonNull TextView tvAccountUpdate,
      @NonNull TextView tvUserIcon, @NonNull View viewAlpha) {
    this.rootView = rootView;
    this.ivOff = ivOff;
    this.ivUserIcon = ivUserIcon;
    this.layoutName = layoutName;
    this.lytRoot = lytRoot;
    this.rlAccountExit = rlAccountExit;
    this.rlAccountSwitch = rlAccountSwitch;
    this.rlAuth = rlAuth;
    this.sensitiveCheckbox = sensitiveCheckbox;
    this.tvAccountAuth = tvAccountAuth;
    this.tvAccountCode = tvAccountCode;
    this.tvAccountDesc = tvAccountDesc;
    this.tvAccountName = tvAccountName;
    this.tvAccountType = tvAccountType;
    this.tvAccountUid = tvAccountUid;
    this.tvAccountUpdate = tvAccountUpdate;
    this.tvUserIcon = tvUserIcon;
    this.viewAlpha = viewAlpha;
  }

  /**
   * Returns the same FrameLayout object that bind received, narrowed from View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater drops the root's layout_* attributes and leaves the root
   * detached, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static BacAccountShowInfoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach, and attachment is done by hand afterwards, so
   * parent can still supply layout params for the root; if attachToParent is true, parent must be
   * non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static BacAccountShowInfoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bac_account_show_info_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each view is resolved with ViewBindings.findChildViewById, which searches beneath rootView, in
   * declaration order, so the first absent ID is the one reported. For example, if iv_user_icon is
   * missing, the search stops there and the exception names it even when later IDs are also
   * absent.
   */
  @NonNull
  public static BacAccountShowInfoPopupBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below; a full pass
    // returns from inside it.
    missingId: {
      id = R.id.iv_off;
      ImageView ivOff = ViewBindings.findChildViewById(rootView, id);
      if (ivOff == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      CircleImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.layout_name;
      ConstraintLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.lyt_root;
      LinearLayout lytRoot = ViewBindings.findChildViewById(rootView, id);
      if (lytRoot == null) {
        break missingId;
      }

      id = R.id.rl_account_exit;
      RelativeLayout rlAccountExit = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountExit == null) {
        break missingId;
      }

      id = R.id.rl_account_switch;
      RelativeLayout rlAccountSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountSwitch == null) {
        break missingId;
      }

      id = R.id.rl_auth;
      RelativeLayout rlAuth = ViewBindings.findChildViewById(rootView, id);
      if (rlAuth == null) {
        break missingId;
      }

      id = R.id.sensitiveCheckbox;
      SensitiveCheckbox sensitiveCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_account_auth;
      TextView tvAccountAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountAuth == null) {
        break missingId;
      }

      id = R.id.tv_account_code;
      TextView tvAccountCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountCode == null) {
        break missingId;
      }

      id = R.id.tv_account_desc;
      TextView tvAccountDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountDesc == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_type;
      TextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountType == null) {
        break missingId;
      }

      id = R.id.tv_account_uid;
      TextView tvAccountUid = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountUid == null) {
        break missingId;
      }

      id = R.id.tv_account_update;
      TextView tvAccountUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountUpdate == null) {
        break missingId;
      }

      id = R.id.tv_user_icon;
      TextView tvUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIcon == null) {
        break missingId;
      }

      id = R.id.view_alpha;
      View viewAlpha = ViewBindings.findChildViewById(rootView, id);
      if (viewAlpha == null) {
        break missingId;
      }

      // The cast succeeds only when the root element is a FrameLayout; any other type raises
      // ClassCastException here.
      return new BacAccountShowInfoPopupBinding((FrameLayout) rootView, ivOff, ivUserIcon,
          layoutName, lytRoot, rlAccountExit, rlAccountSwitch, rlAuth, sensitiveCheckbox,
          tvAccountAuth, tvAccountCode, tvAccountDesc, tvAccountName, tvAccountType, tvAccountUid,
          tvAccountUpdate, tvUserIcon, viewAlpha);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message shows a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
