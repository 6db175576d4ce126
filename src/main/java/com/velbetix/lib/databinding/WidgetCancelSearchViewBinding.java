/*
 * Binds widget_cancel_search_view, a LinearLayout that holds a cancel text view and a
 * ClearEditText from this library's widget package. inflate creates the views and hands the root
 * to bind. bind resolves cancel_tv and then edit, and throws naming the first one that is absent.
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
import com.velbetix.lib.widget.ClearEditText;

public final class WidgetCancelSearchViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cancelTv;

    /**
     * Typed as ClearEditText, so a view with ID edit of another class fails at lookup with
     * ClassCastException rather than being bound.
     */
    @NonNull
    public final ClearEditText edit;

    private WidgetCancelSearchViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cancelTv, @NonNull ClearEditText edit) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.edit = edit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetCancelSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WidgetCancelSearchViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters; attaching happens below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.widget_cancel_search_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WidgetCancelSearchViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // cancel_tv is tried before edit; if cancel_tv is missing, edit is skipped and the message
        // names cancel_tv.
        missingId: {
            id = R.id.cancel_tv;
            TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.edit;
            ClearEditText edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws.
            return new WidgetCancelSearchViewBinding((LinearLayout) rootView, cancelTv, edit);
        }
        // Reached only through a break; names the first required view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
