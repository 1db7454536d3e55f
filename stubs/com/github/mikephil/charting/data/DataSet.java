// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served): a labelled list of entries with its colour.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet {
    protected final List<Entry> mValues;
    protected final String mLabel;
    protected int mColor = 0xFF8CEAFF;

    public DataSet(List<Entry> values, String label) {
        mValues = values == null ? new ArrayList<>() : values;
        mLabel = label;
    }

    public List<Entry> getValues() { return mValues; }
    public String getLabel() { return mLabel; }
    public int getEntryCount() { return mValues.size(); }
    public void setColor(int color) { mColor = color; }
    public int getColor() { return mColor; }
}
