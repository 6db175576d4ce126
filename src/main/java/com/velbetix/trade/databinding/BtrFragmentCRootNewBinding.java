/*
 * Binds the btr_fragment_c_root_new layout, whose root is a SlideLinearLayout holding a banner
 * widget, a close image, two layout containers, a TabLayout, a notice text and a
 * NoScrollHorizontalViewPager. inflate creates or receives the tree and passes it to bind. bind
 * looks up seven children by id, takes the root itself as the eighth view, and throws on the first
 * lookup that finds nothing.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.lib.view.SlideLinearLayout;
import com.velbetix.lib.widget.ContractBannerWidget;
import com.velbetix.trade.R;
import com.velbetix.trade.contract.widget.NoScrollHorizontalViewPager;

public final class BtrFragmentCRootNewBinding implements ViewBinding {
  @NonNull
  private final SlideLinearLayout rootView;

  @NonNull
  public final ContractBannerWidget cbwPush;

  @NonNull
  public final ImageView imgMsgClose;

  @NonNull
  public final LinearLayout rlPushMsg;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * This is not a separate child: bind fills it with the root view itself, so it and rootView are
   * two names for one SlideLinearLayout.
   */
  @NonNull
  public final SlideLinearLayout slideClCRoot;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final NoScrollHorizontalViewPager vpTrade;

  private BtrFragmentCRootNewBinding(@NonNull SlideLinearLayout rootView,
      @NonNull ContractBannerWidget cbwPush, @NonNull ImageView imgMsgClose,
      @NonNull LinearLayout rlPushMsg, @NonNull RelativeLayout rlTop,
      @NonNull SlideLinearLayout slideClCRoot, @NonNull TabLayout tabLayout,
      @NonNull TextView tvNotice, @NonNull NoScrollHorizontalViewPager vpTrade) {
    this.rootView = rootView;
    this.cbwPush = cbwPush;
    this.imgMsgClose = imgMsgClose;
    this.rlPushMsg = rlPushMsg;
    this.rlTop = rlTop;
    this.slideClCRoot = slideClCRoot;
    this.tabLayout = tabLayout;
    this.tvNotice = tvNotice;
    this.vpTrade = vpTrade;
  }

  @Override
  @NonNull
  public SlideLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrFragmentCRootNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrFragmentCRootNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; when attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.btr_fragment_c_root_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrFragmentCRootNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its id, so any break leaves id set to the child that was not
    // found. If tab_layout is absent, the four lookups before it succeed, and tv_notice and
    // vp_trade are not searched.
    missingId: {
      id = R.id.cbw_push;
      ContractBannerWidget cbwPush = ViewBindings.findChildViewById(rootView, id);
      if (cbwPush == null) {
        break missingId;
      }

      id = R.id.img_msg_close;
      ImageView imgMsgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgMsgClose == null) {
        break missingId;
      }

      id = R.id.rl_push_msg;
      LinearLayout rlPushMsg = ViewBindings.findChildViewById(rootView, id);
      if (rlPushMsg == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // The root needs no lookup, so this step can't take the missing-view path. It still throws
      // ClassCastException if the root is not a SlideLinearLayout, before tab_layout is searched.
      SlideLinearLayout slideClCRoot = (SlideLinearLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.vp_trade;
      NoScrollHorizontalViewPager vpTrade = ViewBindings.findChildViewById(rootView, id);
      if (vpTrade == null) {
        break missingId;
      }

      // Hands the root in twice, once as rootView and once as slideClCRoot, along with the seven
      // looked-up children.
      return new BtrFragmentCRootNewBinding((SlideLinearLayout) rootView, cbwPush, imgMsgClose,
          rlPushMsg, rlTop, slideClCRoot, tabLayout, tvNotice, vpTrade);
    }
    // Names the missing child through its resource name and throws NullPointerException; a bad
    // root type fails earlier, at the cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
