// Stand-in for the MPAndroidChart library, v2-era fork (not served by any registry): the legend (the stand-in
// draws none; it keeps whether it is on).
package com.github.mikephil.charting.components;

public class Legend {
    private boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
