/*
 * Holds direct references to each view of the item_rw_record layout, so callers can fill a record
 * row without looking views up again. Callers either inflate the layout through one of the inflate
 * overloads, both of which end in bind, or hand an already inflated view to bind. bind looks up
 * the twenty-two child views by id in a fixed order. It builds the object only when all of them
 * are present, and otherwise throws, naming the first id it could not find. The fields are final
 * and set once, so one instance stays tied to the single view tree it was bound to.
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
import com.velbetix.lib.widget.switch_button.SwitchButton;

public final class ItemRwRecordBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. bind casts the view it
   * receives to ConstraintLayout, so the layout's root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clWithdrawFreeAuth;

  @NonNull
  public final TextView itemRowRecordAddressTv;

  @NonNull
  public final TextView itemRowRecordAddressTvTitle;

  @NonNull
  public final TextView itemRowRecordAmountTv;

  @NonNull
  public final TextView itemRowRecordAmountTvTitle;

  @NonNull
  public final TextView itemRowRecordAmountUnitTv;

  @NonNull
  public final TextView itemRowRecordFeeTv;

  @NonNull
  public final TextView itemRowRecordFeeTvTitle;

  @NonNull
  public final TextView itemRowRecordIdTv;

  @NonNull
  public final TextView itemRowRecordIdTvTitle;

  @NonNull
  public final TextView itemRowRecordMemoTv;

  @NonNull
  public final TextView itemRowRecordMemoTvTitle;

  @NonNull
  public final TextView itemRowRecordStatus;

  @NonNull
  public final TextView itemRowRecordStatusTitle;

  @NonNull
  public final TextView itemRowRecordTimeTv;

  @NonNull
  public final ImageView ivCopyAddress;

  @NonNull
  public final ImageView ivCopyTradeId;

  /**
   * Typed as the library SwitchButton. The view with this id must be that class or a subclass,
   * because the lookup result is only checked when bind assigns it.
   */
  @NonNull
  public final SwitchButton sbWithdrawFreeAuth;

  @NonNull
  public final TextView tvChainType;

  @NonNull
  public final TextView tvChainTypeTitle;

  @NonNull
  public final TextView tvWithdrawFreeAuth;

  /**
   * Declared as plain View, so any view class carrying the v_divider id satisfies bind.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private, so instances only come from bind, which passes a non-null view for every argument.
   * That is what lets every field carry NonNull.
   */
  private ItemRwRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWithdrawFreeAuth, @NonNull TextView itemRowRecordAddressTv,
      @NonNull TextView itemRowRecordAddressTvTitle, @NonNull TextView itemRowRecordAmountTv,
      @NonNull TextView itemRowRecordAmountTvTitle, @NonNull TextView itemRowRecordAmountUnitTv,
      @NonNull TextView itemRowRecordFeeTv, @NonNull TextView itemRowRecordFeeTvTitle,
      @NonNull TextView itemRowRecordIdTv, @NonNull TextView itemRowRecordIdTvTitle,
      @NonNull TextView itemRowRecordMemoTv, @NonNull TextView itemRowRecordMemoTvTitle,
      @NonNull TextView itemRowRecordStatus, @NonNull TextView itemRowRecordStatusTitle,
      @NonNull TextView itemRowRecordTimeTv, @NonNull ImageView ivCopyAddress,
      @NonNull ImageView ivCopyTradeId, @NonNull SwitchButton sbWithdrawFreeAuth,
      @NonNull TextView tvChainType, @NonNull TextView tvChainTypeTitle,
      @NonNull TextView tvWithdrawFreeAuth, @NonNull View vDivider) {
    this.rootView = rootView;
    this.clWithdrawFreeAuth = clWithdrawFreeAuth;
    this.itemRowRecordAddressTv = itemRowRecordAddressTv;
    this.itemRowRecordAddressTvTitle = itemRowRecordAddressTvTitle;
    this.itemRowRecordAmountTv = itemRowRecordAmountTv;
    this.itemRowRecordAmountTvTitle = itemRowRecordAmountTvTitle;
    this.itemRowRecordAmountUnitTv = itemRowRecordAmountUnitTv;
    this.itemRowRecordFeeTv = itemRowRecordFeeTv;
    this.itemRowRecordFeeTvTitle = itemRowRecordFeeTvTitle;
    this.itemRowRecordIdTv = itemRowRecordIdTv;
    this.itemRowRecordIdTvTitle = itemRowRecordIdTvTitle;
    this.itemRowRecordMemoTv = itemRowRecordMemoTv;
    this.itemRowRecordMemoTvTitle = itemRowRecordMemoTvTitle;
    this.itemRowRecordStatus = itemRowRecordStatus;
    this.itemRowRecordStatusTitle = itemRowRecordStatusTitle;
    this.itemRowRecordTimeTv = itemRowRecordTimeTv;
    this.ivCopyAddress = ivCopyAddress;
    this.ivCopyTradeId = ivCopyTradeId;
    this.sbWithdrawFreeAuth = sbWithdrawFreeAuth;
    this.tvChainType = tvChainType;
    this.tvChainTypeTitle = tvChainTypeTitle;
    this.tvWithdrawFreeAuth = tvWithdrawFreeAuth;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind passed in, narrowed from the interface's View
    // return type.
    return rootView;
  }

  @NonNull
  public static ItemRwRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRwRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself,
    // which bind needs. The parent is still passed so the root gets layout params suited to it,
    // and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_rw_record, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so an inflated layout that lacks a required id fails the same
    // way as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static ItemRwRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The order of the checks below decides which id is reported when several views are absent;
    // the later ids are then never searched.
    missingId: {
      id = R.id.cl_withdraw_free_auth;
      ConstraintLayout clWithdrawFreeAuth = ViewBindings.findChildViewById(rootView, id);
      if (clWithdrawFreeAuth == null) {
        break missingId;
      }

      id = R.id.item_row_record_address_tv;
      TextView itemRowRecordAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRowRecordAddressTv == null) {
        break missingId;
      }

      id = R.id.item_row_record_address_tv_title;
      TextView itemRowRecordAddressTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRowRecordAddressTvTitle == null) {
        break missingId;
      }

      id = R.id.item_row_record_amount_tv;
      TextView itemRowRecordAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRowRecordAmountTv == null) {
        break missingId;
      }

      id = R.id.item_row_record_amount_tv_title;
      TextView itemRowRecordAmountTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRowRecordAmountTvTitle == null) {
        break missingId;
      }

      id = R.id.item_row_record_amount_unit_tv;
      TextView itemRowRecordAmountUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRowRecordAmountUnitTv == null) {
        break missingId;
      }

      id = R.id.item_row_record_fee_tv;
      TextView itemRowRecordFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRowRecordFeeTv == null) {
        break missingId;
      }

      id = R.id.item_row_record_fee_tv_title;
      TextView itemRowRecordFeeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRowRecordFeeTvTitle == null) {
        break missingId;
      }

      id = R.id.item_row_record_id_tv;
      TextView itemRowRecordIdTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRowRecordIdTv == null) {
        break missingId;
      }

      id = R.id.item_row_record_id_tv_title;
      TextView itemRowRecordIdTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRowRecordIdTvTitle == null) {
        break missingId;
      }

      id = R.id.item_row_record_memo_tv;
      TextView itemRowRecordMemoTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRowRecordMemoTv == null) {
        break missingId;
      }

      id = R.id.item_row_record_memo_tv_title;
      TextView itemRowRecordMemoTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRowRecordMemoTvTitle == null) {
        break missingId;
      }

      id = R.id.item_row_record_status;
      TextView itemRowRecordStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemRowRecordStatus == null) {
        break missingId;
      }

      id = R.id.item_row_record_status_title;
      TextView itemRowRecordStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemRowRecordStatusTitle == null) {
        break missingId;
      }

      id = R.id.item_row_record_time_tv;
      TextView itemRowRecordTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemRowRecordTimeTv == null) {
        break missingId;
      }

      id = R.id.iv_copy_address;
      ImageView ivCopyAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyAddress == null) {
        break missingId;
      }

      id = R.id.iv_copy_trade_id;
      ImageView ivCopyTradeId = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyTradeId == null) {
        break missingId;
      }

      id = R.id.sb_withdraw_free_auth;
      // The generic lookup is cast to SwitchButton on assignment. A different view class with this
      // id therefore throws ClassCastException here rather than being reported as missing.
      SwitchButton sbWithdrawFreeAuth = ViewBindings.findChildViewById(rootView, id);
      if (sbWithdrawFreeAuth == null) {
        break missingId;
      }

      id = R.id.tv_chain_type;
      TextView tvChainType = ViewBindings.findChildViewById(rootView, id);
      if (tvChainType == null) {
        break missingId;
      }

      id = R.id.tv_chain_type_title;
      TextView tvChainTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChainTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_free_auth;
      TextView tvWithdrawFreeAuth = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawFreeAuth == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. Casting rootView throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemRwRecordBinding((ConstraintLayout) rootView, clWithdrawFreeAuth,
          itemRowRecordAddressTv, itemRowRecordAddressTvTitle, itemRowRecordAmountTv,
          itemRowRecordAmountTvTitle, itemRowRecordAmountUnitTv, itemRowRecordFeeTv,
          itemRowRecordFeeTvTitle, itemRowRecordIdTv, itemRowRecordIdTvTitle, itemRowRecordMemoTv,
          itemRowRecordMemoTvTitle, itemRowRecordStatus, itemRowRecordStatusTitle,
          itemRowRecordTimeTv, ivCopyAddress, ivCopyTradeId, sbWithdrawFreeAuth, tvChainType,
          tvChainTypeTitle, tvWithdrawFreeAuth, vDivider);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // missing item_row_record_fee_tv is reported with the entry item_row_record_fee_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
