// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served): a point in pixels.
package com.github.mikephil.charting.utils;

public class MPPointF {
    public float x, y;

    public MPPointF() { }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
