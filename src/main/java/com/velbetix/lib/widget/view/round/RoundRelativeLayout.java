/*
 * A RelativeLayout whose color or gradient background gets the corner radii from its XML
 * attributes, applied once while it is constructed.
 */
package com.velbetix.lib.widget.view.round;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RoundRelativeLayout extends RelativeLayout {

    public RoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundCornerHelper.setRoundBackground(this, attrs);
    }
}
