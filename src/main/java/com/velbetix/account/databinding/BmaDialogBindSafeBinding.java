/*
 * Binds the bma_dialog_bind_safe layout, a ConstraintLayout root, to five typed final fields: an
 * EnableAlphaButton, an ImageView, a LinearLayout and two TextViews. inflate creates the tree and
 * calls bind. bind resolves the children and builds the object, or throws naming the first one it
 * could not find.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.widget.EnableAlphaButton;

public final class BmaDialogBindSafeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind requires the root to be a ConstraintLayout because of the cast
   * before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EnableAlphaButton btGoIm;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private BmaDialogBindSafeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EnableAlphaButton btGoIm, @NonNull ImageView ivDismiss,
      @NonNull LinearLayout llContainer, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btGoIm = btGoIm;
    this.ivDismiss = ivDismiss;
    this.llContainer = llContainer;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmaDialogBindSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmaDialogBindSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding manually keeps one code path into bind. The
    // parent still decides the root's layout parameters.
    View root = inflater.inflate(R.layout.bma_dialog_bind_safe, parent, false);
    // Passing true with no parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmaDialogBindSafeBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A null lookup breaks out with id pointing at that view. Lookups go bt_go_im, iv_dismiss,
    // ll_container, tv_content, tv_title, so with ll_container and tv_title both absent, the error
    // names ll_container.
    missingId: {
      id = R.id.bt_go_im;
      EnableAlphaButton btGoIm = ViewBindings.findChildViewById(rootView, id);
      if (btGoIm == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BmaDialogBindSafeBinding((ConstraintLayout) rootView, btGoIm, ivDismiss,
          llContainer, tvContent, tvTitle);
    }
    // The message carries the full resource name from getResourceName rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
