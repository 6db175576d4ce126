/*
 * Holds typed references to the views of one inflated layout, so callers can reach them without
 * repeated lookups. The static inflate methods create the hierarchy from
 * R.layout.bmf_popup_dropdown_menu_bill_token and hand its root to bind. bind resolves all
 * nineteen child views by id and passes them to the private constructor. Because bind is the only
 * path to an instance, every field is set exactly once and is never null afterwards. A missing
 * view stops construction with a NullPointerException that names the first absent id.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;

public final class BmfPopupDropdownMenuBillTokenBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and returned by getRoot with its concrete LinearLayout
   * type rather than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final LinearLayout llCoinChose;

  @NonNull
  public final LinearLayout llOrderSide;

  @NonNull
  public final LinearLayout llRvTime;

  @NonNull
  public final LinearLayout llTimeTxt;

  @NonNull
  public final LinearLayout llTypeSecond;

  @NonNull
  public final RecyclerView rvOrderSide;

  @NonNull
  public final RecyclerView rvPendTime;

  @NonNull
  public final RecyclerView rvTypeSecond;

  @NonNull
  public final TextView tvChooseCoinLabel;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOrderSide;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSearchTimeRangeNotice;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeLab;

  @NonNull
  public final TextView tvTimeStar;

  @NonNull
  public final TextView tvTypeSecond;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor stores the references without further checks.
   */
  private BmfPopupDropdownMenuBillTokenBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDismiss, @NonNull LinearLayout llCoinChose,
      @NonNull LinearLayout llOrderSide, @NonNull LinearLayout llRvTime,
      @NonNull LinearLayout llTimeTxt, @NonNull LinearLayout llTypeSecond,
      @NonNull RecyclerView rvOrderSide, @NonNull RecyclerView rvPendTime,
      @NonNull RecyclerView rvTypeSecond, @NonNull TextView tvChooseCoinLabel,
      @NonNull TextView tvCoinName, @NonNull TextView tvConfirm, @NonNull TextView tvOrderSide,
      @NonNull TextView tvReset, @NonNull TextView tvSearchTimeRangeNotice,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeLab, @NonNull TextView tvTimeStar,
      @NonNull TextView tvTypeSecond) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.llCoinChose = llCoinChose;
    this.llOrderSide = llOrderSide;
    this.llRvTime = llRvTime;
    this.llTimeTxt = llTimeTxt;
    this.llTypeSecond = llTypeSecond;
    this.rvOrderSide = rvOrderSide;
    this.rvPendTime = rvPendTime;
    this.rvTypeSecond = rvTypeSecond;
    this.tvChooseCoinLabel = tvChooseCoinLabel;
    this.tvCoinName = tvCoinName;
    this.tvConfirm = tvConfirm;
    this.tvOrderSide = tvOrderSide;
    this.tvReset = tvReset;
    this.tvSearchTimeRangeNotice = tvSearchTimeRangeNotice;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeLab = tvTimeLab;
    this.tvTimeStar = tvTimeStar;
    this.tvTypeSecond = tvTypeSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfPopupDropdownMenuBillTokenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes get no container to build params
    // from and the view is left detached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfPopupDropdownMenuBillTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only so the inflater can build
    // layout params suited to it. Attaching happens separately below, so bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.bmf_popup_dropdown_menu_bill_token, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is invoked on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfPopupDropdownMenuBillTokenBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    // Each lookup runs in the order below, and the first null result breaks out. For example, if
    // both ll_rv_time and tv_reset are absent, only ll_rv_time is reported because it is checked
    // earlier.
    missingId: {
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ll_coin_chose;
      LinearLayout llCoinChose = ViewBindings.findChildViewById(rootView, id);
      if (llCoinChose == null) {
        break missingId;
      }

      id = R.id.ll_order_side;
      LinearLayout llOrderSide = ViewBindings.findChildViewById(rootView, id);
      if (llOrderSide == null) {
        break missingId;
      }

      id = R.id.ll_rv_time;
      LinearLayout llRvTime = ViewBindings.findChildViewById(rootView, id);
      if (llRvTime == null) {
        break missingId;
      }

      id = R.id.ll_time_txt;
      LinearLayout llTimeTxt = ViewBindings.findChildViewById(rootView, id);
      if (llTimeTxt == null) {
        break missingId;
      }

      id = R.id.ll_type_second;
      LinearLayout llTypeSecond = ViewBindings.findChildViewById(rootView, id);
      if (llTypeSecond == null) {
        break missingId;
      }

      id = R.id.rv_order_side;
      RecyclerView rvOrderSide = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderSide == null) {
        break missingId;
      }

      id = R.id.rv_pend_time;
      RecyclerView rvPendTime = ViewBindings.findChildViewById(rootView, id);
      if (rvPendTime == null) {
        break missingId;
      }

      id = R.id.rv_type_second;
      RecyclerView rvTypeSecond = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeSecond == null) {
        break missingId;
      }

      id = R.id.tv_choose_coin_label;
      TextView tvChooseCoinLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCoinLabel == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_order_side;
      TextView tvOrderSide = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSide == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_search_time_range_notice;
      TextView tvSearchTimeRangeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTimeRangeNotice == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_lab;
      TextView tvTimeLab = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLab == null) {
        break missingId;
      }

      id = R.id.tv_time_star;
      TextView tvTimeStar = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStar == null) {
        break missingId;
      }

      id = R.id.tv_type_second;
      TextView tvTypeSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeSecond == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires the passed root itself
      // to be a LinearLayout, or a ClassCastException is thrown here.
      return new BmfPopupDropdownMenuBillTokenBinding((LinearLayout) rootView, ivDismiss,
          llCoinChose, llOrderSide, llRvTime, llTimeTxt, llTypeSecond, rvOrderSide, rvPendTime,
          rvTypeSecond, tvChooseCoinLabel, tvCoinName, tvConfirm, tvOrderSide, tvReset,
          tvSearchTimeRangeNotice, tvTimeEnd, tvTimeLab, tvTimeStar, tvTypeSecond);
    }
    // Turns the failing numeric id into its full resource name, in the form package:id/name, so
    // the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
