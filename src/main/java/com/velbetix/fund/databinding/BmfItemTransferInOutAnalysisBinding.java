/*
 * Binds the bmf_item_transfer_in_out_analysis layout, a ConstraintLayout root with four TextViews.
 * Inflation and binding work as a pair. inflate creates the view tree, and bind resolves the four
 * children by id and raises an error that names the first one missing.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;

public final class BmfItemTransferInOutAnalysisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvType2;

  private BmfItemTransferInOutAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAmount, @NonNull TextView tvCount, @NonNull TextView tvType,
      @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvCount = tvCount;
    this.tvType = tvType;
    this.tvType2 = tvType2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfItemTransferInOutAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfItemTransferInOutAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated view itself, because attachment is never left to the inflater.
    View root = inflater.inflate(R.layout.bmf_item_transfer_in_out_analysis, parent, false);
    // Attaching requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfItemTransferInOutAnalysisBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // tv_amount, tv_count, tv_type and tv_type2 are looked up in that order. When the block
    // breaks, id holds the id of the view that was being looked up.
    missingId: {
      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      // All four views are non-null here, which keeps the @NonNull field contract. The cast
      // requires a ConstraintLayout root.
      return new BmfItemTransferInOutAnalysisBinding((ConstraintLayout) rootView, tvAmount,
          tvCount, tvType, tvType2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads "Missing required view with ID: " followed by a name such as
    // package:id/tv_count.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
