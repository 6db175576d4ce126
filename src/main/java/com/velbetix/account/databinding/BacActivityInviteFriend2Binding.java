/*
 * Turns the invite-friend layout resource into one object that holds a typed, final reference to
 * each of its id'd views, so screen code can read and update those views without repeated lookups.
 * Control runs from either inflate overload, which inflates the layout unattached and optionally
 * adds it to a parent, into bind. bind resolves every required id under the root in a fixed order
 * and only then calls the private constructor. The first id that cannot be found stops binding
 * with an exception naming that id, so a returned instance never holds a null view. No state is
 * shared beyond the references fixed at construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.common.view.SuperTextView;
import com.velbetix.lib.widget.CustomHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so callers get the inflated tree through getRoot. Each public field below
 * is one view from the layout, and all are final, so a binding describes exactly one inflated tree
 * and cannot be repointed at another.
 */
public final class BacActivityInviteFriend2Binding implements ViewBinding {
  /**
   * Top of the inflated hierarchy, kept private and returned through getRoot. bind casts the
   * passed view to RelativeLayout before storing it here, so the layout's root element must stay a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field, this is non-null in practice because bind throws before construction
   * when any lookup returns null. The declared class must match the element type in the layout,
   * since a mismatch fails with ClassCastException during bind rather than with the missing-view
   * error.
   */
  @NonNull
  public final FrameLayout bannerLayout;

  /**
   * Declared as LinearLayout. Changing the layout element to another container class requires
   * changing this type and the matching local in bind together.
   */
  @NonNull
  public final LinearLayout clLevels;

  @NonNull
  public final ConstraintLayout clMyInvite;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ImageView helpImageView;

  /**
   * Three ImageView fields numbered 01 to 03, each bound by its own id, so the numbering carries
   * no order that the code relies on.
   */
  @NonNull
  public final ImageView icon01;

  @NonNull
  public final ImageView icon02;

  @NonNull
  public final ImageView icon03;

  /**
   * Typed as SuperTextView rather than TextView, so code using this field can reach that class's
   * own methods. The layout element must be that class or a subclass of it.
   */
  @NonNull
  public final SuperTextView inviteCodeTextView;

  @NonNull
  public final SuperTextView inviteCountTextView;

  /**
   * These are stored references only: this class sets no text, image or listener on any view, so
   * all content comes from the layout XML or from the code holding the binding.
   */
  @NonNull
  public final TextView inviteFriendTextView;

  @NonNull
  public final TextView inviteLinkTextView;

  @NonNull
  public final ImageView inviteQRImageView;

  @NonNull
  public final SuperTextView labInviteCountTextView;

  @NonNull
  public final TextView labMyBack;

  @NonNull
  public final TextView labTodayCommission;

  @NonNull
  public final TextView labTodayInvite;

  @NonNull
  public final TextView labTodayTraderUsdt;

  @NonNull
  public final TextView labTodayTraderUser;

  @NonNull
  public final LinearLayout llAddInvite;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final SuperTextView myCommissionTextView;

  /**
   * AndroidX NestedScrollView; its scroll state lives in the view itself, not in this binding.
   */
  @NonNull
  public final NestedScrollView nsvRoot;

  @NonNull
  public final TextView posterInviteTextView;

  /**
   * Typed as the SmartRefreshLayout library class. The lookup in bind casts to it, so the layout
   * must declare that class for this id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final SuperTextView todayCommissionTextView;

  @NonNull
  public final SuperTextView todayInviteCountTextView;

  @NonNull
  public final SuperTextView tradeAmountTodayTextView;

  @NonNull
  public final SuperTextView tradeUserTodayCountTextView;

  /**
   * First of several series whose fields end in 1 to 4. Within each series the number is part of
   * the id, so each numbered field maps to exactly one distinct view, and reordering those views
   * in the layout does not change which field gets which view.
   */
  @NonNull
  public final TextView tvApplyLevel2Rebates;

  @NonNull
  public final TextView tvApplyLevel2RebatesCondition;

  @NonNull
  public final TextView tvApplyLevel2RebatesRatio1;

  @NonNull
  public final TextView tvApplyLevel2RebatesRatio2;

  @NonNull
  public final TextView tvApplyLevel2RebatesRatio3;

  @NonNull
  public final TextView tvApplyLevel2RebatesRatio4;

  @NonNull
  public final TextView tvBeanTitle;

  @NonNull
  public final TextView tvCommonNft;

  /**
   * Holds the view whose id has no numeric suffix. It is separate from the four numbered fields
   * that follow and is looked up on its own.
   */
  @NonNull
  public final TextView tvInviteFriendsAmount;

  @NonNull
  public final TextView tvInviteFriendsAmount1;

  @NonNull
  public final TextView tvInviteFriendsAmount2;

  @NonNull
  public final TextView tvInviteFriendsAmount3;

  @NonNull
  public final TextView tvInviteFriendsAmount4;

  @NonNull
  public final TextView tvLevel1RebatesRate;

  @NonNull
  public final TextView tvLevel2RebatesRate;

  @NonNull
  public final TextView tvLevel2RebatesRate1;

  @NonNull
  public final TextView tvMyBackRate;

  @NonNull
  public final TextView tvNftRebates;

  @NonNull
  public final TextView tvNotRechargeNft;

  @NonNull
  public final TextView tvNotRechargeNftRatio1;

  @NonNull
  public final TextView tvNotRechargeNftRatio2;

  @NonNull
  public final TextView tvNotRechargeNftRatio3;

  @NonNull
  public final TextView tvNotRechargeNftRatio4;

  @NonNull
  public final TextView tvRechargeCommonNftRatio1;

  @NonNull
  public final TextView tvRechargeCommonNftRatio2;

  @NonNull
  public final TextView tvRechargeCommonNftRatio3;

  @NonNull
  public final TextView tvRechargeCommonNftRatio4;

  @NonNull
  public final TextView tvRechargeNft;

  @NonNull
  public final TextView tvRechargeVipNftRatio1;

  @NonNull
  public final TextView tvRechargeVipNftRatio2;

  @NonNull
  public final TextView tvRechargeVipNftRatio3;

  @NonNull
  public final TextView tvRechargeVipNftRatio4;

  @NonNull
  public final TextView tvRechargedNft;

  @NonNull
  public final TextView tvVipNft;

  /**
   * Last field resolved by bind. Its type CustomHeader comes from a shared widget package, and the
   * same cast rule applies to it as to the other typed fields.
   */
  @NonNull
  public final CustomHeader vHeader;

  /**
   * Private, so an instance can only be obtained through bind or the inflate overloads. Arguments
   * are positional and dozens share the TextView type, so swapping two in the call from bind would
   * still compile yet wire a field to the wrong view.
   */
  private BacActivityInviteFriend2Binding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bannerLayout, @NonNull LinearLayout clLevels,
      @NonNull ConstraintLayout clMyInvite, @NonNull ConstraintLayout clTitle,
      @NonNull ImageView helpImageView, @NonNull ImageView icon01, @NonNull ImageView icon02,
      @NonNull ImageView icon03, @NonNull SuperTextView inviteCodeTextView,
      @NonNull SuperTextView inviteCountTextView, @NonNull TextView inviteFriendTextView,
      @NonNull TextView inviteLinkTextView, @NonNull ImageView inviteQRImageView,
      @NonNull SuperTextView labInviteCountTextView, @NonNull TextView labMyBack,
      @NonNull TextView labTodayCommission, @NonNull TextView labTodayInvite,
      @NonNull TextView labTodayTraderUsdt, @NonNull TextView labTodayTraderUser,
      @NonNull LinearLayout llAddInvite, @NonNull LinearLayout llHeader,
      @NonNull SuperTextView myCommissionTextView, @NonNull NestedScrollView nsvRoot,
      @NonNull TextView posterInviteTextView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlToolbar, @NonNull SuperTextView todayCommissionTextView,
      @NonNull SuperTextView todayInviteCountTextView,
      @NonNull SuperTextView tradeAmountTodayTextView,
      @NonNull SuperTextView tradeUserTodayCountTextView, @NonNull TextView tvApplyLevel2Rebates,
      @NonNull TextView tvApplyLevel2RebatesCondition,
      @NonNull TextView tvApplyLevel2RebatesRatio1,
      @NonNull TextView tvApplyLevel2RebatesRatio2,
      @NonNull TextView tvApplyLevel2RebatesRatio3,
      @NonNull TextView tvApplyLevel2RebatesRatio4, @NonNull TextView tvBeanTitle,
      @NonNull TextView tvCommonNft, @NonNull TextView tvInviteFriendsAmount,
      @NonNull TextView tvInviteFriendsAmount1, @NonNull TextView tvInviteFriendsAmount2,
      @NonNull TextView tvInviteFriendsAmount3, @NonNull TextView tvInviteFriendsAmount4,
      @NonNull TextView tvLevel1RebatesRate, @NonNull TextView tvLevel2RebatesRate,
      @NonNull TextView tvLevel2RebatesRate1, @NonNull TextView tvMyBackRate,
      @NonNull TextView tvNftRebates, @NonNull TextView tvNotRechargeNft,
      @NonNull TextView tvNotRechargeNftRatio1, @NonNull TextView tvNotRechargeNftRatio2,
      @NonNull TextView tvNotRechargeNftRatio3, @NonNull TextView tvNotRechargeNftRatio4,
      @NonNull TextView tvRechargeCommonNftRatio1,
      @NonNull TextView tvRechargeCommonNftRatio2,
      @NonNull TextView tvRechargeCommonNftRatio3,
      @NonNull TextView tvRechargeCommonNftRatio4, @NonNull TextView tvRechargeNft,
      @NonNull TextView tvRechargeVipNftRatio1, @NonNull TextView tvRechargeVipNftRatio2,
      @NonNull TextView tvRechargeVipNftRatio3, @NonNull TextView tvRechargeVipNftRatio4,
      @NonNull TextView tvRechargedNft, @NonNull TextView tvVipNft,
      @NonNull CustomHeader vHeader) {
    // Each argument is stored once into the field of the same name. The order of these assignments
    // has no effect because none reads another field.
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.clLevels = clLevels;
    this.clMyInvite = clMyInvite;
    this.clTitle = clTitle;
    this.helpImageView = helpImageView;
    this.icon01 = icon01;
    this.icon02 = icon02;
    this.icon03 = icon03;
    this.inviteCodeTextView = inviteCodeTextView;
    this.inviteCountTextView = inviteCountTextView;
    this.inviteFriendTextView = inviteFriendTextView;
    this.inviteLinkTextView = inviteLinkTextView;
    this.inviteQRImageView = inviteQRImageView;
    this.labInviteCountTextView = labInviteCountTextView;
    this.labMyBack = labMyBack;
    this.labTodayCommission = labTodayCommission;
    this.labTodayInvite = labTodayInvite;
    this.labTodayTraderUsdt = labTodayTraderUsdt;
    this.labTodayTraderUser = labTodayTraderUser;
    this.llAddInvite = llAddInvite;
    this.llHeader = llHeader;
    this.myCommissionTextView = myCommissionTextView;
    this.nsvRoot = nsvRoot;
    this.posterInviteTextView = posterInviteTextView;
    this.refreshLayout = refreshLayout;
    this.rlToolbar = rlToolbar;
    this.todayCommissionTextView = todayCommissionTextView;
    this.todayInviteCountTextView = todayInviteCountTextView;
    this.tradeAmountTodayTextView = tradeAmountTodayTextView;
    this.tradeUserTodayCountTextView = tradeUserTodayCountTextView;
    this.tvApplyLevel2Rebates = tvApplyLevel2Rebates;
    this.tvApplyLevel2RebatesCondition = tvApplyLevel2RebatesCondition;
    this.tvApplyLevel2RebatesRatio1 = tvApplyLevel2RebatesRatio1;
    this.tvApplyLevel2RebatesRatio2 = tvApplyLevel2RebatesRatio2;
    this.tvApplyLevel2RebatesRatio3 = tvApplyLevel2RebatesRatio3;
    this.tvApplyLevel2RebatesRatio4 = tvApplyLevel2RebatesRatio4;
    this.tvBeanTitle = tvBeanTitle;
    this.tvCommonNft = tvCommonNft;
    this.tvInviteFriendsAmount = tvInviteFriendsAmount;
    this.tvInviteFriendsAmount1 = tvInviteFriendsAmount1;
    this.tvInviteFriendsAmount2 = tvInviteFriendsAmount2;
    this.tvInviteFriendsAmount3 = tvInviteFriendsAmount3;
    this.tvInviteFriendsAmount4 = tvInviteFriendsAmount4;
    this.tvLevel1RebatesRate = tvLevel1RebatesRate;
    this.tvLevel2RebatesRate = tvLevel2RebatesRate;
    this.tvLevel2RebatesRate1 = tvLevel2RebatesRate1;
    this.tvMyBackRate = tvMyBackRate;
    this.tvNftRebates = tvNftRebates;
    this.tvNotRechargeNft = tvNotRechargeNft;
    this.tvNotRechargeNftRatio1 = tvNotRechargeNftRatio1;
    this.tvNotRechargeNftRatio2 = tvNotRechargeNftRatio2;
    this.tvNotRechargeNftRatio3 = tvNotRechargeNftRatio3;
    this.tvNotRechargeNftRatio4 = tvNotRechargeNftRatio4;
    this.tvRechargeCommonNftRatio1 = tvRechargeCommonNftRatio1;
    this.tvRechargeCommonNftRatio2 = tvRechargeCommonNftRatio2;
    this.tvRechargeCommonNftRatio3 = tvRechargeCommonNftRatio3;
    this.tvRechargeCommonNftRatio4 = tvRechargeCommonNftRatio4;
    this.tvRechargeNft = tvRechargeNft;
    this.tvRechargeVipNftRatio1 = tvRechargeVipNftRatio1;
    this.tvRechargeVipNftRatio2 = tvRechargeVipNftRatio2;
    this.tvRechargeVipNftRatio3 = tvRechargeVipNftRatio3;
    this.tvRechargeVipNftRatio4 = tvRechargeVipNftRatio4;
    this.tvRechargedNft = tvRechargedNft;
    this.tvVipNft = tvVipNft;
    this.vHeader = vHeader;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, matching the cast done
   * in bind. This root is the view to hand to setContentView or to add to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a caller with no parent. It delegates with a null parent and no attach,
   * so, as LayoutInflater works, the root's layout_ attributes are not turned into LayoutParams
   * until some parent adopts the view.
   */
  @NonNull
  public static BacActivityInviteFriend2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one call. When attachToParent is true, parent must be non-null, or
   * addView below throws a NullPointerException.
   */
  @NonNull
  public static BacActivityInviteFriend2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when attaching, because LayoutInflater would
    // otherwise return the parent rather than the inflated root, and bind must receive the
    // layout's own root. The parent is still passed so the root's layout attributes are resolved
    // against it.
    View root = inflater.inflate(R.layout.bac_activity_invite_friend2, parent, false);
    // Adds the root by hand after inflation. This gives the same result as letting the inflater
    // attach, while keeping the return value pointed at the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a required id is missing and bind throws here, the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere. rootView must be a RelativeLayout whose
   * descendants carry every id below; otherwise this throws ClassCastException for the wrong root
   * class or NullPointerException for a missing id.
   */
  @NonNull
  public static BacActivityInviteFriend2Binding bind(@NonNull View rootView) {
    // Declared before the labeled block so that it still holds the id of the failed lookup after a
    // break jumps out.
    int id;
    // Labeled block used as a single exit for failures. Every null check breaks out of it to the
    // error path, and the only way to leave it normally is the return at its end.
    missingId: {
      // Lookups run in the fixed order written here, and that order only decides which id is
      // reported when several are missing. For example, with both icon02 and tv_vip_nft absent,
      // the message names icon02. findChildViewById returns null when no view under rootView has
      // the id.
      id = R.id.bannerLayout;
      FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      // A null result ends binding at once: later ids are not looked up, and id keeps the failed
      // id for the message.
      if (bannerLayout == null) {
        break missingId;
      }

      // The error message shows the id's resource name, such as cl_levels, not the field name
      // clLevels, so search the layout by the id when tracing a failure.
      id = R.id.cl_levels;
      LinearLayout clLevels = ViewBindings.findChildViewById(rootView, id);
      if (clLevels == null) {
        break missingId;
      }

      id = R.id.cl_my_invite;
      ConstraintLayout clMyInvite = ViewBindings.findChildViewById(rootView, id);
      if (clMyInvite == null) {
        break missingId;
      }

      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.helpImageView;
      ImageView helpImageView = ViewBindings.findChildViewById(rootView, id);
      if (helpImageView == null) {
        break missingId;
      }

      id = R.id.icon01;
      ImageView icon01 = ViewBindings.findChildViewById(rootView, id);
      if (icon01 == null) {
        break missingId;
      }

      id = R.id.icon02;
      ImageView icon02 = ViewBindings.findChildViewById(rootView, id);
      if (icon02 == null) {
        break missingId;
      }

      id = R.id.icon03;
      ImageView icon03 = ViewBindings.findChildViewById(rootView, id);
      if (icon03 == null) {
        break missingId;
      }

      // The assignment casts the found view to SuperTextView. A view of another class with this id
      // throws ClassCastException here, before the remaining ids are checked.
      id = R.id.inviteCodeTextView;
      SuperTextView inviteCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTextView == null) {
        break missingId;
      }

      id = R.id.inviteCountTextView;
      SuperTextView inviteCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviteCountTextView == null) {
        break missingId;
      }

      id = R.id.inviteFriendTextView;
      TextView inviteFriendTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriendTextView == null) {
        break missingId;
      }

      id = R.id.inviteLinkTextView;
      TextView inviteLinkTextView = ViewBindings.findChildViewById(rootView, id);
      if (inviteLinkTextView == null) {
        break missingId;
      }

      id = R.id.inviteQRImageView;
      ImageView inviteQRImageView = ViewBindings.findChildViewById(rootView, id);
      if (inviteQRImageView == null) {
        break missingId;
      }

      // Unlike the other lab_ lookups, this one expects a SuperTextView, so the layout element for
      // this id must be that class.
      id = R.id.lab_inviteCountTextView;
      SuperTextView labInviteCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (labInviteCountTextView == null) {
        break missingId;
      }

      id = R.id.lab_my_back;
      TextView labMyBack = ViewBindings.findChildViewById(rootView, id);
      if (labMyBack == null) {
        break missingId;
      }

      id = R.id.lab_today_commission;
      TextView labTodayCommission = ViewBindings.findChildViewById(rootView, id);
      if (labTodayCommission == null) {
        break missingId;
      }

      id = R.id.lab_today_invite;
      TextView labTodayInvite = ViewBindings.findChildViewById(rootView, id);
      if (labTodayInvite == null) {
        break missingId;
      }

      id = R.id.lab_today_trader_usdt;
      TextView labTodayTraderUsdt = ViewBindings.findChildViewById(rootView, id);
      if (labTodayTraderUsdt == null) {
        break missingId;
      }

      id = R.id.lab_today_trader_user;
      TextView labTodayTraderUser = ViewBindings.findChildViewById(rootView, id);
      if (labTodayTraderUser == null) {
        break missingId;
      }

      id = R.id.ll_add_invite;
      LinearLayout llAddInvite = ViewBindings.findChildViewById(rootView, id);
      if (llAddInvite == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.myCommissionTextView;
      SuperTextView myCommissionTextView = ViewBindings.findChildViewById(rootView, id);
      if (myCommissionTextView == null) {
        break missingId;
      }

      id = R.id.nsv_root;
      NestedScrollView nsvRoot = ViewBindings.findChildViewById(rootView, id);
      if (nsvRoot == null) {
        break missingId;
      }

      id = R.id.posterInviteTextView;
      TextView posterInviteTextView = ViewBindings.findChildViewById(rootView, id);
      if (posterInviteTextView == null) {
        break missingId;
      }

      // Cast to the SmartRefreshLayout class at this assignment, so a plain layout element with
      // this id would fail here with ClassCastException.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.todayCommissionTextView;
      SuperTextView todayCommissionTextView = ViewBindings.findChildViewById(rootView, id);
      if (todayCommissionTextView == null) {
        break missingId;
      }

      id = R.id.todayInviteCountTextView;
      SuperTextView todayInviteCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (todayInviteCountTextView == null) {
        break missingId;
      }

      id = R.id.tradeAmountTodayTextView;
      SuperTextView tradeAmountTodayTextView = ViewBindings.findChildViewById(rootView, id);
      if (tradeAmountTodayTextView == null) {
        break missingId;
      }

      id = R.id.tradeUserTodayCountTextView;
      SuperTextView tradeUserTodayCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (tradeUserTodayCountTextView == null) {
        break missingId;
      }

      // The ratio ids that follow come in sets numbered 1 to 4. Each is looked up on its own, so
      // one missing number fails the whole bind even if its siblings exist.
      id = R.id.tv_apply_level2_rebates;
      TextView tvApplyLevel2Rebates = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyLevel2Rebates == null) {
        break missingId;
      }

      id = R.id.tv_apply_level2_rebates_condition;
      TextView tvApplyLevel2RebatesCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyLevel2RebatesCondition == null) {
        break missingId;
      }

      id = R.id.tv_apply_level2_rebates_ratio_1;
      TextView tvApplyLevel2RebatesRatio1 = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyLevel2RebatesRatio1 == null) {
        break missingId;
      }

      id = R.id.tv_apply_level2_rebates_ratio_2;
      TextView tvApplyLevel2RebatesRatio2 = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyLevel2RebatesRatio2 == null) {
        break missingId;
      }

      id = R.id.tv_apply_level2_rebates_ratio_3;
      TextView tvApplyLevel2RebatesRatio3 = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyLevel2RebatesRatio3 == null) {
        break missingId;
      }

      id = R.id.tv_apply_level2_rebates_ratio_4;
      TextView tvApplyLevel2RebatesRatio4 = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyLevel2RebatesRatio4 == null) {
        break missingId;
      }

      id = R.id.tv_bean_title;
      TextView tvBeanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanTitle == null) {
        break missingId;
      }

      id = R.id.tv_common_nft;
      TextView tvCommonNft = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonNft == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends_amount;
      TextView tvInviteFriendsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriendsAmount == null) {
        break missingId;
      }

      // Numbered sibling of the unsuffixed id looked up just above. Both the plain id and all four
      // numbered ids must exist for binding to succeed.
      id = R.id.tv_invite_friends_amount_1;
      TextView tvInviteFriendsAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriendsAmount1 == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends_amount_2;
      TextView tvInviteFriendsAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriendsAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends_amount_3;
      TextView tvInviteFriendsAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriendsAmount3 == null) {
        break missingId;
      }

      id = R.id.tv_invite_friends_amount_4;
      TextView tvInviteFriendsAmount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteFriendsAmount4 == null) {
        break missingId;
      }

      id = R.id.tv_level1_rebates_rate;
      TextView tvLevel1RebatesRate = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel1RebatesRate == null) {
        break missingId;
      }

      id = R.id.tv_level2_rebates_rate;
      TextView tvLevel2RebatesRate = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2RebatesRate == null) {
        break missingId;
      }

      // Distinct from tv_level2_rebates_rate looked up just before it. This lookup only runs after
      // that plain id was found.
      id = R.id.tv_level2_rebates_rate_1;
      TextView tvLevel2RebatesRate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel2RebatesRate1 == null) {
        break missingId;
      }

      id = R.id.tv_my_back_rate;
      TextView tvMyBackRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBackRate == null) {
        break missingId;
      }

      id = R.id.tv_nft_rebates;
      TextView tvNftRebates = ViewBindings.findChildViewById(rootView, id);
      if (tvNftRebates == null) {
        break missingId;
      }

      id = R.id.tv_not_recharge_nft;
      TextView tvNotRechargeNft = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRechargeNft == null) {
        break missingId;
      }

      id = R.id.tv_not_recharge_nft_ratio_1;
      TextView tvNotRechargeNftRatio1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRechargeNftRatio1 == null) {
        break missingId;
      }

      id = R.id.tv_not_recharge_nft_ratio_2;
      TextView tvNotRechargeNftRatio2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRechargeNftRatio2 == null) {
        break missingId;
      }

      id = R.id.tv_not_recharge_nft_ratio_3;
      TextView tvNotRechargeNftRatio3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRechargeNftRatio3 == null) {
        break missingId;
      }

      id = R.id.tv_not_recharge_nft_ratio_4;
      TextView tvNotRechargeNftRatio4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNotRechargeNftRatio4 == null) {
        break missingId;
      }

      id = R.id.tv_recharge_common_nft_ratio_1;
      TextView tvRechargeCommonNftRatio1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeCommonNftRatio1 == null) {
        break missingId;
      }

      id = R.id.tv_recharge_common_nft_ratio_2;
      TextView tvRechargeCommonNftRatio2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeCommonNftRatio2 == null) {
        break missingId;
      }

      id = R.id.tv_recharge_common_nft_ratio_3;
      TextView tvRechargeCommonNftRatio3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeCommonNftRatio3 == null) {
        break missingId;
      }

      id = R.id.tv_recharge_common_nft_ratio_4;
      TextView tvRechargeCommonNftRatio4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeCommonNftRatio4 == null) {
        break missingId;
      }

      id = R.id.tv_recharge_nft;
      TextView tvRechargeNft = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeNft == null) {
        break missingId;
      }

      id = R.id.tv_recharge_vip_nft_ratio_1;
      TextView tvRechargeVipNftRatio1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeVipNftRatio1 == null) {
        break missingId;
      }

      id = R.id.tv_recharge_vip_nft_ratio_2;
      TextView tvRechargeVipNftRatio2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeVipNftRatio2 == null) {
        break missingId;
      }

      id = R.id.tv_recharge_vip_nft_ratio_3;
      TextView tvRechargeVipNftRatio3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeVipNftRatio3 == null) {
        break missingId;
      }

      id = R.id.tv_recharge_vip_nft_ratio_4;
      TextView tvRechargeVipNftRatio4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeVipNftRatio4 == null) {
        break missingId;
      }

      id = R.id.tv_recharged_nft;
      TextView tvRechargedNft = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargedNft == null) {
        break missingId;
      }

      id = R.id.tv_vip_nft;
      TextView tvVipNft = ViewBindings.findChildViewById(rootView, id);
      if (tvVipNft == null) {
        break missingId;
      }

      // Last lookup. Passing its check means every required view was found and cast.
      id = R.id.v_header;
      CustomHeader vHeader = ViewBindings.findChildViewById(rootView, id);
      if (vHeader == null) {
        break missingId;
      }

      // Casts rootView only now, after every lookup, so a missing id is reported even when the
      // root has the wrong class. The argument list must follow the constructor's parameter order
      // exactly.
      return new BacActivityInviteFriend2Binding((RelativeLayout) rootView, bannerLayout, clLevels,
          clMyInvite, clTitle, helpImageView, icon01, icon02, icon03, inviteCodeTextView,
          inviteCountTextView, inviteFriendTextView, inviteLinkTextView, inviteQRImageView,
          labInviteCountTextView, labMyBack, labTodayCommission, labTodayInvite, labTodayTraderUsdt,
          labTodayTraderUser, llAddInvite, llHeader, myCommissionTextView, nsvRoot,
          posterInviteTextView, refreshLayout, rlToolbar, todayCommissionTextView,
          todayInviteCountTextView, tradeAmountTodayTextView, tradeUserTodayCountTextView,
          tvApplyLevel2Rebates, tvApplyLevel2RebatesCondition, tvApplyLevel2RebatesRatio1,
          tvApplyLevel2RebatesRatio2, tvApplyLevel2RebatesRatio3, tvApplyLevel2RebatesRatio4,
          tvBeanTitle, tvCommonNft, tvInviteFriendsAmount, tvInviteFriendsAmount1,
          tvInviteFriendsAmount2, tvInviteFriendsAmount3, tvInviteFriendsAmount4,
          tvLevel1RebatesRate, tvLevel2RebatesRate, tvLevel2RebatesRate1, tvMyBackRate,
          tvNftRebates, tvNotRechargeNft, tvNotRechargeNftRatio1, tvNotRechargeNftRatio2,
          tvNotRechargeNftRatio3, tvNotRechargeNftRatio4, tvRechargeCommonNftRatio1,
          tvRechargeCommonNftRatio2, tvRechargeCommonNftRatio3, tvRechargeCommonNftRatio4,
          tvRechargeNft, tvRechargeVipNftRatio1, tvRechargeVipNftRatio2, tvRechargeVipNftRatio3,
          tvRechargeVipNftRatio4, tvRechargedNft, tvVipNft, vHeader);
    }
    // Reached only through a break. getResourceName turns the numeric id back into its
    // package:id/name form, so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never see a partly bound object. For example,
    // a layout lacking icon02 yields "Missing required view with ID: " followed by the package and
    // id/icon02.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
