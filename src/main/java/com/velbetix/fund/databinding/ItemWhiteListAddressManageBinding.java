/*
 * Binds the item_white_list_address_manage layout to twelve typed child views under a
 * ConstraintLayout root. The two inflate overloads share one path: inflate without attaching, add
 * to the parent when asked, then bind. bind searches the twelve ids in a fixed order, stops at the
 * first one that is absent, and throws with its resource name. On success the object's final
 * fields all point into that one view tree.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;

public final class ItemWhiteListAddressManageBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind casts to ConstraintLayout, so the layout root must be
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCoinLogo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressTitle;

  @NonNull
  public final TextView tvAddressType;

  @NonNull
  public final TextView tvChainType;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvMemoTitle;

  @NonNull
  public final TextView tvOperate;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvTime;

  /**
   * Plain View type, so any view class with the v_divider id satisfies bind.
   */
  @NonNull
  public final View vDivider;

  /**
   * Only bind creates instances, after checking all twelve views, which is why every field is
   * NonNull.
   */
  private ItemWhiteListAddressManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCoinLogo, @NonNull TextView tvAddress, @NonNull TextView tvAddressTitle,
      @NonNull TextView tvAddressType, @NonNull TextView tvChainType, @NonNull TextView tvCoinName,
      @NonNull TextView tvMemo, @NonNull TextView tvMemoTitle, @NonNull TextView tvOperate,
      @NonNull TextView tvRemark, @NonNull TextView tvTime, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivCoinLogo = ivCoinLogo;
    this.tvAddress = tvAddress;
    this.tvAddressTitle = tvAddressTitle;
    this.tvAddressType = tvAddressType;
    this.tvChainType = tvChainType;
    this.tvCoinName = tvCoinName;
    this.tvMemo = tvMemo;
    this.tvMemoTitle = tvMemoTitle;
    this.tvOperate = tvOperate;
    this.tvRemark = tvRemark;
    this.tvTime = tvTime;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhiteListAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhiteListAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent while
    // still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.item_white_list_address_manage, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhiteListAddressManageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step writes id before its lookup, so at a break id names the view that was not found.
    // Example: with iv_coin_logo and tv_address present but tv_address_title absent, the break
    // happens on the third check and the message names tv_address_title. The later nine ids are
    // not searched.
    missingId: {
      id = R.id.iv_coin_logo;
      ImageView ivCoinLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinLogo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_address_type;
      TextView tvAddressType = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressType == null) {
        break missingId;
      }

      id = R.id.tv_chain_type;
      TextView tvChainType = ViewBindings.findChildViewById(rootView, id);
      if (tvChainType == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_memo_title;
      TextView tvMemoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoTitle == null) {
        break missingId;
      }

      id = R.id.tv_operate;
      TextView tvOperate = ViewBindings.findChildViewById(rootView, id);
      if (tvOperate == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The cast throws ClassCastException if the
      // root is some other class.
      return new ItemWhiteListAddressManageBinding((ConstraintLayout) rootView, ivCoinLogo,
          tvAddress, tvAddressTitle, tvAddressType, tvChainType, tvCoinName, tvMemo, tvMemoTitle,
          tvOperate, tvRemark, tvTime, vDivider);
    }
    // getResourceName yields the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps a partly bound object from reaching callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
