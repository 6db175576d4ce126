/*
 * Binds the LinearLayout root and ten descendant views of the btr_fragment_c_trace_pending_item
 * layout to public final fields. inflate produces the view tree and delegates to bind. bind looks
 * up each id in a fixed order and either builds the binding through the private constructor or
 * throws a NullPointerException naming the first id it could not find. Every instance therefore
 * has all fields non-null, and none of them changes after construction.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

/**
 * Instances are obtained only from inflate or bind, because the constructor is private.
 */
public final class BtrFragmentCTracePendingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labContract;

  @NonNull
  public final TextView labTrigger;

  @NonNull
  public final TextView pendingCancelTv;

  @NonNull
  public final TextView pendingPair;

  @NonNull
  public final TextView pendingTimeTv;

  @NonNull
  public final TextView pendingTypeTv;

  @NonNull
  public final AppCompatTextView tvBackRate;

  @NonNull
  public final AppCompatTextView tvContract;

  @NonNull
  public final TextView tvFlagHasTrigger;

  @NonNull
  public final AppCompatTextView tvTrigger;

  private BtrFragmentCTracePendingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labContract, @NonNull TextView labTrigger,
      @NonNull TextView pendingCancelTv, @NonNull TextView pendingPair,
      @NonNull TextView pendingTimeTv, @NonNull TextView pendingTypeTv,
      @NonNull AppCompatTextView tvBackRate, @NonNull AppCompatTextView tvContract,
      @NonNull TextView tvFlagHasTrigger, @NonNull AppCompatTextView tvTrigger) {
    this.rootView = rootView;
    this.labContract = labContract;
    this.labTrigger = labTrigger;
    this.pendingCancelTv = pendingCancelTv;
    this.pendingPair = pendingPair;
    this.pendingTimeTv = pendingTimeTv;
    this.pendingTypeTv = pendingTypeTv;
    this.tvBackRate = tvBackRate;
    this.tvContract = tvContract;
    this.tvFlagHasTrigger = tvFlagHasTrigger;
    this.tvTrigger = tvTrigger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrFragmentCTracePendingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrFragmentCTracePendingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params of the parent's type. attachToRoot
    // stays false, and attaching, if requested, is done by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.btr_fragment_c_trace_pending_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrFragmentCTracePendingItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are missing: if both lab_trigger
      // and tv_back_rate are absent, the break happens at lab_trigger and only that id is named.
      id = R.id.lab_contract;
      TextView labContract = ViewBindings.findChildViewById(rootView, id);
      if (labContract == null) {
        break missingId;
      }

      id = R.id.lab_trigger;
      TextView labTrigger = ViewBindings.findChildViewById(rootView, id);
      if (labTrigger == null) {
        break missingId;
      }

      id = R.id.pending_cancel_tv;
      TextView pendingCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingCancelTv == null) {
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

      id = R.id.pending_type_tv;
      TextView pendingTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingTypeTv == null) {
        break missingId;
      }

      id = R.id.tv_back_rate;
      AppCompatTextView tvBackRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBackRate == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      AppCompatTextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tv_flag_has_trigger;
      TextView tvFlagHasTrigger = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagHasTrigger == null) {
        break missingId;
      }

      id = R.id.tv_trigger;
      AppCompatTextView tvTrigger = ViewBindings.findChildViewById(rootView, id);
      if (tvTrigger == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new BtrFragmentCTracePendingItemBinding((LinearLayout) rootView, labContract,
          labTrigger, pendingCancelTv, pendingPair, pendingTimeTv, pendingTypeTv, tvBackRate,
          tvContract, tvFlagHasTrigger, tvTrigger);
    }
    // id holds whichever id the last lookup used, and that is the failing one, since every break
    // directly follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
