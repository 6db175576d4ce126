/*
 * Binds a layout whose root is a RelativeLayout and has no bound child views. The binding only
 * holds the root. bind just null-checks and casts the view, and both inflate overloads route
 * through bind.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velbetix.lib.R;

public final class LayoutTpRelativelayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    private LayoutTpRelativelayoutBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTpRelativelayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTpRelativelayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_tp_relativelayout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTpRelativelayoutBinding bind(@NonNull View rootView) {
        // No child lookups happen here, so this explicit check is the only guard against a null
        // root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RelativeLayout throws ClassCastException.
        return new LayoutTpRelativelayoutBinding((RelativeLayout) rootView);
    }
}
