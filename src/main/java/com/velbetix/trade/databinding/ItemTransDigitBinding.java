/*
 * Binds a single-choice row inflated from item_trans_digit: a ConstraintLayout root with a
 * TextView and an ImageView. The view names suggest the ImageView marks the selected row. Both
 * children are resolved by id in bind, and an absent one ends in a NullPointerException naming it.
 */
package com.velbetix.trade.databinding;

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

import com.velbetix.trade.R;

public final class ItemTransDigitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemTransDigitTv;

    /**
     * Non-null once bound; the code here only stores it and does not change its visibility.
     */
    @NonNull
    public final ImageView singleChoiceItemChecked;

    private ItemTransDigitBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemTransDigitTv, @NonNull ImageView singleChoiceItemChecked) {
        this.rootView = rootView;
        this.itemTransDigitTv = itemTransDigitTv;
        this.singleChoiceItemChecked = singleChoiceItemChecked;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransDigitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransDigitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the new root rather than the parent. Attaching
        // is done separately below.
        View root = inflater.inflate(R.layout.item_trans_digit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransDigitBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The text view is looked up first, so if both ids are missing only
            // item_trans_digit_tv is reported.
            id = R.id.item_trans_digit_tv;
            TextView itemTransDigitTv = ViewBindings.findChildViewById(rootView, id);
            if (itemTransDigitTv == null) {
                break missingId;
            }

            id = R.id.single_choice_item_checked;
            ImageView singleChoiceItemChecked = ViewBindings.findChildViewById(rootView, id);
            if (singleChoiceItemChecked == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed, so a non-ConstraintLayout root
            // throws ClassCastException here.
            return new ItemTransDigitBinding((ConstraintLayout) rootView, itemTransDigitTv,
                    singleChoiceItemChecked);
        }
        // getResourceName maps the missing numeric id to its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
