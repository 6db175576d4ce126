/*
 * Gives typed access to the views of the activity_add_invite_link layout: a RecyclerView, a
 * SmartRefreshLayout, a button, a count text and an included title bar. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each required child by id and hands
 * them to the private constructor, so a returned instance always has every field set. bind can
 * also wrap a tree inflated elsewhere.
 */
package com.velbetix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.account.R;
import com.velbetix.lib.databinding.LayoutCommonTitleBinding;
import com.velbetix.lib.widget.EnableAlphaButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAddInviteLinkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rlDetailRefresh;

  @NonNull
  public final EnableAlphaButton singleChoiceOk;

  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final LayoutCommonTitleBinding toolbar;

  @NonNull
  public final TextView tvRemainCount;

  private ActivityAddInviteLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rlDetailRefresh, @NonNull EnableAlphaButton singleChoiceOk,
      @NonNull SmartRefreshLayout srlRefresh, @NonNull LayoutCommonTitleBinding toolbar,
      @NonNull TextView tvRemainCount) {
    // Only bind reaches this constructor, after checking every view, so none of the fields is ever
    // null.
    this.rootView = rootView;
    this.rlDetailRefresh = rlDetailRefresh;
    this.singleChoiceOk = singleChoiceOk;
    this.srlRefresh = srlRefresh;
    this.toolbar = toolbar;
    this.tvRemainCount = tvRemainCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddInviteLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddInviteLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent to build layout params, and the
    // explicit addView below does the attaching. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_add_invite_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddInviteLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break leaves the id of the first
    // missing view for the error below.
    missingId: {
      id = R.id.rl_detailRefresh;
      RecyclerView rlDetailRefresh = ViewBindings.findChildViewById(rootView, id);
      if (rlDetailRefresh == null) {
        break missingId;
      }

      id = R.id.single_choice_ok;
      EnableAlphaButton singleChoiceOk = ViewBindings.findChildViewById(rootView, id);
      if (singleChoiceOk == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its View is wrapped in its own binding and its
      // children are reached through that.
      LayoutCommonTitleBinding binding_toolbar = LayoutCommonTitleBinding.bind(toolbar);

      id = R.id.tv_remain_count;
      TextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCount == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a ConstraintLayout.
      return new ActivityAddInviteLinkBinding((ConstraintLayout) rootView, rlDetailRefresh,
          singleChoiceOk, srlRefresh, binding_toolbar, tvRemainCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
