/*
 * Binds the newer pending history layout, a RelativeLayout root holding a recycler list, a
 * stateful container and a mask view. inflate creates the tree and passes it to bind, which looks
 * up the three children in order and, at the first one absent, throws a NullPointerException
 * naming that view's resource. The instance is then fixed: its final fields and getRoot give
 * callers direct access to those views.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velbetix.lib.widget.view.StatefulLayout;
import com.velbetix.trade.R;

public final class FragmentPendindHistoryFragmentNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XRecyclerView pendingRecyclerview;

  @NonNull
  public final StatefulLayout statefulLayout;

  @NonNull
  public final View viewMask;

  private FragmentPendindHistoryFragmentNewBinding(@NonNull RelativeLayout rootView,
      @NonNull XRecyclerView pendingRecyclerview, @NonNull StatefulLayout statefulLayout,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.pendingRecyclerview = pendingRecyclerview;
    this.statefulLayout = statefulLayout;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root with no parent layout params; the caller adds getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentPendindHistoryFragmentNewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendindHistoryFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView, so when
    // attachToParent is true parent must not be null.
    View root = inflater.inflate(R.layout.fragment_pendind_history_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendindHistoryFragmentNewBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      // Lookups go in a fixed order and stop at the first gap; if both the list and the mask are
      // missing, only pending_recyclerview is reported.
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

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root cast means bind also fails, with
      // ClassCastException, for a root that is not a RelativeLayout.
      return new FragmentPendindHistoryFragmentNewBinding((RelativeLayout) rootView,
          pendingRecyclerview, statefulLayout, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
