/*
 * Binds the bac_layout_home_login_status layout to typed fields for its RelativeLayout root and
 * nine descendants. These include TextViews such as tv_all_assets and tv_profit_loss_today, a
 * SuperTextView, a CheckBox with its LinearLayout wrapper, and a home_header_ll_assets
 * LinearLayout. Both inflate overloads funnel into bind, which looks up the nine IDs in order and
 * calls the private constructor only if none is missing. Otherwise it throws an exception naming
 * the first absent ID. The binding holds references only and shares no state between instances.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.common.view.SuperTextView;

/**
 * View Binding<br>
 * 来自文件: `bac_layout_home_login_status.xml`
 */

public final class BacLayoutHomeLoginStatusBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the root to it. getRoot returns it with that type,
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btcTextViewUnit;

  @NonNull
  public final SuperTextView cnyTextView;

  @NonNull
  public final CheckBox eyeCheckBox;

  @NonNull
  public final LinearLayout homeHeaderLlAssets;

  @NonNull
  public final LinearLayout llEyeCheck;

  @NonNull
  public final TextView tvAllAssets;

  @NonNull
  public final TextView tvProfitLossToday;

  @NonNull
  public final TextView tvProfitLossTodayTitle;

  @NonNull
  public final TextView usdtTextView;

  /**
   * Private: bind is the only caller and passes arguments it has already null-checked, in the same
   * order as the fields.
   */
  private BacLayoutHomeLoginStatusBinding(@NonNull RelativeLayout rootView,
                                          @NonNull TextView btcTextViewUnit,
                                          @NonNull SuperTextView cnyTextView,
                                          @NonNull CheckBox eyeCheckBox,
                                          @NonNull LinearLayout homeHeaderLlAssets,
                                          @NonNull LinearLayout llEyeCheck,
                                          @NonNull TextView tvAllAssets,
                                          @NonNull TextView tvProfitLossToday,
                                          @NonNull TextView tvProfitLossTodayTitle,
                                          @NonNull TextView usdtTextView) {
    this.rootView = rootView;
    this.btcTextViewUnit = btcTextViewUnit;
    this.cnyTextView = cnyTextView;
    this.eyeCheckBox = eyeCheckBox;
    this.homeHeaderLlAssets = homeHeaderLlAssets;
    this.llEyeCheck = llEyeCheck;
    this.tvAllAssets = tvAllAssets;
    this.tvProfitLossToday = tvProfitLossToday;
    this.tvProfitLossTodayTitle = tvProfitLossTodayTitle;
    this.usdtTextView = usdtTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacLayoutHomeLoginStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacLayoutHomeLoginStatusBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent instead of the new root, which bind
    // needs. Here parent only provides layout params.
    View root = inflater.inflate(R.layout.bac_layout_home_login_status, parent, false);
    // A true flag with a null parent throws NullPointerException here, before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacLayoutHomeLoginStatusBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each of the nine lookups, and a null result breaks to the code
    // after the block with that ID still in id. For example, if only eyeCheckBox is missing,
    // btcTextView_unit and cnyTextView are found, then the break skips the remaining six lookups.
    missingId: {
      id = R.id.btcTextView_unit;
      TextView btcTextViewUnit = ViewBindings.findChildViewById(rootView, id);
      if (btcTextViewUnit == null) {
        break missingId;
      }

      id = R.id.cnyTextView;
      SuperTextView cnyTextView = ViewBindings.findChildViewById(rootView, id);
      if (cnyTextView == null) {
        break missingId;
      }

      id = R.id.eyeCheckBox;
      CheckBox eyeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (eyeCheckBox == null) {
        break missingId;
      }

      id = R.id.home_header_ll_assets;
      LinearLayout homeHeaderLlAssets = ViewBindings.findChildViewById(rootView, id);
      if (homeHeaderLlAssets == null) {
        break missingId;
      }

      id = R.id.ll_eye_check;
      LinearLayout llEyeCheck = ViewBindings.findChildViewById(rootView, id);
      if (llEyeCheck == null) {
        break missingId;
      }

      id = R.id.tv_all_assets;
      TextView tvAllAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvAllAssets == null) {
        break missingId;
      }

      id = R.id.tv_profit_loss_today;
      TextView tvProfitLossToday = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossToday == null) {
        break missingId;
      }

      id = R.id.tv_profit_loss_today_title;
      TextView tvProfitLossTodayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitLossTodayTitle == null) {
        break missingId;
      }

      id = R.id.usdtTextView;
      TextView usdtTextView = ViewBindings.findChildViewById(rootView, id);
      if (usdtTextView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast happens last.
      return new BacLayoutHomeLoginStatusBinding((RelativeLayout) rootView, btcTextViewUnit,
          cnyTextView, eyeCheckBox, homeHeaderLlAssets, llEyeCheck, tvAllAssets, tvProfitLossToday,
          tvProfitLossTodayTitle, usdtTextView);
    }
    // Converts the remaining ID to its resource name to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
