/*
 * Gives typed, ready-made references to the views of the fragment_pending_item layout so callers
 * can fill them in without repeated id lookups. A caller gets an instance from either inflate
 * overload, which inflates the layout and then hands the new view to bind, or by calling bind
 * directly on a view that already holds this layout. bind looks up each of the nineteen required
 * children by id in a fixed order and builds the object only when all are found. As a result,
 * every public field is non-null once an instance exists, and getRoot returns the top-level view
 * to place on screen.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

/**
 * Instances never change after construction: each field is final and set exactly once by the
 * private constructor.
 */
public final class FragmentPendingItemBinding implements ViewBinding {
  /**
   * The root view is kept private and exposed only through getRoot, which narrows the ViewBinding
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds the child found under the root with the matching id. The declared type
   * must match the view class used in the layout, or the implicit cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView labAveragePrice;

  @NonNull
  public final TextView labCpendDealed;

  @NonNull
  public final TextView labDealRate;

  @NonNull
  public final TextView labPendNum;

  @NonNull
  public final TextView labPrice;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * This field is typed as AppCompatTextView rather than TextView, so the layout must use
   * AppCompatTextView or a subclass for this id.
   */
  @NonNull
  public final AppCompatTextView pendingAmounTv;

  @NonNull
  public final TextView pendingCancelTv;

  @NonNull
  public final AppCompatTextView pendingDealAmountTv;

  @NonNull
  public final AppCompatTextView pendingDealPercentTv;

  @NonNull
  public final TextView pendingPair;

  @NonNull
  public final AppCompatTextView pendingPriceTv;

  @NonNull
  public final TextView pendingTimeTv;

  @NonNull
  public final TextView pendingTypeTv;

  @NonNull
  public final AppCompatTextView tvAveragePrice;

  @NonNull
  public final AppCompatTextView tvDealNum;

  @NonNull
  public final TextView tvDealNumTitle;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final TextView tvTypeStatus;

  /**
   * The constructor is private so that only bind can create an instance, and bind calls it only
   * after checking every argument for null. It stores the references and does no lookups of its
   * own.
   */
  private FragmentPendingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labAveragePrice, @NonNull TextView labCpendDealed,
      @NonNull TextView labDealRate, @NonNull TextView labPendNum, @NonNull TextView labPrice,
      @NonNull LinearLayout llTitle, @NonNull AppCompatTextView pendingAmounTv,
      @NonNull TextView pendingCancelTv, @NonNull AppCompatTextView pendingDealAmountTv,
      @NonNull AppCompatTextView pendingDealPercentTv, @NonNull TextView pendingPair,
      @NonNull AppCompatTextView pendingPriceTv, @NonNull TextView pendingTimeTv,
      @NonNull TextView pendingTypeTv, @NonNull AppCompatTextView tvAveragePrice,
      @NonNull AppCompatTextView tvDealNum, @NonNull TextView tvDealNumTitle,
      @NonNull AppCompatTextView tvStatus, @NonNull TextView tvTypeStatus) {
    this.rootView = rootView;
    this.labAveragePrice = labAveragePrice;
    this.labCpendDealed = labCpendDealed;
    this.labDealRate = labDealRate;
    this.labPendNum = labPendNum;
    this.labPrice = labPrice;
    this.llTitle = llTitle;
    this.pendingAmounTv = pendingAmounTv;
    this.pendingCancelTv = pendingCancelTv;
    this.pendingDealAmountTv = pendingDealAmountTv;
    this.pendingDealPercentTv = pendingDealPercentTv;
    this.pendingPair = pendingPair;
    this.pendingPriceTv = pendingPriceTv;
    this.pendingTimeTv = pendingTimeTv;
    this.pendingTypeTv = pendingTypeTv;
    this.tvAveragePrice = tvAveragePrice;
    this.tvDealNum = tvDealNum;
    this.tvDealNumTitle = tvDealNumTitle;
    this.tvStatus = tvStatus;
    this.tvTypeStatus = tvTypeStatus;
  }

  /**
   * Returns the same view that bind received, already cast to ConstraintLayout in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root therefore gets no layout params from a parent and is not
   * attached, so the caller must add it to a container.
   */
  @NonNull
  public static FragmentPendingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets the inflater build layout params from parent, but it does not
    // add the view. Attaching is done separately below, so both paths end in the same bind call.
    View root = inflater.inflate(R.layout.fragment_pending_item, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false. If attachToParent is true and parent
      // is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that already contains this layout. The cast in the final return throws
   * ClassCastException if the root itself is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentPendingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call while id still holds
    // the id being searched for. Because the checks run in field order, the earliest absent view
    // is the one reported. For example, if lab_price and tv_status are both missing, the block
    // exits at lab_price and tv_status is never looked up.
    missingId: {
      id = R.id.lab_average_price;
      // findChildViewById searches below rootView and returns null when no child carries the id. A
      // null result is the only signal the checks below rely on.
      TextView labAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (labAveragePrice == null) {
        break missingId;
      }

      id = R.id.lab_cpend_dealed;
      TextView labCpendDealed = ViewBindings.findChildViewById(rootView, id);
      if (labCpendDealed == null) {
        break missingId;
      }

      id = R.id.lab_deal_rate;
      TextView labDealRate = ViewBindings.findChildViewById(rootView, id);
      if (labDealRate == null) {
        break missingId;
      }

      id = R.id.lab_pend_num;
      TextView labPendNum = ViewBindings.findChildViewById(rootView, id);
      if (labPendNum == null) {
        break missingId;
      }

      id = R.id.lab_price;
      TextView labPrice = ViewBindings.findChildViewById(rootView, id);
      if (labPrice == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pending_amoun_tv;
      AppCompatTextView pendingAmounTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingAmounTv == null) {
        break missingId;
      }

      id = R.id.pending_cancel_tv;
      TextView pendingCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingCancelTv == null) {
        break missingId;
      }

      id = R.id.pending_deal_amount_tv;
      AppCompatTextView pendingDealAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingDealAmountTv == null) {
        break missingId;
      }

      id = R.id.pending_deal_percent_tv;
      AppCompatTextView pendingDealPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingDealPercentTv == null) {
        break missingId;
      }

      id = R.id.pending_pair;
      TextView pendingPair = ViewBindings.findChildViewById(rootView, id);
      if (pendingPair == null) {
        break missingId;
      }

      id = R.id.pending_price_tv;
      AppCompatTextView pendingPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingPriceTv == null) {
        break missingId;
      }

      id = R.id.pending_time_tv;
      TextView pendingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingTimeTv == null) {
        break missingId;
      }

      id = R.id.pending_type_tv;
      TextView pendingTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingTypeTv == null) {
        break missingId;
      }

      id = R.id.tv_average_price;
      AppCompatTextView tvAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_deal_num;
      AppCompatTextView tvDealNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDealNum == null) {
        break missingId;
      }

      id = R.id.tv_deal_num_title;
      TextView tvDealNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDealNumTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_type_status;
      TextView tvTypeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeStatus == null) {
        break missingId;
      }

      // This point is reached only when all nineteen lookups have returned a view.
      return new FragmentPendingItemBinding((ConstraintLayout) rootView, labAveragePrice,
          labCpendDealed, labDealRate, labPendNum, labPrice, llTitle, pendingAmounTv,
          pendingCancelTv, pendingDealAmountTv, pendingDealPercentTv, pendingPair, pendingPriceTv,
          pendingTimeTv, pendingTypeTv, tvAveragePrice, tvDealNum, tvDealNumTitle, tvStatus,
          tvTypeStatus);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, such as one
    // ending in id/lab_cpend_dealed. The message therefore names the layout entry instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id fails here, at bind time, rather than later when code
    // first touches the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
