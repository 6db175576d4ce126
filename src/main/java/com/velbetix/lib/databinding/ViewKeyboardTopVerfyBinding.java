/*
 * Binds the view_keyboard_top_verfy layout, whose root is a LinearLayout holding one required text
 * view, paste_tv. inflate builds the views and calls bind, which returns a holder whose pastLayt
 * field is the root itself rather than a looked-up child.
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

public final class ViewKeyboardTopVerfyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; it is filled by casting the root, not by an ID lookup.
     */
    @NonNull
    public final LinearLayout pastLayt;

    @NonNull
    public final TextView pasteTv;

    private ViewKeyboardTopVerfyBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout pastLayt, @NonNull TextView pasteTv) {
        this.rootView = rootView;
        this.pastLayt = pastLayt;
        this.pasteTv = pasteTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewKeyboardTopVerfyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewKeyboardTopVerfyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters here; attaching happens below and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_keyboard_top_verfy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewKeyboardTopVerfyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        LinearLayout pastLayt = (LinearLayout) rootView;

        int id = R.id.paste_tv;
        TextView pasteTv = ViewBindings.findChildViewById(rootView, id);
        // With a single required child there is no labeled block; the failure is thrown inline,
        // carrying paste_tv's resource name.
        if (pasteTv == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ViewKeyboardTopVerfyBinding((LinearLayout) rootView, pastLayt, pasteTv);
    }
}
