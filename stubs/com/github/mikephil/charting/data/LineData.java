// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served): the data of a LineChart.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) { super(dataSets); }
}
