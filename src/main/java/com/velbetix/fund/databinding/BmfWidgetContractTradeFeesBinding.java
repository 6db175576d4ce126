/*
 * Binds the bmf_widget_contract_trade_fees layout. Inflate builds the tree, and bind finds a
 * ThemeLineChartView, a StatefulLayout and two TextViews under its ConstraintLayout root and keeps
 * them in final fields. Construction goes only through bind, and a missing child stops it with a
 * NullPointerException naming the first id not found, checked in the order line chart, content
 * layout, fees text, period text.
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

public final class BmfWidgetContractTradeFeesBinding implements ViewBinding {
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

  private BmfWidgetContractTradeFeesBinding(@NonNull ConstraintLayout rootView,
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
  public static BmfWidgetContractTradeFeesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfWidgetContractTradeFeesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and is done separately by addView, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bmf_widget_contract_trade_fees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfWidgetContractTradeFeesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so after a break it holds the id of the first view not
    // found; the return at the end of the block runs only when all four views are present.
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

      // The other widget bindings look up the same tv_period name, but each search covers only the
      // views under this rootView, so a match in another tree does not count here.
      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new BmfWidgetContractTradeFeesBinding((ConstraintLayout) rootView, lineChartView,
          slContent, tvContractTradeFundingFees, tvPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
