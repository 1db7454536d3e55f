// Stand-in for hongyangAndroid FlowLayout's TagFlowLayout (not served): a FlowLayout of adapter tags that can be selected
// (app:max_select, -1 = no limit), with click and select listeners.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter mTagAdapter;
    private int mSelectedMax;
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public interface OnSelectListener { void onSelected(Set<Integer> selectPosSet); }
    public interface OnTagClickListener { boolean onTagClick(View view, int position, FlowLayout parent); }

    public TagFlowLayout(Context context) { this(context, null); }
    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSelectedMax = attrs == null ? -1 : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "max_select", -1);
    }

    public void setOnSelectListener(OnSelectListener l) { mOnSelectListener = l; }
    public void setOnTagClickListener(OnTagClickListener l) { mOnTagClickListener = l; }
    public void setMaxSelectCount(int count) {
        if (count >= 0 && mSelectedView.size() > count) mSelectedView.clear();
        mSelectedMax = count;
        refreshChecked();
    }

    public TagAdapter getAdapter() { return mTagAdapter; }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        adapter.mOnDataChanged = this::changeAdapter;
        adapter.mOnSelectionChanged = () -> {
            mSelectedView.clear();
            mSelectedView.addAll(adapter.getPreCheckedList());
            refreshChecked();
        };
        mSelectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        Set<Integer> pre = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            if (tag.getLayoutParams() == null) tag.setLayoutParams(generateDefaultLayoutParams());
            addView(tag);
            if (pre.contains(i)) mSelectedView.add(i);
            final int position = i;
            tag.setOnClickListener(v -> {
                doSelect(position);
                if (mOnTagClickListener != null) mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
            });
        }
        mSelectedView.retainAll(positions());
        refreshChecked();
    }

    private Set<Integer> positions() {
        Set<Integer> all = new HashSet<>();
        for (int i = 0; i < getChildCount(); i++) all.add(i);
        return all;
    }

    private void doSelect(int position) {
        if (mSelectedView.contains(position)) {
            mSelectedView.remove(position);
        } else if (mSelectedMax == 1) {
            mSelectedView.clear();
            mSelectedView.add(position);
        } else if (mSelectedMax < 0 || mSelectedView.size() < mSelectedMax) {
            mSelectedView.add(position);
        } else {
            return;
        }
        refreshChecked();
        if (mOnSelectListener != null) mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
    }

    private void refreshChecked() {
        if (mTagAdapter == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            boolean checked = mSelectedView.contains(i);
            if (Boolean.valueOf(checked).equals(mShown.get(v))) continue;
            mShown.put(v, checked);
            // Marks the adapter's own view through setSelected (state_selected); the library wraps
            // each tag in a checkable view, so its selectors use state_checked.
            v.setSelected(checked);
            if (checked) mTagAdapter.onSelected(i, v); else mTagAdapter.unSelected(i, v);
        }
    }

    private final java.util.WeakHashMap<View, Boolean> mShown = new java.util.WeakHashMap<>();

    public Set<Integer> getSelectedList() { return new HashSet<>(mSelectedView); }
}
