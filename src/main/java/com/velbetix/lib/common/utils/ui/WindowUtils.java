package com.velbetix.lib.common.utils.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class WindowUtils {
    private WindowUtils() {
    }

    /**
     * Shows the activity like a bottom dialog: full width, as tall as its content, over the
     * dimmed screen below.
     */
    public static void initDialogStyleWindow(Activity activity) {
        Window window = activity.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.5f);
    }
}
