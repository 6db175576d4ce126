/*
 * Binds the verify-solution layout, a LinearLayout root holding two TextViews,
 * onlineServiceTextView and tvCopyTelegramCn. inflate builds the layout and passes the root to
 * bind. bind resolves both views and returns a binding only if both exist, so neither public field
 * is ever null.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class BacActivityVerifySolutionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView onlineServiceTextView;

  @NonNull
  public final TextView tvCopyTelegramCn;

  private BacActivityVerifySolutionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onlineServiceTextView, @NonNull TextView tvCopyTelegramCn) {
    this.rootView = rootView;
    this.onlineServiceTextView = onlineServiceTextView;
    this.tvCopyTelegramCn = tvCopyTelegramCn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacActivityVerifySolutionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacActivityVerifySolutionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView call below, which runs only when attachToParent is true
    // and therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.bac_activity_verify_solution, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacActivityVerifySolutionBinding bind(@NonNull View rootView) {
    int id;
    // onlineServiceTextView is checked before tvCopyTelegramCn. If both are absent, only the first
    // is reported, because the break leaves id at R.id.onlineServiceTextView.
    missingId: {
      id = R.id.onlineServiceTextView;
      TextView onlineServiceTextView = ViewBindings.findChildViewById(rootView, id);
      if (onlineServiceTextView == null) {
        break missingId;
      }

      id = R.id.tv_copy_telegram_cn;
      TextView tvCopyTelegramCn = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyTelegramCn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails here with
      // ClassCastException.
      return new BacActivityVerifySolutionBinding((LinearLayout) rootView, onlineServiceTextView,
          tvCopyTelegramCn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
