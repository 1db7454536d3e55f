// Stand-in for MPAndroidChart 3.x (com.github.PhilJay:MPAndroidChart, not served): the data sets of a chart.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class ChartData<T extends DataSet> {
    protected final List<T> mDataSets;
    protected boolean drawValues = true;

    @SafeVarargs
    public ChartData(T... dataSets) { mDataSets = new ArrayList<>(Arrays.asList(dataSets)); }

    public List<T> getDataSets() { return mDataSets; }
    public void setDrawValues(boolean enabled) { drawValues = enabled; }
    public boolean isDrawValues() { return drawValues; }

    public int getEntryCount() {
        int n = 0;
        for (T set : mDataSets) n += set.getEntryCount();
        return n;
    }
}
