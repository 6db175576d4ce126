/*
 * Binds the widget_landing_time layout: a ConstraintLayout root holding seven children. These are
 * three colon TextViews and four SuperTextViews, named for days, hours, minutes and seconds. Both
 * inflate overloads create the root and hand it to bind. bind resolves the seven views by ID in
 * field order and builds the binding only when all are found. After construction the fields are
 * fixed, and callers update the text through them.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;
import com.velbetix.lib.common.view.SuperTextView;

public final class WidgetLandingTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dayColonView;

  @NonNull
  public final SuperTextView dayTextView;

  @NonNull
  public final TextView hourColonView;

  @NonNull
  public final SuperTextView hourTextView;

  @NonNull
  public final TextView minuteColonView;

  @NonNull
  public final SuperTextView minuteTextView;

  @NonNull
  public final SuperTextView secondTextView;

  private WidgetLandingTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dayColonView, @NonNull SuperTextView dayTextView,
      @NonNull TextView hourColonView, @NonNull SuperTextView hourTextView,
      @NonNull TextView minuteColonView, @NonNull SuperTextView minuteTextView,
      @NonNull SuperTextView secondTextView) {
    this.rootView = rootView;
    this.dayColonView = dayColonView;
    this.dayTextView = dayTextView;
    this.hourColonView = hourColonView;
    this.hourTextView = hourTextView;
    this.minuteColonView = minuteColonView;
    this.minuteTextView = minuteTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLandingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLandingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params. It is
    // added below only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.widget_landing_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLandingTimeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its ID so it can be reported.
    int id;
    // Seven lookups run in field order, and each writes its ID to id first. For example, if every
    // view except minuteColonView exists, the method stops there. minuteTextView and
    // secondTextView are never searched, and the message names minuteColonView.
    missingId: {
      id = R.id.dayColonView;
      TextView dayColonView = ViewBindings.findChildViewById(rootView, id);
      if (dayColonView == null) {
        break missingId;
      }

      id = R.id.dayTextView;
      SuperTextView dayTextView = ViewBindings.findChildViewById(rootView, id);
      if (dayTextView == null) {
        break missingId;
      }

      id = R.id.hourColonView;
      TextView hourColonView = ViewBindings.findChildViewById(rootView, id);
      if (hourColonView == null) {
        break missingId;
      }

      id = R.id.hourTextView;
      SuperTextView hourTextView = ViewBindings.findChildViewById(rootView, id);
      if (hourTextView == null) {
        break missingId;
      }

      id = R.id.minuteColonView;
      TextView minuteColonView = ViewBindings.findChildViewById(rootView, id);
      if (minuteColonView == null) {
        break missingId;
      }

      id = R.id.minuteTextView;
      SuperTextView minuteTextView = ViewBindings.findChildViewById(rootView, id);
      if (minuteTextView == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      SuperTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new WidgetLandingTimeBinding((ConstraintLayout) rootView, dayColonView, dayTextView,
          hourColonView, hourTextView, minuteColonView, minuteTextView, secondTextView);
    }
    // getResourceName gives the package:type/entry name of the recorded id, so the exception shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
