/*
 * Gives typed, ready-made references to the views of the spot order details screen layout, so
 * callers do not search the view tree again. Both inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind looks up each required child by resource id in a
 * fixed order, then builds the binding from all of them or throws an exception naming the first id
 * it could not find. The view_empty child is wrapped in its own ItemNullEmptyBinding rather than
 * kept as a plain view. Every reference is set once in the private constructor and stays the same
 * for the life of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.velbetix.lib.databinding.ItemNullEmptyBinding;
import com.velbetix.lib.widget.view.DividerView;
import com.velbetix.trade.R;

/**
 * Immutable holder: all fields are final and public, so a caller reads a view straight from the
 * field; the binding itself keeps no other state.
 */
public final class ActivitySpotOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btrOrderPrice;

  @NonNull
  public final CoordinatorLayout contractCoordinatorlayout;

  @NonNull
  public final DividerView dv1;

  @NonNull
  public final DividerView dv2;

  @NonNull
  public final ImageView imgCoinIcon;

  @NonNull
  public final TextView labDealNum;

  @NonNull
  public final TextView labDealPrice;

  @NonNull
  public final TextView labFee;

  @NonNull
  public final TextView labPendNum;

  @NonNull
  public final TextView labPendPrice;

  @NonNull
  public final ConstraintLayout llContent;

  @NonNull
  public final LinearLayout llOpenStatus;

  @NonNull
  public final LinearLayout llPair;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final TextView pendDetailPercentTv;

  @NonNull
  public final TextView pendingAmountTv;

  @NonNull
  public final TextView pendingDetailPair;

  @NonNull
  public final TextView pendingHistoryItemDealAmountTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDealDetails;

  @NonNull
  public final TextView tvDealPercent;

  @NonNull
  public final TextView tvDealPercentTitle;

  @NonNull
  public final TextView tvDealPrice;

  @NonNull
  public final TextView tvDealValue;

  @NonNull
  public final TextView tvDealValueTitle;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvGotoTrade;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimeTitle;

  @NonNull
  public final TextView tvPendingDetailType;

  @NonNull
  public final TextView tvPendingType;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvUpdateTime;

  @NonNull
  public final TextView tvUpdateTimeTitle;

  /**
   * Holds a nested binding rather than a View, so the empty-state layout's own children are
   * reached through viewEmpty's fields.
   */
  @NonNull
  public final ItemNullEmptyBinding viewEmpty;

  /**
   * Private, so instances come only from bind, which passes a non-null value for every argument
   * because any null lookup exits before this call.
   */
  private ActivitySpotOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btrOrderPrice, @NonNull CoordinatorLayout contractCoordinatorlayout,
      @NonNull DividerView dv1, @NonNull DividerView dv2, @NonNull ImageView imgCoinIcon,
      @NonNull TextView labDealNum, @NonNull TextView labDealPrice, @NonNull TextView labFee,
      @NonNull TextView labPendNum, @NonNull TextView labPendPrice,
      @NonNull ConstraintLayout llContent, @NonNull LinearLayout llOpenStatus,
      @NonNull LinearLayout llPair, @NonNull AppBarLayout mAppBarLayout,
      @NonNull TextView pendDetailPercentTv, @NonNull TextView pendingAmountTv,
      @NonNull TextView pendingDetailPair, @NonNull TextView pendingHistoryItemDealAmountTv,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDealDetails,
      @NonNull TextView tvDealPercent, @NonNull TextView tvDealPercentTitle,
      @NonNull TextView tvDealPrice, @NonNull TextView tvDealValue,
      @NonNull TextView tvDealValueTitle, @NonNull TextView tvFee, @NonNull TextView tvGotoTrade,
      @NonNull TextView tvOrderTime, @NonNull TextView tvOrderTimeTitle,
      @NonNull TextView tvPendingDetailType, @NonNull TextView tvPendingType,
      @NonNull TextView tvSeeMore, @NonNull TextView tvStatusTitle, @NonNull TextView tvUpdateTime,
      @NonNull TextView tvUpdateTimeTitle, @NonNull ItemNullEmptyBinding viewEmpty) {
    // Plain assignments with no checks, because bind has already rejected missing views.
    this.rootView = rootView;
    this.btrOrderPrice = btrOrderPrice;
    this.contractCoordinatorlayout = contractCoordinatorlayout;
    this.dv1 = dv1;
    this.dv2 = dv2;
    this.imgCoinIcon = imgCoinIcon;
    this.labDealNum = labDealNum;
    this.labDealPrice = labDealPrice;
    this.labFee = labFee;
    this.labPendNum = labPendNum;
    this.labPendPrice = labPendPrice;
    this.llContent = llContent;
    this.llOpenStatus = llOpenStatus;
    this.llPair = llPair;
    this.mAppBarLayout = mAppBarLayout;
    this.pendDetailPercentTv = pendDetailPercentTv;
    this.pendingAmountTv = pendingAmountTv;
    this.pendingDetailPair = pendingDetailPair;
    this.pendingHistoryItemDealAmountTv = pendingHistoryItemDealAmountTv;
    this.recyclerView = recyclerView;
    this.tvDealDetails = tvDealDetails;
    this.tvDealPercent = tvDealPercent;
    this.tvDealPercentTitle = tvDealPercentTitle;
    this.tvDealPrice = tvDealPrice;
    this.tvDealValue = tvDealValue;
    this.tvDealValueTitle = tvDealValueTitle;
    this.tvFee = tvFee;
    this.tvGotoTrade = tvGotoTrade;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeTitle = tvOrderTimeTitle;
    this.tvPendingDetailType = tvPendingDetailType;
    this.tvPendingType = tvPendingType;
    this.tvSeeMore = tvSeeMore;
    this.tvStatusTitle = tvStatusTitle;
    this.tvUpdateTime = tvUpdateTime;
    this.tvUpdateTimeTitle = tvUpdateTimeTitle;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same instance each time, the view given to bind; after inflate(inflater) it is
    // the unattached layout root, ready to hand to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivitySpotOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams, so a caller attaching the root elsewhere gets that container's default params.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since parent.addView is
   * then called on it directly.
   */
  @NonNull
  public static ActivitySpotOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so LayoutInflater returns the layout root itself rather than the
    // parent; bind needs that root. The parent still supplies LayoutParams for the root's layout_
    // attributes.
    View root = inflater.inflate(R.layout.activity_spot_order_details, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation gives the same view tree as inflating with
      // attachToParent true, while keeping the returned root.
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a view fails the same way whether inflated
    // or bound to an existing view.
    return bind(root);
  }

  /**
   * Binds a view tree that already exists, such as one inflated elsewhere from this layout;
   * rootView must be the layout root, not some child of it.
   */
  @NonNull
  public static ActivitySpotOrderDetailsBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, with id holding its resource id.
    int id;
    // Before each lookup, id is set to that view's resource id, so after a break it still holds
    // the id that failed. Lookups run in this fixed order, and only the first missing view is
    // reported even if several are absent.
    missingId: {
      id = R.id.btr_order_price;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its generic return is cast to the declared type, so a view that has the id but a
      // different class throws ClassCastException here rather than breaking out.
      TextView btrOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (btrOrderPrice == null) {
        break missingId;
      }

      id = R.id.contract_coordinatorlayout;
      CoordinatorLayout contractCoordinatorlayout = ViewBindings.findChildViewById(rootView, id);
      if (contractCoordinatorlayout == null) {
        break missingId;
      }

      id = R.id.dv1;
      // DividerView comes from the shared lib module; the lookup and the null rule are the same as
      // for the platform view types.
      DividerView dv1 = ViewBindings.findChildViewById(rootView, id);
      if (dv1 == null) {
        break missingId;
      }

      id = R.id.dv2;
      DividerView dv2 = ViewBindings.findChildViewById(rootView, id);
      if (dv2 == null) {
        break missingId;
      }

      id = R.id.img_coin_icon;
      ImageView imgCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCoinIcon == null) {
        break missingId;
      }

      id = R.id.lab_deal_num;
      TextView labDealNum = ViewBindings.findChildViewById(rootView, id);
      if (labDealNum == null) {
        break missingId;
      }

      id = R.id.lab_deal_price;
      TextView labDealPrice = ViewBindings.findChildViewById(rootView, id);
      if (labDealPrice == null) {
        break missingId;
      }

      id = R.id.lab_fee;
      TextView labFee = ViewBindings.findChildViewById(rootView, id);
      if (labFee == null) {
        break missingId;
      }

      id = R.id.lab_pend_num;
      TextView labPendNum = ViewBindings.findChildViewById(rootView, id);
      if (labPendNum == null) {
        break missingId;
      }

      id = R.id.lab_pend_price;
      TextView labPendPrice = ViewBindings.findChildViewById(rootView, id);
      if (labPendPrice == null) {
        break missingId;
      }

      id = R.id.ll_content;
      // Declared as ConstraintLayout, so the layout element with ll_content must be that class
      // despite the ll prefix, or the cast fails.
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_open_status;
      LinearLayout llOpenStatus = ViewBindings.findChildViewById(rootView, id);
      if (llOpenStatus == null) {
        break missingId;
      }

      id = R.id.ll_pair;
      LinearLayout llPair = ViewBindings.findChildViewById(rootView, id);
      if (llPair == null) {
        break missingId;
      }

      id = R.id.mAppBarLayout;
      // The id name is camel case, unlike the others; the generated field keeps the same spelling.
      AppBarLayout mAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mAppBarLayout == null) {
        break missingId;
      }

      id = R.id.pend_detail_percent_tv;
      TextView pendDetailPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (pendDetailPercentTv == null) {
        break missingId;
      }

      id = R.id.pending_amount_tv;
      TextView pendingAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingAmountTv == null) {
        break missingId;
      }

      id = R.id.pending_detail_pair;
      TextView pendingDetailPair = ViewBindings.findChildViewById(rootView, id);
      if (pendingDetailPair == null) {
        break missingId;
      }

      id = R.id.pending_history_item_deal_amount_tv;
      TextView pendingHistoryItemDealAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingHistoryItemDealAmountTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Only the RecyclerView itself is bound; its adapter and layout manager are left for the
      // caller to set.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_deal_details;
      TextView tvDealDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDealDetails == null) {
        break missingId;
      }

      id = R.id.tv_deal_percent;
      TextView tvDealPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDealPercent == null) {
        break missingId;
      }

      id = R.id.tv_deal_percent_title;
      TextView tvDealPercentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDealPercentTitle == null) {
        break missingId;
      }

      id = R.id.tv_deal_price;
      TextView tvDealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDealPrice == null) {
        break missingId;
      }

      id = R.id.tv_deal_value;
      TextView tvDealValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDealValue == null) {
        break missingId;
      }

      id = R.id.tv_deal_value_title;
      TextView tvDealValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDealValueTitle == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_goto_trade;
      TextView tvGotoTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoTrade == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_order_time_title;
      TextView tvOrderTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_pending_detail_type;
      TextView tvPendingDetailType = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingDetailType == null) {
        break missingId;
      }

      id = R.id.tv_pending_type;
      TextView tvPendingType = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingType == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_time;
      TextView tvUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTime == null) {
        break missingId;
      }

      id = R.id.tv_update_time_title;
      TextView tvUpdateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateTimeTitle == null) {
        break missingId;
      }

      id = R.id.view_empty;
      // Looked up as a plain View because it is the root of an included layout, whose children are
      // then resolved by that layout's own binding.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // ItemNullEmptyBinding.bind does the lookups for the nested layout; any exception it raises
      // passes out of this method unchanged, not through the missingId path.
      ItemNullEmptyBinding binding_viewEmpty = ItemNullEmptyBinding.bind(viewEmpty);

      // The cast needs the layout root to be a LinearLayout; a different root class throws
      // ClassCastException, and only after every child lookup has passed.
      return new ActivitySpotOrderDetailsBinding((LinearLayout) rootView, btrOrderPrice,
          contractCoordinatorlayout, dv1, dv2, imgCoinIcon, labDealNum, labDealPrice, labFee,
          labPendNum, labPendPrice, llContent, llOpenStatus, llPair, mAppBarLayout,
          pendDetailPercentTv, pendingAmountTv, pendingDetailPair, pendingHistoryItemDealAmountTv,
          recyclerView, tvDealDetails, tvDealPercent, tvDealPercentTitle, tvDealPrice, tvDealValue,
          tvDealValueTitle, tvFee, tvGotoTrade, tvOrderTime, tvOrderTimeTitle, tvPendingDetailType,
          tvPendingType, tvSeeMore, tvStatusTitle, tvUpdateTime, tvUpdateTimeTitle,
          binding_viewEmpty);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name of the
    // form package:id/tv_fee. An id unknown to these resources would make it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used so a missing view fails at once during binding instead of
    // later, when a caller uses a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
