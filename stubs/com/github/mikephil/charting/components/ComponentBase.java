// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served): what every chart component has.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected int mTextColor = 0xFF000000;
    protected float mTextSize = 10f;

    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public boolean isEnabled() { return mEnabled; }
    public void setTextColor(int color) { mTextColor = color; }
    public int getTextColor() { return mTextColor; }
    /**
     * Stored as given, in dp; MPAndroidChart clamps the size to 6..24 and keeps it in pixels.
     */
    public void setTextSize(float sizeDp) { mTextSize = sizeDp; }
    public float getTextSize() { return mTextSize; }
}
