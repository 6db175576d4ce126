/*
 * Holds typed references to the views of the dialog layout
 * R.layout.bmf_asset_detailt_margin_top_dialog, so callers reach each child without looking it up
 * themselves. Callers get an instance from inflate, which builds the layout and passes its root to
 * bind, or from bind alone for a view that already exists. bind finds every required child by ID
 * and either returns an instance holding all of them or throws, so each public field is non-null
 * once an instance exists. The references are final and never change after construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.RiskIndicatorView2;
import com.velbetix.trade.R;

public final class BmfAssetDetailtMarginTopDialogBinding implements ViewBinding {
  /**
   * The inflated root. getRoot returns it, and llTokenAssetDetailTitleRoot is the same object
   * because bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RiskIndicatorView2 clockView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final TextView labCurValue;

  @NonNull
  public final TextView labMarginRate;

  @NonNull
  public final TextView labTotalBalance;

  @NonNull
  public final TextView labTotalBorrowed;

  @NonNull
  public final View lineMid;

  @NonNull
  public final View lineTop2;

  @NonNull
  public final LinearLayout llRisk;

  @NonNull
  public final LinearLayout llTatile;

  /**
   * This is not a child lookup: bind sets it by casting the root view, so it is always the same
   * ConstraintLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llTokenAssetDetailTitleRoot;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvBorrow;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvCurValue;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvMarginRate;

  @NonNull
  public final TextView tvRepay;

  @NonNull
  public final TextView tvTotalBalance;

  @NonNull
  public final TextView tvTotalBorrowed;

  @NonNull
  public final TextView tvTransfer;

  /**
   * The constructor is private, so bind is the only way to build an instance. It only stores
   * references that bind has already checked for null.
   */
  private BmfAssetDetailtMarginTopDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RiskIndicatorView2 clockView, @NonNull ImageView imgClose,
      @NonNull TextView labCurValue, @NonNull TextView labMarginRate,
      @NonNull TextView labTotalBalance, @NonNull TextView labTotalBorrowed,
      @NonNull View lineMid, @NonNull View lineTop2, @NonNull LinearLayout llRisk,
      @NonNull LinearLayout llTatile, @NonNull ConstraintLayout llTokenAssetDetailTitleRoot,
      @NonNull TextView tvAccount, @NonNull TextView tvBorrow, @NonNull TextView tvCoin,
      @NonNull TextView tvCurValue, @NonNull TextView tvCurrency, @NonNull TextView tvMarginRate,
      @NonNull TextView tvRepay, @NonNull TextView tvTotalBalance, @NonNull TextView tvTotalBorrowed,
      @NonNull TextView tvTransfer) {
    this.rootView = rootView;
    this.clockView = clockView;
    this.imgClose = imgClose;
    this.labCurValue = labCurValue;
    this.labMarginRate = labMarginRate;
    this.labTotalBalance = labTotalBalance;
    this.labTotalBorrowed = labTotalBorrowed;
    this.lineMid = lineMid;
    this.lineTop2 = lineTop2;
    this.llRisk = llRisk;
    this.llTatile = llTatile;
    this.llTokenAssetDetailTitleRoot = llTokenAssetDetailTitleRoot;
    this.tvAccount = tvAccount;
    this.tvBorrow = tvBorrow;
    this.tvCoin = tvCoin;
    this.tvCurValue = tvCurValue;
    this.tvCurrency = tvCurrency;
    this.tvMarginRate = tvMarginRate;
    this.tvRepay = tvRepay;
    this.tvTotalBalance = tvTotalBalance;
    this.tvTotalBorrowed = tvTotalBorrowed;
    this.tvTransfer = tvTransfer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfAssetDetailtMarginTopDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params and
    // nothing is attached. The caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfAssetDetailtMarginTopDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root rather than parent, and that
    // root is what reaches bind. When a parent is given, it only supplies the root's layout
    // params, and any attaching happens explicitly below.
    View root = inflater.inflate(R.layout.bmf_asset_detailt_margin_top_dialog, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfAssetDetailtMarginTopDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing ID is reported.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it, with id
    // still holding the ID being searched. Only the success path returns from inside the block.
    missingId: {
      id = R.id.clock_view;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // ID. Assigning the result casts it to the declared type, so a view of another class under
      // this ID throws ClassCastException instead of breaking out.
      RiskIndicatorView2 clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lab_cur_value;
      TextView labCurValue = ViewBindings.findChildViewById(rootView, id);
      if (labCurValue == null) {
        break missingId;
      }

      id = R.id.lab_margin_rate;
      TextView labMarginRate = ViewBindings.findChildViewById(rootView, id);
      if (labMarginRate == null) {
        break missingId;
      }

      id = R.id.lab_total_balance;
      TextView labTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (labTotalBalance == null) {
        break missingId;
      }

      id = R.id.lab_total_borrowed;
      TextView labTotalBorrowed = ViewBindings.findChildViewById(rootView, id);
      if (labTotalBorrowed == null) {
        break missingId;
      }

      id = R.id.line_mid;
      View lineMid = ViewBindings.findChildViewById(rootView, id);
      if (lineMid == null) {
        break missingId;
      }

      id = R.id.line_top_2;
      View lineTop2 = ViewBindings.findChildViewById(rootView, id);
      if (lineTop2 == null) {
        break missingId;
      }

      id = R.id.ll_risk;
      LinearLayout llRisk = ViewBindings.findChildViewById(rootView, id);
      if (llRisk == null) {
        break missingId;
      }

      id = R.id.ll_tatile;
      LinearLayout llTatile = ViewBindings.findChildViewById(rootView, id);
      if (llTatile == null) {
        break missingId;
      }

      // This value comes from the root itself rather than a lookup. Because the cast runs before
      // the remaining lookups, a root that is not a ConstraintLayout fails here with
      // ClassCastException, even if tv_account or a later view is also missing.
      ConstraintLayout llTokenAssetDetailTitleRoot = (ConstraintLayout) rootView;

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_borrow;
      TextView tvBorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvBorrow == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_cur_value;
      TextView tvCurValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCurValue == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_margin_rate;
      TextView tvMarginRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginRate == null) {
        break missingId;
      }

      id = R.id.tv_repay;
      TextView tvRepay = ViewBindings.findChildViewById(rootView, id);
      if (tvRepay == null) {
        break missingId;
      }

      id = R.id.tv_total_balance;
      TextView tvTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBalance == null) {
        break missingId;
      }

      id = R.id.tv_total_borrowed;
      TextView tvTotalBorrowed = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBorrowed == null) {
        break missingId;
      }

      id = R.id.tv_transfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and llTokenAssetDetailTitleRoot
      // reference one object.
      return new BmfAssetDetailtMarginTopDialogBinding((ConstraintLayout) rootView, clockView,
          imgClose, labCurValue, labMarginRate, labTotalBalance, labTotalBorrowed, lineMid, lineTop2,
          llRisk, llTatile, llTokenAssetDetailTitleRoot, tvAccount, tvBorrow, tvCoin, tvCurValue,
          tvCurrency, tvMarginRate, tvRepay, tvTotalBalance, tvTotalBorrowed, tvTransfer);
    }
    // Turns the numeric ID into its resource name so the message names the view. For example, if
    // clock_view is found but img_close is not, id holds R.id.img_close and the message ends with
    // id/img_close.
    String missingId = rootView.getResources().getResourceName(id);
    // The first absent view aborts the whole bind, so no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
