/*
 * Holds typed references to the views of the btr_batch_confirm_tip_dialog layout: a LinearLayout
 * root holding a RecyclerView and four TextViews. Both inflate overloads build the view tree and
 * then hand it to bind. bind looks each required view up by id and builds the holder only when all
 * five are present. Otherwise it throws, naming the first id it could not find.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class BtrBatchConfirmTipDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerChose;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private BtrBatchConfirmTipDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerChose, @NonNull TextView tvCancel,
      @NonNull TextView tvContent, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.recyclerChose = recyclerChose;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrBatchConfirmTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrBatchConfirmTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root's layout params
    // against that parent without adding it yet.
    View root = inflater.inflate(R.layout.btr_batch_confirm_tip_dialog, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but this call needs a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrBatchConfirmTipDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.recycler_chose;
      RecyclerView recyclerChose = ViewBindings.findChildViewById(rootView, id);
      if (recyclerChose == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a LinearLayout; any other root type
      // fails here with a ClassCastException.
      return new BtrBatchConfirmTipDialogBinding((LinearLayout) rootView, recyclerChose, tvCancel,
          tvContent, tvOk, tvTitle);
    }
    // id still holds the last id tried, so the message names the first missing view, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
