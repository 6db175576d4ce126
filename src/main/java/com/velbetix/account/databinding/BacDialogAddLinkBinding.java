/*
 * Binds the add-link dialog layout, whose root is a ScrollView. The layout holds seventeen child
 * views: a button, a checkbox, a LastInputEditText, a dismiss image, several label TextViews, a
 * LinearLayout, and a RadioGroup with four RadioButton fields. inflate builds the layout and calls
 * bind. bind looks up every view by id under the root in declaration order and stops at the first
 * one missing. The result is a binding whose public fields are all non-null, or a
 * NullPointerException naming the absent id.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.widget.LastInputEditText;

public final class BacDialogAddLinkBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btOk;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final LastInputEditText etNickName;

  @NonNull
  public final ImageView ivDismiss;

  @NonNull
  public final TextView labDesc;

  @NonNull
  public final TextView labFreBack;

  @NonNull
  public final TextView labMyBack;

  @NonNull
  public final LinearLayout llNickName;

  @NonNull
  public final RadioButton rbRate0;

  @NonNull
  public final RadioButton rbRate1;

  @NonNull
  public final RadioButton rbRate2;

  @NonNull
  public final RadioButton rbRate3;

  @NonNull
  public final RadioGroup rgRate;

  @NonNull
  public final TextView tvCurrentRate;

  @NonNull
  public final TextView tvLabTitle;

  @NonNull
  public final TextView tvMyBackRate;

  /**
   * Only bind calls this constructor, after every lookup has succeeded, so each argument is
   * non-null when stored.
   */
  private BacDialogAddLinkBinding(@NonNull ScrollView rootView, @NonNull Button btOk,
      @NonNull AppCompatCheckBox checkbox, @NonNull LastInputEditText etNickName,
      @NonNull ImageView ivDismiss, @NonNull TextView labDesc, @NonNull TextView labFreBack,
      @NonNull TextView labMyBack, @NonNull LinearLayout llNickName, @NonNull RadioButton rbRate0,
      @NonNull RadioButton rbRate1, @NonNull RadioButton rbRate2, @NonNull RadioButton rbRate3,
      @NonNull RadioGroup rgRate, @NonNull TextView tvCurrentRate, @NonNull TextView tvLabTitle,
      @NonNull TextView tvMyBackRate) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.checkbox = checkbox;
    this.etNickName = etNickName;
    this.ivDismiss = ivDismiss;
    this.labDesc = labDesc;
    this.labFreBack = labFreBack;
    this.labMyBack = labMyBack;
    this.llNickName = llNickName;
    this.rbRate0 = rbRate0;
    this.rbRate1 = rbRate1;
    this.rbRate2 = rbRate2;
    this.rbRate3 = rbRate3;
    this.rgRate = rgRate;
    this.tvCurrentRate = tvCurrentRate;
    this.tvLabTitle = tvLabTitle;
    this.tvMyBackRate = tvMyBackRate;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BacDialogAddLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so the root's layout params come from none and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacDialogAddLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view; the manual addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bac_dialog_add_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacDialogAddLinkBinding bind(@NonNull View rootView) {
    int id;
    // With seventeen sequential lookups, the exception reports only the first absent view. For
    // example, if every view up to llNickName is present but rb_rate_0 is missing, id stays
    // R.id.rb_rate_0, the eight later lookups are skipped, and the message names rb_rate_0.
    missingId: {
      id = R.id.bt_ok;
      Button btOk = ViewBindings.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.et_nick_name;
      LastInputEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.iv_dismiss;
      ImageView ivDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivDismiss == null) {
        break missingId;
      }

      id = R.id.lab_desc;
      TextView labDesc = ViewBindings.findChildViewById(rootView, id);
      if (labDesc == null) {
        break missingId;
      }

      id = R.id.lab_fre_back;
      TextView labFreBack = ViewBindings.findChildViewById(rootView, id);
      if (labFreBack == null) {
        break missingId;
      }

      id = R.id.lab_my_back;
      TextView labMyBack = ViewBindings.findChildViewById(rootView, id);
      if (labMyBack == null) {
        break missingId;
      }

      id = R.id.ll_nick_name;
      LinearLayout llNickName = ViewBindings.findChildViewById(rootView, id);
      if (llNickName == null) {
        break missingId;
      }

      // Each RadioButton is looked up from the root, not through rgRate, so each must be present
      // somewhere under the root with its own id.
      id = R.id.rb_rate_0;
      RadioButton rbRate0 = ViewBindings.findChildViewById(rootView, id);
      if (rbRate0 == null) {
        break missingId;
      }

      id = R.id.rb_rate_1;
      RadioButton rbRate1 = ViewBindings.findChildViewById(rootView, id);
      if (rbRate1 == null) {
        break missingId;
      }

      id = R.id.rb_rate_2;
      RadioButton rbRate2 = ViewBindings.findChildViewById(rootView, id);
      if (rbRate2 == null) {
        break missingId;
      }

      id = R.id.rb_rate_3;
      RadioButton rbRate3 = ViewBindings.findChildViewById(rootView, id);
      if (rbRate3 == null) {
        break missingId;
      }

      // rgRate is checked after its four RadioButton fields, so a missing button is reported ahead
      // of a missing group.
      id = R.id.rg_rate;
      RadioGroup rgRate = ViewBindings.findChildViewById(rootView, id);
      if (rgRate == null) {
        break missingId;
      }

      id = R.id.tv_current_rate;
      TextView tvCurrentRate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentRate == null) {
        break missingId;
      }

      id = R.id.tv_lab_title;
      TextView tvLabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLabTitle == null) {
        break missingId;
      }

      id = R.id.tv_my_back_rate;
      TextView tvMyBackRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMyBackRate == null) {
        break missingId;
      }

      // The root is cast to ScrollView; any other root type throws ClassCastException here rather
      // than the missing-view exception.
      return new BacDialogAddLinkBinding((ScrollView) rootView, btOk, checkbox, etNickName,
          ivDismiss, labDesc, labFreBack, labMyBack, llNickName, rbRate0, rbRate1, rbRate2, rbRate3,
          rgRate, tvCurrentRate, tvLabTitle, tvMyBackRate);
    }
    // The id left over from the failed lookup becomes a package:type/name string, so the exception
    // message names the view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
