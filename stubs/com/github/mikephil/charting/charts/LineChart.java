// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served): the entries of each set joined by a line.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {
    public LineChart(Context context) { super(context); }
    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            Path path = new Path();
            boolean first = true;
            float lastY = 0;
            for (Entry e : set.getValues()) {
                float x = px(e.getX()), y = py(e.getY());
                if (first) path.moveTo(x, y);
                else {
                    // Only STEPPED changes the path in this stub; every other mode, including the
                    // cubic ones MPAndroidChart smooths, is drawn with straight segments and small
                    // 3 dp dots.
                    if (set.getMode() == LineDataSet.Mode.STEPPED) path.lineTo(x, lastY);
                    path.lineTo(x, y);
                }
                first = false;
                lastY = y;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getLineWidth() * density);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            for (Entry e : set.getValues()) canvas.drawCircle(px(e.getX()), py(e.getY()), 3 * density, paint);
        }
    }
}
