/*
 * Binds the activity_join_social layout: a LinearLayout root that holds an included section, a
 * LinearLayout channel row and a RecyclerView. inflate creates the tree and delegates to bind,
 * which resolves the three ids in order and throws on the first one that is missing. The included
 * section is not exposed as a raw view. It is wrapped by BacFragmentJoinSocialBinding.bind, so its
 * own children are reached through the joinSocial field.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class ActivityJoinSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding built from the view with id join_social, not that view itself.
   */
  @NonNull
  public final BacFragmentJoinSocialBinding joinSocial;

  @NonNull
  public final LinearLayout llOfficialVerifiChannel;

  @NonNull
  public final RecyclerView recycleView;

  private ActivityJoinSocialBinding(@NonNull LinearLayout rootView,
      @NonNull BacFragmentJoinSocialBinding joinSocial,
      @NonNull LinearLayout llOfficialVerifiChannel, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.joinSocial = joinSocial;
    this.llOfficialVerifiChannel = llOfficialVerifiChannel;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, parent only contributes layout params and addView below decides
    // whether to attach. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_join_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinSocialBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.join_social;
      View joinSocial = ViewBindings.findChildViewById(rootView, id);
      if (joinSocial == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. Any exception it throws therefore
      // surfaces before ll_official_verifi_channel or recycleView is checked.
      BacFragmentJoinSocialBinding binding_joinSocial = BacFragmentJoinSocialBinding.bind(joinSocial);

      id = R.id.ll_official_verifi_channel;
      LinearLayout llOfficialVerifiChannel = ViewBindings.findChildViewById(rootView, id);
      if (llOfficialVerifiChannel == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      return new ActivityJoinSocialBinding((LinearLayout) rootView, binding_joinSocial,
          llOfficialVerifiChannel, recycleView);
    }
    // id is the last id assigned before the break, which names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
