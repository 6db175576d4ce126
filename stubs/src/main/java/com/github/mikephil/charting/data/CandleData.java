// Stand-in for the MPAndroidChart library, v2-era fork (not served by any registry): the data of a candle chart.
package com.github.mikephil.charting.data;

public class CandleData extends ChartData<CandleDataSet> {
    public CandleData() {
        super();
    }
}
