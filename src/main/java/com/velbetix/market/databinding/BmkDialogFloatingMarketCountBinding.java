/*
 * View binding for the bmk_dialog_floating_market_count layout, holding its root LinearLayout, a
 * cancel text and a count container. bind resolves both children by id, first cancelTextView then
 * countLayout, and throws naming whichever is missing first; both inflate overloads finish through
 * it.
 */
package com.velbetix.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.market.R;

@SuppressWarnings("deprecation")
public final class BmkDialogFloatingMarketCountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  /**
   * Typed LinearLayout; a different view type under this id fails the lookup's cast.
   */
  @NonNull
  public final LinearLayout countLayout;

  private BmkDialogFloatingMarketCountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelTextView, @NonNull LinearLayout countLayout) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.countLayout = countLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmkDialogFloatingMarketCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmkDialogFloatingMarketCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; with attachToParent true the root is added to parent by hand, so
    // parent must be non-null then.
    View root = inflater.inflate(R.layout.bmk_dialog_floating_market_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmkDialogFloatingMarketCountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.cancelTextView;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.countLayout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      // Only reached when both lookups succeed; the root must itself be a LinearLayout for this
      // cast.
      return new BmkDialogFloatingMarketCountBinding((LinearLayout) rootView, cancelTextView,
          countLayout);
    }
    // Raised as a NullPointerException, the same type for either missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
