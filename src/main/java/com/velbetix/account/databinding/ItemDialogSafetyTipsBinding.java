/*
 * Binds item_dialog_safety_tips, a ConstraintLayout root holding an icon image, a name text and a
 * status text. The inflate overloads build the tree and pass its root to bind, which resolves the
 * three children by ID and throws on the first one missing. The root is exposed both from
 * getRoot() and as rlBindGoogle.
 */
package com.velbetix.account.databinding;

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

import com.velbetix.account.R;

public final class ItemDialogSafetyTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMoreGoogle;

  /**
   * Not a child: bind stores the root view here, so this is the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rlBindGoogle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatusGoogle;

  private ItemDialogSafetyTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgMoreGoogle, @NonNull ConstraintLayout rlBindGoogle,
      @NonNull TextView tvName, @NonNull TextView tvStatusGoogle) {
    this.rootView = rootView;
    this.imgMoreGoogle = imgMoreGoogle;
    this.rlBindGoogle = rlBindGoogle;
    this.tvName = tvName;
    this.tvStatusGoogle = tvStatusGoogle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSafetyTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSafetyTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the addView below attaches it, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_safety_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSafetyTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in the order img_more_google, tv_name, tv_status_google. A break leaves id on the
    // first absent one, which the message after the block reports.
    missingId: {
      id = R.id.img_more_google;
      ImageView imgMoreGoogle = ViewBindings.findChildViewById(rootView, id);
      if (imgMoreGoogle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException before tv_name is checked.
      ConstraintLayout rlBindGoogle = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_status_google;
      TextView tvStatusGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusGoogle == null) {
        break missingId;
      }

      return new ItemDialogSafetyTipsBinding((ConstraintLayout) rootView, imgMoreGoogle,
          rlBindGoogle, tvName, tvStatusGoogle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
