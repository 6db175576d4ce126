/*
 * A FrameLayout whose color or gradient background is given the rounded corners from its XML
 * attributes, once, at construction.
 */
package com.velbetix.lib.widget.view.round;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RoundFrameLayout extends FrameLayout {

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RoundCornerHelper.setRoundBackground(this, attrs);
    }
}
