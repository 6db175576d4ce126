/*
 * Binds the views of an input layout whose children are inflated directly into a parent supplied
 * by the caller. The only inflate variant takes that parent, inflates the layout into it, and
 * binds the parent itself, so getRoot returns that parent rather than a root of this layout. bind
 * then looks up four required children by id and throws naming the first one that is missing.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.widget.DigitEditText;
import com.velbetix.trade.R;

public final class WidgetLimitMarketInputView2Binding implements ViewBinding {
  /**
   * This field is typed as a plain View because it holds whatever container the views were
   * inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DigitEditText etWidgetLmInput;

  @NonNull
  public final LinearLayout llEtWidgetLmInput;

  @NonNull
  public final TextView tvWidgetLmLeftBtn;

  @NonNull
  public final TextView tvWidgetLmUnit;

  private WidgetLimitMarketInputView2Binding(@NonNull View rootView,
      @NonNull DigitEditText etWidgetLmInput, @NonNull LinearLayout llEtWidgetLmInput,
      @NonNull TextView tvWidgetLmLeftBtn, @NonNull TextView tvWidgetLmUnit) {
    this.rootView = rootView;
    this.etWidgetLmInput = etWidgetLmInput;
    this.llEtWidgetLmInput = llEtWidgetLmInput;
    this.tvWidgetLmLeftBtn = tvWidgetLmLeftBtn;
    this.tvWidgetLmUnit = tvWidgetLmUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLimitMarketInputView2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This is checked at runtime because the annotation alone does not stop a null being passed.
    // Without a parent, the layout would have nothing to be added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. That is why parent, and not
    // an inflated root, is what bind searches.
    inflater.inflate(R.layout.widget_limit_market_input_view2, parent);
    return bind(parent);
  }

  /**
   * Expects the container that already holds this layout's views, such as the parent passed to
   * inflate. The four lookups run in a fixed order and stop at the first one that fails.
   */
  @NonNull
  public static WidgetLimitMarketInputView2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_widget_lm_input;
      DigitEditText etWidgetLmInput = ViewBindings.findChildViewById(rootView, id);
      if (etWidgetLmInput == null) {
        break missingId;
      }

      id = R.id.ll_et_widget_lm_input;
      LinearLayout llEtWidgetLmInput = ViewBindings.findChildViewById(rootView, id);
      if (llEtWidgetLmInput == null) {
        break missingId;
      }

      id = R.id.tv_widget_lm_left_btn;
      TextView tvWidgetLmLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetLmLeftBtn == null) {
        break missingId;
      }

      id = R.id.tv_widget_lm_unit;
      TextView tvWidgetLmUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWidgetLmUnit == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View that holds the four children is accepted as
      // the root.
      return new WidgetLimitMarketInputView2Binding(rootView, etWidgetLmInput, llEtWidgetLmInput,
          tvWidgetLmLeftBtn, tvWidgetLmUnit);
    }
    // For example, if tv_widget_lm_left_btn is absent, the first two lookups succeed, and id is
    // left at R.id.tv_widget_lm_left_btn, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
