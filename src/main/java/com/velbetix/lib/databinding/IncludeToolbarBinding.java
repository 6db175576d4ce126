/*
 * Binds the include_toolbar layout: a Toolbar root, also held as includeToolbar, with the menu and
 * title TextViews inside it. inflate creates the tree and passes it to bind. bind casts the root,
 * then finds the two TextViews in order, throwing with the name of the first id not found.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

@SuppressWarnings("ALL")
public final class IncludeToolbarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    /**
     * The same instance as rootView; it is not a separate child.
     */
    @NonNull
    public final Toolbar includeToolbar;

    @NonNull
    public final TextView includeToolbarMenu;

    @NonNull
    public final TextView includeToolbarTitle;

    private IncludeToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar includeToolbar,
            @NonNull TextView includeToolbarMenu, @NonNull TextView includeToolbarTitle) {
        this.rootView = rootView;
        this.includeToolbar = includeToolbar;
        this.includeToolbarMenu = includeToolbarMenu;
        this.includeToolbarTitle = includeToolbarTitle;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params; a null parent with attachToParent true makes
        // addView throw.
        View root = inflater.inflate(R.layout.include_toolbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeToolbarBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // The cast comes first, so a root that is not a Toolbar fails with ClassCastException
            // before any child lookup. The root is not searched by id, because the lookup looks
            // only among its children.
            Toolbar includeToolbar = (Toolbar) rootView;

            id = R.id.include_toolbar_menu;
            TextView includeToolbarMenu = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbarMenu == null) {
                break missingId;
            }

            id = R.id.include_toolbar_title;
            TextView includeToolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (includeToolbarTitle == null) {
                break missingId;
            }

            return new IncludeToolbarBinding((Toolbar) rootView, includeToolbar, includeToolbarMenu,
                    includeToolbarTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
