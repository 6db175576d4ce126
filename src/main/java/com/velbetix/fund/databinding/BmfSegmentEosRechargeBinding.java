/*
 * Gives typed, non-null access to the eight child views of R.layout.bmf_segment_eos_recharge,
 * including a PromptWidgetView from the module's widget package. inflate builds the hierarchy and
 * delegates to bind, which looks each view up by id in a fixed order and only then calls the
 * private constructor. If any lookup fails, no instance is produced, and a NullPointerException
 * names the first missing id.
 */
package com.velbetix.fund.databinding;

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

import com.velbetix.fund.R;
import com.velbetix.fund.widget.PromptWidgetView;

public final class BmfSegmentEosRechargeBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that class; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressLiteralTextView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final ImageView copyAddressTextView;

  @NonNull
  public final ImageView copyMemoTextView;

  @NonNull
  public final TextView memoTextView;

  @NonNull
  public final PromptWidgetView rechargePromptWv;

  @NonNull
  public final TextView tvMemo;

  private BmfSegmentEosRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressLiteralTextView, @NonNull TextView addressTextView,
      @NonNull ConstraintLayout clAddress, @NonNull ImageView copyAddressTextView,
      @NonNull ImageView copyMemoTextView, @NonNull TextView memoTextView,
      @NonNull PromptWidgetView rechargePromptWv, @NonNull TextView tvMemo) {
    this.rootView = rootView;
    this.addressLiteralTextView = addressLiteralTextView;
    this.addressTextView = addressTextView;
    this.clAddress = clAddress;
    this.copyAddressTextView = copyAddressTextView;
    this.copyMemoTextView = copyMemoTextView;
    this.memoTextView = memoTextView;
    this.rechargePromptWv = rechargePromptWv;
    this.tvMemo = tvMemo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfSegmentEosRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfSegmentEosRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params. The view is attached below rather than by the
    // inflater, so the returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.bmf_segment_eos_recharge, parent, false);
    // A true attachToParent with a null parent makes the addView call throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfSegmentEosRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed. The
    // lookup order decides which id is reported when several are missing; for example,
    // addressLiteralTextView is named before tv_memo.
    missingId: {
      id = R.id.addressLiteralTextView;
      TextView addressLiteralTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressLiteralTextView == null) {
        break missingId;
      }

      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.cl_address;
      ConstraintLayout clAddress = ViewBindings.findChildViewById(rootView, id);
      if (clAddress == null) {
        break missingId;
      }

      id = R.id.copyAddressTextView;
      ImageView copyAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyAddressTextView == null) {
        break missingId;
      }

      id = R.id.copyMemoTextView;
      ImageView copyMemoTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyMemoTextView == null) {
        break missingId;
      }

      id = R.id.memoTextView;
      TextView memoTextView = ViewBindings.findChildViewById(rootView, id);
      if (memoTextView == null) {
        break missingId;
      }

      id = R.id.recharge_prompt_wv;
      // The lookup is generic, so this declaration fixes the result type; a view with this id but
      // of another class would fail with a ClassCastException rather than the missing-view error.
      PromptWidgetView rechargePromptWv = ViewBindings.findChildViewById(rootView, id);
      if (rechargePromptWv == null) {
        break missingId;
      }

      id = R.id.tv_memo;
      TextView tvMemo = ViewBindings.findChildViewById(rootView, id);
      if (tvMemo == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new BmfSegmentEosRechargeBinding((ConstraintLayout) rootView, addressLiteralTextView,
          addressTextView, clAddress, copyAddressTextView, copyMemoTextView, memoTextView,
          rechargePromptWv, tvMemo);
    }
    // getResourceName turns the numeric id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
