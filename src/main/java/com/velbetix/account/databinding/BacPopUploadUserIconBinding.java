/*
 * Gives typed, final references to the views of the bac_pop_upload_user_icon layout, which has a
 * FrameLayout root. That root holds a submit button, two EditInputItem fields, three image views,
 * two text views, a LinearLayout and a plain View. Both inflate overloads build the view tree and
 * pass it to bind, which looks up every required child once and then constructs the instance. bind
 * can also be called on a tree inflated elsewhere. The fields are assigned only in the private
 * constructor, so a binding points at the same views for its whole life.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.widget.EditInputItem;
import com.velbetix.lib.widget.EnableAlphaButton;

public final class BacPopUploadUserIconBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the view it is given to FrameLayout, so a
   * layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EnableAlphaButton btnSubmit;

  @NonNull
  public final TextView imgAccountTv;

  @NonNull
  public final ImageView ivOff;

  @NonNull
  public final ImageView ivUserIcon;

  @NonNull
  public final LinearLayout lytRoot;

  @NonNull
  public final ImageView operationIcon;

  @NonNull
  public final TextView tvIconEdit;

  @NonNull
  public final View viewAlpha;

  @NonNull
  public final EditInputItem viewNickName;

  @NonNull
  public final EditInputItem viewSelfIntroduction;

  private BacPopUploadUserIconBinding(@NonNull FrameLayout rootView,
      @NonNull EnableAlphaButton btnSubmit, @NonNull TextView imgAccountTv,
      @NonNull ImageView ivOff, @NonNull ImageView ivUserIcon, @NonNull LinearLayout lytRoot,
      @NonNull ImageView operationIcon, @NonNull TextView tvIconEdit, @NonNull View viewAlpha,
      @NonNull EditInputItem viewNickName, @NonNull EditInputItem viewSelfIntroduction) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgAccountTv = imgAccountTv;
    this.ivOff = ivOff;
    this.ivUserIcon = ivUserIcon;
    this.lytRoot = lytRoot;
    this.operationIcon = operationIcon;
    this.tvIconEdit = tvIconEdit;
    this.viewAlpha = viewAlpha;
    this.viewNickName = viewNickName;
    this.viewSelfIntroduction = viewSelfIntroduction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacPopUploadUserIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacPopUploadUserIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when a parent is given, so the parent only supplies layout
    // parameters. The manual addView below then decides attachment.
    View root = inflater.inflate(R.layout.bac_pop_upload_user_icon, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException. The one-argument inflate passes false and never reaches this step.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacPopUploadUserIconBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Any null lookup breaks out of this labeled block. The block ends in a return, so the code
    // after it runs only for a missing view. Lookups go in this fixed order, so if iv_off and
    // lyt_root are both absent, the error names iv_off.
    missingId: {
      id = R.id.btn_submit;
      EnableAlphaButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.img_account_tv;
      TextView imgAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (imgAccountTv == null) {
        break missingId;
      }

      id = R.id.iv_off;
      ImageView ivOff = ViewBindings.findChildViewById(rootView, id);
      if (ivOff == null) {
        break missingId;
      }

      id = R.id.iv_user_icon;
      ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserIcon == null) {
        break missingId;
      }

      id = R.id.lyt_root;
      LinearLayout lytRoot = ViewBindings.findChildViewById(rootView, id);
      if (lytRoot == null) {
        break missingId;
      }

      id = R.id.operation_icon;
      ImageView operationIcon = ViewBindings.findChildViewById(rootView, id);
      if (operationIcon == null) {
        break missingId;
      }

      id = R.id.tv_icon_edit;
      TextView tvIconEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvIconEdit == null) {
        break missingId;
      }

      id = R.id.view_alpha;
      View viewAlpha = ViewBindings.findChildViewById(rootView, id);
      if (viewAlpha == null) {
        break missingId;
      }

      id = R.id.view_nick_name;
      EditInputItem viewNickName = ViewBindings.findChildViewById(rootView, id);
      if (viewNickName == null) {
        break missingId;
      }

      id = R.id.view_self_introduction;
      EditInputItem viewSelfIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfIntroduction == null) {
        break missingId;
      }

      return new BacPopUploadUserIconBinding((FrameLayout) rootView, btnSubmit, imgAccountTv,
          ivOff, ivUserIcon, lytRoot, operationIcon, tvIconEdit, viewAlpha, viewNickName,
          viewSelfIntroduction);
    }
    // getResourceName turns the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
