/*
 * Binds the share-slogan layout, which has a ConstraintLayout root, two ImageViews and two
 * TextViews. Both inflate overloads inflate the layout, optionally attach it to a parent, and then
 * hand the root to bind. bind resolves the four children in declaration order and stops at the
 * first one it cannot find, reporting that id. On success every public field is non-null and
 * final, so callers can use them directly without null checks.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class LayoutShareSloganBinding implements ViewBinding {
    /**
     * The private root is exposed only through getRoot, typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView appIconImageView;

    @NonNull
    public final ImageView qrCodeImageView;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvSlogan;

    private LayoutShareSloganBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ImageView appIconImageView, @NonNull ImageView qrCodeImageView,
                                     @NonNull TextView tvAppName, @NonNull TextView tvSlogan) {
        this.rootView = rootView;
        this.appIconImageView = appIconImageView;
        this.qrCodeImageView = qrCodeImageView;
        this.tvAppName = tvAppName;
        this.tvSlogan = tvSlogan;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutShareSloganBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload for a detached root with no parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutShareSloganBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done manually after inflation, so bind always receives the layout's own
        // root rather than the parent. A true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_share_slogan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutShareSloganBinding bind(@NonNull View rootView) {
        // A failed lookup leaves its id in 'id' for the error message.
        int id;
        // The lookups run in the same order as the fields. If two views are missing, only the
        // first one checked (appIconImageView, then qrCodeImageView, and so on) is named in the
        // exception.
        missingId: {
            id = R.id.appIconImageView;
            ImageView appIconImageView = ViewBindings.findChildViewById(rootView, id);
            if (appIconImageView == null) {
                break missingId;
            }

            id = R.id.qrCodeImageView;
            ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeImageView == null) {
                break missingId;
            }

            // Resource ids use snake_case while the fields use camelCase; tv_app_name is bound to
            // tvAppName.
            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_slogan;
            TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
            if (tvSlogan == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new LayoutShareSloganBinding((ConstraintLayout) rootView, appIconImageView,
                    qrCodeImageView, tvAppName, tvSlogan);
        }
        // A missing view surfaces as a NullPointerException carrying the resource name, not as a
        // null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
