/*
 * Gives typed access to the bmf_activity_rwdetails layout: an AppBar, a RecyclerView, a
 * SmartRefreshLayout, an EnableAlphaButton and a TextView under a LinearLayout root. inflate
 * produces the tree, optionally adds it to a parent, and defers to bind. bind resolves the five
 * ids in order and returns a binding only when all of them resolve; otherwise it throws with the
 * name of the first unresolved id.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;
import com.velbetix.lib.widget.AppBar;
import com.velbetix.lib.widget.EnableAlphaButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class BmfActivityRwdetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBar appbarRwDetails;

  @NonNull
  public final RecyclerView rvRwDetails;

  @NonNull
  public final SmartRefreshLayout smartrlRwDetails;

  @NonNull
  public final EnableAlphaButton tvCancelBt;

  @NonNull
  public final TextView tvRwDetailsCopy;

  private BmfActivityRwdetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBar appbarRwDetails, @NonNull RecyclerView rvRwDetails,
      @NonNull SmartRefreshLayout smartrlRwDetails, @NonNull EnableAlphaButton tvCancelBt,
      @NonNull TextView tvRwDetailsCopy) {
    this.rootView = rootView;
    this.appbarRwDetails = appbarRwDetails;
    this.rvRwDetails = rvRwDetails;
    this.smartrlRwDetails = smartrlRwDetails;
    this.tvCancelBt = tvCancelBt;
    this.tvRwDetailsCopy = tvRwDetailsCopy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfActivityRwdetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfActivityRwdetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, and attaching is done separately with addView. The parent
    // argument still lets the inflater produce matching layout params for the root.
    View root = inflater.inflate(R.layout.bmf_activity_rwdetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfActivityRwdetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // Example: if tv_cancel_bt is missing, the appbar, rv and smartrl lookups succeed and id
    // becomes R.id.tv_cancel_bt. The break then skips the copy-text lookup, and that id is the one
    // reported.
    missingId: {
      id = R.id.appbar_rw_details;
      AppBar appbarRwDetails = ViewBindings.findChildViewById(rootView, id);
      if (appbarRwDetails == null) {
        break missingId;
      }

      id = R.id.rv_rw_details;
      RecyclerView rvRwDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvRwDetails == null) {
        break missingId;
      }

      id = R.id.smartrl_rw_details;
      SmartRefreshLayout smartrlRwDetails = ViewBindings.findChildViewById(rootView, id);
      if (smartrlRwDetails == null) {
        break missingId;
      }

      id = R.id.tv_cancel_bt;
      // findChildViewById is generic, so the class of the found view is checked only by the
      // implicit cast at this assignment. A view of another class under this id throws
      // ClassCastException rather than the missing-view exception.
      EnableAlphaButton tvCancelBt = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBt == null) {
        break missingId;
      }

      id = R.id.tv_rw_details_copy;
      TextView tvRwDetailsCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvRwDetailsCopy == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a LinearLayout, as the root of this layout is.
      return new BmfActivityRwdetailsBinding((LinearLayout) rootView, appbarRwDetails, rvRwDetails,
          smartrlRwDetails, tvCancelBt, tvRwDetailsCopy);
    }
    // The labeled block only ends early through a break, so this line always follows a failed
    // lookup. id still names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
