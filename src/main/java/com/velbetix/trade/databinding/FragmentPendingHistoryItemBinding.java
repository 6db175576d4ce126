/*
 * Holds typed references to the twenty child views of the fragment_pending_history_item layout,
 * whose top view must be a FrameLayout. Inflation and binding follow one path: either inflate
 * method produces the view and calls bind, which looks up each child by id and passes the results
 * to the private constructor. After construction the fields are fixed, and reading them costs no
 * further tree searches. A layout that lacks any expected id makes bind throw and name that id.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class FragmentPendingHistoryItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btrOrderPrice;

  @NonNull
  public final ImageView imgClickArrow;

  @NonNull
  public final TextView labDealMoney;

  @NonNull
  public final TextView labFee;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView pendingAmountTv;

  @NonNull
  public final TextView pendingHistoryItemDealAmountTv;

  /**
   * This is a nested container inside the root, looked up by id like the text views. It is not the
   * root itself, which is the separate FrameLayout held in rootView.
   */
  @NonNull
  public final ConstraintLayout pendingHistoryItemLayt;

  @NonNull
  public final TextView pendingHistoryPairTv;

  @NonNull
  public final TextView pendingHistoryTime;

  @NonNull
  public final TextView pendingStatusTv;

  @NonNull
  public final TextView pendingTypeTv;

  @NonNull
  public final TextView tcDealPrice;

  @NonNull
  public final TextView tcLabDealNum;

  @NonNull
  public final TextView tcLabDealPrice;

  @NonNull
  public final TextView tcLabPendNum;

  @NonNull
  public final TextView tcLabPendPrice;

  @NonNull
  public final TextView tvDealMoney;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvPendTypeTag;

  /**
   * Only bind calls this, and only once all twenty lookups have returned views. Fields are final,
   * so a binding always points at the views of the one layout instance it was built from.
   */
  private FragmentPendingHistoryItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btrOrderPrice, @NonNull ImageView imgClickArrow,
      @NonNull TextView labDealMoney, @NonNull TextView labFee, @NonNull LinearLayout llTitle,
      @NonNull TextView pendingAmountTv, @NonNull TextView pendingHistoryItemDealAmountTv,
      @NonNull ConstraintLayout pendingHistoryItemLayt, @NonNull TextView pendingHistoryPairTv,
      @NonNull TextView pendingHistoryTime, @NonNull TextView pendingStatusTv,
      @NonNull TextView pendingTypeTv, @NonNull TextView tcDealPrice, @NonNull TextView tcLabDealNum,
      @NonNull TextView tcLabDealPrice, @NonNull TextView tcLabPendNum,
      @NonNull TextView tcLabPendPrice, @NonNull TextView tvDealMoney, @NonNull TextView tvFee,
      @NonNull TextView tvPendTypeTag) {
    this.rootView = rootView;
    this.btrOrderPrice = btrOrderPrice;
    this.imgClickArrow = imgClickArrow;
    this.labDealMoney = labDealMoney;
    this.labFee = labFee;
    this.llTitle = llTitle;
    this.pendingAmountTv = pendingAmountTv;
    this.pendingHistoryItemDealAmountTv = pendingHistoryItemDealAmountTv;
    this.pendingHistoryItemLayt = pendingHistoryItemLayt;
    this.pendingHistoryPairTv = pendingHistoryPairTv;
    this.pendingHistoryTime = pendingHistoryTime;
    this.pendingStatusTv = pendingStatusTv;
    this.pendingTypeTv = pendingTypeTv;
    this.tcDealPrice = tcDealPrice;
    this.tcLabDealNum = tcLabDealNum;
    this.tcLabDealPrice = tcLabDealPrice;
    this.tcLabPendNum = tcLabPendNum;
    this.tcLabPendPrice = tcLabPendPrice;
    this.tvDealMoney = tvDealMoney;
    this.tvFee = tvFee;
    this.tvPendTypeTag = tvPendTypeTag;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without a parent, so any layout params in the XML root are
    // not generated against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false in every case: the true form would return the parent rather
    // than the new root, and bind needs the root. The parent still lets the inflater build
    // matching layout params.
    View root = inflater.inflate(R.layout.fragment_pending_history_item, parent, false);
    if (attachToParent) {
      // Done by hand after inflation, so asking to attach with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingHistoryItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.btr_order_price;
      TextView btrOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (btrOrderPrice == null) {
        break missingId;
      }

      id = R.id.img_click_arrow;
      ImageView imgClickArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgClickArrow == null) {
        break missingId;
      }

      id = R.id.lab_deal_money;
      TextView labDealMoney = ViewBindings.findChildViewById(rootView, id);
      if (labDealMoney == null) {
        break missingId;
      }

      id = R.id.lab_fee;
      TextView labFee = ViewBindings.findChildViewById(rootView, id);
      if (labFee == null) {
        break missingId;
      }

      // The same id name, ll_title, appears in the other item layout. Each binding searches only
      // under its own root, so the two do not collide.
      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.pending_amount_tv;
      TextView pendingAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingAmountTv == null) {
        break missingId;
      }

      id = R.id.pending_history_item_deal_amount_tv;
      TextView pendingHistoryItemDealAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingHistoryItemDealAmountTv == null) {
        break missingId;
      }

      id = R.id.pending_history_item_layt;
      ConstraintLayout pendingHistoryItemLayt = ViewBindings.findChildViewById(rootView, id);
      if (pendingHistoryItemLayt == null) {
        break missingId;
      }

      id = R.id.pending_history_pair_tv;
      TextView pendingHistoryPairTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingHistoryPairTv == null) {
        break missingId;
      }

      id = R.id.pending_history_time;
      TextView pendingHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (pendingHistoryTime == null) {
        break missingId;
      }

      id = R.id.pending_status_tv;
      TextView pendingStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingStatusTv == null) {
        break missingId;
      }

      id = R.id.pending_type_tv;
      TextView pendingTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingTypeTv == null) {
        break missingId;
      }

      id = R.id.tc_deal_price;
      TextView tcDealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tcDealPrice == null) {
        break missingId;
      }

      id = R.id.tc_lab_deal_num;
      TextView tcLabDealNum = ViewBindings.findChildViewById(rootView, id);
      if (tcLabDealNum == null) {
        break missingId;
      }

      id = R.id.tc_lab_deal_price;
      TextView tcLabDealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tcLabDealPrice == null) {
        break missingId;
      }

      id = R.id.tc_lab_pend_num;
      TextView tcLabPendNum = ViewBindings.findChildViewById(rootView, id);
      if (tcLabPendNum == null) {
        break missingId;
      }

      id = R.id.tc_lab_pend_price;
      TextView tcLabPendPrice = ViewBindings.findChildViewById(rootView, id);
      if (tcLabPendPrice == null) {
        break missingId;
      }

      id = R.id.tv_deal_money;
      TextView tvDealMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDealMoney == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_pend_type_tag;
      TextView tvPendTypeTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPendTypeTag == null) {
        break missingId;
      }

      // Reached only after every lookup above returned a view, so all constructor arguments are
      // non-null.
      return new FragmentPendingHistoryItemBinding((FrameLayout) rootView, btrOrderPrice,
          imgClickArrow, labDealMoney, labFee, llTitle, pendingAmountTv,
          pendingHistoryItemDealAmountTv, pendingHistoryItemLayt, pendingHistoryPairTv,
          pendingHistoryTime, pendingStatusTv, pendingTypeTv, tcDealPrice, tcLabDealNum,
          tcLabDealPrice, tcLabPendNum, tcLabPendPrice, tvDealMoney, tvFee, tvPendTypeTag);
    }
    // Resolves the id left by the failed lookup into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind and both inflate methods true to their
    // @NonNull return types.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
