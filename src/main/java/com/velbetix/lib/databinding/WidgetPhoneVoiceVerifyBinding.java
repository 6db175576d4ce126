/*
 * Binds the widget_phone_voice_verify layout: a FlexboxLayout root holding two TextViews. inflate
 * produces the root and bind finds both text views by ID. The binding is built only if both are
 * present. Otherwise bind throws a NullPointerException naming the missing ID.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.velbetix.lib.R;

public final class WidgetPhoneVoiceVerifyBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final TextView solutionTextView;

  @NonNull
  public final TextView voiceCodeTextView;

  private WidgetPhoneVoiceVerifyBinding(@NonNull FlexboxLayout rootView,
      @NonNull TextView solutionTextView, @NonNull TextView voiceCodeTextView) {
    this.rootView = rootView;
    this.solutionTextView = solutionTextView;
    this.voiceCodeTextView = voiceCodeTextView;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPhoneVoiceVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPhoneVoiceVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params. The
    // view is added only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_phone_voice_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPhoneVoiceVerifyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID so it can be reported.
    int id;
    // solutionTextView is looked up before voiceCodeTextView. If both are missing, only the first
    // one is reported.
    missingId: {
      id = R.id.solutionTextView;
      TextView solutionTextView = ViewBindings.findChildViewById(rootView, id);
      if (solutionTextView == null) {
        break missingId;
      }

      id = R.id.voiceCodeTextView;
      TextView voiceCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (voiceCodeTextView == null) {
        break missingId;
      }

      // The root must be a FlexboxLayout, or this cast throws ClassCastException.
      return new WidgetPhoneVoiceVerifyBinding((FlexboxLayout) rootView, solutionTextView,
          voiceCodeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
