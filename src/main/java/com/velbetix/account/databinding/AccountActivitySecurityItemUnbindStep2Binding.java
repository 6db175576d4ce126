/*
 * Holds typed references to the views of a ConstraintLayout-rooted layout: an agree check box, an
 * image pair with its container, a title bar and a submit text. The inflate overloads create the
 * view tree and delegate to bind. bind resolves eleven children by id in a fixed order and builds
 * the object only if none is missing. Otherwise it throws a NullPointerException that names the
 * absent id.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class AccountActivitySecurityItemUnbindStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivAddPhoto;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final RelativeLayout rlImageLayout;

  @NonNull
  public final RelativeLayout rlStep;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvNavTitle;

  @NonNull
  public final TextView tvSelectSecurityTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View viewCenter;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after every argument has been checked for null, so the public fields can
   * never hold null.
   */
  private AccountActivitySecurityItemUnbindStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAgree, @NonNull ImageView ivAddPhoto, @NonNull ImageView ivNavBack,
      @NonNull RelativeLayout rlImageLayout, @NonNull RelativeLayout rlStep,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvNavTitle,
      @NonNull TextView tvSelectSecurityTitle, @NonNull TextView tvSubmit,
      @NonNull View viewCenter, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.ivAddPhoto = ivAddPhoto;
    this.ivNavBack = ivNavBack;
    this.rlImageLayout = rlImageLayout;
    this.rlStep = rlStep;
    this.titleBar = titleBar;
    this.tvNavTitle = tvNavTitle;
    this.tvSelectSecurityTitle = tvSelectSecurityTitle;
    this.tvSubmit = tvSubmit;
    this.viewCenter = viewCenter;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivitySecurityItemUnbindStep2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no layout params. The caller decides later where to add
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivitySecurityItemUnbindStep2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. parent is used only to generate layout
    // params, and may be null.
    View root = inflater.inflate(R.layout.account_activity_security_item_unbind_step2, parent, false);
    if (attachToParent) {
      // Adds the inflated root as the last child of parent. A null parent with attachToParent set
      // throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivitySecurityItemUnbindStep2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the constructor call. Because id was assigned just
    // before the failed lookup, it points at the missing view. For example, if cb_agree and
    // iv_add_photo exist but iv_nav_back does not, id is R.id.iv_nav_back when the break runs.
    missingId: {
      id = R.id.cb_agree;
      // Lookups cover descendants of rootView at any depth, through
      // ViewBindings.findChildViewById.
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.iv_add_photo;
      ImageView ivAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.rl_image_layout;
      RelativeLayout rlImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlImageLayout == null) {
        break missingId;
      }

      id = R.id.rl_step;
      RelativeLayout rlStep = ViewBindings.findChildViewById(rootView, id);
      if (rlStep == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_nav_title;
      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      id = R.id.tv_select_security_title;
      TextView tvSelectSecurityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSecurityTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Runs only after all eleven views were found.
      return new AccountActivitySecurityItemUnbindStep2Binding((ConstraintLayout) rootView, cbAgree,
          ivAddPhoto, ivNavBack, rlImageLayout, rlStep, titleBar, tvNavTitle, tvSelectSecurityTitle,
          tvSubmit, viewCenter, viewLine);
    }
    // Looks up the full resource name of the failing id. If the id is not a known resource,
    // Resources.NotFoundException is thrown instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that does not contain a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
