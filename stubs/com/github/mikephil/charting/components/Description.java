// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served): the text in the chart's corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() { return text; }
}
