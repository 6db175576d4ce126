/*
 * Gives typed access to the views of the fragment_open_contract_trade layout: a risk-notice scroll
 * view with title and text, an agreement checkbox, a heading text and an EnableAlphaButton. Both
 * inflate overloads only create the hierarchy and pass it to bind. bind resolves all seven child
 * views by id, or throws naming the first one missing, and hands them to the private constructor.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.EnableAlphaButton;
import com.velbetix.trade.R;

public final class FragmentOpenContractTradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgreeOpenContractTradeRiskContent;

  @NonNull
  public final ConstraintLayout clOpenContractTrade;

  @NonNull
  public final ScrollView svOpenContractTradeRiskNotice;

  /**
   * The layout's view for this id must be an EnableAlphaButton or a subclass. Otherwise the
   * assignment in bind throws ClassCastException even though the id is found.
   */
  @NonNull
  public final EnableAlphaButton tvBtnOpenContractTrade;

  @NonNull
  public final TextView tvOpenContractTrade;

  @NonNull
  public final TextView tvOpenContractTradeRiskNotice;

  @NonNull
  public final TextView tvOpenContractTradeRiskNoticeTitle;

  /**
   * Stores its arguments without checks. It is reached only from bind, after every lookup has
   * returned non-null.
   */
  private FragmentOpenContractTradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAgreeOpenContractTradeRiskContent,
      @NonNull ConstraintLayout clOpenContractTrade,
      @NonNull ScrollView svOpenContractTradeRiskNotice,
      @NonNull EnableAlphaButton tvBtnOpenContractTrade, @NonNull TextView tvOpenContractTrade,
      @NonNull TextView tvOpenContractTradeRiskNotice,
      @NonNull TextView tvOpenContractTradeRiskNoticeTitle) {
    this.rootView = rootView;
    this.cbAgreeOpenContractTradeRiskContent = cbAgreeOpenContractTradeRiskContent;
    this.clOpenContractTrade = clOpenContractTrade;
    this.svOpenContractTradeRiskNotice = svOpenContractTradeRiskNotice;
    this.tvBtnOpenContractTrade = tvBtnOpenContractTrade;
    this.tvOpenContractTrade = tvOpenContractTrade;
    this.tvOpenContractTradeRiskNotice = tvOpenContractTradeRiskNotice;
    this.tvOpenContractTradeRiskNoticeTitle = tvOpenContractTradeRiskNoticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOpenContractTradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not generated from a parent, and the
    // caller must attach the returned view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenContractTradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root rather than the parent is returned. A
    // non-null parent still shapes the root's layout parameters, and attachToParent true requires
    // one, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_open_contract_trade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenContractTradeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; the exception names its id.
    int id;
    // A break exits with id holding the failed lookup and skips the return. Lookups run in
    // alphabetical order of id, so the first missing id in that order is reported.
    missingId: {
      id = R.id.cb_agree_open_contract_trade_risk_content;
      CheckBox cbAgreeOpenContractTradeRiskContent = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreeOpenContractTradeRiskContent == null) {
        break missingId;
      }

      id = R.id.cl_open_contract_trade;
      ConstraintLayout clOpenContractTrade = ViewBindings.findChildViewById(rootView, id);
      if (clOpenContractTrade == null) {
        break missingId;
      }

      id = R.id.sv_open_contract_trade_risk_notice;
      ScrollView svOpenContractTradeRiskNotice = ViewBindings.findChildViewById(rootView, id);
      if (svOpenContractTradeRiskNotice == null) {
        break missingId;
      }

      id = R.id.tv_btn_open_contract_trade;
      EnableAlphaButton tvBtnOpenContractTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnOpenContractTrade == null) {
        break missingId;
      }

      id = R.id.tv_open_contract_trade;
      TextView tvOpenContractTrade = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenContractTrade == null) {
        break missingId;
      }

      id = R.id.tv_open_contract_trade_risk_notice;
      TextView tvOpenContractTradeRiskNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenContractTradeRiskNotice == null) {
        break missingId;
      }

      id = R.id.tv_open_contract_trade_risk_notice_title;
      TextView tvOpenContractTradeRiskNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenContractTradeRiskNoticeTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new FragmentOpenContractTradeBinding((ConstraintLayout) rootView,
          cbAgreeOpenContractTradeRiskContent, clOpenContractTrade, svOpenContractTradeRiskNotice,
          tvBtnOpenContractTrade, tvOpenContractTrade, tvOpenContractTradeRiskNotice,
          tvOpenContractTradeRiskNoticeTitle);
    }
    // The resource name, in package:type/entry form, makes the exception message identify the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
