/*
 * Binds the btr_dialog_order_fee_details layout: a dismiss image, a title, a RecyclerView and
 * three column-header text views inside a ConstraintLayout root. Callers either inflate the
 * layout, optionally adding it to a parent, or hand an existing root to bind. bind resolves the
 * six children by id in a fixed order, and the private constructor stores them once. The holder
 * adds no behaviour of its own, and filling rvList is left to whoever uses the binding.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class BtrDialogOrderFeeDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView labDialogTitle;

  /**
   * Only the RecyclerView reference is kept; its adapter and layout manager are not set by this
   * class.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCoinTitle;

  @NonNull
  public final TextView tvConvertRateToUsdtTitle;

  @NonNull
  public final TextView tvCurrentPriceUsdtTitle;

  private BtrDialogOrderFeeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDismiss, @NonNull TextView labDialogTitle,
      @NonNull RecyclerView rvList, @NonNull TextView tvCoinTitle,
      @NonNull TextView tvConvertRateToUsdtTitle, @NonNull TextView tvCurrentPriceUsdtTitle) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.labDialogTitle = labDialogTitle;
    this.rvList = rvList;
    this.tvCoinTitle = tvCoinTitle;
    this.tvConvertRateToUsdtTitle = tvConvertRateToUsdtTitle;
    this.tvCurrentPriceUsdtTitle = tvCurrentPriceUsdtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrDialogOrderFeeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrDialogOrderFeeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. When attachToParent is true the root is added by
    // hand, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.btr_dialog_order_fee_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrDialogOrderFeeDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the child's id, so on a break the exception reports exactly
    // the first child not found. With rv_list missing, the search stops after three ids and the
    // three text views after it are never looked up.
    missingId: {
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.lab_dialog_title;
      TextView labDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (labDialogTitle == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_coin_title;
      TextView tvCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTitle == null) {
        break missingId;
      }

      id = R.id.tv_convert_rate_to_usdt_title;
      TextView tvConvertRateToUsdtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertRateToUsdtTitle == null) {
        break missingId;
      }

      id = R.id.tv_current_price_usdt_title;
      TextView tvCurrentPriceUsdtTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPriceUsdtTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast fails with ClassCastException
      // if the inflated or supplied root is not a ConstraintLayout.
      return new BtrDialogOrderFeeDetailsBinding((ConstraintLayout) rootView, ivDismiss,
          labDialogTitle, rvList, tvCoinTitle, tvConvertRateToUsdtTitle, tvCurrentPriceUsdtTitle);
    }
    // Turns the stored numeric id into its package-qualified resource name, which becomes part of
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
