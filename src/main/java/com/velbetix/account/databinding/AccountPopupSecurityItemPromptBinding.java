/*
 * Binds the views of a LinearLayout-rooted layout, including two copy images, paired label and
 * value texts, a nested LinearLayout, a hint, a confirm text and a divider. Callers get an
 * instance from one of the inflate overloads, which inflate and then call bind, or from bind on an
 * existing root. bind checks each of the eleven child ids in turn and constructs the object once
 * all resolve. The first missing one ends the lookup with a NullPointerException that carries its
 * resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class AccountPopupSecurityItemPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmailCopy;

  @NonNull
  public final ImageView ivWechartCopy;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvAuthHint;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechart;

  @NonNull
  public final TextView tvWechartLabel;

  @NonNull
  public final View viewLine;

  /**
   * Kept private so the null checks in bind cannot be bypassed. Every field set here is non-null.
   */
  private AccountPopupSecurityItemPromptBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivEmailCopy, @NonNull ImageView ivWechartCopy,
      @NonNull LinearLayout llWechat, @NonNull TextView tvAuthHint, @NonNull TextView tvConfirm,
      @NonNull TextView tvEmail, @NonNull TextView tvEmailLabel, @NonNull TextView tvTitle,
      @NonNull TextView tvWechart, @NonNull TextView tvWechartLabel, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivEmailCopy = ivEmailCopy;
    this.ivWechartCopy = ivWechartCopy;
    this.llWechat = llWechat;
    this.tvAuthHint = tvAuthHint;
    this.tvConfirm = tvConfirm;
    this.tvEmail = tvEmail;
    this.tvEmailLabel = tvEmailLabel;
    this.tvTitle = tvTitle;
    this.tvWechart = tvWechart;
    this.tvWechartLabel = tvWechartLabel;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountPopupSecurityItemPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountPopupSecurityItemPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when attachToParent is true. Attaching is left to the
    // explicit addView below so the same bind step follows in both cases.
    View root = inflater.inflate(R.layout.account_popup_security_item_prompt, parent, false);
    if (attachToParent) {
      // Needs a non-null parent here, otherwise a NullPointerException is thrown before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPopupSecurityItemPromptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten just before each lookup, so after a break it holds the id that failed. For
    // example, if iv_email_copy resolves but iv_wechart_copy does not, id is R.id.iv_wechart_copy
    // and none of the later views are searched.
    missingId: {
      id = R.id.iv_email_copy;
      ImageView ivEmailCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailCopy == null) {
        break missingId;
      }

      id = R.id.iv_wechart_copy;
      ImageView ivWechartCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivWechartCopy == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      // The lookup searches every descendant of rootView, so views inside nested containers such
      // as this one are found as well.
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tv_auth_hint;
      TextView tvAuthHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthHint == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_email_label;
      TextView tvEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechart;
      TextView tvWechart = ViewBindings.findChildViewById(rootView, id);
      if (tvWechart == null) {
        break missingId;
      }

      id = R.id.tv_wechart_label;
      TextView tvWechartLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWechartLabel == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new AccountPopupSecurityItemPromptBinding((LinearLayout) rootView, ivEmailCopy,
          ivWechartCopy, llWechat, tvAuthHint, tvConfirm, tvEmail, tvEmailLabel, tvTitle, tvWechart,
          tvWechartLabel, viewLine);
    }
    // Resolves the failing id to its full resource name. An id unknown to these resources makes
    // getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception reaches callers of both inflate overloads too, so a layout missing a
    // required view fails at binding rather than on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
