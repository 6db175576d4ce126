/*
 * Binds the bmf_widget_transfer_in_out_analysis layout's nine required children to public final
 * fields: a ConstraintLayout, a RecyclerView, a StatefulLayout and six TextViews. The inflate
 * overloads create the view and delegate to bind, which looks up each child by ID and only then
 * calls the private constructor. The first ID that finds no view ends binding with a
 * NullPointerException carrying its resource name.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;
import com.velbetix.lib.widget.view.StatefulLayout;

public final class BmfWidgetTransferInOutAnalysisBinding implements ViewBinding {
  /**
   * Private root; the only access is getRoot, which hands back the view bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llTitles;

  /**
   * Like every public field here, assigned once and guaranteed non-null by bind; the binding sets
   * no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final StatefulLayout slContent;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvCountTitle;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvTradeAnalysis;

  @NonNull
  public final TextView tvType2Title;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Private constructor called only from bind; it stores references without checking them.
   */
  private BmfWidgetTransferInOutAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llTitles, @NonNull RecyclerView rvList,
      @NonNull StatefulLayout slContent, @NonNull TextView tvAmountTitle,
      @NonNull TextView tvCountTitle, @NonNull TextView tvPeriod, @NonNull TextView tvTradeAnalysis,
      @NonNull TextView tvType2Title, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.llTitles = llTitles;
    this.rvList = rvList;
    this.slContent = slContent;
    this.tvAmountTitle = tvAmountTitle;
    this.tvCountTitle = tvCountTitle;
    this.tvPeriod = tvPeriod;
    this.tvTradeAnalysis = tvTradeAnalysis;
    this.tvType2Title = tvType2Title;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root gets no container-based layout params and is left
   * detached.
   */
  @NonNull
  public static BmfWidgetTransferInOutAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfWidgetTransferInOutAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root that bind expects; the
    // parent, when present, only shapes its layout params.
    View root = inflater.inflate(R.layout.bmf_widget_transfer_in_out_analysis, parent, false);
    // Attaching happens after inflation via addView, which needs a non-null parent when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root holding all nine IDs, or the cast before
   * construction throws ClassCastException.
   */
  @NonNull
  public static BmfWidgetTransferInOutAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    missingId: {
      id = R.id.ll_titles;
      ConstraintLayout llTitles = ViewBindings.findChildViewById(rootView, id);
      if (llTitles == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sl_content;
      StatefulLayout slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_count_title;
      TextView tvCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTitle == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_trade_analysis;
      TextView tvTradeAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeAnalysis == null) {
        break missingId;
      }

      // tv_type2_title is looked up before tv_type_title, so if both are missing the message names
      // tv_type2_title.
      id = R.id.tv_type2_title;
      TextView tvType2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvType2Title == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      return new BmfWidgetTransferInOutAnalysisBinding((ConstraintLayout) rootView, llTitles, rvList,
          slContent, tvAmountTitle, tvCountTitle, tvPeriod, tvTradeAnalysis, tvType2Title,
          tvTypeTitle);
    }
    // getResourceName turns the absent child's int ID into its package:type/entry name for the
    // message; an int that is no known resource makes it throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
