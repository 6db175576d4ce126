/*
 * A LinearLayout whose color or gradient background gets the corner radii from its XML attributes,
 * applied once while it is constructed.
 */
package com.velbetix.lib.widget.view.round;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {

    public RoundLinearLayout(Context context) {
        this(context, null);
    }
    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        RoundCornerHelper.setRoundBackground(this, attrs);
    }

}
