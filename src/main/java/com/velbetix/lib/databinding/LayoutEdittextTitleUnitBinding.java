/*
 * Binds layout_edittext_title_unit, a LinearLayout holding a DigitEditText and two TextViews. The
 * public fields InputEditText, TitleTextView and UnitTextView are filled from the IDs
 * _inputEditText, _titleTextView and _unitTextView, matched by their position in the constructor
 * call. Both inflate overloads end in bind, which either finds all three children or throws naming
 * the first one missing.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;
import com.velbetix.lib.widget.DigitEditText;

public final class LayoutEdittextTitleUnitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from R.id._inputEditText. The view there must be a DigitEditText, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final DigitEditText InputEditText;

  @NonNull
  public final TextView TitleTextView;

  @NonNull
  public final TextView UnitTextView;

  private LayoutEdittextTitleUnitBinding(@NonNull LinearLayout rootView,
      @NonNull DigitEditText InputEditText, @NonNull TextView TitleTextView,
      @NonNull TextView UnitTextView) {
    this.rootView = rootView;
    this.InputEditText = InputEditText;
    this.TitleTextView = TitleTextView;
    this.UnitTextView = UnitTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEdittextTitleUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEdittextTitleUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflating so that bind always receives the LinearLayout root; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_edittext_title_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEdittextTitleUnitBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing child is reported by its ID.
    int id;
    // Children are looked up as input, title, then unit, so if both text views are absent the
    // message names _titleTextView.
    missingId: {
      id = R.id._inputEditText;
      DigitEditText _inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (_inputEditText == null) {
        break missingId;
      }

      id = R.id._titleTextView;
      TextView _titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (_titleTextView == null) {
        break missingId;
      }

      id = R.id._unitTextView;
      TextView _unitTextView = ViewBindings.findChildViewById(rootView, id);
      if (_unitTextView == null) {
        break missingId;
      }

      // The argument order fixes which field gets which view; swapping the two TextViews here
      // would silently exchange TitleTextView and UnitTextView.
      return new LayoutEdittextTitleUnitBinding((LinearLayout) rootView, _inputEditText,
          _titleTextView, _unitTextView);
    }
    // id holds the ID whose lookup returned null, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
