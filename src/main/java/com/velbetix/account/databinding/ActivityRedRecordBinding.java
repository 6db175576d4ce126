/*
 * Gives typed access to the four required views of the activity_red_record layout and its
 * LinearLayout root. inflate builds the tree and passes it to bind. bind resolves each id in field
 * order and either constructs the binding with all four or stops at the first absent one and
 * throws a NullPointerException naming it.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velbetix.account.R;

public final class ActivityRedRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNavBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvNavTitle;

  @NonNull
  public final ViewPager vpRedRecord;

  private ActivityRedRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNavBack,
      @NonNull TabLayout tabLayout, @NonNull TextView tvNavTitle, @NonNull ViewPager vpRedRecord) {
    this.rootView = rootView;
    this.ivNavBack = ivNavBack;
    this.tabLayout = tabLayout;
    this.tvNavTitle = tvNavTitle;
    this.vpRedRecord = vpRedRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_red_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedRecordBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a failure can name the missing view.
    int id;
    // A break leaves this block and skips the return, so control falls to the throw with id set to
    // the lookup that failed; for example, a missing tab_layout after iv_nav_back was found is
    // reported as tab_layout.
    missingId: {
      id = R.id.iv_nav_back;
      ImageView ivNavBack = ViewBindings.findChildViewById(rootView, id);
      if (ivNavBack == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_nav_title;
      TextView tvNavTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNavTitle == null) {
        break missingId;
      }

      id = R.id.vp_red_record;
      ViewPager vpRedRecord = ViewBindings.findChildViewById(rootView, id);
      if (vpRedRecord == null) {
        break missingId;
      }

      // Needs a LinearLayout root in activity_red_record, or the cast throws.
      return new ActivityRedRecordBinding((LinearLayout) rootView, ivNavBack, tabLayout, tvNavTitle,
          vpRedRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
