/*
 * Shows a fixed layout as a sheet at the bottom of the screen by hooking the fragment lifecycle in
 * order. onAttach keeps the context, and onCreateDialog drops the title bar. onCreateView inflates
 * layoutId and keeps it in contentView, then onViewCreated calls the onCreate() hook. onStart
 * restyles the window. Subclasses can read mContext and contentView from onCreate() on, because
 * both are set by then.
 */
package com.velbetix.lib.widget;

import android.app.Dialog;
import android.content.Context;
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
import androidx.fragment.app.DialogFragment;

import com.velbetix.lib.R;

/**
 * A dialog fragment shown as a full-width sheet at the bottom of the screen, with the layout
 * given to the constructor. Subclasses set themselves up in onCreate(), called once the view
 * exists.
 */
public abstract class BottomDialogFragmentBase extends DialogFragment {

    @LayoutRes
    private final int layoutId;
    protected Context mContext;
    protected View contentView;

    public BottomDialogFragmentBase(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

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
        // Inflated with attachToRoot false because the fragment adds the returned view to the
        // dialog itself.
        contentView = inflater.inflate(layoutId, container, false);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is the no-argument hook declared below, not Fragment.onCreate(Bundle), which has
        // already run by this point.
        onCreate();
    }

    /**
     * Runs on every start, so the window attributes are applied again each time the dialog becomes
     * visible; with no dialog or no window there is nothing to style.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Zero decor padding together with MATCH_PARENT width lets the sheet reach both side edges
        // of the screen; the height follows the content.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = R.style.bmf_BottomInAndOutStyle;
        window.setAttributes(lp);
    }

    /**
     * Called from onViewCreated; the view and the dialog exist by then.
     */
    public void onCreate() {
    }
}
