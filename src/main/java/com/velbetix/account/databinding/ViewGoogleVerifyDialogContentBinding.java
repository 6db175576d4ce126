/*
 * Binds view_google_verify_dialog_content into an existing container instead of creating a
 * standalone root. inflate adds the layout's views straight into parent, then bind treats parent
 * as the root. bind resolves the next button, the code input view and the title by ID. The root is
 * typed only as View because it is whatever container the caller supplied.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.common.widget.VerificationCodeInputView;
import com.velbetix.lib.widget.EnableAlphaButton;

public final class ViewGoogleVerifyDialogContentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final EnableAlphaButton btnNext;

  @NonNull
  public final VerificationCodeInputView inputeView;

  @NonNull
  public final TextView tvTitle;

  private ViewGoogleVerifyDialogContentBinding(@NonNull View rootView,
      @NonNull EnableAlphaButton btnNext, @NonNull VerificationCodeInputView inputeView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.inputeView = inputeView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoogleVerifyDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The container is mandatory because it becomes the binding's root; there is no detached
    // inflate form for this layout.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the child views land in it and parent, not a
    // separate inflated view, serves as root.
    inflater.inflate(R.layout.view_google_verify_dialog_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGoogleVerifyDialogContentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.btn_next;
      // findChildViewById searches rootView's descendants, so these views may sit at any depth
      // under the container.
      EnableAlphaButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.inpute_view;
      VerificationCodeInputView inputeView = ViewBindings.findChildViewById(rootView, id);
      if (inputeView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View holding these three IDs is accepted.
      return new ViewGoogleVerifyDialogContentBinding(rootView, btnNext, inputeView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
