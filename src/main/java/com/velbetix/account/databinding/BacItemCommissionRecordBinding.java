/*
 * Binds the bac_item_commission_record layout, a LinearLayout root plus four child views, two of
 * them the library types DateTextView and SuperTextView. inflate builds the views and hands the
 * root to bind, while code that already holds the row view calls bind directly. bind either fills
 * every field or throws, so no instance has a null field.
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
import com.velbetix.lib.common.view.DateTextView;
import com.velbetix.lib.common.view.SuperTextView;

public final class BacItemCommissionRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentTextView;

  /**
   * Because this field is typed as DateTextView, the layout must declare that class for this id; a
   * plain TextView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final DateTextView commissionDateTextView;

  @NonNull
  public final SuperTextView commissionTextView;

  @NonNull
  public final TextView invitorTextView;

  private BacItemCommissionRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentTextView, @NonNull DateTextView commissionDateTextView,
      @NonNull SuperTextView commissionTextView, @NonNull TextView invitorTextView) {
    this.rootView = rootView;
    this.commentTextView = commentTextView;
    this.commissionDateTextView = commissionDateTextView;
    this.commissionTextView = commissionTextView;
    this.invitorTextView = invitorTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacItemCommissionRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacItemCommissionRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching. Attaching happens afterwards only when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.bac_item_commission_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacItemCommissionRecordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    // The block ends either in the return or in a break. Leaving it through a break means id names
    // the first absent view in the order commentTextView, commissionDateTextView,
    // commissionTextView, invitorTextView.
    missingId: {
      id = R.id.commentTextView;
      TextView commentTextView = ViewBindings.findChildViewById(rootView, id);
      if (commentTextView == null) {
        break missingId;
      }

      id = R.id.commissionDateTextView;
      DateTextView commissionDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (commissionDateTextView == null) {
        break missingId;
      }

      id = R.id.commissionTextView;
      SuperTextView commissionTextView = ViewBindings.findChildViewById(rootView, id);
      if (commissionTextView == null) {
        break missingId;
      }

      id = R.id.invitorTextView;
      TextView invitorTextView = ViewBindings.findChildViewById(rootView, id);
      if (invitorTextView == null) {
        break missingId;
      }

      return new BacItemCommissionRecordBinding((LinearLayout) rootView, commentTextView,
          commissionDateTextView, commissionTextView, invitorTextView);
    }
    // For example, if only invitorTextView is absent, three lookups succeed and the message ends
    // with id/invitorTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
