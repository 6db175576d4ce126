// Stand-in for the MPAndroidChart library, v2-era fork (not served by any registry): the data of a combined chart
// (data sets of any kind; the stand-in draws each as a line).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class CombinedData extends ChartData<IDataSet> {
    public CombinedData(List<String> xVals, List<IDataSet> dataSets) {
        super(xVals, dataSets);
    }
}
