/*
 * Binds the fragment_strategy_help layout, whose root is a ScrollView, to typed fields for one
 * image and three text views. Both inflate methods end in bind, which looks up the four ids in
 * order and either builds the binding or throws for the first id it cannot find.
 */
package com.velbetix.trade.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.trade.R;

public final class FragmentStrategyHelpBinding implements ViewBinding {
  /**
   * The root that getRoot returns. bind casts the root to ScrollView, so any other root class
   * throws ClassCastException there.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivStrategyHelp;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvStrategyHelp1;

  @NonNull
  public final TextView tvStrategyHelp2;

  private FragmentStrategyHelpBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivStrategyHelp, @NonNull TextView tvExample,
      @NonNull TextView tvStrategyHelp1, @NonNull TextView tvStrategyHelp2) {
    this.rootView = rootView;
    this.ivStrategyHelp = ivStrategyHelp;
    this.tvExample = tvExample;
    this.tvStrategyHelp1 = tvStrategyHelp1;
    this.tvStrategyHelp2 = tvStrategyHelp2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrategyHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStrategyHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view itself. When attachToParent is true the code calls
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_strategy_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrategyHelpBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out with id still set to the missing identifier. For example, a
    // layout without tv_example leaves id equal to R.id.tv_example, and the message names it in
    // package:id/tv_example form.
    missingId: {
      id = R.id.iv_strategy_help;
      ImageView ivStrategyHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivStrategyHelp == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_strategy_help1;
      TextView tvStrategyHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyHelp1 == null) {
        break missingId;
      }

      id = R.id.tv_strategy_help2;
      TextView tvStrategyHelp2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategyHelp2 == null) {
        break missingId;
      }

      // Reached only when all four views were found, so every constructor argument is non-null.
      return new FragmentStrategyHelpBinding((ScrollView) rootView, ivStrategyHelp, tvExample,
          tvStrategyHelp1, tvStrategyHelp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
