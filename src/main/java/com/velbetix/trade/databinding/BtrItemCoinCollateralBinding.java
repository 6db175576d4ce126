/*
 * Gives typed access to the seven child views of layout btr_item_coin_collateral under a
 * LinearLayout root. The inflate overloads build the tree and pass it to bind. bind looks up the
 * children by id in a fixed order and stops at the first absent one, throwing with its resource
 * name. Otherwise it hands all seven to the private constructor.
 */
package com.velbetix.trade.databinding;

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

import com.velbetix.lib.common.view.SuperTextView;
import com.velbetix.trade.R;

public final class BtrItemCoinCollateralBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAvailable;

  @NonNull
  public final TextView tvCoinFullName;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvFrozen;

  /**
   * Typed as the SuperTextView class from the common view package rather than a plain TextView, so
   * the view under tv_rmb_money must be of that class.
   */
  @NonNull
  public final SuperTextView tvRmbMoney;

  /**
   * Stores the references as given; bind guarantees each is non-null before calling.
   */
  private BtrItemCoinCollateralBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCoin,
      @NonNull TextView tvAmount, @NonNull TextView tvAvailable, @NonNull TextView tvCoinFullName,
      @NonNull TextView tvCoinName, @NonNull TextView tvFrozen, @NonNull SuperTextView tvRmbMoney) {
    this.rootView = rootView;
    this.ivCoin = ivCoin;
    this.tvAmount = tvAmount;
    this.tvAvailable = tvAvailable;
    this.tvCoinFullName = tvCoinFullName;
    this.tvCoinName = tvCoinName;
    this.tvFrozen = tvFrozen;
    this.tvRmbMoney = tvRmbMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrItemCoinCollateralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrItemCoinCollateralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params. A true
    // attachToParent with a null parent throws a NullPointerException from addView.
    View root = inflater.inflate(R.layout.btr_item_coin_collateral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrItemCoinCollateralBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Assigning id before each lookup means a break leaves it naming the view that was not found;
    // the seven checks share one exit.
    missingId: {
      id = R.id.iv_coin;
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_available;
      TextView tvAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailable == null) {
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

      id = R.id.tv_frozen;
      TextView tvFrozen = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozen == null) {
        break missingId;
      }

      id = R.id.tv_rmb_money;
      // The result is cast to SuperTextView on assignment, so a plain TextView with this id throws
      // ClassCastException instead of the missing-view error.
      SuperTextView tvRmbMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRmbMoney == null) {
        break missingId;
      }

      // Reached only once all seven lookups returned views. A root that is not a LinearLayout
      // fails this cast.
      return new BtrItemCoinCollateralBinding((LinearLayout) rootView, ivCoin, tvAmount, tvAvailable,
          tvCoinFullName, tvCoinName, tvFrozen, tvRmbMoney);
    }
    // Names the first missing view as package:id/entry. If iv_coin is absent, it is reported even
    // when others are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
