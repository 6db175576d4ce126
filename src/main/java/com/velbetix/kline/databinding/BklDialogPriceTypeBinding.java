/*
 * Gives typed access to the price type dialog: text views for mark price, market price and cancel,
 * under a LinearLayout root. The inflate methods and bind work as in the other bindings here: bind
 * checks the three ids in order and builds the instance only when all are present.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.kline.R;

public final class BklDialogPriceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView markPriceView;

  @NonNull
  public final TextView marketPriceView;

  private BklDialogPriceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelButton, @NonNull TextView markPriceView,
      @NonNull TextView marketPriceView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.markPriceView = markPriceView;
    this.marketPriceView = marketPriceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BklDialogPriceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BklDialogPriceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the new root rather than the parent; attaching by
    // hand below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bkl_dialog_price_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BklDialogPriceTypeBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cancelButton;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.markPriceView;
      TextView markPriceView = ViewBindings.findChildViewById(rootView, id);
      if (markPriceView == null) {
        break missingId;
      }

      id = R.id.marketPriceView;
      TextView marketPriceView = ViewBindings.findChildViewById(rootView, id);
      if (marketPriceView == null) {
        break missingId;
      }

      // All three options are plain TextViews, so any click behaviour has to be set by whoever
      // holds this binding; the cast requires a LinearLayout root.
      return new BklDialogPriceTypeBinding((LinearLayout) rootView, cancelButton, markPriceView,
          marketPriceView);
    }
    // Gives the missing view's full resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
