/*
 * Binds the indicator bar layout, a LinearLayout root holding three main check boxes, three other
 * check boxes and a more text. The inflate overloads inflate without attaching, add the root to
 * parent on request, then hand it to bind. bind resolves the seven children by ID in a fixed
 * order: the main boxes first, then the text, then the other boxes. It throws NullPointerException
 * naming the first absent one.
 */
package com.velbetix.kline.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.kline.R;

public final class BklWidgetIndicatorBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * mainCheckBox1 to mainCheckBox3 and otherCheckBox1 to otherCheckBox3 are separate views, each
   * resolved by its own ID, so the layout must declare all six.
   */
  @NonNull
  public final CheckBox mainCheckBox1;

  @NonNull
  public final CheckBox mainCheckBox2;

  @NonNull
  public final CheckBox mainCheckBox3;

  @NonNull
  public final TextView moreTextView;

  @NonNull
  public final CheckBox otherCheckBox1;

  @NonNull
  public final CheckBox otherCheckBox2;

  @NonNull
  public final CheckBox otherCheckBox3;

  private BklWidgetIndicatorBarBinding(
      @NonNull LinearLayout rootView,
      @NonNull CheckBox mainCheckBox1,
      @NonNull CheckBox mainCheckBox2,
      @NonNull CheckBox mainCheckBox3,
      @NonNull TextView moreTextView,
      @NonNull CheckBox otherCheckBox1,
      @NonNull CheckBox otherCheckBox2,
      @NonNull CheckBox otherCheckBox3
  ) {
    this.rootView = rootView;
    this.mainCheckBox1 = mainCheckBox1;
    this.mainCheckBox2 = mainCheckBox2;
    this.mainCheckBox3 = mainCheckBox3;
    this.moreTextView = moreTextView;
    this.otherCheckBox1 = otherCheckBox1;
    this.otherCheckBox2 = otherCheckBox2;
    this.otherCheckBox3 = otherCheckBox3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BklWidgetIndicatorBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BklWidgetIndicatorBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only picks layout params for it; attachToParent true requires a non-null
    // parent for the addView call below.
    View root = inflater.inflate(R.layout.bkl_widget_indicator_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BklWidgetIndicatorBarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view, whose ID is then reported.
    int id;
    missingId: {
      // Lookup order decides which ID is reported: with mainCheckBox2 and otherCheckBox3 both
      // missing, the break at mainCheckBox2 happens first and otherCheckBox3 is never searched
      // for.
      id = R.id.mainCheckBox1;
      CheckBox mainCheckBox1 = ViewBindings.findChildViewById(rootView, id);
      if (mainCheckBox1 == null) {
        break missingId;
      }

      id = R.id.mainCheckBox2;
      CheckBox mainCheckBox2 = ViewBindings.findChildViewById(rootView, id);
      if (mainCheckBox2 == null) {
        break missingId;
      }

      id = R.id.mainCheckBox3;
      CheckBox mainCheckBox3 = ViewBindings.findChildViewById(rootView, id);
      if (mainCheckBox3 == null) {
        break missingId;
      }

      id = R.id.moreTextView;
      TextView moreTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreTextView == null) {
        break missingId;
      }

      id = R.id.otherCheckBox1;
      CheckBox otherCheckBox1 = ViewBindings.findChildViewById(rootView, id);
      if (otherCheckBox1 == null) {
        break missingId;
      }

      id = R.id.otherCheckBox2;
      CheckBox otherCheckBox2 = ViewBindings.findChildViewById(rootView, id);
      if (otherCheckBox2 == null) {
        break missingId;
      }

      id = R.id.otherCheckBox3;
      CheckBox otherCheckBox3 = ViewBindings.findChildViewById(rootView, id);
      if (otherCheckBox3 == null) {
        break missingId;
      }

      // The cast to LinearLayout comes only after all seven children are found; a root of another
      // type then ends in ClassCastException instead of a binding.
      return new BklWidgetIndicatorBarBinding((LinearLayout) rootView, mainCheckBox1, mainCheckBox2,
          mainCheckBox3, moreTextView, otherCheckBox1, otherCheckBox2, otherCheckBox3);
    }
    // id still holds the ID assigned just before the failed lookup, so the message carries that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
