/*
 * Binds the funds_rate_container layout, whose LinearLayout root holds five looked-up views: four
 * TextViews and an inner LinearLayout. inflate creates the views and passes them to bind. bind
 * finds each ID under the root in order, then either builds the binding or throws
 * NullPointerException naming the first ID it could not find.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class FundsRateContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labCurrentRate;

  @NonNull
  public final TextView labPredictRate;

  /**
   * llRate is found by lookup below the root, so it is a different LinearLayout from getRoot(),
   * even though both share the type.
   */
  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final TextView tvCurrentRate;

  @NonNull
  public final TextView tvPredictRate;

  private FundsRateContainerBinding(@NonNull LinearLayout rootView, @NonNull TextView labCurrentRate,
      @NonNull TextView labPredictRate, @NonNull LinearLayout llRate,
      @NonNull TextView tvCurrentRate, @NonNull TextView tvPredictRate) {
    this.rootView = rootView;
    this.labCurrentRate = labCurrentRate;
    this.labPredictRate = labPredictRate;
    this.llRate = llRate;
    this.tvCurrentRate = tvCurrentRate;
    this.tvPredictRate = tvPredictRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FundsRateContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When given, parent only supplies layout params during inflation. Attaching happens afterwards
   * through addView, which needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static FundsRateContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.funds_rate_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FundsRateContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before every search, so after a break it names the missing view; a complete run
    // returns inside the block.
    missingId: {
      id = R.id.lab_current_rate;
      TextView labCurrentRate = ViewBindings.findChildViewById(rootView, id);
      if (labCurrentRate == null) {
        break missingId;
      }

      id = R.id.lab_predict_rate;
      TextView labPredictRate = ViewBindings.findChildViewById(rootView, id);
      if (labPredictRate == null) {
        break missingId;
      }

      id = R.id.ll_rate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.tv_current_rate;
      TextView tvCurrentRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRate == null) {
        break missingId;
      }

      id = R.id.tv_predict_rate;
      TextView tvPredictRate = ViewBindings.findChildViewById(rootView, id);
      if (tvPredictRate == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout here means a layout with another top-level type throws
      // ClassCastException instead of the missing-view error.
      return new FundsRateContainerBinding((LinearLayout) rootView, labCurrentRate, labPredictRate,
          llRate, tvCurrentRate, tvPredictRate);
    }
    // For example, if lab_predict_rate is absent, the message carries that ID's resource name, and
    // ll_rate, tv_current_rate and tv_predict_rate are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
