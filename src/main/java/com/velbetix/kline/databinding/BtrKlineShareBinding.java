/*
 * Binds the share layout: a ConstraintLayout root with the ivKline image and the tvTitle text.
 * Both inflate overloads end in bind, which finds the two children by ID, iv_kline first, and
 * throws NullPointerException naming the first one missing.
 */
package com.velbetix.kline.databinding;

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

import com.velbetix.kline.R;

public final class BtrKlineShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivKline;

  @NonNull
  public final TextView tvTitle;

  private BtrKlineShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivKline,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivKline = ivKline;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrKlineShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrKlineShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; the addView below is the one attach point and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.btr_kline_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrKlineShareBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, whose ID is then reported.
    int id;
    missingId: {
      id = R.id.iv_kline;
      ImageView ivKline = ViewBindings.findChildViewById(rootView, id);
      if (ivKline == null) {
        break missingId;
      }

      // Reached only when iv_kline was found, so if both children are missing the message names
      // iv_kline.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs after both lookups, so a root that is not a ConstraintLayout but has
      // both children raises ClassCastException here.
      return new BtrKlineShareBinding((ConstraintLayout) rootView, ivKline, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
