/*
 * Binds news_notices_container, whose root is a ViewFlipper holding three notice TextViews.
 * Inflation yields the flipper, and bind fetches the three children by ID before constructing the
 * binding. If any is absent, bind fails with the resource name of the first one missing. Field and
 * lookup order is one, three, two, which is alphabetical rather than numeric, so error reporting
 * follows that order.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class NewsNoticesContainerBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final TextView newsNoticesOne;

  @NonNull
  public final TextView newsNoticesThree;

  @NonNull
  public final TextView newsNoticesTwo;

  private NewsNoticesContainerBinding(@NonNull ViewFlipper rootView,
      @NonNull TextView newsNoticesOne, @NonNull TextView newsNoticesThree,
      @NonNull TextView newsNoticesTwo) {
    this.rootView = rootView;
    this.newsNoticesOne = newsNoticesOne;
    this.newsNoticesThree = newsNoticesThree;
    this.newsNoticesTwo = newsNoticesTwo;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    // Exposes the root with its ViewFlipper type, so callers can use flipper methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static NewsNoticesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsNoticesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the flipper is added to it only when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.news_notices_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsNoticesContainerBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      id = R.id.news_notices_one;
      TextView newsNoticesOne = ViewBindings.findChildViewById(rootView, id);
      if (newsNoticesOne == null) {
        break missingId;
      }

      // news_notices_three is looked up before news_notices_two; if both are absent the error
      // names three.
      id = R.id.news_notices_three;
      TextView newsNoticesThree = ViewBindings.findChildViewById(rootView, id);
      if (newsNoticesThree == null) {
        break missingId;
      }

      id = R.id.news_notices_two;
      TextView newsNoticesTwo = ViewBindings.findChildViewById(rootView, id);
      if (newsNoticesTwo == null) {
        break missingId;
      }

      return new NewsNoticesContainerBinding((ViewFlipper) rootView, newsNoticesOne,
          newsNoticesThree, newsNoticesTwo);
    }
    // getResourceName turns the failing numeric ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
