/*
 * Draws a spider chart centred in the view: four concentric polygon rings, one spoke and label per
 * title, then each data series as a translucent filled polygon. Every shape comes from polygon(),
 * which places vertex i at the angle given by angle(i, n) and at a radius scaled by value over
 * maxValue. Setters replace the titles or data and redraw; fewer than three titles draw nothing.
 */
package com.if1001.shuixibao.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A radar chart: one axis per title, values from 0 to 100 (completion rates) as a filled area.
 */
public class RadarView extends View {

    protected String[] titles = new String[0];
    protected double[][] data = new double[0][];
    protected double maxValue = 100;
    /**
     * Series colours by index, reused in turn when there are more series than colours;
     * setValuePaintColor changes only the first.
     */
    protected int[] valueColors = {Color.parseColor("#4cd0ca"), Color.parseColor("#ffb84d")};
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#dddddd"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTitles(String[] titles) {
        this.titles = titles == null ? new String[0] : titles;
        invalidate();
    }

    public String[] getTitles() {
        return titles;
    }

    public void setData(double[] data) {
        this.data = new double[][]{data};
        invalidate();
    }

    public void setValuePaintColor(int color) {
        valueColors[0] = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = titles.length;
        if (n < 3) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Spokes end at 70% of the half size, so labels placed at 1.2 times that radius (84%)
        // still fit inside the view.
        float radius = Math.min(cx, cy) * 0.7f;
        for (int ring = 1; ring <= 4; ring++) canvas.drawPath(polygon(n, cx, cy, radius * ring / 4, null), linePaint);
        for (int i = 0; i < n; i++) {
            double a = angle(i, n);
            canvas.drawLine(cx, cy, (float) (cx + radius * Math.cos(a)), (float) (cy + radius * Math.sin(a)), linePaint);
            // Adding a third of the text size lowers the baseline so that the label sits roughly
            // centred on its point.
            canvas.drawText(titles[i], (float) (cx + radius * 1.2 * Math.cos(a)), (float) (cy + radius * 1.2 * Math.sin(a)) + textPaint.getTextSize() / 3, textPaint);
        }
        for (int s = 0; s < data.length; s++) {
            if (data[s] == null) continue;
            valuePaint.setColor(valueColors[s % valueColors.length]);
            valuePaint.setAlpha(120);
            valuePaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(polygon(n, cx, cy, radius, data[s]), valuePaint);
        }
    }

    /**
     * Vertex 0 points straight up and later vertices go clockwise, since screen y grows downward;
     * with n = 4, vertex 1 lies at angle 0, to the right.
     */
    private static double angle(int i, int n) {
        return Math.PI * 2 * i / n - Math.PI / 2;
    }

    private Path polygon(int n, float cx, float cy, float radius, double[] values) {
        Path path = new Path();
        for (int i = 0; i < n; i++) {
            double r = radius;
            // Values are scaled to the radius and capped at 1, and missing values count as 0; with
            // maxValue 100, a value of 50 lands halfway along its spoke.
            if (values != null) r = radius * Math.min(1, (i < values.length ? values[i] : 0) / maxValue);
            float x = (float) (cx + r * Math.cos(angle(i, n))), y = (float) (cy + r * Math.sin(angle(i, n)));
            if (i == 0) path.moveTo(x, y);
            else path.lineTo(x, y);
        }
        path.close();
        return path;
    }
}
