// Stand-in for the MPAndroidChart library, v2-era fork (not served by any registry): a data set of bar values
// (the stand-in draws it as a line).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<Entry> {
    public BarDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }
}
