/*
 * Binds the dialog_limit_price_notify layout, a LinearLayout with content, title and confirm texts
 * and a checkbox, into typed fields. Inflation routes through the three-argument inflate and then
 * bind. bind finds each child by ID in declaration order and throws naming the first ID it cannot
 * find, so a binding object exists only when all four views are present.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class DialogLimitPriceNotifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogOneContent;

  @NonNull
  public final TextView dialogOneContentTitle;

  @NonNull
  public final TextView dialogOneGetIt;

  @NonNull
  public final CheckBox notShowCheckbox;

  private DialogLimitPriceNotifyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogOneContent, @NonNull TextView dialogOneContentTitle,
      @NonNull TextView dialogOneGetIt, @NonNull CheckBox notShowCheckbox) {
    this.rootView = rootView;
    this.dialogOneContent = dialogOneContent;
    this.dialogOneContentTitle = dialogOneContentTitle;
    this.dialogOneGetIt = dialogOneGetIt;
    this.notShowCheckbox = notShowCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent is given, so the root is neither attached nor sized by
   * container layout params.
   */
  @NonNull
  public static DialogLimitPriceNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null because addView is called on it; with false,
   * parent only shapes the root's layout params.
   */
  @NonNull
  public static DialogLimitPriceNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_limit_price_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLimitPriceNotifyBinding bind(@NonNull View rootView) {
    int id;
    // The block exits on the first null lookup, so later views are not searched at all; if both
    // title and checkbox are missing, only the title is reported.
    missingId: {
      id = R.id.dialog_one_content;
      TextView dialogOneContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogOneContent == null) {
        break missingId;
      }

      id = R.id.dialog_one_content_title;
      TextView dialogOneContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogOneContentTitle == null) {
        break missingId;
      }

      id = R.id.dialog_one_get_it;
      TextView dialogOneGetIt = ViewBindings.findChildViewById(rootView, id);
      if (dialogOneGetIt == null) {
        break missingId;
      }

      id = R.id.notShowCheckbox;
      CheckBox notShowCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (notShowCheckbox == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed; a root of another type
      // throws ClassCastException here.
      return new DialogLimitPriceNotifyBinding((LinearLayout) rootView, dialogOneContent,
          dialogOneContentTitle, dialogOneGetIt, notShowCheckbox);
    }
    // The integer ID left in id is turned into its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
