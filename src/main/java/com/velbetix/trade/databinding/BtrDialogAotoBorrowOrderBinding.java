/*
 * Holds typed references to sixteen child views of the btr_dialog_aoto_borrow_order layout, whose
 * root is a LinearLayout. The two inflate methods and bind form one path: inflating produces a
 * root, and bind searches it for each required ID in a fixed order. The private constructor
 * receives the root and all sixteen views only when none is missing. The first absent ID ends the
 * search and is reported in a NullPointerException; otherwise getRoot returns the root that bind
 * received.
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

import com.velbetix.trade.R;

public final class BtrDialogAotoBorrowOrderBinding implements ViewBinding {
  /**
   * Also a LinearLayout, like llForcePrice, but this one is the layout's root and is reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnCancel and btnOk are declared as TextView, so the layout may use TextView or any subclass
   * such as Button under these IDs.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView ivHideLittleAsset;

  @NonNull
  public final TextView labAmount;

  @NonNull
  public final TextView labMoney;

  @NonNull
  public final TextView labPrice;

  @NonNull
  public final LinearLayout llForcePrice;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCoinSymbol;

  @NonNull
  public final TextView tvForcePricePre;

  @NonNull
  public final TextView tvHourRate;

  @NonNull
  public final TextView tvMarginRatePre;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNeedBorrow;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvPrice;

  /**
   * Only bind calls this, with arguments in the same order as the parameters; the body stores each
   * view and does no checks of its own.
   */
  private BtrDialogAotoBorrowOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnOk, @NonNull ImageView ivHideLittleAsset,
      @NonNull TextView labAmount, @NonNull TextView labMoney, @NonNull TextView labPrice,
      @NonNull LinearLayout llForcePrice, @NonNull TextView tvAmount,
      @NonNull TextView tvCoinSymbol, @NonNull TextView tvForcePricePre,
      @NonNull TextView tvHourRate, @NonNull TextView tvMarginRatePre, @NonNull TextView tvMoney,
      @NonNull TextView tvNeedBorrow, @NonNull TextView tvOrderType, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.ivHideLittleAsset = ivHideLittleAsset;
    this.labAmount = labAmount;
    this.labMoney = labMoney;
    this.labPrice = labPrice;
    this.llForcePrice = llForcePrice;
    this.tvAmount = tvAmount;
    this.tvCoinSymbol = tvCoinSymbol;
    this.tvForcePricePre = tvForcePricePre;
    this.tvHourRate = tvHourRate;
    this.tvMarginRatePre = tvMarginRatePre;
    this.tvMoney = tvMoney;
    this.tvNeedBorrow = tvNeedBorrow;
    this.tvOrderType = tvOrderType;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrDialogAotoBorrowOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the root's layout_ attributes are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrDialogAotoBorrowOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is asked for, so the returned view is the layout's
    // root, which bind needs; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.btr_dialog_aoto_borrow_order, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, before any binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrDialogAotoBorrowOrderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is updated before every lookup, so after a break it names the view that was not found;
      // e.g. if only tv_hour_rate is absent, the ten views before it are found and the message
      // names tv_hour_rate.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_hide_little_asset;
      ImageView ivHideLittleAsset = ViewBindings.findChildViewById(rootView, id);
      if (ivHideLittleAsset == null) {
        break missingId;
      }

      id = R.id.lab_amount;
      TextView labAmount = ViewBindings.findChildViewById(rootView, id);
      if (labAmount == null) {
        break missingId;
      }

      id = R.id.lab_money;
      TextView labMoney = ViewBindings.findChildViewById(rootView, id);
      if (labMoney == null) {
        break missingId;
      }

      id = R.id.lab_price;
      TextView labPrice = ViewBindings.findChildViewById(rootView, id);
      if (labPrice == null) {
        break missingId;
      }

      id = R.id.ll_force_price;
      LinearLayout llForcePrice = ViewBindings.findChildViewById(rootView, id);
      if (llForcePrice == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_coin_symbol;
      TextView tvCoinSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinSymbol == null) {
        break missingId;
      }

      id = R.id.tv_force_price_pre;
      TextView tvForcePricePre = ViewBindings.findChildViewById(rootView, id);
      if (tvForcePricePre == null) {
        break missingId;
      }

      id = R.id.tv_hour_rate;
      TextView tvHourRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHourRate == null) {
        break missingId;
      }

      id = R.id.tv_margin_rate_pre;
      TextView tvMarginRatePre = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginRatePre == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_need_borrow;
      TextView tvNeedBorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedBorrow == null) {
        break missingId;
      }

      id = R.id.tv_order_type;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; the cast requires the root element to be a
      // LinearLayout, else ClassCastException.
      return new BtrDialogAotoBorrowOrderBinding((LinearLayout) rootView, btnCancel, btnOk,
          ivHideLittleAsset, labAmount, labMoney, labPrice, llForcePrice, tvAmount, tvCoinSymbol,
          tvForcePricePre, tvHourRate, tvMarginRatePre, tvMoney, tvNeedBorrow, tvOrderType, tvPrice);
    }
    // getResourceName gives the readable name of the ID left in id by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
