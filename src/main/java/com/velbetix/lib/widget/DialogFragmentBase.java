/*
 * Base for dialog fragments. getLayoutId() supplies the layout inflated in onCreateView. The
 * framework's onViewCreated forwards to the one-argument onViewCreated(View) that subclasses must
 * implement. onStart then styles the window from getGravity() and getWindowAnimations(). A
 * subclass that overrides neither hook gets a centred window that keeps its own width and the
 * theme's animations.
 */
package com.velbetix.lib.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment built from getLayoutId(), placed by getGravity() (full width at the top or
 * bottom) and animated with getWindowAnimations(). Subclasses fill the view in
 * onViewCreated(View).
 */
public abstract class DialogFragmentBase extends DialogFragment {

    @LayoutRes
    public abstract int getLayoutId();

    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 0 keeps the default window animations.
     */
    @StyleRes
    public int getWindowAnimations() {
        return 0;
    }

    public abstract void onViewCreated(View view);

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hands the view to the subclass hook after the base class has handled it.
        onViewCreated(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        // With no dialog or window, for example when the fragment is not shown as a dialog, there
        // is nothing to style.
        if (window == null) {
            return;
        }
        int gravity = getGravity();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // Only the vertical bits decide full width. BOTTOM|CENTER_HORIZONTAL masks to BOTTOM and
        // counts as an edge; the default CENTER masks to CENTER_VERTICAL and keeps the window's
        // own width.
        boolean edge = (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                || (gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
        if (edge) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        lp.gravity = gravity;
        // A nonzero style replaces the window animations; 0 leaves whatever the dialog theme set.
        if (getWindowAnimations() != 0) {
            lp.windowAnimations = getWindowAnimations();
        }
        window.setAttributes(lp);
    }
}
