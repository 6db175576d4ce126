/*
 * Binds the batch pending-order layout: a RelativeLayout root holding a recycler list, a stateful
 * container, a cancel text view and a mask view. Callers get an instance only through inflate or
 * bind; inflate creates the view tree and always finishes in bind, which resolves the four
 * children by id and throws with the resource name of the first one absent. The fields are final,
 * so each binding stays tied to the tree it was built from.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velbetix.lib.widget.view.StatefulLayout;
import com.velbetix.trade.R;

public final class FragmentPendindBatchFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XRecyclerView pendingRecyclerview;

  @NonNull
  public final StatefulLayout statefulLayout;

  @NonNull
  public final TextView tvBatchCancel;

  @NonNull
  public final View viewMask;

  private FragmentPendindBatchFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull XRecyclerView pendingRecyclerview, @NonNull StatefulLayout statefulLayout,
      @NonNull TextView tvBatchCancel, @NonNull View viewMask) {
    this.rootView = rootView;
    this.pendingRecyclerview = pendingRecyclerview;
    this.statefulLayout = statefulLayout;
    this.tvBatchCancel = tvBatchCancel;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendindBatchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendindBatchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; addView does the
    // attaching, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pendind_batch_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendindBatchFragmentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // Each id is set before its lookup; if pending_recyclerview is found but statefulLayout is
      // not, id still holds R.id.statefulLayout when the break reaches the exception below.
      id = R.id.pending_recyclerview;
      XRecyclerView pendingRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (pendingRecyclerview == null) {
        break missingId;
      }

      id = R.id.statefulLayout;
      StatefulLayout statefulLayout = ViewBindings.findChildViewById(rootView, id);
      if (statefulLayout == null) {
        break missingId;
      }

      // This layout also requires tv_batch_cancel, so bind fails here even when both list views
      // were found.
      id = R.id.tv_batch_cancel;
      TextView tvBatchCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchCancel == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root is cast to RelativeLayout, so a root
      // of another type throws ClassCastException rather than the missing-view exception.
      return new FragmentPendindBatchFragmentBinding((RelativeLayout) rootView, pendingRecyclerview,
          statefulLayout, tvBatchCancel, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
