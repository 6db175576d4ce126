/*
 * Wraps the bac_fragment_scan_login layout, whose FrameLayout root holds a SurfaceView, a
 * ViewfinderView from the zxing library and a close ImageView. Because the root is a FrameLayout,
 * the root field, getRoot and bind's cast use that type. inflate creates the tree and hands it to
 * bind. bind resolves the three children in order and throws a NullPointerException on the first
 * missing one.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.uuzuche.lib_zxing.view.ViewfinderView;

public final class BacFragmentScanLoginBinding implements ViewBinding {
  /**
   * Typed as FrameLayout. If the layout's root element becomes another type, bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  /**
   * The binding only stores this reference and does no surface setup of its own.
   */
  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private BacFragmentScanLoginBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeImageView, @NonNull SurfaceView previewView,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.previewView = previewView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacFragmentScanLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacFragmentScanLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. attachToParent adds it explicitly and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bac_fragment_scan_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacFragmentScanLoginBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      return new BacFragmentScanLoginBinding((FrameLayout) rootView, closeImageView, previewView,
          viewfinderView);
    }
    // For example, if closeImageView is found but preview_view is not, id still holds
    // R.id.preview_view and viewfinder_view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
