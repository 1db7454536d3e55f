// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served): range, labels and lines of an axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true, drawAxisLine = true, drawLabels = true;
    protected Float min, max;
    protected float granularity;
    protected IAxisValueFormatter formatter;

    public void setDrawGridLines(boolean enabled) { drawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return drawGridLines; }
    public void setDrawAxisLine(boolean enabled) { drawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return drawAxisLine; }
    public void setDrawLabels(boolean enabled) { drawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return drawLabels; }
    public void setAxisMinimum(float min) { this.min = min; }
    public void setAxisMaximum(float max) { this.max = max; }
    public Float getAxisMinimumSet() { return min; }
    public Float getAxisMaximumSet() { return max; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public float getGranularity() { return granularity; }
    public void setValueFormatter(IAxisValueFormatter f) { formatter = f; }

    /**
     * With no formatter set, this stub prints whole values without decimals and others with one
     * (3.0 gives "3", 2.46 gives "2.5"), rather than using the library's default axis formatter.
     */
    public String format(float value) {
        if (formatter != null) return formatter.getFormattedValue(value, this);
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format(java.util.Locale.US, "%.1f", value);
    }
}
