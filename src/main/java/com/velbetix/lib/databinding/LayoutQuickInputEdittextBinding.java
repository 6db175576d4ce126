/*
 * Gives typed access to the views of the quick-input layout: a LinearLayout root holding a
 * DigitEditText and two ImageViews. Both inflate overloads feed the inflated root into bind. bind
 * looks up each child by id in a fixed order and either builds the binding or throws an exception
 * naming the first id it could not find. The private constructor sets every field once, so bind is
 * the only way to get an instance.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;
import com.velbetix.lib.widget.DigitEditText;

public final class LayoutQuickInputEdittextBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, whose return type is narrowed to LinearLayout
     * so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DigitEditText inputEditText;

    @NonNull
    public final ImageView minusImageView;

    @NonNull
    public final ImageView plusImageView;

    private LayoutQuickInputEdittextBinding(@NonNull LinearLayout rootView,
                                            @NonNull DigitEditText inputEditText, @NonNull ImageView minusImageView,
                                            @NonNull ImageView plusImageView) {
        this.rootView = rootView;
        this.inputEditText = inputEditText;
        this.minusImageView = minusImageView;
        this.plusImageView = plusImageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutQuickInputEdittextBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attach false, the root gets no LayoutParams from a container and
        // stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutQuickInputEdittextBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attach stays false, so the parent can supply LayoutParams while
        // attaching remains a separate step. Passing attachToParent true with a null parent throws
        // a NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_quick_input_edittext, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutQuickInputEdittextBinding bind(@NonNull View rootView) {
        // A failed lookup leaves its id in 'id' for the error message.
        int id;
        // Each failed lookup breaks out of this labeled block to the throw below. Reaching the
        // return therefore means all three views were found.
        missingId: {
            id = R.id.inputEditText;
            DigitEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputEditText == null) {
                break missingId;
            }

            id = R.id.minusImageView;
            ImageView minusImageView = ViewBindings.findChildViewById(rootView, id);
            if (minusImageView == null) {
                break missingId;
            }

            id = R.id.plusImageView;
            ImageView plusImageView = ViewBindings.findChildViewById(rootView, id);
            if (plusImageView == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new LayoutQuickInputEdittextBinding((LinearLayout) rootView, inputEditText,
                    minusImageView, plusImageView);
        }
        // Turns the numeric id into its full resource name, so the message reads like
        // "package:id/minusImageView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
