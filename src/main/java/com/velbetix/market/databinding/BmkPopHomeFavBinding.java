/*
 * Binds the four TextView children of the bmk_pop_home_fav layout to typed fields, so callers
 * reach them without repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads, both of which end in bind, or pass an already inflated root straight to bind.
 * bind resolves each id in a fixed order and throws on the first one it cannot find, so a returned
 * binding has every field set.
 */
package com.velbetix.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.market.R;

public final class BmkPopHomeFavBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ivPopHomeTop;

  @NonNull
  public final TextView tvPopHomeFav;

  @NonNull
  public final TextView tvPopHomeMa;

  @NonNull
  public final TextView tvPopHomeNote;

  private BmkPopHomeFavBinding(@NonNull LinearLayout rootView, @NonNull TextView ivPopHomeTop,
      @NonNull TextView tvPopHomeFav, @NonNull TextView tvPopHomeMa,
      @NonNull TextView tvPopHomeNote) {
    this.rootView = rootView;
    this.ivPopHomeTop = ivPopHomeTop;
    this.tvPopHomeFav = tvPopHomeFav;
    this.tvPopHomeMa = tvPopHomeMa;
    this.tvPopHomeNote = tvPopHomeNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmkPopHomeFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmkPopHomeFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets a non-null parent supply layout parameters without adding the view.
    // The add is then done by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bmk_pop_home_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmkPopHomeFavBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.iv_pop_home_top;
      TextView ivPopHomeTop = ViewBindings.findChildViewById(rootView, id);
      if (ivPopHomeTop == null) {
        break missingId;
      }

      id = R.id.tv_pop_home_fav;
      TextView tvPopHomeFav = ViewBindings.findChildViewById(rootView, id);
      if (tvPopHomeFav == null) {
        break missingId;
      }

      id = R.id.tv_pop_home_ma;
      TextView tvPopHomeMa = ViewBindings.findChildViewById(rootView, id);
      if (tvPopHomeMa == null) {
        break missingId;
      }

      id = R.id.tv_pop_home_note;
      TextView tvPopHomeNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPopHomeNote == null) {
        break missingId;
      }

      // The root is cast without a check, so calling bind on a root that is not a LinearLayout
      // fails with ClassCastException instead of the missing-view message.
      return new BmkPopHomeFavBinding((LinearLayout) rootView, ivPopHomeTop, tvPopHomeFav,
          tvPopHomeMa, tvPopHomeNote);
    }
    // Only the first missing id is reported. If tv_pop_home_fav and tv_pop_home_note are both
    // absent, id still holds tv_pop_home_fav when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
