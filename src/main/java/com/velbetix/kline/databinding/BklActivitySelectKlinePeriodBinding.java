/*
 * Gives typed access to the K-line period selection screen: a count label, a list of periods, and
 * reset and OK buttons under a LinearLayout root. Both inflate methods end in bind, which checks
 * the four ids in order and builds the instance only when all are found.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.wdiget.AppCompatEffectButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.kline.R;
import com.velbetix.lib.common.view.recyclerview.SuperRecyclerView;
import com.velbetix.lib.widget.EnableAlphaButton;

public final class BklActivitySelectKlinePeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countTextView;

  /**
   * Typed as EnableAlphaButton, so the view under okButton must be that class; a plain button with
   * that id makes bind throw a ClassCastException.
   */
  @NonNull
  public final EnableAlphaButton okButton;

  @NonNull
  public final SuperRecyclerView recyclerView;

  @NonNull
  public final AppCompatEffectButton resetButton;

  /**
   * Only bind calls this, after all four lookups succeeded.
   */
  private BklActivitySelectKlinePeriodBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countTextView, @NonNull EnableAlphaButton okButton,
      @NonNull SuperRecyclerView recyclerView, @NonNull AppCompatEffectButton resetButton) {
    this.rootView = rootView;
    this.countTextView = countTextView;
    this.okButton = okButton;
    this.recyclerView = recyclerView;
    this.resetButton = resetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BklActivitySelectKlinePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BklActivitySelectKlinePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the new root, not the parent; when
    // attachToParent is true the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.bkl_activity_select_kline_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BklActivitySelectKlinePeriodBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.countTextView;
      TextView countTextView = ViewBindings.findChildViewById(rootView, id);
      if (countTextView == null) {
        break missingId;
      }

      id = R.id.okButton;
      EnableAlphaButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      SuperRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resetButton;
      AppCompatEffectButton resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a different root type fails here with a
      // ClassCastException.
      return new BklActivitySelectKlinePeriodBinding((LinearLayout) rootView, countTextView,
          okButton, recyclerView, resetButton);
    }
    // The resource name of the first missing id is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
