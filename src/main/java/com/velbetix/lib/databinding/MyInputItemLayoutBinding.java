/*
 * Binds the input-item layout, which has a LinearLayout root, a title, an EditText, delete and eye
 * icons, a message text, divider views and a button text. Both inflate overloads pass the inflated
 * root to bind. bind resolves each child by id in order and throws on the first one missing. The
 * layout's root is reachable twice: through getRoot and through the public rootView field, which
 * both hold the same LinearLayout.
 */
package com.velbetix.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velbetix.lib.R;

public final class MyInputItemLayoutBinding implements ViewBinding {
    /**
     * Carries an underscore because the public field rootView already uses that name; getRoot
     * returns this one.
     */
    @NonNull
    private final LinearLayout rootView_;

    @NonNull
    public final ImageView inputDelete;

    @NonNull
    public final ImageView inputEyeFlag;

    @NonNull
    public final TextView inputMsg;

    @NonNull
    public final TextView inputTitle;

    /**
     * Typed as plain View, so any view class in the layout matches for this divider id.
     */
    @NonNull
    public final View msgDividerView1;

    @NonNull
    public final EditText myInputEditText;

    @NonNull
    public final View myInputLine;

    /**
     * Set in bind from the same cast as rootView_, so it is the root itself rather than a separate
     * child.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvInputBtn;

    private MyInputItemLayoutBinding(@NonNull LinearLayout rootView_,
                                     @NonNull ImageView inputDelete, @NonNull ImageView inputEyeFlag,
                                     @NonNull TextView inputMsg, @NonNull TextView inputTitle,
                                     @NonNull View msgDividerView1, @NonNull EditText myInputEditText,
                                     @NonNull View myInputLine, @NonNull LinearLayout rootView, @NonNull TextView tvInputBtn) {
        this.rootView_ = rootView_;
        this.inputDelete = inputDelete;
        this.inputEyeFlag = inputEyeFlag;
        this.inputMsg = inputMsg;
        this.inputTitle = inputTitle;
        this.msgDividerView1 = msgDividerView1;
        this.myInputEditText = myInputEditText;
        this.myInputLine = myInputLine;
        this.rootView = rootView;
        this.tvInputBtn = tvInputBtn;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static MyInputItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyInputItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Manual attachment keeps bind working on the inflated root. attachToParent true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.my_input_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyInputItemLayoutBinding bind(@NonNull View rootView) {
        // A failed lookup leaves its id in 'id' for the error message.
        int id;
        // The eight child lookups share one exit. The first null breaks here and is reported, and
        // the later ids are never checked.
        missingId: {
            id = R.id.input_delete;
            ImageView inputDelete = ViewBindings.findChildViewById(rootView, id);
            if (inputDelete == null) {
                break missingId;
            }

            id = R.id.input_eye_flag;
            ImageView inputEyeFlag = ViewBindings.findChildViewById(rootView, id);
            if (inputEyeFlag == null) {
                break missingId;
            }

            id = R.id.input_msg;
            TextView inputMsg = ViewBindings.findChildViewById(rootView, id);
            if (inputMsg == null) {
                break missingId;
            }

            id = R.id.input_title;
            TextView inputTitle = ViewBindings.findChildViewById(rootView, id);
            if (inputTitle == null) {
                break missingId;
            }

            // Both this and my_input_line are bound as plain View, so no cast to a widget type
            // happens for them.
            id = R.id.msg_divider_view_1;
            View msgDividerView1 = ViewBindings.findChildViewById(rootView, id);
            if (msgDividerView1 == null) {
                break missingId;
            }

            id = R.id.my_input_edit_text;
            EditText myInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (myInputEditText == null) {
                break missingId;
            }

            id = R.id.my_input_line;
            View myInputLine = ViewBindings.findChildViewById(rootView, id);
            if (myInputLine == null) {
                break missingId;
            }

            // Casts the root before the last lookup. A non-LinearLayout root throws
            // ClassCastException here, even if tv_input_btn is missing, rather than the
            // missing-view error.
            LinearLayout rootView1 = (LinearLayout) rootView;

            id = R.id.tv_input_btn;
            TextView tvInputBtn = ViewBindings.findChildViewById(rootView, id);
            if (tvInputBtn == null) {
                break missingId;
            }

            // The root is cast a second time for rootView_. Both casts yield the same object,
            // stored in both root fields.
            return new MyInputItemLayoutBinding((LinearLayout) rootView, inputDelete, inputEyeFlag,
                    inputMsg, inputTitle, msgDividerView1, myInputEditText, myInputLine, rootView1,
                    tvInputBtn);
        }
        // Builds the message from the id of the first missing view, in the form "package:id/name".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
