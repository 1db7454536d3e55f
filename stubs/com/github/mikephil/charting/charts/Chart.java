// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served): a View that draws its data between a left
// axis and a bottom x axis, the axis labels and grid, the legend and description, and the marker of the touched entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class Chart<T extends ChartData<? extends DataSet>> extends View {
    protected T mData;
    private final XAxis xAxis = new XAxis();
    /**
     * The right axis is configurable but never drawn by this stub, unlike MPAndroidChart, where it
     * is enabled and shown by default.
     */
    private final YAxis axisLeft = new YAxis(), axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private String noDataText = "No chart data available.";
    private MarkerView marker;
    private Entry highlighted;
    private Highlight highlight;
    private boolean touchEnabled = true, drawGridBackground;
    private float maxHighlightDistance = 500f;
    private int maxVisibleCount = 100;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;
    protected float left, top, right, bottom, minX, maxX, minY, maxY;

    public Chart(Context context) { this(context, null); }
    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        highlighted = null;
        invalidate();
    }

    public void clearValues() { mData = null; highlighted = null; invalidate(); }
    public void setNoDataText(String text) { noDataText = text; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public void setDescription(Description desc) { description = desc; }
    public void setMarker(MarkerView marker) { this.marker = marker; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setMaxHighlightDistance(float distanceDp) { maxHighlightDistance = distanceDp * density; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setMaxVisibleValueCount(int count) { maxVisibleCount = count; }
    /**
     * These three setters do nothing here, so charts never drag or zoom; in MPAndroidChart they
     * switch those gestures on or off.
     */
    public void setDragEnabled(boolean enabled) { }
    public void setScaleEnabled(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }

    protected float px(float x) { return maxX == minX ? (left + right) / 2 : left + (x - minX) / (maxX - minX) * (right - left); }
    protected float py(float y) { return maxY == minY ? (top + bottom) / 2 : bottom - (y - minY) / (maxY - minY) * (bottom - top); }

    private void computeRange() {
        minX = minY = Float.MAX_VALUE;
        maxX = maxY = -Float.MAX_VALUE;
        for (DataSet set : mData.getDataSets())
            for (Entry e : set.getValues()) {
                minX = Math.min(minX, e.getX()); maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY()); maxY = Math.max(maxY, e.getY());
            }
        // The range is the exact data extent, with no spacing added above or below, unlike
        // MPAndroidChart's default top and bottom space on the y axis.
        if (minX > maxX) { minX = 0; maxX = 1; minY = 0; maxY = 1; }
        if (xAxis.getAxisMinimumSet() != null) minX = xAxis.getAxisMinimumSet();
        if (xAxis.getAxisMaximumSet() != null) maxX = xAxis.getAxisMaximumSet();
        if (axisLeft.getAxisMinimumSet() != null) minY = axisLeft.getAxisMinimumSet();
        if (axisLeft.getAxisMaximumSet() != null) maxY = axisLeft.getAxisMaximumSet();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setTextSize(12 * density);
        if (mData == null || mData.getEntryCount() == 0) {
            paint.setColor(0xFF888888);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        computeRange();
        left = (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? 40 : 10) * density;
        right = getWidth() - 10 * density;
        top = 10 * density;
        bottom = getHeight() - (xAxis.isDrawLabelsEnabled() ? 24 : 10) * density - (legend.isEnabled() ? 16 * density : 0);
        if (drawGridBackground) { paint.setColor(0xFFF0F0F0); canvas.drawRect(left, top, right, bottom, paint); }
        if (axisLeft.isEnabled()) drawAxis(canvas, axisLeft, false);
        // The x axis is always drawn along the bottom, whatever setPosition chose, unlike
        // MPAndroidChart, whose default TOP position draws it above the data.
        if (xAxis.isEnabled()) drawAxis(canvas, xAxis, true);
        canvas.save();
        canvas.clipRect(left - 8 * density, top - 8 * density, right + 8 * density, bottom + 8 * density);
        drawData(canvas);
        // Value labels use the left axis formatter here, while MPAndroidChart formats values with
        // each data set's own value formatter.
        if (mData.isDrawValues() && mData.getEntryCount() <= maxVisibleCount) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(9 * density);
            paint.setColor(0xFF333333);
            for (DataSet set : mData.getDataSets())
                for (Entry e : set.getValues()) canvas.drawText(axisLeft.format(e.getY()), px(e.getX()), py(e.getY()) - 6 * density, paint);
        }
        canvas.restore();
        paint.setTextSize(10 * density);
        if (legend.isEnabled() && !mData.getDataSets().isEmpty()) {
            paint.setTextAlign(Paint.Align.LEFT);
            float x = left;
            for (DataSet set : mData.getDataSets()) {
                if (legend.getForm() != Legend.LegendForm.NONE && legend.getForm() != Legend.LegendForm.EMPTY) {
                    paint.setColor(set.getColor());
                    canvas.drawRect(x, getHeight() - 12 * density, x + 8 * density, getHeight() - 4 * density, paint);
                    x += 12 * density;
                }
                paint.setColor(legend.getTextColor());
                canvas.drawText(set.getLabel() == null ? "" : set.getLabel(), x, getHeight() - 4 * density, paint);
                x += paint.measureText(set.getLabel() == null ? "" : set.getLabel()) + 12 * density;
            }
        }
        if (description.isEnabled()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setColor(description.getTextColor());
            canvas.drawText(description.getText(), right, bottom - 4 * density, paint);
        }
        if (highlighted != null && marker != null) {
            marker.refreshContent(highlighted, highlight);
            marker.draw(canvas, px(highlighted.getX()), py(highlighted.getY()));
        }
    }

    private void drawAxis(Canvas canvas, AxisBase axis, boolean horizontal) {
        float lo = horizontal ? minX : minY, hi = horizontal ? maxX : maxY;
        float step = axis.getGranularity() > 0 ? axis.getGranularity() : 0;
        int count = horizontal ? 6 : 5;
        if (hi > lo) step = Math.max(step, (hi - lo) / count);
        if (horizontal && axis.getGranularity() > 0) step = (float) Math.ceil(step / axis.getGranularity()) * axis.getGranularity();
        paint.setTextSize(axis.getTextSize() * density);
        paint.setStrokeWidth(1);
        for (int i = 0; step > 0 ? lo + i * step <= hi + step / 1000 : i == 0; i++) {
            float v = lo + i * step;
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(0xFFDDDDDD);
                if (horizontal) canvas.drawLine(px(v), top, px(v), bottom, paint); else canvas.drawLine(left, py(v), right, py(v), paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                paint.setColor(axis.getTextColor());
                paint.setTextAlign(horizontal ? Paint.Align.CENTER : Paint.Align.RIGHT);
                String label = axis.format(v);
                if (horizontal) canvas.drawText(label, px(v), bottom + 16 * density, paint);
                else canvas.drawText(label, left - 4 * density, py(v) + 4 * density, paint);
            }
            if (step <= 0) break;
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(0xFF888888);
            if (horizontal) canvas.drawLine(left, bottom, right, bottom, paint); else canvas.drawLine(left, top, left, bottom, paint);
        }
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            Entry best = null;
            int bestSet = 0, index = 0;
            float bestDist = maxHighlightDistance;
            for (DataSet set : mData.getDataSets()) {
                for (Entry e : set.getValues()) {
                    float d = (float) Math.hypot(px(e.getX()) - event.getX(), py(e.getY()) - event.getY());
                    if (d <= bestDist) { bestDist = d; best = e; bestSet = index; }
                }
                index++;
            }
            highlighted = best;
            highlight = best == null ? null : new Highlight(best.getX(), best.getY(), bestSet);
            invalidate();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) performClick();
        return true;
    }

    @Override
    public boolean performClick() { return super.performClick(); }
}
