/*
 * Binds the pop_festival layout, a ConstraintLayout root with two ImageViews and a TextView.
 * inflate creates the tree and passes it to bind, which looks up the three children by id and
 * throws NullPointerException with the resource name of the first one absent.
 */
package com.velbetix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.app.R;

public final class PopFestivalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgMain;

  /**
   * The root view itself, the same instance that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final TextView tvPopFestDetail;

  private PopFestivalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull ImageView imgMain, @NonNull ConstraintLayout llRoot,
      @NonNull TextView tvPopFestDetail) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.imgMain = imgMain;
    this.llRoot = llRoot;
    this.tvPopFestDetail = tvPopFestDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopFestivalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFestivalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand; a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pop_festival, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFestivalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup assigns id first, so a break leaves the failing id for the error message after
    // the block.
    missingId: {
      id = R.id.img_close;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_main;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      // There is no lookup for llRoot: it is the root cast to ConstraintLayout, so it sets no id
      // and cannot cause the break. A root of another type throws ClassCastException.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.tv_pop_fest_detail;
      TextView tvPopFestDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvPopFestDetail == null) {
        break missingId;
      }

      return new PopFestivalBinding((ConstraintLayout) rootView, imgClose, imgMain, llRoot,
          tvPopFestDetail);
    }
    // For example, if img_close and img_main are found but tv_pop_fest_detail is not, the message
    // ends with id/tv_pop_fest_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
