// Stand-in for the XRecyclerView library (not served by any registry): names of the progress
// indicator styles. The stand-in draws every style as a plain indeterminate ProgressBar; callers
// pass this name and the bare number 22 for the same lists, so the name carries 22.
package com.jcodecraeer.xrecyclerview;

public final class ProgressStyle {
    public static final int BallSpinFadeLoader = 22;

    private ProgressStyle() {
    }
}
