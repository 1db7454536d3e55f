// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served): each entry drawn as a shape, with an optional hole.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;

public class ScatterChart extends Chart<ScatterData> {
    public enum ScatterShape { SQUARE, CIRCLE, TRIANGLE, CROSS, X, CHEVRON_UP, CHEVRON_DOWN }

    public ScatterChart(Context context) { super(context); }
    public ScatterChart(Context context, AttributeSet attrs) { super(context, attrs); }

    public ScatterData getScatterData() { return mData; }

    @Override
    protected void drawData(Canvas canvas) {
        float r = 7.5f * density;
        paint.setStyle(Paint.Style.FILL);
        for (ScatterDataSet set : mData.getDataSets()) {
            float hole = set.getScatterShapeHoleRadius() * density;
            for (Entry e : set.getValues()) {
                float x = px(e.getX()), y = py(e.getY());
                paint.setColor(set.getColor());
                // Only CIRCLE has its own shape here; triangle, cross, chevrons and the rest all
                // fall back to a square, unlike MPAndroidChart.
                if (set.getScatterShape() == ScatterShape.CIRCLE) canvas.drawCircle(x, y, r, paint);
                else canvas.drawRect(x - r, y - r, x + r, y + r, paint);
                if (hole > 0) {
                    paint.setColor(set.getScatterShapeHoleColor());
                    canvas.drawCircle(x, y, Math.min(hole, r), paint);
                }
            }
        }
    }
}
