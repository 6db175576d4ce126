/*
 * Binds the views of the margin top bar layout, whose root is a LinearLayout, to typed fields.
 * inflate creates the root detached and can optionally add it to a parent. bind then fetches seven
 * children by id and casts the root itself. A missing child stops binding with a
 * NullPointerException that names its id, and a root that is not a LinearLayout fails the cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

/**
 * A view binding class for the widget_margin_top_bar_new_view layout.
 */
public final class WidgetMarginTopBarNewViewBinding implements ViewBinding {
  /**
   * The view of this binding.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view that backs the imgRateInfo.
   */
  @NonNull
  public final ImageView imgRateInfo;

  /**
   * The root layout of this binding.
   */
  @NonNull
  public final LinearLayout llMarginTop;

  /**
   * A view that backs the tvAccount.
   */
  @NonNull
  public final TextView tvAccount;

  /**
   * A view that backs the tvBorrowRepay.
   */
  @NonNull
  public final TextView tvBorrowRepay;

  /**
   * A view that backs the tvBurstPrice.
   */
  @NonNull
  public final TextView tvBurstPrice;

  /**
   * A view that backs the tvLabBurst.
   */
  @NonNull
  public final TextView tvLabBurst;

  /**
   * A view that backs the tvLeverage.
   */
  @NonNull
  public final TextView tvLeverage;

  /**
   * A view that backs the tvMarginRate.
   */
  @NonNull
  public final TextView tvMarginRate;

  /**
   * A view that backs the tvRateInfo.
   */
  @NonNull
  public final TextView tvRateInfo;

  /**
   * Private, so instances exist only after bind has found every child. rootView and llMarginTop
   * receive the same object.
   */
  private WidgetMarginTopBarNewViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgRateInfo, @NonNull LinearLayout llMarginTop,
      @NonNull TextView tvAccount, @NonNull TextView tvBorrowRepay,
      @NonNull TextView tvBurstPrice, @NonNull TextView tvLabBurst, @NonNull TextView tvLeverage,
      @NonNull TextView tvMarginRate, @NonNull TextView tvRateInfo) {
    this.rootView = rootView;
    this.imgRateInfo = imgRateInfo;
    this.llMarginTop = llMarginTop;
    this.tvAccount = tvAccount;
    this.tvBorrowRepay = tvBorrowRepay;
    this.tvBurstPrice = tvBurstPrice;
    this.tvLabBurst = tvLabBurst;
    this.tvLeverage = tvLeverage;
    this.tvMarginRate = tvMarginRate;
    this.tvRateInfo = tvRateInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMarginTopBarNewViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a parent until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMarginTopBarNewViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false lets the parent supply layout params while
    // leaving attachment to the check below.
    View root = inflater.inflate(R.layout.widget_margin_top_bar_new_view, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetMarginTopBarNewViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves id naming the child that was absent.
    missingId: {
      id = R.id.img_rate_info;
      ImageView imgRateInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgRateInfo == null) {
        break missingId;
      }

      // This cast needs no lookup, because the root itself is the LinearLayout. A root of any
      // other type throws ClassCastException here, after the image lookup has already passed.
      LinearLayout llMarginTop = (LinearLayout) rootView;

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_borrow_repay;
      TextView tvBorrowRepay = ViewBindings.findChildViewById(rootView, id);
      if (tvBorrowRepay == null) {
        break missingId;
      }

      id = R.id.tv_burst_price;
      TextView tvBurstPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBurstPrice == null) {
        break missingId;
      }

      id = R.id.tv_lab_burst;
      TextView tvLabBurst = ViewBindings.findChildViewById(rootView, id);
      if (tvLabBurst == null) {
        break missingId;
      }

      id = R.id.tv_leverage;
      TextView tvLeverage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeverage == null) {
        break missingId;
      }

      id = R.id.tv_margin_rate;
      TextView tvMarginRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMarginRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_info;
      TextView tvRateInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRateInfo == null) {
        break missingId;
      }

      // The same root object is passed twice: once as the private root and once as the public
      // llMarginTop field.
      return new WidgetMarginTopBarNewViewBinding((LinearLayout) rootView, imgRateInfo,
          llMarginTop, tvAccount, tvBorrowRepay, tvBurstPrice, tvLabBurst, tvLeverage,
          tvMarginRate, tvRateInfo);
    }
    // The id still holds the failed lookup. For example, a missing tv_rate_info produces a message
    // ending in ":id/tv_rate_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
