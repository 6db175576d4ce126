/*
 * Binds the views of R.layout.btr_activity_futures_exam, whose root is a StatefulLayout holding an
 * EnableAlphaButton, a TextView and a SuperRecyclerView. inflate creates the layout and hands it
 * to bind. bind fetches the three children by ID, then reuses the root as statefulLayout, and
 * throws if any child is absent.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.common.view.recyclerview.SuperRecyclerView;
import com.velbetix.lib.widget.EnableAlphaButton;
import com.velbetix.lib.widget.view.StatefulLayout;
import com.velbetix.trade.R;

public final class BtrActivityFuturesExamBinding implements ViewBinding {
  @NonNull
  private final StatefulLayout rootView;

  @NonNull
  public final EnableAlphaButton btnSubmit;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final SuperRecyclerView recyclerView;

  /**
   * This is the same object as the root: bind fills it from the cast root view, not from a child
   * lookup.
   */
  @NonNull
  public final StatefulLayout statefulLayout;

  private BtrActivityFuturesExamBinding(@NonNull StatefulLayout rootView,
      @NonNull EnableAlphaButton btnSubmit, @NonNull TextView progressTextView,
      @NonNull SuperRecyclerView recyclerView, @NonNull StatefulLayout statefulLayout) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.progressTextView = progressTextView;
    this.recyclerView = recyclerView;
    this.statefulLayout = statefulLayout;
  }

  @Override
  @NonNull
  public StatefulLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrActivityFuturesExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrActivityFuturesExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. When attachToParent is true,
    // the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.btr_activity_futures_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrActivityFuturesExamBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.btn_submit;
      EnableAlphaButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SuperRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast comes after all child lookups, so missing children are reported before a wrong
      // root type could raise ClassCastException.
      StatefulLayout statefulLayout = (StatefulLayout) rootView;

      return new BtrActivityFuturesExamBinding((StatefulLayout) rootView, btnSubmit, progressTextView,
          recyclerView, statefulLayout);
    }
    // id holds the lookup that failed. For example, it is R.id.recyclerView when the button and
    // progress text exist but the list does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
