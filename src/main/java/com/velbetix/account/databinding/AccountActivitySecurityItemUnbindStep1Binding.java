/*
 * Wraps the views of one ConstraintLayout-rooted layout in final, typed references: the title bar,
 * three check boxes, several text views and a divider. Each inflate overload reads the layout
 * resource and passes the root to bind. bind looks up every child by id and calls the private
 * constructor only when all of them exist. Callers that inflated the layout some other way can
 * call bind directly. An instance keeps no state beyond these references, which are fixed at
 * construction.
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

public final class AccountActivitySecurityItemUnbindStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbEmail;

  @NonNull
  public final CheckBox cbGoogle;

  @NonNull
  public final CheckBox cbPhone;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final RelativeLayout rlStep;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvEmailNum;

  @NonNull
  public final TextView tvNavTitle;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvSelectSecuritySubTitle;

  @NonNull
  public final TextView tvSelectSecurityTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View viewLine;

  private AccountActivitySecurityItemUnbindStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbEmail, @NonNull CheckBox cbGoogle, @NonNull CheckBox cbPhone,
      @NonNull ImageView ivNavBack, @NonNull RelativeLayout rlStep, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvEmailNum, @NonNull TextView tvNavTitle, @NonNull TextView tvPhoneNum,
      @NonNull TextView tvSelectSecuritySubTitle, @NonNull TextView tvSelectSecurityTitle,
      @NonNull TextView tvSubmit, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cbEmail = cbEmail;
    this.cbGoogle = cbGoogle;
    this.cbPhone = cbPhone;
    this.ivNavBack = ivNavBack;
    this.rlStep = rlStep;
    this.titleBar = titleBar;
    this.tvEmailNum = tvEmailNum;
    this.tvNavTitle = tvNavTitle;
    this.tvPhoneNum = tvPhoneNum;
    this.tvSelectSecuritySubTitle = tvSelectSecuritySubTitle;
    this.tvSelectSecurityTitle = tvSelectSecurityTitle;
    this.tvSubmit = tvSubmit;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountActivitySecurityItemUnbindStep1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root receives no layout params from a container until
    // the caller adds it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountActivitySecurityItemUnbindStep1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so that parent can supply layout params, but never attaches here.
    // Attaching happens in the next step through addView.
    View root = inflater.inflate(R.layout.account_activity_security_item_unbind_step1, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountActivitySecurityItemUnbindStep1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before testing the result. On a break, id therefore still
    // names the first view that was not found, and the later lookups never run. For example, if
    // cb_email is found but cb_google is not, the break leaves id at R.id.cb_google and the
    // exception reports that name.
    missingId: {
      id = R.id.cb_email;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // so a match nested several levels down still counts.
      CheckBox cbEmail = ViewBindings.findChildViewById(rootView, id);
      if (cbEmail == null) {
        break missingId;
      }

      id = R.id.cb_google;
      CheckBox cbGoogle = ViewBindings.findChildViewById(rootView, id);
      if (cbGoogle == null) {
        break missingId;
      }

      id = R.id.cb_phone;
      CheckBox cbPhone = ViewBindings.findChildViewById(rootView, id);
      if (cbPhone == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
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

      id = R.id.tv_email_num;
      TextView tvEmailNum = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailNum == null) {
        break missingId;
      }

      id = R.id.tv_nav_title;
      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_select_security_sub_title;
      TextView tvSelectSecuritySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSecuritySubTitle == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new AccountActivitySecurityItemUnbindStep1Binding((ConstraintLayout) rootView, cbEmail,
          cbGoogle, cbPhone, ivNavBack, rlStep, titleBar, tvEmailNum, tvNavTitle, tvPhoneNum,
          tvSelectSecuritySubTitle, tvSelectSecurityTitle, tvSubmit, viewLine);
    }
    // Turns the numeric id into its full resource name for the message. getResourceName throws
    // Resources.NotFoundException instead if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view ends here, and this unchecked exception also propagates
    // out of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
