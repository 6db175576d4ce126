/*
 * Adds the toast's own view to the top activity's WindowManager as a non-focusable, non-touchable
 * overlay, placed by the toast's gravity and offsets. It then posts itself on the view, so run
 * removes the view after 3.5 s for LENGTH_LONG and 2 s otherwise. mWindowManager doubles as the
 * "showing" flag: show clears any previous view first, and cancel acts only when it is set.
 */
package com.velbetix.lib.common.toast.style;

import android.app.Activity;
import android.app.Application;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.velbetix.lib.common.helper.ActivityStackHelper;

/**
 * Shows a toast's view in the top activity's window, for when the system won't show toasts
 * (notifications switched off). It goes away after the toast's duration.
 */
final class ToastHelper implements Runnable {
    private final Toast mToast;
    private final String mPackageName;
    /**
     * Non-null only while the view is attached to a window. cancel resets it to null.
     */
    private WindowManager mWindowManager;

    ToastHelper(Toast toast, Application application) {
        mToast = toast;
        mPackageName = application.getPackageName();
    }

    void show() {
        // The toast reuses a single view, so it has to be detached before being added again.
        // Adding a view that is already attached makes WindowManager throw.
        cancel();
        Activity activity = ActivityStackHelper.getInstance().getTopActivity();
        // When no usable activity window exists, the text is dropped without notice.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = android.R.style.Animation_Toast;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        params.packageName = mPackageName;
        params.gravity = mToast.getGravity();
        params.x = mToast.getXOffset();
        params.y = mToast.getYOffset();
        View view = mToast.getView();
        mWindowManager = activity.getWindowManager();
        mWindowManager.addView(view, params);
        view.postDelayed(this, mToast.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000);
    }

    void cancel() {
        if (mWindowManager != null) {
            View view = mToast.getView();
            // Drops the pending timed removal, so a stale callback cannot take down the next
            // showing.
            view.removeCallbacks(this);
            try {
                mWindowManager.removeViewImmediate(view);
            } catch (IllegalArgumentException ignored) {
                // The activity's window already dropped the view when it was destroyed.
            }
            // Reset after the try, so the state clears even when the removal threw.
            mWindowManager = null;
        }
    }

    @Override
    public void run() {
        cancel();
    }
}
