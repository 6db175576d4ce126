/*
 * Holds typed references to the views of the dialog_two_btn layout: a LinearLayout root with five
 * TextViews for the title, two content lines, cancel and confirm. The inflate overloads build the
 * view tree and hand it to bind. bind looks up each child by id and either returns a fully filled
 * binding or throws, naming the first id it could not find. Callers reach the views through the
 * public final fields, and getRoot gives the top view to display.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

@SuppressWarnings("ALL")
public final class DialogTwoBtnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvDialogTwoCancel;

    @NonNull
    public final TextView tvDialogTwoConfirm;

    @NonNull
    public final TextView tvDialogTwoContent;

    @NonNull
    public final TextView tvDialogTwoContent2;

    @NonNull
    public final TextView tvDialogTwoTitle;

    private DialogTwoBtnBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDialogTwoCancel,
            @NonNull TextView tvDialogTwoConfirm, @NonNull TextView tvDialogTwoContent,
            @NonNull TextView tvDialogTwoContent2, @NonNull TextView tvDialogTwoTitle) {
        this.rootView = rootView;
        this.tvDialogTwoCancel = tvDialogTwoCancel;
        this.tvDialogTwoConfirm = tvDialogTwoConfirm;
        this.tvDialogTwoContent = tvDialogTwoContent;
        this.tvDialogTwoContent2 = tvDialogTwoContent2;
        this.tvDialogTwoTitle = tvDialogTwoTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTwoBtnBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached; the caller must add it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTwoBtnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params apply to the root, and attaching is done
        // by hand below. When attachToParent is true the parent must be non-null, or addView
        // throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_two_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTwoBtnBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        // Each step sets id before its lookup, so on a break id holds the failing id. For example,
        // if tv_dialog_two_confirm is absent, the later lookups never run and the message names
        // the confirm id.
        missingId: {
            id = R.id.tv_dialog_two_cancel;
            TextView tvDialogTwoCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTwoCancel == null) {
                break missingId;
            }

            id = R.id.tv_dialog_two_confirm;
            TextView tvDialogTwoConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTwoConfirm == null) {
                break missingId;
            }

            id = R.id.tv_dialog_two_content;
            TextView tvDialogTwoContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTwoContent == null) {
                break missingId;
            }

            id = R.id.tv_dialog_two_content2;
            TextView tvDialogTwoContent2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTwoContent2 == null) {
                break missingId;
            }

            id = R.id.tv_dialog_two_title;
            TextView tvDialogTwoTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogTwoTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, but only after all five
            // lookups have passed.
            return new DialogTwoBtnBinding((LinearLayout) rootView, tvDialogTwoCancel,
                    tvDialogTwoConfirm, tvDialogTwoContent, tvDialogTwoContent2, tvDialogTwoTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
