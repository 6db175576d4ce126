/*
 * Toggles a view's clickability and dims it to 60% opacity while it is not clickable.
 */
package com.velbetix.lib.utils.view;

import android.view.View;

public class ViewUtils {
    private ViewUtils() {
    }


    public static void setViewClickable(View v, boolean status) {
        v.setClickable(status);
        if (status) {
            v.setAlpha(1F);
        } else {
            v.setAlpha(0.6F);
        }
    }

}
