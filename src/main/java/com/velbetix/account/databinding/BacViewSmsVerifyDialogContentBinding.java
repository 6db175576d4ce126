/*
 * Binds the bac_view_sms_verify_dialog_content layout, whose root is a ConstraintLayout, to ten
 * typed fields: six TextViews, an ImageView, a FlexboxLayout, a SensitiveCheckbox and a
 * PhoneVoiceVerifyWidget. Callers either use one of the two inflate methods, which both end in
 * bind, or call bind on an existing tree. bind resolves each child by id, fails on the first
 * absent one, and only then constructs the object. Each field is final and set once in the private
 * constructor.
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

import com.google.android.flexbox.FlexboxLayout;
import com.velbetix.account.R;
import com.velbetix.lib.view.SensitiveCheckbox;
import com.velbetix.lib.widget.account.PhoneVoiceVerifyWidget;

public final class BacViewSmsVerifyDialogContentBinding implements ViewBinding {
  /**
   * The root passed to bind is cast to ConstraintLayout, so it must be one. This reference backs
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView flexText1;

  @NonNull
  public final TextView flexText2;

  @NonNull
  public final TextView flexText3;

  @NonNull
  public final TextView flexText4;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SensitiveCheckbox sensitiveCheckbox;

  @NonNull
  public final TextView title;

  @NonNull
  public final FlexboxLayout titleLayout;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final PhoneVoiceVerifyWidget voiceCodeWidget;

  private BacViewSmsVerifyDialogContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView flexText1, @NonNull TextView flexText2, @NonNull TextView flexText3,
      @NonNull TextView flexText4, @NonNull ImageView icon,
      @NonNull SensitiveCheckbox sensitiveCheckbox, @NonNull TextView title,
      @NonNull FlexboxLayout titleLayout, @NonNull TextView tvSendCode,
      @NonNull PhoneVoiceVerifyWidget voiceCodeWidget) {
    this.rootView = rootView;
    this.flexText1 = flexText1;
    this.flexText2 = flexText2;
    this.flexText3 = flexText3;
    this.flexText4 = flexText4;
    this.icon = icon;
    this.sensitiveCheckbox = sensitiveCheckbox;
    this.title = title;
    this.titleLayout = titleLayout;
    this.tvSendCode = tvSendCode;
    this.voiceCodeWidget = voiceCodeWidget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacViewSmsVerifyDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacViewSmsVerifyDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching on its own. The parent is used only for
    // layout parameters, and attachment, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.bac_view_sms_verify_dialog_content, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException, so callers that
    // pass true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacViewSmsVerifyDialogContentBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A break leaves this labeled block at the first null lookup, with id still set to that
    // lookup. A full pass returns from inside the block, so the lines after it act only as the
    // failure path. If title is missing but everything before it is present, the exception reports
    // title, and later ids are never checked.
    missingId: {
      id = R.id.flexText1;
      TextView flexText1 = ViewBindings.findChildViewById(rootView, id);
      if (flexText1 == null) {
        break missingId;
      }

      id = R.id.flexText2;
      TextView flexText2 = ViewBindings.findChildViewById(rootView, id);
      if (flexText2 == null) {
        break missingId;
      }

      id = R.id.flexText3;
      TextView flexText3 = ViewBindings.findChildViewById(rootView, id);
      if (flexText3 == null) {
        break missingId;
      }

      id = R.id.flexText4;
      TextView flexText4 = ViewBindings.findChildViewById(rootView, id);
      if (flexText4 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sensitiveCheckbox;
      SensitiveCheckbox sensitiveCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveCheckbox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      FlexboxLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.voiceCodeWidget;
      PhoneVoiceVerifyWidget voiceCodeWidget = ViewBindings.findChildViewById(rootView, id);
      if (voiceCodeWidget == null) {
        break missingId;
      }

      // All ten lookups succeeded here, which backs the NonNull annotations on the public fields.
      return new BacViewSmsVerifyDialogContentBinding((ConstraintLayout) rootView, flexText1,
          flexText2, flexText3, flexText4, icon, sensitiveCheckbox, title, titleLayout, tvSendCode,
          voiceCodeWidget);
    }
    // The local String reuses the label's name, which Java allows because labels live in their own
    // namespace. getResourceName supplies the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
