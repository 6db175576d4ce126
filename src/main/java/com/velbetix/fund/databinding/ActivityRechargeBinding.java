/*
 * Holds typed references to the views of the activity_recharge layout so callers use fields
 * instead of repeated findViewById calls. Control always ends in bind: both inflate overloads
 * inflate the layout and pass the inflated root to it, and bind looks up each required child ID in
 * a fixed order, returning a new binding once all are found. The first missing child stops the
 * lookup and raises NullPointerException naming that ID's resource, so an instance never holds a
 * null view. The layout root must be a LinearLayout, and each child's view class must match its
 * field type.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;
import com.velbetix.fund.recharge.EosAddressWidget;
import com.velbetix.lib.widget.coin.HistoryCoinWidget;

/**
 * Final with a private constructor, so every instance comes from bind with all 37 child references
 * filled; the fields are public final, so callers can read them but not reassign them.
 */
public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the recharge package's EosAddressWidget, so the view under this ID in the layout must
   * be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final EosAddressWidget eosAddressWidget;

  /**
   * HistoryCoinWidget comes from the shared lib widget package; as with every field here, the
   * layout view with this ID must be assignable to it.
   */
  @NonNull
  public final HistoryCoinWidget historyCoinWidget;

  @NonNull
  public final ImageView ivIcStep1;

  /**
   * Declared as TextView, so the view with ID iv_ic_step2 must be a TextView or subclass for bind
   * to succeed.
   */
  @NonNull
  public final TextView ivIcStep2;

  @NonNull
  public final TextView ivIcStep3;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final ImageView ivRechargeRecord;

  @NonNull
  public final TextView labBlockOfConfirmed;

  @NonNull
  public final TextView labMinimumRechargeLimit;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llCommonAddressLayout;

  @NonNull
  public final LinearLayout llNetwork;

  @NonNull
  public final LinearLayout llRechargeAddress;

  @NonNull
  public final RelativeLayout navBarLayt;

  @NonNull
  public final TextView rechargeAddressTv;

  @NonNull
  public final ImageView rechargeCoinLogo;

  @NonNull
  public final ImageView rechargeCopyTv;

  @NonNull
  public final ImageView rechargeQrCode;

  @NonNull
  public final TextView rechargeTitle;

  @NonNull
  public final RelativeLayout rlChooseCoin;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView symbolNameTextView;

  @NonNull
  public final TextView tvBlockOfConfirmed;

  /**
   * EditText rather than TextView, so the layout's tv_chain view must be an EditText or subclass;
   * code using this field can read and change editable text.
   */
  @NonNull
  public final EditText tvChain;

  /**
   * Also an EditText; bind requires the tv_choose_coin_empty view to be one.
   */
  @NonNull
  public final EditText tvChooseCoinEmpty;

  @NonNull
  public final TextView tvChooseNetworkTitle;

  @NonNull
  public final TextView tvMinimumRechargeLimit;

  @NonNull
  public final TextView tvNavTitle;

  @NonNull
  public final TextView tvRechargeAddressTitle;

  @NonNull
  public final TextView tvRechargeCoinTitle;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final LinearLayout tvSymbolLl;

  /**
   * Plain View type, so any view class under v_step1_bottom satisfies bind; only View methods are
   * available through this field.
   */
  @NonNull
  public final View vStep1Bottom;

  @NonNull
  public final View vStep1Line1;

  /**
   * Unlike vStep1Line1, typed as TextView, so v_step1_line2 must be a TextView.
   */
  @NonNull
  public final TextView vStep1Line2;

  @NonNull
  public final TextView vStep2Line1;

  @NonNull
  public final TextView vStep2Line2;

  private ActivityRechargeBinding(@NonNull LinearLayout rootView,
      @NonNull EosAddressWidget eosAddressWidget, @NonNull HistoryCoinWidget historyCoinWidget,
      @NonNull ImageView ivIcStep1, @NonNull TextView ivIcStep2, @NonNull TextView ivIcStep3,
      @NonNull ImageView ivNavBack, @NonNull ImageView ivRechargeRecord,
      @NonNull TextView labBlockOfConfirmed, @NonNull TextView labMinimumRechargeLimit,
      @NonNull LinearLayout llAddress, @NonNull LinearLayout llCommonAddressLayout,
      @NonNull LinearLayout llNetwork, @NonNull LinearLayout llRechargeAddress,
      @NonNull RelativeLayout navBarLayt, @NonNull TextView rechargeAddressTv,
      @NonNull ImageView rechargeCoinLogo, @NonNull ImageView rechargeCopyTv,
      @NonNull ImageView rechargeQrCode, @NonNull TextView rechargeTitle,
      @NonNull RelativeLayout rlChooseCoin, @NonNull NestedScrollView scrollView,
      @NonNull TextView symbolNameTextView, @NonNull TextView tvBlockOfConfirmed,
      @NonNull EditText tvChain, @NonNull EditText tvChooseCoinEmpty,
      @NonNull TextView tvChooseNetworkTitle, @NonNull TextView tvMinimumRechargeLimit,
      @NonNull TextView tvNavTitle, @NonNull TextView tvRechargeAddressTitle,
      @NonNull TextView tvRechargeCoinTitle, @NonNull TextView tvSymbol,
      @NonNull LinearLayout tvSymbolLl, @NonNull View vStep1Bottom, @NonNull View vStep1Line1,
      @NonNull TextView vStep1Line2, @NonNull TextView vStep2Line1, @NonNull TextView vStep2Line2) {
    this.rootView = rootView;
    this.eosAddressWidget = eosAddressWidget;
    this.historyCoinWidget = historyCoinWidget;
    this.ivIcStep1 = ivIcStep1;
    this.ivIcStep2 = ivIcStep2;
    this.ivIcStep3 = ivIcStep3;
    this.ivNavBack = ivNavBack;
    this.ivRechargeRecord = ivRechargeRecord;
    this.labBlockOfConfirmed = labBlockOfConfirmed;
    this.labMinimumRechargeLimit = labMinimumRechargeLimit;
    this.llAddress = llAddress;
    this.llCommonAddressLayout = llCommonAddressLayout;
    this.llNetwork = llNetwork;
    this.llRechargeAddress = llRechargeAddress;
    this.navBarLayt = navBarLayt;
    this.rechargeAddressTv = rechargeAddressTv;
    this.rechargeCoinLogo = rechargeCoinLogo;
    this.rechargeCopyTv = rechargeCopyTv;
    this.rechargeQrCode = rechargeQrCode;
    this.rechargeTitle = rechargeTitle;
    this.rlChooseCoin = rlChooseCoin;
    this.scrollView = scrollView;
    this.symbolNameTextView = symbolNameTextView;
    this.tvBlockOfConfirmed = tvBlockOfConfirmed;
    this.tvChain = tvChain;
    this.tvChooseCoinEmpty = tvChooseCoinEmpty;
    this.tvChooseNetworkTitle = tvChooseNetworkTitle;
    this.tvMinimumRechargeLimit = tvMinimumRechargeLimit;
    this.tvNavTitle = tvNavTitle;
    this.tvRechargeAddressTitle = tvRechargeAddressTitle;
    this.tvRechargeCoinTitle = tvRechargeCoinTitle;
    this.tvSymbol = tvSymbol;
    this.tvSymbolLl = tvSymbolLl;
    this.vStep1Bottom = vStep1Bottom;
    this.vStep1Line1 = vStep1Line1;
    this.vStep1Line2 = vStep1Line2;
    this.vStep2Line1 = vStep2Line1;
    this.vStep2Line2 = vStep2Line2;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower LinearLayout return type, giving callers the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; with a null parent the layout root's own
   * layout parameters are not resolved against any container.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_recharge and hands the new root to bind; parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so LayoutInflater returns the inflated root itself rather
    // than parent, while a non-null parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    // Adding the view by hand keeps root pointing at the inflated layout while still honouring
    // attachToParent.
    if (attachToParent) {
      // With attachToParent true and a null parent this throws NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    // A missing child makes bind throw even after the root was already added to parent.
    return bind(root);
  }

  /**
   * Builds a binding from an already inflated activity_recharge root, such as the one inflate
   * produces; it does not inflate anything itself.
   */
  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // just failed.
    int id;
    // Each break leaves this block and skips the constructor call, falling through to the error
    // path; reaching the end of the block means every lookup succeeded.
    missingId: {
      id = R.id.eosAddressWidget;
      // ViewBindings.findChildViewById searches the views below rootView; its generic result is
      // cast to the local's type at this assignment, so a view of the wrong class throws
      // ClassCastException instead of yielding null.
      EosAddressWidget eosAddressWidget = ViewBindings.findChildViewById(rootView, id);
      if (eosAddressWidget == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first null, so when several IDs are missing
      // only the earliest one in this sequence is reported.
      id = R.id.historyCoinWidget;
      HistoryCoinWidget historyCoinWidget = ViewBindings.findChildViewById(rootView, id);
      if (historyCoinWidget == null) {
        break missingId;
      }

      id = R.id.iv_ic_step1;
      ImageView ivIcStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcStep1 == null) {
        break missingId;
      }

      id = R.id.iv_ic_step2;
      TextView ivIcStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcStep2 == null) {
        break missingId;
      }

      id = R.id.iv_ic_step3;
      TextView ivIcStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivIcStep3 == null) {
        break missingId;
      }

      id = R.id.iv_nav_back;
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.iv_recharge_record;
      ImageView ivRechargeRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeRecord == null) {
        break missingId;
      }

      id = R.id.lab_block_of_confirmed;
      TextView labBlockOfConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (labBlockOfConfirmed == null) {
        break missingId;
      }

      id = R.id.lab_minimum_recharge_limit;
      TextView labMinimumRechargeLimit = ViewBindings.findChildViewById(rootView, id);
      if (labMinimumRechargeLimit == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_common_address_layout;
      LinearLayout llCommonAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (llCommonAddressLayout == null) {
        break missingId;
      }

      id = R.id.ll_network;
      LinearLayout llNetwork = ViewBindings.findChildViewById(rootView, id);
      if (llNetwork == null) {
        break missingId;
      }

      id = R.id.ll_recharge_address;
      LinearLayout llRechargeAddress = ViewBindings.findChildViewById(rootView, id);
      if (llRechargeAddress == null) {
        break missingId;
      }

      id = R.id.nav_bar_layt;
      RelativeLayout navBarLayt = ViewBindings.findChildViewById(rootView, id);
      if (navBarLayt == null) {
        break missingId;
      }

      id = R.id.recharge_address_tv;
      TextView rechargeAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeAddressTv == null) {
        break missingId;
      }

      id = R.id.recharge_coin_logo;
      ImageView rechargeCoinLogo = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCoinLogo == null) {
        break missingId;
      }

      id = R.id.recharge_copy_tv;
      ImageView rechargeCopyTv = ViewBindings.findChildViewById(rootView, id);
      if (rechargeCopyTv == null) {
        break missingId;
      }

      id = R.id.recharge_qrCode;
      ImageView rechargeQrCode = ViewBindings.findChildViewById(rootView, id);
      if (rechargeQrCode == null) {
        break missingId;
      }

      id = R.id.recharge_title;
      TextView rechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTitle == null) {
        break missingId;
      }

      id = R.id.rl_choose_coin;
      RelativeLayout rlChooseCoin = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseCoin == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.symbolNameTextView;
      TextView symbolNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (symbolNameTextView == null) {
        break missingId;
      }

      id = R.id.tv_block_of_confirmed;
      TextView tvBlockOfConfirmed = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockOfConfirmed == null) {
        break missingId;
      }

      id = R.id.tv_chain;
      EditText tvChain = ViewBindings.findChildViewById(rootView, id);
      if (tvChain == null) {
        break missingId;
      }

      id = R.id.tv_choose_coin_empty;
      EditText tvChooseCoinEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseCoinEmpty == null) {
        break missingId;
      }

      id = R.id.tv_choose_network_title;
      TextView tvChooseNetworkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChooseNetworkTitle == null) {
        break missingId;
      }

      id = R.id.tv_minimum_recharge_limit;
      TextView tvMinimumRechargeLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumRechargeLimit == null) {
        break missingId;
      }

      id = R.id.tv_nav_title;
      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      id = R.id.tv_recharge_address_title;
      TextView tvRechargeAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeAddressTitle == null) {
        break missingId;
      }

      id = R.id.tv_recharge_coin_title;
      TextView tvRechargeCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeCoinTitle == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_symbol_ll;
      LinearLayout tvSymbolLl = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbolLl == null) {
        break missingId;
      }

      id = R.id.v_step1_bottom;
      View vStep1Bottom = ViewBindings.findChildViewById(rootView, id);
      if (vStep1Bottom == null) {
        break missingId;
      }

      id = R.id.v_step1_line1;
      View vStep1Line1 = ViewBindings.findChildViewById(rootView, id);
      if (vStep1Line1 == null) {
        break missingId;
      }

      id = R.id.v_step1_line2;
      TextView vStep1Line2 = ViewBindings.findChildViewById(rootView, id);
      if (vStep1Line2 == null) {
        break missingId;
      }

      id = R.id.v_step2_line1;
      TextView vStep2Line1 = ViewBindings.findChildViewById(rootView, id);
      if (vStep2Line1 == null) {
        break missingId;
      }

      id = R.id.v_step2_line2;
      TextView vStep2Line2 = ViewBindings.findChildViewById(rootView, id);
      if (vStep2Line2 == null) {
        break missingId;
      }

      // Only reached when all lookups returned non-null; the cast needs the inflated root to be a
      // LinearLayout and throws ClassCastException otherwise, even though every child was found.
      return new ActivityRechargeBinding((LinearLayout) rootView, eosAddressWidget,
          historyCoinWidget, ivIcStep1, ivIcStep2, ivIcStep3, ivNavBack, ivRechargeRecord,
          labBlockOfConfirmed, labMinimumRechargeLimit, llAddress, llCommonAddressLayout, llNetwork,
          llRechargeAddress, navBarLayt, rechargeAddressTv, rechargeCoinLogo, rechargeCopyTv,
          rechargeQrCode, rechargeTitle, rlChooseCoin, scrollView, symbolNameTextView,
          tvBlockOfConfirmed, tvChain, tvChooseCoinEmpty, tvChooseNetworkTitle,
          tvMinimumRechargeLimit, tvNavTitle, tvRechargeAddressTitle, tvRechargeCoinTitle, tvSymbol,
          tvSymbolLl, vStep1Bottom, vStep1Line1, vStep1Line2, vStep2Line1, vStep2Line2);
    }
    // Turns the failed numeric ID into its full resource name; for example, if eosAddressWidget is
    // found but historyCoinWidget is not, id still equals R.id.historyCoinWidget here and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message tells the caller which required view the layout lacks; no partial
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
