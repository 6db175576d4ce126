/*
 * Binds a menu-item layout made of a single AppCompatTextView. That view is both the root and the
 * title, so bind performs no id lookups; it only null-checks and casts. Both inflate overloads
 * feed bind.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.velbetix.lib.R;

public final class PendPopMenuItemBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    /**
     * Refers to the same object as rootView, because the root view is the title.
     */
    @NonNull
    public final AppCompatTextView title;

    private PendPopMenuItemBinding(@NonNull AppCompatTextView rootView,
                                   @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static PendPopMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PendPopMenuItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is manual after inflating with attach false. attachToParent true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.pend_pop_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PendPopMenuItemBinding bind(@NonNull View rootView) {
        // Without child lookups, this explicit check is what rejects a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other class throws ClassCastException here.
        AppCompatTextView title = (AppCompatTextView) rootView;

        return new PendPopMenuItemBinding((AppCompatTextView) rootView, title);
    }
}
