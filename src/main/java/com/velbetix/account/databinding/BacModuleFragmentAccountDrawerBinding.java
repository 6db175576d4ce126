/*
 * Wraps the inflated account drawer layout in an immutable holder that gives typed, non-null
 * references to its required child views. Both inflate overloads call LayoutInflater.inflate with
 * attachToRoot false, add the view to the parent themselves only when asked, then pass the root to
 * bind. bind casts the root, looks up each child id in a fixed order, and then does one of two
 * things. It builds the holder through the private constructor, or it throws a
 * NullPointerException naming the first id it could not find. The root is passed in twice, so
 * rootView and accountDrawerBaseContainer refer to the same ConstraintLayout.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class BacModuleFragmentAccountDrawerBinding implements ViewBinding {
  /**
   * Backing value for getRoot; bind passes the same cast root here and to
   * accountDrawerBaseContainer, so the two always refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other public fields, this one is not found by id: it is the root view itself.
   */
  @NonNull
  public final ConstraintLayout accountDrawerBaseContainer;

  @NonNull
  public final TextView accountUidTv;

  @NonNull
  public final TextView accountUsernameTv;

  @NonNull
  public final ConstraintLayout clHeadLogined;

  @NonNull
  public final ConstraintLayout clRateLevel;

  @NonNull
  public final ConstraintLayout clRedPacket;

  @NonNull
  public final ImageView ivSecurity;

  @NonNull
  public final ImageView ivSubAccount;

  @NonNull
  public final ImageView ivSwitchAccount;

  @NonNull
  public final CircleImageView ivUserIcon;

  @NonNull
  public final ImageView ivUserIconDefault;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAccountActivity;

  /**
   * Held as a ConstraintLayout, so bind's typed assignment requires the layout element with this
   * id to be one, or binding fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout llAccountInvite;

  @NonNull
  public final LinearLayout llCustomerService;

  @NonNull
  public final LinearLayout llHeadNotLogin;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final ConstraintLayout securityTextView;

  /**
   * Typed as the library SensitiveCheckbox, so the layout element with this id must be that class
   * or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final SensitiveCheckbox sensitiveCheckbox;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final RelativeLayout switchTestLayout;

  @NonNull
  public final TextView tvGoogleAuthNotBind;

  @NonNull
  public final TextView tvHaveGift;

  /**
   * Held as an ImageView; the layout element with this id must be an ImageView or subclass for
   * bind to succeed.
   */
  @NonNull
  public final ImageView tvHomePage;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvInviteFriendsSlogan;

  @NonNull
  public final TextView tvLoginedInOtherDevicesNotice;

  @NonNull
  public final TextView tvSafetySettingTitle;

  @NonNull
  public final TextView tvVerifyStatus;

  @NonNull
  public final ConstraintLayout verifyLayout;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null;
   * the fields are final and never reassigned.
   */
  private BacModuleFragmentAccountDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountDrawerBaseContainer, @NonNull TextView accountUidTv,
      @NonNull TextView accountUsernameTv, @NonNull ConstraintLayout clHeadLogined,
      @NonNull ConstraintLayout clRateLevel, @NonNull ConstraintLayout clRedPacket,
      @NonNull ImageView ivSecurity, @NonNull ImageView ivSubAccount,
      @NonNull ImageView ivSwitchAccount, @NonNull CircleImageView ivUserIcon,
      @NonNull ImageView ivUserIconDefault, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llAccountActivity, @NonNull ConstraintLayout llAccountInvite,
      @NonNull LinearLayout llCustomerService, @NonNull LinearLayout llHeadNotLogin,
      @NonNull LinearLayout llHelp, @NonNull LinearLayout llSetting,
      @NonNull ConstraintLayout securityTextView, @NonNull SensitiveCheckbox sensitiveCheckbox,
      @NonNull LinearLayout settingLayout, @NonNull RelativeLayout switchTestLayout,
      @NonNull TextView tvGoogleAuthNotBind, @NonNull TextView tvHaveGift,
      @NonNull ImageView tvHomePage, @NonNull TextView tvInvite,
      @NonNull TextView tvInviteFriendsSlogan, @NonNull TextView tvLoginedInOtherDevicesNotice,
      @NonNull TextView tvSafetySettingTitle, @NonNull TextView tvVerifyStatus,
      @NonNull ConstraintLayout verifyLayout) {
    this.rootView = rootView;
    this.accountDrawerBaseContainer = accountDrawerBaseContainer;
    this.accountUidTv = accountUidTv;
    this.accountUsernameTv = accountUsernameTv;
    this.clHeadLogined = clHeadLogined;
    this.clRateLevel = clRateLevel;
    this.clRedPacket = clRedPacket;
    this.ivSecurity = ivSecurity;
    this.ivSubAccount = ivSubAccount;
    this.ivSwitchAccount = ivSwitchAccount;
    this.ivUserIcon = ivUserIcon;
    this.ivUserIconDefault = ivUserIconDefault;
    this.llAbout = llAbout;
    this.llAccountActivity = llAccountActivity;
    this.llAccountInvite = llAccountInvite;
    this.llCustomerService = llCustomerService;
    this.llHeadNotLogin = llHeadNotLogin;
    this.llHelp = llHelp;
    this.llSetting = llSetting;
    this.securityTextView = securityTextView;
    this.sensitiveCheckbox = sensitiveCheckbox;
    this.settingLayout = settingLayout;
    this.switchTestLayout = switchTestLayout;
    this.tvGoogleAuthNotBind = tvGoogleAuthNotBind;
    this.tvHaveGift = tvHaveGift;
    this.tvHomePage = tvHomePage;
    this.tvInvite = tvInvite;
    this.tvInviteFriendsSlogan = tvInviteFriendsSlogan;
    this.tvLoginedInOtherDevicesNotice = tvLoginedInOtherDevicesNotice;
    this.tvSafetySettingTitle = tvSafetySettingTitle;
    this.tvVerifyStatus = tvVerifyStatus;
    this.verifyLayout = verifyLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: with a null parent, LayoutInflater cannot build LayoutParams for the root,
   * so its layout_ attributes are dropped until the caller attaches it.
   */
  @NonNull
  public static BacModuleFragmentAccountDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacModuleFragmentAccountDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets LayoutInflater generate LayoutParams from
    // the parent, while attaching is left to the caller's flag below.
    View root = inflater.inflate(R.layout.bac_module_fragment_account_drawer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Runs after any addView, so if bind throws, the view has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static BacModuleFragmentAccountDrawerBinding bind(@NonNull View rootView) {
    // On the first missing child view, breaks out with its id to the exception below.
    int id;
    // Every failed lookup breaks out of this labeled block with id set to the id that was not
    // found. Success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // The root itself, cast before any lookup, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout accountDrawerBaseContainer = (ConstraintLayout) rootView;

      // id is set before each lookup so a break reports the right one. For example, if
      // account_uid_tv is found but account_username_tv is not, id is left as
      // R.id.account_username_tv and the message names it.
      id = R.id.account_uid_tv;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. Its generic result is cast on assignment, so a view with the id but the wrong type
      // throws ClassCastException instead of breaking.
      TextView accountUidTv = ViewBindings.findChildViewById(rootView, id);
      if (accountUidTv == null) {
        break missingId;
      }

      id = R.id.account_username_tv;
      TextView accountUsernameTv = ViewBindings.findChildViewById(rootView, id);
      if (accountUsernameTv == null) {
        break missingId;
      }

      id = R.id.cl_head_logined;
      ConstraintLayout clHeadLogined = ViewBindings.findChildViewById(rootView, id);
      if (clHeadLogined == null) {
        break missingId;
      }

      id = R.id.cl_rate_level;
      ConstraintLayout clRateLevel = ViewBindings.findChildViewById(rootView, id);
      if (clRateLevel == null) {
        break missingId;
      }

      id = R.id.cl_red_packet;
      ConstraintLayout clRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (clRedPacket == null) {
        break missingId;
      }

      id = R.id.iv_security;
      ImageView ivSecurity = ViewBindings.findChildViewById(rootView, id);
      if (ivSecurity == null) {
        break missingId;
      }

      id = R.id.iv_sub_account;
      ImageView ivSubAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSubAccount == null) {
        break missingId;
      }

      id = R.id.iv_switch_account;
      ImageView ivSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchAccount == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      CircleImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.iv_user_icon_default;
      ImageView ivUserIconDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIconDefault == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_account_activity;
      LinearLayout llAccountActivity = ViewBindings.findChildViewById(rootView, id);
      if (llAccountActivity == null) {
        break missingId;
      }

      id = R.id.ll_account_invite;
      ConstraintLayout llAccountInvite = ViewBindings.findChildViewById(rootView, id);
      if (llAccountInvite == null) {
        break missingId;
      }

      id = R.id.ll_customer_service;
      LinearLayout llCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (llCustomerService == null) {
        break missingId;
      }

      id = R.id.ll_head_not_login;
      LinearLayout llHeadNotLogin = ViewBindings.findChildViewById(rootView, id);
      if (llHeadNotLogin == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.securityTextView;
      ConstraintLayout securityTextView = ViewBindings.findChildViewById(rootView, id);
      if (securityTextView == null) {
        break missingId;
      }

      id = R.id.sensitiveCheckbox;
      SensitiveCheckbox sensitiveCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveCheckbox == null) {
        break missingId;
      }

      id = R.id.settingLayout;
      LinearLayout settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.switchTestLayout;
      RelativeLayout switchTestLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchTestLayout == null) {
        break missingId;
      }

      id = R.id.tv_google_auth_not_bind;
      TextView tvGoogleAuthNotBind = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogleAuthNotBind == null) {
        break missingId;
      }

      id = R.id.tv_have_gift;
      TextView tvHaveGift = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveGift == null) {
        break missingId;
      }

      id = R.id.tv_home_page;
      ImageView tvHomePage = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePage == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends_slogan;
      TextView tvInviteFriendsSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriendsSlogan == null) {
        break missingId;
      }

      id = R.id.tv_logined_in_other_devices_notice;
      TextView tvLoginedInOtherDevicesNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginedInOtherDevicesNotice == null) {
        break missingId;
      }

      id = R.id.tv_safety_setting_title;
      TextView tvSafetySettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSafetySettingTitle == null) {
        break missingId;
      }

      id = R.id.tv_verify_status;
      TextView tvVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyStatus == null) {
        break missingId;
      }

      // Last lookup; the checks stop at the first null, so views after a missing one are never
      // examined and only one id is reported per failure.
      id = R.id.verifyLayout;
      ConstraintLayout verifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifyLayout == null) {
        break missingId;
      }

      // The cast root appears twice, as rootView and accountDrawerBaseContainer. Arguments must
      // follow the constructor's parameter order, since neighbours share types and a swap would
      // still compile.
      return new BacModuleFragmentAccountDrawerBinding((ConstraintLayout) rootView,
          accountDrawerBaseContainer, accountUidTv, accountUsernameTv, clHeadLogined, clRateLevel,
          clRedPacket, ivSecurity, ivSubAccount, ivSwitchAccount, ivUserIcon, ivUserIconDefault,
          llAbout, llAccountActivity, llAccountInvite, llCustomerService, llHeadNotLogin, llHelp,
          llSetting, securityTextView, sensitiveCheckbox, settingLayout, switchTestLayout,
          tvGoogleAuthNotBind, tvHaveGift, tvHomePage, tvInvite, tvInviteFriendsSlogan,
          tvLoginedInOtherDevicesNotice, tvSafetySettingTitle, tvVerifyStatus, verifyLayout);
    }
    // getResourceName gives the full package:type/entry name of the id for the message; it throws
    // Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing layout element surfaces here at bind time, rather than later as a null
    // dereference through a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
