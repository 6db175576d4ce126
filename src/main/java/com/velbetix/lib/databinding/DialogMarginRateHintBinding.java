/*
 * Binds the dialog_margin_rate_hint layout, whose root is a CardView, to a binding that holds that
 * root and one TextView. inflate reads the layout and hands its root to bind. bind finds the
 * TextView by id and throws with its resource name if it is absent.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class DialogMarginRateHintBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dialogMarginRateHintOkTv;

  private DialogMarginRateHintBinding(@NonNull CardView rootView,
      @NonNull TextView dialogMarginRateHintOkTv) {
    this.rootView = rootView;
    this.dialogMarginRateHintOkTv = dialogMarginRateHintOkTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarginRateHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarginRateHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params even when attachToParent is false; when
    // it is true, the root is added after inflation.
    View root = inflater.inflate(R.layout.dialog_margin_rate_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarginRateHintBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.dialog_margin_rate_hint_ok_tv;
      TextView dialogMarginRateHintOkTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogMarginRateHintOkTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type fails here with
      // a ClassCastException.
      return new DialogMarginRateHintBinding((CardView) rootView, dialogMarginRateHintOkTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
