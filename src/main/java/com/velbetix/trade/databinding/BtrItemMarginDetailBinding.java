/*
 * Binds the btr_item_margin_detail layout, whose root is a ConstraintLayout, to typed fields: the
 * root itself plus three TextViews found by id. The inflate overloads build the hierarchy and pass
 * its root to bind. bind checks each child in order and throws a NullPointerException naming the
 * first missing id.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class BtrItemMarginDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills both fields from the one cast root.
   */
  @NonNull
  public final ConstraintLayout llTokenAssetDetailTitleRoot;

  @NonNull
  public final TextView tvLab;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private BtrItemMarginDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llTokenAssetDetailTitleRoot, @NonNull TextView tvLab,
      @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.llTokenAssetDetailTitleRoot = llTokenAssetDetailTitleRoot;
    this.tvLab = tvLab;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrItemMarginDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrItemMarginDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so the value handed to bind is always the layout root
    // rather than the parent.
    View root = inflater.inflate(R.layout.btr_item_margin_detail, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrItemMarginDetailBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root is cast before any child lookup. A root of another type therefore fails with
      // ClassCastException even when all three children exist.
      ConstraintLayout llTokenAssetDetailTitleRoot = (ConstraintLayout) rootView;

      id = R.id.tv_lab;
      TextView tvLab = ViewBindings.findChildViewById(rootView, id);
      if (tvLab == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      return new BtrItemMarginDetailBinding((ConstraintLayout) rootView,
          llTokenAssetDetailTitleRoot, tvLab, tvLeft, tvRight);
    }
    // Only reached through a break, when id holds the first of tv_lab, tv_left or tv_right that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
