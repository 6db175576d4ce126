/*
 * Wraps the bill row layout: it inflates item_bill or takes an already inflated root, and exposes
 * eight child views plus the root as final fields. Both inflate overloads end in bind, which is
 * the only place an instance is built. bind resolves the children in a fixed order and stops at
 * the first one that is absent. A layout without any of them, or with a root that is not a
 * ConstraintLayout, makes bind throw instead of returning a partly filled object.
 */
package com.velbetix.lib.databinding;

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

import com.velbetix.lib.R;

public final class ItemBillBinding implements ViewBinding {
  /**
   * The same object that bind received; getRoot returns it, and rlItemBillRoot points to it as
   * well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBillBalanceTv;

  @NonNull
  public final TextView itemBillComment;

  @NonNull
  public final TextView itemBillFeeTv;

  @NonNull
  public final ImageView itemBillIconImg;

  @NonNull
  public final TextView itemBillTimeTv;

  @NonNull
  public final TextView itemBillTokenTv;

  @NonNull
  public final TextView itemBillTransTv;

  @NonNull
  public final TextView itemBillTypeTv;

  @NonNull
  public final ConstraintLayout rlItemBillRoot;

  /**
   * Private, so instances come only from bind, after every view has been found and is non-null.
   */
  private ItemBillBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemBillBalanceTv,
      @NonNull TextView itemBillComment, @NonNull TextView itemBillFeeTv,
      @NonNull ImageView itemBillIconImg, @NonNull TextView itemBillTimeTv,
      @NonNull TextView itemBillTokenTv, @NonNull TextView itemBillTransTv,
      @NonNull TextView itemBillTypeTv, @NonNull ConstraintLayout rlItemBillRoot) {
    this.rootView = rootView;
    this.itemBillBalanceTv = itemBillBalanceTv;
    this.itemBillComment = itemBillComment;
    this.itemBillFeeTv = itemBillFeeTv;
    this.itemBillIconImg = itemBillIconImg;
    this.itemBillTimeTv = itemBillTimeTv;
    this.itemBillTokenTv = itemBillTokenTv;
    this.itemBillTransTv = itemBillTransTv;
    this.itemBillTypeTv = itemBillTypeTv;
    this.rlItemBillRoot = rlItemBillRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the layout's root have no container
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new row itself rather than the
    // parent. The parent is still used to build the row's layout params.
    View root = inflater.inflate(R.layout.item_bill, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each found view falls through to the next lookup. The first null breaks out of the block
    // with id still holding that lookup, so the return inside is reached only when all eight views
    // exist.
    missingId: {
      id = R.id.item_bill_balance_tv;
      TextView itemBillBalanceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemBillBalanceTv == null) {
        break missingId;
      }

      id = R.id.item_bill_comment;
      TextView itemBillComment = ViewBindings.findChildViewById(rootView, id);
      if (itemBillComment == null) {
        break missingId;
      }

      id = R.id.item_bill_fee_tv;
      TextView itemBillFeeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemBillFeeTv == null) {
        break missingId;
      }

      id = R.id.item_bill_icon_img;
      ImageView itemBillIconImg = ViewBindings.findChildViewById(rootView, id);
      if (itemBillIconImg == null) {
        break missingId;
      }

      id = R.id.item_bill_time_tv;
      TextView itemBillTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemBillTimeTv == null) {
        break missingId;
      }

      id = R.id.item_bill_token_tv;
      TextView itemBillTokenTv = ViewBindings.findChildViewById(rootView, id);
      if (itemBillTokenTv == null) {
        break missingId;
      }

      id = R.id.item_bill_trans_tv;
      TextView itemBillTransTv = ViewBindings.findChildViewById(rootView, id);
      if (itemBillTransTv == null) {
        break missingId;
      }

      id = R.id.item_bill_type_tv;
      TextView itemBillTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemBillTypeTv == null) {
        break missingId;
      }

      // The root doubles as rlItemBillRoot. The cast throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      ConstraintLayout rlItemBillRoot = (ConstraintLayout) rootView;

      return new ItemBillBinding((ConstraintLayout) rootView, itemBillBalanceTv, itemBillComment,
          itemBillFeeTv, itemBillIconImg, itemBillTimeTv, itemBillTokenTv, itemBillTransTv,
          itemBillTypeTv, rlItemBillRoot);
    }
    // For example, if item_bill_comment is absent, id still equals R.id.item_bill_comment at this
    // point, and the exception message carries that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
