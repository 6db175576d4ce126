// Stand-in for the MPAndroidChart library, v2-era fork (not served by any registry): a data set of candle values
// (the stand-in draws it as a line).
package com.github.mikephil.charting.data;

import java.util.List;

public class CandleDataSet extends DataSet<Entry> {
    public CandleDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }
}
