/*
 * Exposes the views of the bma_bg_red_share layout as typed final fields: a RelativeLayout root
 * holding two ImageViews, four TextViews and a plain View. The inflate overloads produce the view
 * tree and delegate to bind. bind finds each child by id in a fixed order and builds the binding
 * only if all seven exist; otherwise it throws and no instance is created.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class BmaBgRedShareBinding implements ViewBinding {
  /**
   * Backs getRoot. bind casts the passed view to RelativeLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCoin;

  @NonNull
  public final ImageView ivContractShareQr;

  @NonNull
  public final TextView tvCoinAmount;

  @NonNull
  public final TextView tvCoinSymbol;

  @NonNull
  public final TextView tvRedDesc;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewCenter;

  private BmaBgRedShareBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCoin,
      @NonNull ImageView ivContractShareQr, @NonNull TextView tvCoinAmount,
      @NonNull TextView tvCoinSymbol, @NonNull TextView tvRedDesc, @NonNull TextView tvUserName,
      @NonNull View viewCenter) {
    this.rootView = rootView;
    this.imgCoin = imgCoin;
    this.ivContractShareQr = ivContractShareQr;
    this.tvCoinAmount = tvCoinAmount;
    this.tvCoinSymbol = tvCoinSymbol;
    this.tvRedDesc = tvRedDesc;
    this.tvUserName = tvUserName;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmaBgRedShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmaBgRedShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the root is bound the same way whether or not a
    // parent is given. A parent, when present, still supplies layout parameters.
    View root = inflater.inflate(R.layout.bma_bg_red_share, parent, false);
    // Passing attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmaBgRedShareBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Every null lookup jumps past the return via break, leaving id on the failed view. For
    // example, if only tv_red_desc is absent, the five earlier lookups succeed and the message
    // names tv_red_desc.
    missingId: {
      id = R.id.img_coin;
      ImageView imgCoin = ViewBindings.findChildViewById(rootView, id);
      if (imgCoin == null) {
        break missingId;
      }

      id = R.id.iv_contract_share_qr;
      ImageView ivContractShareQr = ViewBindings.findChildViewById(rootView, id);
      if (ivContractShareQr == null) {
        break missingId;
      }

      id = R.id.tv_coin_amount;
      TextView tvCoinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinAmount == null) {
        break missingId;
      }

      id = R.id.tv_coin_symbol;
      TextView tvCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSymbol == null) {
        break missingId;
      }

      id = R.id.tv_red_desc;
      TextView tvRedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRedDesc == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_center;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      return new BmaBgRedShareBinding((RelativeLayout) rootView, imgCoin, ivContractShareQr,
          tvCoinAmount, tvCoinSymbol, tvRedDesc, tvUserName, viewCenter);
    }
    // getResourceName turns the int id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
