/*
 * Binds the item_show_more layout. Its RelativeLayout root is exposed twice, through getRoot and
 * as rlRoot, and both are the same object. Only the tv_show_more child is looked up by ID. Both
 * inflate overloads end in bind, which throws if that child is missing.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class ItemShowMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed as a public field.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvShowMore;

  private ItemShowMoreBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlRoot,
      @NonNull TextView tvShowMore) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.tvShowMore = tvShowMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating so that bind receives the layout root itself; the parent,
    // if given, supplies only layout params.
    View root = inflater.inflate(R.layout.item_show_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowMoreBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing child is reported by its ID.
    RelativeLayout rlRoot = (RelativeLayout) rootView;

    int id;
    // rlRoot is taken from the root before this block, so only the text view can be missing, and
    // id can only be R.id.tv_show_more at the throw.
    missingId: {
      id = R.id.tv_show_more;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemShowMoreBinding((RelativeLayout) rootView, rlRoot, tvShowMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
