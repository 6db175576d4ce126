package com.velbetix.lib.common.utils.ui;

import android.graphics.Rect;
import android.view.View;

public final class DisplayUtils {
    private DisplayUtils() {
    }

    /**
     * True when the view is shown and at least part of it is on the screen.
     */
    public static boolean isUserVisible(View view) {
        return view != null && view.isShown() && view.getGlobalVisibleRect(new Rect());
    }
}
