// Stand-in for the MPAndroidChart library, v2-era fork (not served by any registry): the data of a pie chart (its
// first data set is drawn).
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData() {
        super();
    }
}
