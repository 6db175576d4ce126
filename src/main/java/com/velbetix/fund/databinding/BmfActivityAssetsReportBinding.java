/*
 * Binds the bmf_activity_assets_report layout, which arranges four analysis widgets and a
 * SmartRefreshLayout under a LinearLayout root. inflate creates the views and delegates to bind.
 * bind resolves each child by id in declaration order and builds the binding only when all five
 * exist; otherwise it throws naming the first missing id. Callers reach every widget directly
 * through the final fields, without further lookups.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;
import com.velbetix.fund.analysis.assets_report.AssetsTrendWidget;
import com.velbetix.fund.analysis.assets_report.HoldCoinAnalysisWidget;
import com.velbetix.fund.analysis.assets_report.TradeAnalysisWidget;
import com.velbetix.fund.analysis.assets_report.TransferInOutAnalysisWidget;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BmfActivityAssetsReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AssetsTrendWidget assetsTrendWidget;

  @NonNull
  public final HoldCoinAnalysisWidget holdCoinAnalysisWidget;

  /**
   * The SmartRefreshLayout under srl_root; it is a child found beneath the root, not the root
   * itself, which is the LinearLayout in rootView.
   */
  @NonNull
  public final SmartRefreshLayout srlRoot;

  @NonNull
  public final TradeAnalysisWidget tradeAnalysisWidget;

  /**
   * The field name transferInOutWidget differs from its type name and matches the id
   * transfer_in_out_widget.
   */
  @NonNull
  public final TransferInOutAnalysisWidget transferInOutWidget;

  /**
   * Private, so bind is the only path that creates an instance, and only with all six references
   * non-null.
   */
  private BmfActivityAssetsReportBinding(@NonNull LinearLayout rootView,
      @NonNull AssetsTrendWidget assetsTrendWidget,
      @NonNull HoldCoinAnalysisWidget holdCoinAnalysisWidget,
      @NonNull SmartRefreshLayout srlRoot, @NonNull TradeAnalysisWidget tradeAnalysisWidget,
      @NonNull TransferInOutAnalysisWidget transferInOutWidget) {
    this.rootView = rootView;
    this.assetsTrendWidget = assetsTrendWidget;
    this.holdCoinAnalysisWidget = holdCoinAnalysisWidget;
    this.srlRoot = srlRoot;
    this.tradeAnalysisWidget = tradeAnalysisWidget;
    this.transferInOutWidget = transferInOutWidget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfActivityAssetsReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfActivityAssetsReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is a separate step so that bind sees
    // the inflated root either way. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bmf_activity_assets_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfActivityAssetsReportBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search. If assets_trend_widget and hold_coin_analysis_widget
    // resolve but srl_root does not, the break leaves id as srl_root, and trade_analysis_widget
    // and transfer_in_out_widget are never looked up.
    missingId: {
      id = R.id.assets_trend_widget;
      AssetsTrendWidget assetsTrendWidget = ViewBindings.findChildViewById(rootView, id);
      if (assetsTrendWidget == null) {
        break missingId;
      }

      id = R.id.hold_coin_analysis_widget;
      HoldCoinAnalysisWidget holdCoinAnalysisWidget = ViewBindings.findChildViewById(rootView, id);
      if (holdCoinAnalysisWidget == null) {
        break missingId;
      }

      id = R.id.srl_root;
      // Found by id under rootView, so this lookup also fails if srl_root names the layout's root
      // element itself.
      SmartRefreshLayout srlRoot = ViewBindings.findChildViewById(rootView, id);
      if (srlRoot == null) {
        break missingId;
      }

      id = R.id.trade_analysis_widget;
      TradeAnalysisWidget tradeAnalysisWidget = ViewBindings.findChildViewById(rootView, id);
      if (tradeAnalysisWidget == null) {
        break missingId;
      }

      id = R.id.transfer_in_out_widget;
      TransferInOutAnalysisWidget transferInOutWidget = ViewBindings.findChildViewById(rootView, id);
      if (transferInOutWidget == null) {
        break missingId;
      }

      // The cast requires the layout's outermost element to be a LinearLayout.
      return new BmfActivityAssetsReportBinding((LinearLayout) rootView, assetsTrendWidget,
          holdCoinAnalysisWidget, srlRoot, tradeAnalysisWidget, transferInOutWidget);
    }
    // Reached only by a break, so the message always names a view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
