/*
 * Binds the four child views of R.layout.bmf_widget_contract_funding_fees to final fields: a
 * ThemeLineChartView, a StatefulLayout and two TextViews. inflate creates the hierarchy, and bind
 * resolves each id in order. bind calls the private constructor only when all four are found, and
 * otherwise throws with the name of the first missing id.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;
import com.velbetix.lib.view.chart.line.ThemeLineChartView;
import com.velbetix.lib.widget.view.StatefulLayout;

public final class BmfWidgetContractFundingFeesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ThemeLineChartView lineChartView;

  @NonNull
  public final StatefulLayout slContent;

  @NonNull
  public final TextView tvContractTradeFundingFees;

  @NonNull
  public final TextView tvPeriod;

  /**
   * Reachable only from bind, so each argument has already been checked for null.
   */
  private BmfWidgetContractFundingFeesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ThemeLineChartView lineChartView, @NonNull StatefulLayout slContent,
      @NonNull TextView tvContractTradeFundingFees, @NonNull TextView tvPeriod) {
    this.rootView = rootView;
    this.lineChartView = lineChartView;
    this.slContent = slContent;
    this.tvContractTradeFundingFees = tvContractTradeFundingFees;
    this.tvPeriod = tvPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfWidgetContractFundingFeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfWidgetContractFundingFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment, if requested, follows as a separate step
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.bmf_widget_contract_funding_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfWidgetContractFundingFeesBinding bind(@NonNull View rootView) {
    int id;
    // If line_chart_view were missing, the block breaks at the first check and id still equals
    // R.id.line_chart_view, so that id is the one named in the exception.
    missingId: {
      id = R.id.line_chart_view;
      ThemeLineChartView lineChartView = ViewBindings.findChildViewById(rootView, id);
      if (lineChartView == null) {
        break missingId;
      }

      id = R.id.sl_content;
      StatefulLayout slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.tv_contract_trade_funding_fees;
      TextView tvContractTradeFundingFees = ViewBindings.findChildViewById(rootView, id);
      if (tvContractTradeFundingFees == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a ConstraintLayout.
      return new BmfWidgetContractFundingFeesBinding((ConstraintLayout) rootView, lineChartView,
          slContent, tvContractTradeFundingFees, tvPeriod);
    }
    // Builds the message from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
