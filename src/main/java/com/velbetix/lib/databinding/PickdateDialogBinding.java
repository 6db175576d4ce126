/*
 * Binds the date-picking dialog layout: a ConstraintLayout root holding a DatePicker and cancel
 * and confirm TextViews. Both inflate overloads pass the inflated root to bind. bind looks up the
 * three children in order and throws at the first missing one, naming its id. The binding holds
 * the views but attaches no listeners.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class PickdateDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Platform DatePicker found by the date_picker id.
     */
    @NonNull
    public final DatePicker datePicker;

    /**
     * tvCancel and tvConfirm are plain TextViews; nothing here treats them as buttons.
     */
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    private PickdateDialogBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull DatePicker datePicker, @NonNull TextView tvCancel,
                                  @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.datePicker = datePicker;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PickdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no parent LayoutParams, for a container that adds it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PickdateDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for its LayoutParams and attached only when the flag is set.
        // A null parent with a true flag fails at addView.
        View root = inflater.inflate(R.layout.pickdate_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PickdateDialogBinding bind(@NonNull View rootView) {
        // A failed lookup leaves its id in 'id' for the error message.
        int id;
        // Any null lookup exits this block early, and the constructor runs only after all three
        // views are found.
        missingId: {
            id = R.id.date_picker;
            DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
            if (datePicker == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new PickdateDialogBinding((ConstraintLayout) rootView, datePicker, tvCancel,
                    tvConfirm);
        }
        // Reports the first missing view by full resource name, e.g. one ending in
        // "id/tv_confirm".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
