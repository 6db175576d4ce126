/*
 * Binds the fragment_red_record layout's views to typed fields so callers reach them without
 * lookups. Either inflate overload creates the view tree and passes its root to bind, which
 * resolves each required child by ID and builds the instance. bind can also be called directly on
 * a tree that is already inflated. The root itself must be a SmartRefreshLayout and is exposed
 * twice, as getRoot() and as smartRefreshLayout.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.widget.MyRelativeLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentRedRecordBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final MyRelativeLayout tpLayout;

  @NonNull
  public final TextView tvLabRedSendAll;

  @NonNull
  public final TextView tvMoneyAmount;

  @NonNull
  public final TextView tvRedNum;

  private FragmentRedRecordBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull MyRelativeLayout tpLayout, @NonNull TextView tvLabRedSendAll,
      @NonNull TextView tvMoneyAmount, @NonNull TextView tvRedNum) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tpLayout = tpLayout;
    this.tvLabRedSendAll = tvLabRedSendAll;
    this.tvMoneyAmount = tvMoneyAmount;
    this.tvRedNum = tvRedNum;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no parent layout params are applied and the caller adds
    // the root wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. Attaching is done by the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_red_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before the null check, so a break leaves id at the first
    // required view that is absent. Checks run in the order recyclerView, tp_layout,
    // tv_lab_red_send_all, tv_money_amount, tv_red_num.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // There is no lookup here because the root is the refresh layout; a root of any other type
      // throws ClassCastException at this cast.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.tp_layout;
      MyRelativeLayout tpLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpLayout == null) {
        break missingId;
      }

      id = R.id.tv_lab_red_send_all;
      TextView tvLabRedSendAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLabRedSendAll == null) {
        break missingId;
      }

      id = R.id.tv_money_amount;
      TextView tvMoneyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyAmount == null) {
        break missingId;
      }

      id = R.id.tv_red_num;
      TextView tvRedNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRedNum == null) {
        break missingId;
      }

      return new FragmentRedRecordBinding((SmartRefreshLayout) rootView, recyclerView,
          smartRefreshLayout, tpLayout, tvLabRedSendAll, tvMoneyAmount, tvRedNum);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing
    // tv_money_amount ends as an exception naming that entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
