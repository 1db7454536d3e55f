// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served): the data of a ScatterChart.
package com.github.mikephil.charting.data;

public class ScatterData extends ChartData<ScatterDataSet> {
    public ScatterData(ScatterDataSet... dataSets) { super(dataSets); }
}
