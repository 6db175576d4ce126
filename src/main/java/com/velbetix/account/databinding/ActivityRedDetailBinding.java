/*
 * Gives typed access to the fifteen required views of the activity_red_detail layout plus its
 * LinearLayout root. The inflate overloads create the tree and hand it to bind. bind resolves each
 * id in the order the fields are declared, stops at the first one it cannot find, and reports that
 * id's resource name in a NullPointerException instead of returning. Only when every lookup
 * succeeds does it call the private constructor, so each public field of a returned binding is
 * non-null and points into the same tree that getRoot returns.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.widget.MyRelativeLayout;

public final class ActivityRedDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btRedShare;

  @NonNull
  public final CoordinatorLayout contractCoordinatorlayout;

  @NonNull
  public final ImageView imgIcCoin;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final RelativeLayout llAllCoin;

  @NonNull
  public final LinearLayout llBtnShare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyRelativeLayout tpLayout;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvCoinValue;

  @NonNull
  public final TextView tvRedDesc;

  @NonNull
  public final TextView tvRedNum;

  @NonNull
  public final TextView tvSumCoin;

  @NonNull
  public final TextView tvSumUnit;

  @NonNull
  public final TextView tvTipWallet;

  /**
   * Only stores references and neither checks nor changes the views, so bind, its only caller, is
   * where presence is enforced.
   */
  private ActivityRedDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btRedShare,
      @NonNull CoordinatorLayout contractCoordinatorlayout, @NonNull ImageView imgIcCoin,
      @NonNull ImageView ivNavBack, @NonNull RelativeLayout llAllCoin,
      @NonNull LinearLayout llBtnShare, @NonNull RecyclerView recyclerView,
      @NonNull MyRelativeLayout tpLayout, @NonNull TextView tvAccountName,
      @NonNull TextView tvCoinValue, @NonNull TextView tvRedDesc, @NonNull TextView tvRedNum,
      @NonNull TextView tvSumCoin, @NonNull TextView tvSumUnit, @NonNull TextView tvTipWallet) {
    this.rootView = rootView;
    this.btRedShare = btRedShare;
    this.contractCoordinatorlayout = contractCoordinatorlayout;
    this.imgIcCoin = imgIcCoin;
    this.ivNavBack = ivNavBack;
    this.llAllCoin = llAllCoin;
    this.llBtnShare = llBtnShare;
    this.recyclerView = recyclerView;
    this.tpLayout = tpLayout;
    this.tvAccountName = tvAccountName;
    this.tvCoinValue = tvCoinValue;
    this.tvRedDesc = tvRedDesc;
    this.tvRedNum = tvRedNum;
    this.tvSumCoin = tvSumCoin;
    this.tvSumUnit = tvSumUnit;
    this.tvTipWallet = tvTipWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that bind received and cast, so the whole tree can be shown or
    // attached through it.
    return rootView;
  }

  @NonNull
  public static ActivityRedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout_ attributes are not applied, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent; a non-null parent
    // is needed when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_red_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a failure can name the missing view.
    int id;
    missingId: {
      // Ids are checked in field order and the block exits at the first miss: if both
      // tv_coin_value and tv_sum_unit are absent, only tv_coin_value is reported.
      id = R.id.bt_red_share;
      TextView btRedShare = ViewBindings.findChildViewById(rootView, id);
      if (btRedShare == null) {
        break missingId;
      }

      id = R.id.contract_coordinatorlayout;
      // Each lookup casts to the declared type, so a view with this id but of another class fails
      // with a ClassCastException instead of reaching the null check.
      CoordinatorLayout contractCoordinatorlayout = ViewBindings.findChildViewById(rootView, id);
      if (contractCoordinatorlayout == null) {
        break missingId;
      }

      id = R.id.img_ic_coin;
      ImageView imgIcCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgIcCoin == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.ll_all_coin;
      RelativeLayout llAllCoin = ViewBindings.findChildViewById(rootView, id);
      if (llAllCoin == null) {
        break missingId;
      }

      id = R.id.ll_btn_share;
      LinearLayout llBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (llBtnShare == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tp_layout;
      MyRelativeLayout tpLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpLayout == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      TextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_red_desc;
      TextView tvRedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDesc == null) {
        break missingId;
      }

      // The field name tvRedNum drops the trailing underscore of the id tv_red_num_.
      id = R.id.tv_red_num_;
      TextView tvRedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRedNum == null) {
        break missingId;
      }

      id = R.id.tv_sum_coin;
      TextView tvSumCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvSumCoin == null) {
        break missingId;
      }

      id = R.id.tv_sum_unit;
      TextView tvSumUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSumUnit == null) {
        break missingId;
      }

      id = R.id.tv_tip_wallet;
      TextView tvTipWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvTipWallet == null) {
        break missingId;
      }

      // The cast needs activity_red_detail's root to be a LinearLayout; otherwise a
      // ClassCastException is thrown here, after all lookups have passed.
      return new ActivityRedDetailBinding((LinearLayout) rootView, btRedShare,
          contractCoordinatorlayout, imgIcCoin, ivNavBack, llAllCoin, llBtnShare, recyclerView,
          tpLayout, tvAccountName, tvCoinValue, tvRedDesc, tvRedNum, tvSumCoin, tvSumUnit,
          tvTipWallet);
    }
    // The String and the block label share a name without clashing, since Java keeps labels in
    // their own namespace; id still holds the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
