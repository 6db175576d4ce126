/*
 * Binds the bmf_widget_prompt layout, whose LinearLayout root holds one required AppCompatTextView
 * under widget_promt_msg_tv, created through inflate or bind.
 */
package com.velbetix.fund.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.fund.R;

public final class BmfWidgetPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child bound; bind fails with NullPointerException naming widget_promt_msg_tv if it is
   * absent, or with ClassCastException if the view there is not an AppCompatTextView.
   */
  @NonNull
  public final AppCompatTextView widgetPromtMsgTv;

  private BmfWidgetPromptBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView widgetPromtMsgTv) {
    this.rootView = rootView;
    this.widgetPromtMsgTv = widgetPromtMsgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BmfWidgetPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmfWidgetPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView; with attach false, the root is
    // returned detached.
    View root = inflater.inflate(R.layout.bmf_widget_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BmfWidgetPromptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.widget_promt_msg_tv;
      AppCompatTextView widgetPromtMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (widgetPromtMsgTv == null) {
        break missingId;
      }

      return new BmfWidgetPromptBinding((LinearLayout) rootView, widgetPromtMsgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
