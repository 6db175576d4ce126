// Stand-in for the MPAndroidChart library, v2-era fork (not served by any registry): what a chart reads from a
// data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet {
    List<? extends Entry> getYVals();

    int getEntryCount();

    /** The entry at [xIndex], or null. */
    Entry getEntryForXIndex(int xIndex);

    float getYMin();

    float getYMax();

    void calcMinMax();

    int getColor();

    YAxis.AxisDependency getAxisDependency();

    boolean isHighlightEnabled();
}
