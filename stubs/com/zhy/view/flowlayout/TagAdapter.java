// Stand-in for hongyangAndroid FlowLayout's TagAdapter (not served): data and views of a TagFlowLayout, with preset selection.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<>();
    Runnable mOnDataChanged, mOnSelectionChanged;

    public TagAdapter(List<T> datas) { mTagDatas = datas == null ? new ArrayList<>() : datas; }
    public TagAdapter(T[] datas) { mTagDatas = new ArrayList<>(Arrays.asList(datas)); }

    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<>();
        for (int pos : poses) set.add(pos);
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        Set<Integer> copy = set == null ? new HashSet<>() : new HashSet<>(set);
        mCheckedPosList.clear();
        mCheckedPosList.addAll(copy);
        // Only re-marks the existing tag views, where the library rebuilds every tag through
        // notifyDataChanged.
        if (mOnSelectionChanged != null) mOnSelectionChanged.run();
    }

    Set<Integer> getPreCheckedList() { return mCheckedPosList; }

    public int getCount() { return mTagDatas.size(); }
    public T getItem(int position) { return mTagDatas.get(position); }

    public void notifyDataChanged() { if (mOnDataChanged != null) mOnDataChanged.run(); }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void onSelected(int position, View view) { }
    public void unSelected(int position, View view) { }
}
