/*
 * Holds typed references to the views of the bac_fragment_device_manage layout, which has a
 * LinearLayout root and one XRecyclerView. The inflate overloads create the layout and pass its
 * root to bind. bind looks up the recycler and either returns the holder or throws a
 * NullPointerException naming the missing id.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.velbetix.account.R;

public final class BacFragmentDeviceManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView xRecycler;

  private BacFragmentDeviceManageBinding(@NonNull LinearLayout rootView,
      @NonNull XRecyclerView xRecycler) {
    this.rootView = rootView;
    this.xRecycler = xRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacFragmentDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacFragmentDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but never lets the inflater attach. Attaching
    // is done explicitly below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bac_fragment_device_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacFragmentDeviceManageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.x_recycler;
      XRecyclerView xRecycler = ViewBindings.findChildViewById(rootView, id);
      if (xRecycler == null) {
        break missingId;
      }

      // Only one view is checked, so when the block is left early id is always R.id.x_recycler.
      return new BacFragmentDeviceManageBinding((LinearLayout) rootView, xRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
