// Stand-in for the MPAndroidChart library, v2-era fork (not served by any registry): easing curves of chart
// animations.
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public final class Easing {
    private Easing() {
    }

    public enum EasingOption {
        Linear, EaseInQuad, EaseOutQuad, EaseInOutQuad
    }

    public static TimeInterpolator getEasingFunctionFromOption(EasingOption option) {
        switch (option) {
            case EaseInQuad:
                return t -> t * t;
            case EaseOutQuad:
                return t -> -t * (t - 2f);
            case EaseInOutQuad:
                return t -> t < 0.5f ? 2f * t * t : -1f + (4f - 2f * t) * t;
            default:
                return t -> t;
        }
    }
}
