/*
 * Binds layout btr_item_futures_exam: a LinearLayout root holding a RadioGroup and a TextView.
 * inflate builds the tree, and bind finds the two children by id. bind throws naming the first one
 * absent, or returns a new binding holding both.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class BtrItemFuturesExamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup answerGroup;

  @NonNull
  public final TextView titleTextView;

  private BtrItemFuturesExamBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup answerGroup, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.answerGroup = answerGroup;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtrItemFuturesExamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtrItemFuturesExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only shapes the layout params. The later addView needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.btr_item_futures_exam, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtrItemFuturesExamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each of the two lookups, so a break leaves the missing view's id for the
    // error message.
    missingId: {
      id = R.id.answerGroup;
      // The found view is cast to RadioGroup on assignment. Another view class under answerGroup
      // throws ClassCastException here.
      RadioGroup answerGroup = ViewBindings.findChildViewById(rootView, id);
      if (answerGroup == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when both children were found. A root that is not a LinearLayout fails this
      // cast.
      return new BtrItemFuturesExamBinding((LinearLayout) rootView, answerGroup, titleTextView);
    }
    // If answerGroup and titleTextView are both absent, only answerGroup is named, since it is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
