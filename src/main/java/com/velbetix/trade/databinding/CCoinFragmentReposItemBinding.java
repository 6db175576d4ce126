/*
 * Holds typed references to the views of one row inflated from the c_coin_fragment_repos_item
 * layout, so callers can fill that row without repeated lookups. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each required child by id in a fixed order
 * and calls the private constructor only when every lookup succeeds, so a binding never exists
 * with a missing view. The root must be a ConstraintLayout, and it is reachable both through
 * getRoot and through the clParent field. All fields are final and set once, so a binding stays
 * tied to the view tree it was built from.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

/**
 * A caller that keeps this object can write new data into the same view objects each time without
 * searching the tree again.
 */
public final class CCoinFragmentReposItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btControl;

  @NonNull
  public final TextView btMargin;

  @NonNull
  public final TextView btOpenReverse;

  @NonNull
  public final TextView btSell;

  @NonNull
  public final TextView btStopProfit;

  @NonNull
  public final TextView btrExecuting;

  @NonNull
  public final TextView btrMarkPrice;

  @NonNull
  public final AppCompatTextView cTvYieldRate;

  /**
   * Not looked up by id: bind assigns the root itself here, so clParent and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView imgCShare;

  @NonNull
  public final TextView labBaseMoney;

  @NonNull
  public final TextView labDealAmount;

  @NonNull
  public final LinearLayout llPair;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final AppCompatTextView pendingAmounTv;

  @NonNull
  public final TextView pendingDealAmountTv;

  @NonNull
  public final ImageView pendingKlineIv;

  @NonNull
  public final TextView pendingPair;

  @NonNull
  public final AppCompatTextView pendingPriceTv;

  @NonNull
  public final TextView pendingTimeTv;

  @NonNull
  public final TextView pendingTypeTv;

  @NonNull
  public final AppCompatTextView repoBaseMoneyTv;

  @NonNull
  public final AppCompatTextView repoOverPriceTv;

  @NonNull
  public final AppCompatTextView repoProfitNum;

  @NonNull
  public final TextView tv1Deal;

  @NonNull
  public final TextView tv1Num;

  @NonNull
  public final TextView tv2AveragePrice;

  @NonNull
  public final TextView tv2Price;

  @NonNull
  public final TextView tv3BaseMoney;

  @NonNull
  public final TextView tv3Profit;

  @NonNull
  public final AppCompatTextView tvItemIndex;

  @NonNull
  public final AppCompatTextView tvMarkPrice;

  /**
   * Private so that bind is the only way to get an instance, and bind only reaches this call after
   * every view has been found. It stores its arguments without any checks of its own.
   */
  private CCoinFragmentReposItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btControl, @NonNull TextView btMargin, @NonNull TextView btOpenReverse,
      @NonNull TextView btSell, @NonNull TextView btStopProfit, @NonNull TextView btrExecuting,
      @NonNull TextView btrMarkPrice, @NonNull AppCompatTextView cTvYieldRate,
      @NonNull ConstraintLayout clParent, @NonNull ImageView imgCShare,
      @NonNull TextView labBaseMoney, @NonNull TextView labDealAmount, @NonNull LinearLayout llPair,
      @NonNull ProgressBar pbProgress, @NonNull AppCompatTextView pendingAmounTv,
      @NonNull TextView pendingDealAmountTv, @NonNull ImageView pendingKlineIv,
      @NonNull TextView pendingPair, @NonNull AppCompatTextView pendingPriceTv,
      @NonNull TextView pendingTimeTv, @NonNull TextView pendingTypeTv,
      @NonNull AppCompatTextView repoBaseMoneyTv, @NonNull AppCompatTextView repoOverPriceTv,
      @NonNull AppCompatTextView repoProfitNum, @NonNull TextView tv1Deal, @NonNull TextView tv1Num,
      @NonNull TextView tv2AveragePrice, @NonNull TextView tv2Price,
      @NonNull TextView tv3BaseMoney, @NonNull TextView tv3Profit,
      @NonNull AppCompatTextView tvItemIndex, @NonNull AppCompatTextView tvMarkPrice) {
    this.rootView = rootView;
    this.btControl = btControl;
    this.btMargin = btMargin;
    this.btOpenReverse = btOpenReverse;
    this.btSell = btSell;
    this.btStopProfit = btStopProfit;
    this.btrExecuting = btrExecuting;
    this.btrMarkPrice = btrMarkPrice;
    this.cTvYieldRate = cTvYieldRate;
    this.clParent = clParent;
    this.imgCShare = imgCShare;
    this.labBaseMoney = labBaseMoney;
    this.labDealAmount = labDealAmount;
    this.llPair = llPair;
    this.pbProgress = pbProgress;
    this.pendingAmounTv = pendingAmounTv;
    this.pendingDealAmountTv = pendingDealAmountTv;
    this.pendingKlineIv = pendingKlineIv;
    this.pendingPair = pendingPair;
    this.pendingPriceTv = pendingPriceTv;
    this.pendingTimeTv = pendingTimeTv;
    this.pendingTypeTv = pendingTypeTv;
    this.repoBaseMoneyTv = repoBaseMoneyTv;
    this.repoOverPriceTv = repoOverPriceTv;
    this.repoProfitNum = repoProfitNum;
    this.tv1Deal = tv1Deal;
    this.tv1Num = tv1Num;
    this.tv2AveragePrice = tv2AveragePrice;
    this.tv2Price = tv2Price;
    this.tv3BaseMoney = tv3BaseMoney;
    this.tv3Profit = tv3Profit;
    this.tvItemIndex = tvItemIndex;
    this.tvMarkPrice = tvMarkPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CCoinFragmentReposItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CCoinFragmentReposItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than
    // parent, which is the view bind needs. A non-null parent still supplies layout params for
    // that root.
    View root = inflater.inflate(R.layout.c_coin_fragment_repos_item, parent, false);
    // The root is attached only after inflation, with addView, which has the same visible effect
    // as inflating with attachToRoot true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CCoinFragmentReposItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. For
      // example, if bt_control and bt_margin are found but bt_open_reverse is not, the block exits
      // with id equal to R.id.bt_open_reverse.
      id = R.id.bt_control;
      // The result is cast to the declared local type on assignment. A view with this id but of
      // another class fails here with ClassCastException rather than being reported as missing.
      TextView btControl = ViewBindings.findChildViewById(rootView, id);
      if (btControl == null) {
        break missingId;
      }

      id = R.id.bt_margin;
      TextView btMargin = ViewBindings.findChildViewById(rootView, id);
      if (btMargin == null) {
        break missingId;
      }

      id = R.id.bt_open_reverse;
      TextView btOpenReverse = ViewBindings.findChildViewById(rootView, id);
      if (btOpenReverse == null) {
        break missingId;
      }

      id = R.id.bt_sell;
      TextView btSell = ViewBindings.findChildViewById(rootView, id);
      if (btSell == null) {
        break missingId;
      }

      id = R.id.bt_stop_profit;
      TextView btStopProfit = ViewBindings.findChildViewById(rootView, id);
      if (btStopProfit == null) {
        break missingId;
      }

      id = R.id.btr_executing;
      TextView btrExecuting = ViewBindings.findChildViewById(rootView, id);
      if (btrExecuting == null) {
        break missingId;
      }

      id = R.id.btr_mark_price;
      TextView btrMarkPrice = ViewBindings.findChildViewById(rootView, id);
      if (btrMarkPrice == null) {
        break missingId;
      }

      id = R.id.c_tv_yield_rate;
      AppCompatTextView cTvYieldRate = ViewBindings.findChildViewById(rootView, id);
      if (cTvYieldRate == null) {
        break missingId;
      }

      // This cast needs no lookup, but it runs only after the eight lookups above succeed. A
      // missing bt_control is therefore reported before a root of the wrong type.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.img_c_share;
      ImageView imgCShare = ViewBindings.findChildViewById(rootView, id);
      if (imgCShare == null) {
        break missingId;
      }

      id = R.id.lab_base_money;
      TextView labBaseMoney = ViewBindings.findChildViewById(rootView, id);
      if (labBaseMoney == null) {
        break missingId;
      }

      id = R.id.lab_deal_amount;
      TextView labDealAmount = ViewBindings.findChildViewById(rootView, id);
      if (labDealAmount == null) {
        break missingId;
      }

      id = R.id.ll_pair;
      LinearLayout llPair = ViewBindings.findChildViewById(rootView, id);
      if (llPair == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.pending_amoun_tv;
      AppCompatTextView pendingAmounTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingAmounTv == null) {
        break missingId;
      }

      id = R.id.pending_deal_amount_tv;
      TextView pendingDealAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingDealAmountTv == null) {
        break missingId;
      }

      id = R.id.pending_kline_iv;
      ImageView pendingKlineIv = ViewBindings.findChildViewById(rootView, id);
      if (pendingKlineIv == null) {
        break missingId;
      }

      id = R.id.pending_pair;
      TextView pendingPair = ViewBindings.findChildViewById(rootView, id);
      if (pendingPair == null) {
        break missingId;
      }

      id = R.id.pending_price_tv;
      AppCompatTextView pendingPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingPriceTv == null) {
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

      id = R.id.repo_base_money_tv;
      AppCompatTextView repoBaseMoneyTv = ViewBindings.findChildViewById(rootView, id);
      if (repoBaseMoneyTv == null) {
        break missingId;
      }

      id = R.id.repo_over_price_tv;
      AppCompatTextView repoOverPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (repoOverPriceTv == null) {
        break missingId;
      }

      id = R.id.repo_profit_num;
      AppCompatTextView repoProfitNum = ViewBindings.findChildViewById(rootView, id);
      if (repoProfitNum == null) {
        break missingId;
      }

      id = R.id.tv1_deal;
      TextView tv1Deal = ViewBindings.findChildViewById(rootView, id);
      if (tv1Deal == null) {
        break missingId;
      }

      id = R.id.tv1_num;
      TextView tv1Num = ViewBindings.findChildViewById(rootView, id);
      if (tv1Num == null) {
        break missingId;
      }

      id = R.id.tv2_average_price;
      TextView tv2AveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tv2AveragePrice == null) {
        break missingId;
      }

      id = R.id.tv2_price;
      TextView tv2Price = ViewBindings.findChildViewById(rootView, id);
      if (tv2Price == null) {
        break missingId;
      }

      id = R.id.tv3_base_money;
      TextView tv3BaseMoney = ViewBindings.findChildViewById(rootView, id);
      if (tv3BaseMoney == null) {
        break missingId;
      }

      id = R.id.tv3_profit;
      TextView tv3Profit = ViewBindings.findChildViewById(rootView, id);
      if (tv3Profit == null) {
        break missingId;
      }

      id = R.id.tv_item_index;
      AppCompatTextView tvItemIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIndex == null) {
        break missingId;
      }

      id = R.id.tv_mark_price;
      AppCompatTextView tvMarkPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkPrice == null) {
        break missingId;
      }

      // Reached only when all 31 lookups have succeeded. The same root object is passed twice,
      // once as rootView and once as clParent.
      return new CCoinFragmentReposItemBinding((ConstraintLayout) rootView, btControl, btMargin,
          btOpenReverse, btSell, btStopProfit, btrExecuting, btrMarkPrice, cTvYieldRate, clParent,
          imgCShare, labBaseMoney, labDealAmount, llPair, pbProgress, pendingAmounTv,
          pendingDealAmountTv, pendingKlineIv, pendingPair, pendingPriceTv, pendingTimeTv,
          pendingTypeTv, repoBaseMoneyTv, repoOverPriceTv, repoProfitNum, tv1Deal, tv1Num,
          tv2AveragePrice, tv2Price, tv3BaseMoney, tv3Profit, tvItemIndex, tvMarkPrice);
    }
    // Reached only through a break, so id is the first id not found. getResourceName turns it into
    // a readable name of the form package:id/entry, for example ending in id/bt_open_reverse, so
    // the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
