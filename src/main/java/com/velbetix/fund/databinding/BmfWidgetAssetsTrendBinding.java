/*
 * Collects typed references to the seven child views of R.layout.bmf_widget_assets_trend, among
 * them an AssetsTendChartView and a StatefulLayout from other packages. inflate first creates the
 * hierarchy, then bind resolves the views once and exposes them as final public fields that
 * callers update directly. A layout missing any of these ids cannot be bound: bind throws instead
 * of returning a partial object.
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
import com.velbetix.fund.analysis.assets_report.AssetsTendChartView;
import com.velbetix.lib.widget.view.StatefulLayout;

public final class BmfWidgetAssetsTrendBinding implements ViewBinding {
  /**
   * The ConstraintLayout root returned by getRoot; bind requires the inflated root to be of this
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AssetsTendChartView assetsTrendChartView;

  @NonNull
  public final StatefulLayout slContent;

  @NonNull
  public final TextView tvAssetsChangePercent;

  @NonNull
  public final TextView tvAssetsChangeTitle;

  @NonNull
  public final TextView tvAssetsChangeValue;

  @NonNull
  public final TextView tvAssetsTrend;

  @NonNull
  public final TextView tvTotalAssets;

  private BmfWidgetAssetsTrendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AssetsTendChartView assetsTrendChartView, @NonNull StatefulLayout slContent,
      @NonNull TextView tvAssetsChangePercent, @NonNull TextView tvAssetsChangeTitle,
      @NonNull TextView tvAssetsChangeValue, @NonNull TextView tvAssetsTrend,
      @NonNull TextView tvTotalAssets) {
    this.rootView = rootView;
    this.assetsTrendChartView = assetsTrendChartView;
    this.slContent = slContent;
    this.tvAssetsChangePercent = tvAssetsChangePercent;
    this.tvAssetsChangeTitle = tvAssetsChangeTitle;
    this.tvAssetsChangeValue = tvAssetsChangeValue;
    this.tvAssetsTrend = tvAssetsTrend;
    this.tvTotalAssets = tvTotalAssets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfWidgetAssetsTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, which leaves the caller to place
    // getRoot in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfWidgetAssetsTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bmf_widget_assets_trend, parent, false);
    // Attaching after inflation, rather than through the inflater, keeps root pointing at the
    // layout's own top view, which bind needs. parent must be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfWidgetAssetsTrendBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so a break carries the exact failing id out
    // of the block. Of the seven checks, the first one that returns null in this order is the one
    // reported.
    missingId: {
      id = R.id.assets_trend_chart_view;
      AssetsTendChartView assetsTrendChartView = ViewBindings.findChildViewById(rootView, id);
      if (assetsTrendChartView == null) {
        break missingId;
      }

      id = R.id.sl_content;
      StatefulLayout slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.tv_assets_change_percent;
      TextView tvAssetsChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsChangePercent == null) {
        break missingId;
      }

      id = R.id.tv_assets_change_title;
      TextView tvAssetsChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsChangeTitle == null) {
        break missingId;
      }

      id = R.id.tv_assets_change_value;
      TextView tvAssetsChangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsChangeValue == null) {
        break missingId;
      }

      id = R.id.tv_assets_trend;
      TextView tvAssetsTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsTrend == null) {
        break missingId;
      }

      id = R.id.tv_total_assets;
      TextView tvTotalAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAssets == null) {
        break missingId;
      }

      // All seven lookups succeeded, so the constructor receives only non-null views.
      return new BmfWidgetAssetsTrendBinding((ConstraintLayout) rootView, assetsTrendChartView,
          slContent, tvAssetsChangePercent, tvAssetsChangeTitle, tvAssetsChangeValue, tvAssetsTrend,
          tvTotalAssets);
    }
    // Only reached through a break; getResourceName converts id into a name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
