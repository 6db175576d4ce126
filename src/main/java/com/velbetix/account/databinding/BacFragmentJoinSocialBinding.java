/*
 * Binds the bac_fragment_join_social layout, which has a LinearLayout root holding a TextView and
 * a LinearLayout container. inflate creates the tree and forwards it to bind. bind finds both
 * views by id in order and either builds the holder or throws a NullPointerException naming the
 * absent id.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;

public final class BacFragmentJoinSocialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView communityContentEmail;

  /**
   * Typed as LinearLayout, so the generic lookup's result is cast to that type on assignment. A
   * view with this id of another type fails with a ClassCastException, not the missing-view error.
   */
  @NonNull
  public final LinearLayout copyCommunityEmail;

  private BacFragmentJoinSocialBinding(@NonNull LinearLayout rootView,
      @NonNull TextView communityContentEmail, @NonNull LinearLayout copyCommunityEmail) {
    this.rootView = rootView;
    this.communityContentEmail = communityContentEmail;
    this.copyCommunityEmail = copyCommunityEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BacFragmentJoinSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BacFragmentJoinSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params only. The explicit addView below runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.bac_fragment_join_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BacFragmentJoinSocialBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.community_content_email;
      TextView communityContentEmail = ViewBindings.findChildViewById(rootView, id);
      if (communityContentEmail == null) {
        break missingId;
      }

      id = R.id.copy_community_email;
      LinearLayout copyCommunityEmail = ViewBindings.findChildViewById(rootView, id);
      if (copyCommunityEmail == null) {
        break missingId;
      }

      return new BacFragmentJoinSocialBinding((LinearLayout) rootView, communityContentEmail,
          copyCommunityEmail);
    }
    // id is community_content_email if the first lookup failed, else copy_community_email. The
    // resource name is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
