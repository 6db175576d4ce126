/*
 * Binds the views of the dialog_login_verify layout to typed final fields, so callers can use them
 * without repeated id lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required child by id in a fixed order and hands the results to the
 * private constructor. If any lookup fails, bind throws a NullPointerException naming that id
 * instead of returning a partly filled binding. The layout's top RelativeLayout is stored twice:
 * once as the value getRoot returns and once as the public rootView field.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.velbetix.account.R;
import com.velbetix.account.widget.verify.GoogleVerifyDialogContentView;
import com.velbetix.account.widget.verify.LoginVerifyDialogContentView;
import com.velbetix.account.widget.verify.SmsVerifyDialogContentView;
import com.velbetix.lib.databinding.LayoutCommonTitleBinding;
import com.velbetix.lib.widget.TextInputView;
import com.velbetix.lib.widget.TrustDeviceWidget;
import com.velbetix.lib.widget.account.SecurityLossView;

public final class DialogLoginVerifyBinding implements ViewBinding {
  /**
   * Value returned by getRoot. The trailing underscore keeps it apart from the public rootView
   * field, which refers to this same RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TabLayout btTitleContainer;

  @NonNull
  public final TabItem btTitleEmail;

  @NonNull
  public final TabItem btTitleGoogle;

  @NonNull
  public final TabItem btTitleSms;

  @NonNull
  public final FrameLayout contentViewContainer;

  @NonNull
  public final LoginVerifyDialogContentView emailContentView;

  @NonNull
  public final GoogleVerifyDialogContentView googleContentView;

  @NonNull
  public final TextInputView loginPwd;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SmsVerifyDialogContentView smsContentView;

  /**
   * Holds the binding of the included title layout rather than a raw View, so its own child views
   * are reached through it.
   */
  @NonNull
  public final LayoutCommonTitleBinding toolbar;

  @NonNull
  public final TrustDeviceWidget trustDeviceWidget;

  @NonNull
  public final SecurityLossView tvSecurityItemUnbind;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private DialogLoginVerifyBinding(@NonNull RelativeLayout rootView_,
      @NonNull TabLayout btTitleContainer, @NonNull TabItem btTitleEmail,
      @NonNull TabItem btTitleGoogle, @NonNull TabItem btTitleSms,
      @NonNull FrameLayout contentViewContainer, @NonNull LoginVerifyDialogContentView emailContentView,
      @NonNull GoogleVerifyDialogContentView googleContentView, @NonNull TextInputView loginPwd,
      @NonNull RelativeLayout rootView, @NonNull SmsVerifyDialogContentView smsContentView,
      @NonNull LayoutCommonTitleBinding toolbar, @NonNull TrustDeviceWidget trustDeviceWidget,
      @NonNull SecurityLossView tvSecurityItemUnbind) {
    this.rootView_ = rootView_;
    this.btTitleContainer = btTitleContainer;
    this.btTitleEmail = btTitleEmail;
    this.btTitleGoogle = btTitleGoogle;
    this.btTitleSms = btTitleSms;
    this.contentViewContainer = contentViewContainer;
    this.emailContentView = emailContentView;
    this.googleContentView = googleContentView;
    this.loginPwd = loginPwd;
    this.rootView = rootView;
    this.smsContentView = smsContentView;
    this.toolbar = toolbar;
    this.trustDeviceWidget = trustDeviceWidget;
    this.tvSecurityItemUnbind = tvSecurityItemUnbind;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogLoginVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere;
    // the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout params. Passing false makes
    // inflate return the layout root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_login_verify, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginVerifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so when a break leaves the block, id names the
    // view that was not found. For example, if bt_title_email is absent, bt_title_container
    // passes, the google and sms tab lookups never run, and the message names bt_title_email.
    missingId: {
      id = R.id.bt_title_container;
      // findChildViewById searches the descendants of rootView but not rootView itself, which is
      // why the root is taken by cast further down rather than by id.
      TabLayout btTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (btTitleContainer == null) {
        break missingId;
      }

      id = R.id.bt_title_email;
      TabItem btTitleEmail = ViewBindings.findChildViewById(rootView, id);
      if (btTitleEmail == null) {
        break missingId;
      }

      id = R.id.bt_title_google;
      TabItem btTitleGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btTitleGoogle == null) {
        break missingId;
      }

      id = R.id.bt_title_sms;
      TabItem btTitleSms = ViewBindings.findChildViewById(rootView, id);
      if (btTitleSms == null) {
        break missingId;
      }

      id = R.id.content_view_container;
      FrameLayout contentViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentViewContainer == null) {
        break missingId;
      }

      id = R.id.email_content_view;
      LoginVerifyDialogContentView emailContentView = ViewBindings.findChildViewById(rootView, id);
      if (emailContentView == null) {
        break missingId;
      }

      id = R.id.google_content_view;
      GoogleVerifyDialogContentView googleContentView = ViewBindings.findChildViewById(rootView, id);
      if (googleContentView == null) {
        break missingId;
      }

      id = R.id.login_pwd;
      TextInputView loginPwd = ViewBindings.findChildViewById(rootView, id);
      if (loginPwd == null) {
        break missingId;
      }

      // The cast sits between the login_pwd and sms_content_view checks. A root that is not a
      // RelativeLayout fails here with ClassCastException before the remaining ids are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.sms_content_view;
      SmsVerifyDialogContentView smsContentView = ViewBindings.findChildViewById(rootView, id);
      if (smsContentView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is the root of an included layout. It is wrapped in
      // its own binding only after the null check, so a missing toolbar reports the toolbar id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutCommonTitleBinding binding_toolbar = LayoutCommonTitleBinding.bind(toolbar);

      id = R.id.trustDeviceWidget;
      TrustDeviceWidget trustDeviceWidget = ViewBindings.findChildViewById(rootView, id);
      if (trustDeviceWidget == null) {
        break missingId;
      }

      id = R.id.tv_security_item_unbind;
      SecurityLossView tvSecurityItemUnbind = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityItemUnbind == null) {
        break missingId;
      }

      // rootView and root are the same object here, passed once for getRoot and once for the
      // public rootView field.
      return new DialogLoginVerifyBinding((RelativeLayout) rootView, btTitleContainer,
          btTitleEmail, btTitleGoogle, btTitleSms, contentViewContainer, emailContentView,
          googleContentView, loginPwd, root, smsContentView, binding_toolbar, trustDeviceWidget,
          tvSecurityItemUnbind);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
