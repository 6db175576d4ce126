/*
 * Binds the view_text_input layout, rooted in a ConstraintLayout, which exposes a TextInputLayout,
 * an AppCompatEditText, two image views and a BaselineLayout. inflate creates the tree and defers
 * to bind. bind looks up the five children in a fixed order and builds the immutable holder only
 * when all of them exist. The first missing ID stops the search with an exception that names it.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.internal.BaselineLayout;
import com.google.android.material.mytextfield.TextInputLayout;
import com.velbetix.lib.R;

public final class ViewTextInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BaselineLayout baseline;

    @NonNull
    public final ImageView operationIcon;

    @NonNull
    public final ImageView operationIconLogin;

    @NonNull
    public final AppCompatEditText textInputEdit;

    @NonNull
    public final TextInputLayout textInputLayout;

    /**
     * Receives views that bind has already checked; callers cannot construct this directly.
     */
    private ViewTextInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull BaselineLayout baseline, @NonNull ImageView operationIcon,
            @NonNull ImageView operationIconLogin, @NonNull AppCompatEditText textInputEdit,
            @NonNull TextInputLayout textInputLayout) {
        this.rootView = rootView;
        this.baseline = baseline;
        this.operationIcon = operationIcon;
        this.operationIconLogin = operationIconLogin;
        this.textInputEdit = textInputEdit;
        this.textInputLayout = textInputLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTextInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root keeps no container layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTextInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters; attaching waits for the flag below
        // and then needs a non-null parent.
        View root = inflater.inflate(R.layout.view_text_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTextInputBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // The order is baseline, operation_icon, operation_icon_login, text_input_edit,
        // text_input_layout; e.g. if the first three exist but text_input_edit does not, id holds
        // text_input_edit at the break and text_input_layout is never searched.
        missingId: {
            id = R.id.baseline;
            BaselineLayout baseline = ViewBindings.findChildViewById(rootView, id);
            if (baseline == null) {
                break missingId;
            }

            id = R.id.operation_icon;
            ImageView operationIcon = ViewBindings.findChildViewById(rootView, id);
            if (operationIcon == null) {
                break missingId;
            }

            id = R.id.operation_icon_login;
            ImageView operationIconLogin = ViewBindings.findChildViewById(rootView, id);
            if (operationIconLogin == null) {
                break missingId;
            }

            id = R.id.text_input_edit;
            // The generic lookup takes its type from this variable, so a view with this ID but
            // another class fails here with ClassCastException instead of returning null.
            AppCompatEditText textInputEdit = ViewBindings.findChildViewById(rootView, id);
            if (textInputEdit == null) {
                break missingId;
            }

            id = R.id.text_input_layout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws.
            return new ViewTextInputBinding((ConstraintLayout) rootView, baseline, operationIcon,
                    operationIconLogin, textInputEdit, textInputLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
