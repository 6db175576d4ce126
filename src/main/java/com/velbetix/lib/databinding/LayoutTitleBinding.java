/*
 * Binds the title layout. Unlike the other bindings, it cannot be inflated standalone: the layout
 * is inflated straight into a caller-supplied parent, and that parent becomes the binding's root.
 * bind then finds the single TextView by id or throws.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class LayoutTitleBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * The only bound child; it is found beneath the root by id.
     */
    @NonNull
    public final TextView titleView;

    private LayoutTitleBinding(@NonNull View rootView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        // Rejects a null parent explicitly, because the layout's views have nowhere to go without
        // a container.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument form attaches the inflated views to the parent, so they become
        // children of the parent.
        inflater.inflate(R.layout.layout_title, parent);
        // The parent, not the inflated view, is bound, so getRoot returns the caller's ViewGroup.
        return bind(parent);
    }

    @NonNull
    public static LayoutTitleBinding bind(@NonNull View rootView) {
        // A failed lookup leaves its id in 'id' for the error message.
        int id;
        missingId: {
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // rootView is stored as a plain View, with no cast, so any container type works as the
            // root.
            return new LayoutTitleBinding(rootView, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
