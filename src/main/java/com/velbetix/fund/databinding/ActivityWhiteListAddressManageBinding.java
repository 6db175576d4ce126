/*
 * Binds the activity_white_list_address_manage layout, which holds a custom navigation row, search
 * input, switch and several text views under a LinearLayout root. inflate creates the views and
 * always ends in bind. bind resolves nine ids one after another and stops at the first missing
 * one, so either every field is set or nothing is returned. Callers take getRoot() for display and
 * reach each child through its public final field, which never changes after construction.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;
import com.velbetix.lib.widget.ClearEditText;
import com.velbetix.lib.widget.switch_button.SwitchButton;

public final class ActivityWhiteListAddressManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The search input, typed as the ClearEditText widget from the shared library.
   */
  @NonNull
  public final ClearEditText etSearch;

  @NonNull
  public final FrameLayout flAddress;

  @NonNull
  public final ImageView ivNavBack;

  /**
   * The SwitchButton found under sb_close_white_list; its state handling lives in that widget.
   */
  @NonNull
  public final SwitchButton sbCloseWhiteList;

  @NonNull
  public final TextView tvAddWhiteListAddress;

  @NonNull
  public final TextView tvNavTitle;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSelectAddressType;

  @NonNull
  public final TextView tvSelectCoin;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityWhiteListAddressManageBinding(@NonNull LinearLayout rootView,
      @NonNull ClearEditText etSearch, @NonNull FrameLayout flAddress,
      @NonNull ImageView ivNavBack, @NonNull SwitchButton sbCloseWhiteList,
      @NonNull TextView tvAddWhiteListAddress, @NonNull TextView tvNavTitle,
      @NonNull TextView tvSearch, @NonNull TextView tvSelectAddressType,
      @NonNull TextView tvSelectCoin) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flAddress = flAddress;
    this.ivNavBack = ivNavBack;
    this.sbCloseWhiteList = sbCloseWhiteList;
    this.tvAddWhiteListAddress = tvAddWhiteListAddress;
    this.tvNavTitle = tvNavTitle;
    this.tvSearch = tvSearch;
    this.tvSelectAddressType = tvSelectAddressType;
    this.tvSelectCoin = tvSelectCoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWhiteListAddressManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWhiteListAddressManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without receiving the view yet. When attachToParent is
    // true, the addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_white_list_address_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWhiteListAddressManageBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups share one id variable, so a break always reports the first view that failed.
    // For example, if et_search through sb_close_white_list resolve but tv_add_white_list_address
    // does not, the message names tv_add_white_list_address and the later ids are never searched.
    missingId: {
      id = R.id.et_search;
      ClearEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_address;
      FrameLayout flAddress = ViewBindings.findChildViewById(rootView, id);
      if (flAddress == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.sb_close_white_list;
      SwitchButton sbCloseWhiteList = ViewBindings.findChildViewById(rootView, id);
      if (sbCloseWhiteList == null) {
        break missingId;
      }

      id = R.id.tv_add_white_list_address;
      TextView tvAddWhiteListAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddWhiteListAddress == null) {
        break missingId;
      }

      id = R.id.tv_nav_title;
      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_select_address_type;
      TextView tvSelectAddressType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAddressType == null) {
        break missingId;
      }

      id = R.id.tv_select_coin;
      // This is the last check; passing it means all nine views were found.
      TextView tvSelectCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCoin == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, since five of them share
      // the type TextView and a swap would still compile.
      return new ActivityWhiteListAddressManageBinding((LinearLayout) rootView, etSearch, flAddress,
          ivNavBack, sbCloseWhiteList, tvAddWhiteListAddress, tvNavTitle, tvSearch,
          tvSelectAddressType, tvSelectCoin);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
