/*
 * Binds the sort bar layout: a LinearLayout root with four sort controls typed as TextView and one
 * RadioGroup. inflate builds the tree and hands it to bind, which looks up the five ids in order
 * and throws on the first one not found. Callers then read the controls through the public fields.
 */
package com.velbetix.lib.databinding;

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

import com.velbetix.lib.R;

public final class BmkIncludeSortBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView even though the id ends in rbtn, so a RadioButton under this id still binds,
   * and only TextView members are visible through the field.
   */
  @NonNull
  public final TextView amountSortRbtn;

  @NonNull
  public final TextView limitSortRbtn;

  @NonNull
  public final TextView nameSortRbtn;

  @NonNull
  public final TextView priceSortRbtn;

  /**
   * The RadioGroup under rg_price_and_change; bind does not check which sort fields, if any, sit
   * inside it.
   */
  @NonNull
  public final RadioGroup rgPriceAndChange;

  private BmkIncludeSortBarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountSortRbtn, @NonNull TextView limitSortRbtn,
      @NonNull TextView nameSortRbtn, @NonNull TextView priceSortRbtn,
      @NonNull RadioGroup rgPriceAndChange) {
    this.rootView = rootView;
    this.amountSortRbtn = amountSortRbtn;
    this.limitSortRbtn = limitSortRbtn;
    this.nameSortRbtn = nameSortRbtn;
    this.priceSortRbtn = priceSortRbtn;
    this.rgPriceAndChange = rgPriceAndChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmkIncludeSortBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the bar detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmkIncludeSortBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes LayoutInflater return the bar's root; addView afterwards needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.bmk_include_sort_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmkIncludeSortBarBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress, used to name the missing view.
    int id;
    // Lookups run amount, limit, name, price, then the radio group. If limit_sort_rbtn is missing,
    // id is R.id.limit_sort_rbtn at the break and the later ids are never searched.
    missingId: {
      id = R.id.amount_sort_rbtn;
      TextView amountSortRbtn = ViewBindings.findChildViewById(rootView, id);
      if (amountSortRbtn == null) {
        break missingId;
      }

      id = R.id.limit_sort_rbtn;
      TextView limitSortRbtn = ViewBindings.findChildViewById(rootView, id);
      if (limitSortRbtn == null) {
        break missingId;
      }

      id = R.id.name_sort_rbtn;
      TextView nameSortRbtn = ViewBindings.findChildViewById(rootView, id);
      if (nameSortRbtn == null) {
        break missingId;
      }

      id = R.id.price_sort_rbtn;
      TextView priceSortRbtn = ViewBindings.findChildViewById(rootView, id);
      if (priceSortRbtn == null) {
        break missingId;
      }

      id = R.id.rg_price_and_change;
      RadioGroup rgPriceAndChange = ViewBindings.findChildViewById(rootView, id);
      if (rgPriceAndChange == null) {
        break missingId;
      }

      // Throws ClassCastException if the bar's root is not a LinearLayout.
      return new BmkIncludeSortBarBinding((LinearLayout) rootView, amountSortRbtn, limitSortRbtn,
          nameSortRbtn, priceSortRbtn, rgPriceAndChange);
    }
    // Converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
