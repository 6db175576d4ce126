/*
 * Reads a corner radius from the fradius attribute once, at construction, and installs an outline
 * provider that describes the view's full bounds as a rounded rectangle with that radius. Clipping
 * to this outline is turned on only when the radius is positive.
 */
package com.velbetix.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import com.velbetix.lib.R;

/**
 * A FrameLayout that clips itself and its children to rounded corners of radius fradius.
 */
public class RoundAngleFrameLayout extends FrameLayout {

    private float radius;

    public RoundAngleFrameLayout(Context context) {
        this(context, null);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleFrameLayout);
        radius = a.getDimension(R.styleable.RoundAngleFrameLayout_fradius, 0f);
        a.recycle();
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Width and height are read each time the outline is requested, so the rounded
                // rectangle follows the view's size after layout. The radius field is assigned
                // only in the constructor.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // With the default of 0 no clipping is enabled, so the view and its children draw to
        // square edges.
        setClipToOutline(radius > 0);
    }
}
