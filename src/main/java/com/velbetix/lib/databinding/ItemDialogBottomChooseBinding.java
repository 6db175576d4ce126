/*
 * Binds the item_dialog_bottom_choose row: a ConstraintLayout root with an icon, a check-mark
 * image and a name label. The inflate overloads feed the new row to bind. bind looks up the three
 * children in order and builds the binding only when all are present, otherwise it throws naming
 * the first missing id.
 */
package com.velbetix.lib.databinding;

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

import com.velbetix.lib.R;

public final class ItemDialogBottomChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * An ImageView like imgIcon, so swapping the two ids in a layout would still pass the type
   * checks in bind.
   */
  @NonNull
  public final ImageView singleChoiceItemChecked;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so only bind creates instances, each with all three views present.
   */
  private ItemDialogBottomChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgIcon, @NonNull ImageView singleChoiceItemChecked,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.singleChoiceItemChecked = singleChoiceItemChecked;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogBottomChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogBottomChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the row itself is returned. attachToParent then adds it to
    // parent, which must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.item_dialog_bottom_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogBottomChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null exits the block with id still on that view, and the return inside is reached
    // only when all three lookups succeed.
    missingId: {
      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.single_choice_item_checked;
      ImageView singleChoiceItemChecked = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceItemChecked == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemDialogBottomChooseBinding((ConstraintLayout) rootView, imgIcon,
          singleChoiceItemChecked, tvName);
    }
    // For example, a layout lacking single_choice_item_checked stops at the second lookup, so id
    // here is R.id.single_choice_item_checked and its full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
