// Stand-in for the MPAndroidChart library, v2-era fork (not served by any registry): the phases (0 to 1) that
// an animation of a chart reveals it by.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {
    private final Runnable invalidate;
    private float mPhaseX = 1f;
    private float mPhaseY = 1f;

    public ChartAnimator(Runnable invalidate) {
        this.invalidate = invalidate;
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(durationMillis);
        a.setInterpolator(Easing.getEasingFunctionFromOption(easing));
        a.addUpdateListener(v -> {
            mPhaseY = (Float) v.getAnimatedValue();
            invalidate.run();
        });
        mPhaseY = 0f;
        a.start();
    }
}
