/*
 * Adds an item decoration to the list it is attached to, giving each item after the first a
 * negative leading offset of a third of its size, so that items overlap along the orientation.
 */
package com.if1001.shuixibao.utils.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager whose items overlap by a third of their size (rows of avatars).
 */
public class OverlapLinearManager extends LinearLayoutManager {

    private final RecyclerView.ItemDecoration overlap = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) <= 0) return;
            // Size is the larger of the fixed layout width and height; wrap_content and
            // match_parent are negative, so they fall back to 30 dp. A 60 px item overlaps the one
            // before it by 20 px.
            int size = view.getLayoutParams() != null ? Math.max(view.getLayoutParams().width, view.getLayoutParams().height) : 0;
            if (size <= 0) size = (int) (30 * view.getResources().getDisplayMetrics().density);
            if (getOrientation() == HORIZONTAL) outRect.left = -size / 3;
            else outRect.top = -size / 3;
        }
    };

    public OverlapLinearManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Removing before adding keeps a reattached list from holding the decoration twice.
        view.removeItemDecoration(overlap);
        view.addItemDecoration(overlap);
    }
}
