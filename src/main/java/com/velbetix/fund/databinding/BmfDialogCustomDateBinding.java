/*
 * Binds the views of the bmf_dialog_custom_date layout: a dismiss icon and three TextViews for
 * confirm, end date and start date. bind looks them up in the order iv_dismiss, tv_confirm,
 * tv_end_date, tv_start_date, so tv_end_date is checked before tv_start_date. Any missing view
 * stops the lookups with a NullPointerException naming it; on success the root is cast to
 * LinearLayout.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;

/**
 * Holds the views of bmf_dialog_custom_date. After bind returns, every field is non-null.
 */
public final class BmfDialogCustomDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Private; reached only through bind once every lookup returned a view.
   */
  private BmfDialogCustomDateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDismiss, @NonNull TextView tvConfirm, @NonNull TextView tvEndDate, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.tvConfirm = tvConfirm;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfDialogCustomDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfDialogCustomDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false, so the inflater returns the layout's root rather than
    // the parent, which is what bind needs. Attaching happens separately below.
    View root = inflater.inflate(R.layout.bmf_dialog_custom_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfDialogCustomDateBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block: each failed lookup breaks to the code after it, skipping the return, with
    // id still naming the view that was not found.
    missingId: {
      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      return new BmfDialogCustomDateBinding((LinearLayout) rootView, ivDismiss, tvConfirm, tvEndDate, tvStartDate);
    }
    // Only the first missing view in lookup order reaches the message; later ones are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
