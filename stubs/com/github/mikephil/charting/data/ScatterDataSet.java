// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served): entries drawn as separate shapes.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.charts.ScatterChart;

import java.util.List;

public class ScatterDataSet extends DataSet {
    private ScatterChart.ScatterShape shape = ScatterChart.ScatterShape.SQUARE;
    private float holeRadius;
    private int holeColor = 0x112233;

    public ScatterDataSet(List<Entry> values, String label) { super(values, label); }

    /**
     * Only stores the shape; MPAndroidChart also picks the renderer that draws it.
     */
    public void setScatterShape(ScatterChart.ScatterShape shape) { this.shape = shape; }
    public ScatterChart.ScatterShape getScatterShape() { return shape; }
    public void setScatterShapeHoleRadius(float radiusDp) { holeRadius = radiusDp; }
    public float getScatterShapeHoleRadius() { return holeRadius; }
    public void setScatterShapeHoleColor(int color) { holeColor = color; }
    public int getScatterShapeHoleColor() { return holeColor; }
}
