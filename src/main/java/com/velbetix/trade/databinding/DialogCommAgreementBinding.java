/*
 * Binds the dialog_comm_agreement layout into typed fields: a LinearLayout root holding a
 * checkbox, an agree text, a close image, and content and title texts. Both inflate overloads end
 * in bind, which finds each child by ID and fails with the missing view's resource name if any is
 * absent.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class DialogCommAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final TextView marginAgreeBtn;

  @NonNull
  public final ImageView marginCloseIv;

  @NonNull
  public final TextView marginContentTv;

  @NonNull
  public final TextView marginTitleTv;

  private DialogCommAgreementBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull TextView marginAgreeBtn, @NonNull ImageView marginCloseIv,
      @NonNull TextView marginContentTv, @NonNull TextView marginTitleTv) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.marginAgreeBtn = marginAgreeBtn;
    this.marginCloseIv = marginCloseIv;
    this.marginContentTv = marginContentTv;
    this.marginTitleTv = marginTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static DialogCommAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with parent but attachToParent false lets parent supply layout params, while this
   * method, not the inflater, decides whether to add the view. When attachToParent is true, parent
   * must be non-null because addView is called on it.
   */
  @NonNull
  public static DialogCommAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_comm_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only after all five children are found, so a root of another
   * type passes every lookup and then fails with a ClassCastException.
   */
  @NonNull
  public static DialogCommAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id pointing at the first
    // missing view and the message names it.
    missingId: {
      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.margin_agree_btn;
      TextView marginAgreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (marginAgreeBtn == null) {
        break missingId;
      }

      id = R.id.margin_close_iv;
      ImageView marginCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (marginCloseIv == null) {
        break missingId;
      }

      id = R.id.margin_content_tv;
      TextView marginContentTv = ViewBindings.findChildViewById(rootView, id);
      if (marginContentTv == null) {
        break missingId;
      }

      id = R.id.margin_title_tv;
      TextView marginTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (marginTitleTv == null) {
        break missingId;
      }

      return new DialogCommAgreementBinding((LinearLayout) rootView, cbAgree, marginAgreeBtn,
          marginCloseIv, marginContentTv, marginTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
