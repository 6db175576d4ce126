/*
 * Binds the item_white_list_address_choose layout to seven typed child views under a
 * ConstraintLayout root. Either inflate overload inflates the layout without attaching it, adds it
 * to the parent when asked, and passes it to bind. bind checks the seven ids in order and throws
 * for the first one that is absent, so a returned binding always has every field set.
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

public final class ItemWhiteListAddressChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView rather than a TextView. bind assigns the lookup result to this type, so a view of
   * another class with this id fails with ClassCastException.
   */
  @NonNull
  public final ImageView singleChoiceItemChecked;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvChainType;

  @NonNull
  public final TextView tvCoinFullName;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvMemo;

  @NonNull
  public final TextView tvRemark;

  /**
   * Private; only bind calls it, and only after every lookup has returned non-null.
   */
  private ItemWhiteListAddressChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView singleChoiceItemChecked, @NonNull TextView tvAddress,
      @NonNull TextView tvChainType, @NonNull TextView tvCoinFullName,
      @NonNull TextView tvCoinName, @NonNull TextView tvMemo, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.singleChoiceItemChecked = singleChoiceItemChecked;
    this.tvAddress = tvAddress;
    this.tvChainType = tvChainType;
    this.tvCoinFullName = tvCoinFullName;
    this.tvCoinName = tvCoinName;
    this.tvMemo = tvMemo;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWhiteListAddressChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams until it
    // is later added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWhiteListAddressChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.item_white_list_address_choose, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWhiteListAddressChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in field order. If several ids are absent, only the first one in this order,
    // starting with single_choice_item_checked, is reported.
    missingId: {
      id = R.id.single_choice_item_checked;
      ImageView singleChoiceItemChecked = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceItemChecked == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_chain_type;
      TextView tvChainType = ViewBindings.findChildViewById(rootView, id);
      if (tvChainType == null) {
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

      id = R.id.tv_memo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemWhiteListAddressChooseBinding((ConstraintLayout) rootView,
          singleChoiceItemChecked, tvAddress, tvChainType, tvCoinFullName, tvCoinName, tvMemo,
          tvRemark);
    }
    // Resolves the stored id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
