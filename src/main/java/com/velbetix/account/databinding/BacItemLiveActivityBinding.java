/*
 * Binds the live-activity item layout to typed fields: a LinearLayout root, a banner ImageView,
 * start and end DateTextViews and a finished-flag TextView. The inflate overloads create the view
 * tree and call bind. bind looks up the four children by ID in a fixed order and constructs the
 * binding only when all four are present. Otherwise it throws, naming the first missing one.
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
import com.velbetix.lib.common.view.DateTextView;

/**
 * View Binding<br>
 * 来自文件: `bac_item_live_activity.xml`
 */

public final class BacItemLiveActivityBinding implements ViewBinding {
  /**
   * Private root held for getRoot. bind casts its argument to LinearLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImageView;

  @NonNull
  public final DateTextView endDateTextView;

  @NonNull
  public final TextView finishedFlagTextView;

  @NonNull
  public final DateTextView startDateTextView;

  private BacItemLiveActivityBinding(@NonNull LinearLayout rootView,
                                     @NonNull ImageView bannerImageView,
                                     @NonNull DateTextView endDateTextView,
                                     @NonNull TextView finishedFlagTextView,
                                     @NonNull DateTextView startDateTextView) {
    this.rootView = rootView;
    this.bannerImageView = bannerImageView;
    this.endDateTextView = endDateTextView;
    this.finishedFlagTextView = finishedFlagTextView;
    this.startDateTextView = startDateTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacItemLiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacItemLiveActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater returns the item's own root. When
    // attachToParent is set, the root is added to parent before being bound.
    View root = inflater.inflate(R.layout.bac_item_live_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacItemLiveActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first. A null result jumps past the return to the throw with that id
    // still set, so no later lookup runs.
    missingId: {
      id = R.id.bannerImageView;
      ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
      if (bannerImageView == null) {
        break missingId;
      }

      id = R.id.endDateTextView;
      DateTextView endDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (endDateTextView == null) {
        break missingId;
      }

      id = R.id.finishedFlagTextView;
      TextView finishedFlagTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishedFlagTextView == null) {
        break missingId;
      }

      id = R.id.startDateTextView;
      DateTextView startDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (startDateTextView == null) {
        break missingId;
      }

      return new BacItemLiveActivityBinding((LinearLayout) rootView, bannerImageView, endDateTextView,
          finishedFlagTextView, startDateTextView);
    }
    // getResourceName turns the stored integer ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
