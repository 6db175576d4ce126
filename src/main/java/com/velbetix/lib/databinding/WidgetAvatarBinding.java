/*
 * Binds widget_avatar, whose root is a CardView holding an image view and a text view exposed as
 * avatarImageView and avatarTextView. inflate builds the views and passes the root to bind. bind
 * returns the holder only when both IDs resolve; otherwise it throws, naming the first one
 * missing.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class WidgetAvatarBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView avatarImageView;

    @NonNull
    public final TextView avatarTextView;

    private WidgetAvatarBinding(@NonNull CardView rootView, @NonNull ImageView avatarImageView,
            @NonNull TextView avatarTextView) {
        this.rootView = rootView;
        this.avatarImageView = avatarImageView;
        this.avatarTextView = avatarTextView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the CardView stays detached and gets no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters; when attachToParent is true, parent
        // must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.widget_avatar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetAvatarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // avatarImageView is searched first; if it is missing, the break leaves id on it and
        // avatarTextView is never looked up, so the message names avatarImageView.
        missingId: {
            id = R.id.avatarImageView;
            ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
            if (avatarImageView == null) {
                break missingId;
            }

            id = R.id.avatarTextView;
            TextView avatarTextView = ViewBindings.findChildViewById(rootView, id);
            if (avatarTextView == null) {
                break missingId;
            }

            // Casting to CardView throws ClassCastException if the root is of another type.
            return new WidgetAvatarBinding((CardView) rootView, avatarImageView, avatarTextView);
        }
        // Converts the ID left in id into a resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
