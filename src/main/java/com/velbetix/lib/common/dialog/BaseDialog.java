/*
 * Base for fragment dialogs whose window settings are kept in fields and pushed to the window by
 * applyWindow. A setter stores its value and applies it at once if the dialog window exists.
 * Otherwise onStart applies the stored values when the window appears, so the setters may be
 * called before show. show(manager) tags the fragment with the subclass's class name.
 */
package com.velbetix.lib.common.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A DialogFragment made from layoutId(); initView runs on the inflated view. Size, gravity and dim
 * may be set in initView or later.
 */
public abstract class BaseDialog extends DialogFragment {
    protected final String TAG = getClass().getSimpleName();
    /**
     * Defaults: wrap content in both directions, centered, dimmed behind.
     */
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mGravity = Gravity.CENTER;
    private boolean mDimEnabled = true;

    public abstract int layoutId();

    public abstract void initView(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applies the stored values once the dialog window exists, including any a setter only
        // stored because no window was there yet.
        applyWindow();
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getName());
    }

    public void setCancel(boolean cancel) {
        setCancelable(cancel);
    }

    public void setWH(int width, int height) {
        mWidth = width;
        mHeight = height;
        applyWindow();
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
        applyWindow();
    }

    public void setDimEnabled(boolean dimEnabled) {
        mDimEnabled = dimEnabled;
        applyWindow();
    }

    private void applyWindow() {
        // Before the dialog exists, this returns early and the values wait for onStart.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        // A transparent window background lets the inflated layout's own background show instead
        // of the default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(mWidth, mHeight);
        window.setGravity(mGravity);
        if (mDimEnabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }
}
