// Stand-in for the MPAndroidChart library, v2-era fork (not served by any registry): a data set drawn as a line.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.formatter.FillFormatter;

public interface ILineDataSet extends IDataSet {
    float getLineWidth();

    boolean isDrawFilledEnabled();

    int getFillColor();

    int getFillAlpha();

    FillFormatter getFillFormatter();
}
