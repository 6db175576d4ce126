/*
 * Gives typed access to eleven view fields of layout btr_history_c_trace_pending_item, whose root
 * is a LinearLayout. The inflate overloads produce the tree and pass it to bind. bind searches for
 * ten children by id in a set order and takes llPendingParent from the root itself. It throws
 * naming the first child it cannot find, and otherwise constructs the binding.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class BtrHistoryCTracePendingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labContract;

  @NonNull
  public final TextView labPrice;

  @NonNull
  public final TextView labTrigger;

  /**
   * Points at the root LinearLayout, the same instance getRoot returns; bind does not look it up
   * by id.
   */
  @NonNull
  public final LinearLayout llPendingParent;

  @NonNull
  public final TextView pendingHistoryType;

  @NonNull
  public final TextView pendingPair;

  @NonNull
  public final TextView pendingTimeTv;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvFlagHasTrigger;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTrigger;

  /**
   * Holds references only. bind calls this solely after every lookup returned a view, so no
   * argument is null.
   */
  private BtrHistoryCTracePendingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labContract, @NonNull TextView labPrice, @NonNull TextView labTrigger,
      @NonNull LinearLayout llPendingParent, @NonNull TextView pendingHistoryType,
      @NonNull TextView pendingPair, @NonNull TextView pendingTimeTv, @NonNull TextView tvContract,
      @NonNull TextView tvFlagHasTrigger, @NonNull TextView tvPrice, @NonNull TextView tvTrigger) {
    this.rootView = rootView;
    this.labContract = labContract;
    this.labPrice = labPrice;
    this.labTrigger = labTrigger;
    this.llPendingParent = llPendingParent;
    this.pendingHistoryType = pendingHistoryType;
    this.pendingPair = pendingPair;
    this.pendingTimeTv = pendingTimeTv;
    this.tvContract = tvContract;
    this.tvFlagHasTrigger = tvFlagHasTrigger;
    this.tvPrice = tvPrice;
    this.tvTrigger = tvTrigger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrHistoryCTracePendingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the root without container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrHistoryCTracePendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately below. That path needs a
    // non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.btr_history_c_trace_pending_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrHistoryCTracePendingItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each search, so after a break it holds the id whose lookup returned null.
    // The labelled block funnels all ten failures into one throw.
    missingId: {
      id = R.id.lab_contract;
      TextView labContract = ViewBindings.findChildViewById(rootView, id);
      if (labContract == null) {
        break missingId;
      }

      id = R.id.lab_price;
      TextView labPrice = ViewBindings.findChildViewById(rootView, id);
      if (labPrice == null) {
        break missingId;
      }

      id = R.id.lab_trigger;
      TextView labTrigger = ViewBindings.findChildViewById(rootView, id);
      if (labTrigger == null) {
        break missingId;
      }

      // Casting the root gives llPendingParent; a root of any other class throws
      // ClassCastException here.
      LinearLayout llPendingParent = (LinearLayout) rootView;

      id = R.id.pending_history_type;
      TextView pendingHistoryType = ViewBindings.findChildViewById(rootView, id);
      if (pendingHistoryType == null) {
        break missingId;
      }

      id = R.id.pending_pair;
      TextView pendingPair = ViewBindings.findChildViewById(rootView, id);
      if (pendingPair == null) {
        break missingId;
      }

      id = R.id.pending_time_tv;
      TextView pendingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingTimeTv == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_flag_has_trigger;
      TextView tvFlagHasTrigger = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagHasTrigger == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_trigger;
      TextView tvTrigger = ViewBindings.findChildViewById(rootView, id);
      if (tvTrigger == null) {
        break missingId;
      }

      // Runs only after all ten lookups found their views; the root appears twice among the
      // arguments.
      return new BtrHistoryCTracePendingItemBinding((LinearLayout) rootView, labContract, labPrice,
          labTrigger, llPendingParent, pendingHistoryType, pendingPair, pendingTimeTv, tvContract,
          tvFlagHasTrigger, tvPrice, tvTrigger);
    }
    // The message carries the resource name in package:id/entry form. With pending_pair and
    // tv_price both missing, only pending_pair is named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
