/*
 * Rescales every laid-out child after each layout pass and each horizontal scroll step, by how far
 * the child's centre sits from the middle of the list's width. The centred card is drawn at full
 * size, and cards shrink linearly to 85% at half a width away or more.
 */
package com.if1001.shuixibao.utils.rv;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list whose centre card is full size and the others shrink with their distance.
 */
public class HorizontalLayoutManager extends LinearLayoutManager {

    private static final float MIN_SCALE = 0.85f;

    public HorizontalLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    private void scaleChildren() {
        float mid = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) continue;
            float childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f;
            // Distance from the centre as a fraction of half the width, capped at 1; e.g. width
            // 1000 and a child centre at 750 give 250 / 500 = 0.5, so scale = 1 - 0.15 * 0.5 =
            // 0.925. Math.max(1, mid) keeps a zero width from dividing by zero.
            float fraction = Math.min(1f, Math.abs(mid - childMid) / Math.max(1f, mid));
            float scale = 1f - (1f - MIN_SCALE) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}
