/*
 * Binds the dialog_margin_trading_agreement layout, a LinearLayout with an agree text, a close
 * image, and content and title texts, into typed fields. Its fields and IDs match
 * DialogCommAgreementBinding except that it has no checkbox, but the lookups run against this
 * class's own layout. Both inflate overloads end in bind, which resolves the four children by ID
 * and throws naming the first missing one.
 */
package com.velbetix.trade.databinding;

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

import com.velbetix.trade.R;

public final class DialogMarginTradingAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView marginAgreeBtn;

  @NonNull
  public final ImageView marginCloseIv;

  @NonNull
  public final TextView marginContentTv;

  @NonNull
  public final TextView marginTitleTv;

  private DialogMarginTradingAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull TextView marginAgreeBtn, @NonNull ImageView marginCloseIv,
      @NonNull TextView marginContentTv, @NonNull TextView marginTitleTv) {
    this.rootView = rootView;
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
   * Convenience overload: inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static DialogMarginTradingAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only supplies layout params during inflation; addView attaches the root afterwards when
   * asked, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DialogMarginTradingAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_margin_trading_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarginTradingAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run agree, close, content, title; each first sets id so that a break leaves the
    // missing view's ID for the error message.
    missingId: {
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

      // The root is cast to LinearLayout only here, after every child has been found, so a root of
      // another type fails with a ClassCastException.
      return new DialogMarginTradingAgreementBinding((LinearLayout) rootView, marginAgreeBtn,
          marginCloseIv, marginContentTv, marginTitleTv);
    }
    // getResourceName converts the failing ID into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
