// Stand-in for the MPAndroidChart library, v2-era fork (not served by any registry): the data of a bar chart.
package com.github.mikephil.charting.data;

public class BarData extends ChartData<BarDataSet> {
    public BarData() {
        super();
    }
}
