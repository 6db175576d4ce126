// Stand-in for the lib_zxing library (not served by any registry): keeps the display density that
// the viewfinder uses to size its marks.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public final class ZXingLibrary {
    private static float density = 1f;

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static float getDensity() {
        return density;
    }
}
