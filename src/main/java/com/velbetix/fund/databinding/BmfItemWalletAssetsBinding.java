/*
 * Binds the bmf_item_wallet_assets layout, a LinearLayout root with two ImageViews, four TextViews
 * and a SuperTextView. The two inflate methods produce the view tree and pass its root to bind.
 * bind finds each of the seven children by id. It either returns a binding holding all of them or
 * throws, naming the first one it could not find. Compared with the trade assets row, this layout
 * has iv_operate and tv_ratio in place of rb_support_deduct, tv_available and tv_frozen.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;
import com.velbetix.lib.common.view.SuperTextView;

public final class BmfItemWalletAssetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivOperate;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCoinFullName;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final SuperTextView tvRmbMoney;

  private BmfItemWalletAssetsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoin,
      @NonNull ImageView ivOperate, @NonNull TextView tvAmount, @NonNull TextView tvCoinFullName,
      @NonNull TextView tvCoinName, @NonNull TextView tvRatio, @NonNull SuperTextView tvRmbMoney) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.ivOperate = ivOperate;
    this.tvAmount = tvAmount;
    this.tvCoinFullName = tvCoinFullName;
    this.tvCoinName = tvCoinName;
    this.tvRatio = tvRatio;
    this.tvRmbMoney = tvRmbMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfItemWalletAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfItemWalletAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater returns the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.bmf_item_wallet_assets, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfItemWalletAssetsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Seven lookups run in a fixed order, and the first null ends the block with id on that view.
    // For example, a missing iv_operate leaves id = R.id.iv_operate after only iv_coin was found.
    missingId: {
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.iv_operate;
      ImageView ivOperate = ViewBindings.findChildViewById(rootView, id);
      if (ivOperate == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_coin_full_name;
      TextView tvCoinFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinFullName == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_ratio;
      TextView tvRatio = ViewBindings.findChildViewById(rootView, id);
      if (tvRatio == null) {
        break missingId;
      }

      id = R.id.tv_rmb_money;
      SuperTextView tvRmbMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRmbMoney == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new BmfItemWalletAssetsBinding((LinearLayout) rootView, ivCoin, ivOperate, tvAmount,
          tvCoinFullName, tvCoinName, tvRatio, tvRmbMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
