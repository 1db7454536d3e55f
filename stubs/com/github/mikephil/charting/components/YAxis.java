// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served): a vertical axis (left or right).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
