/*
 * Sets horizontal item offsets for a RecyclerView row by comparing each child's adapter position
 * with the adapter's item count.
 */
package com.if1001.shuixibao.feature.home.custom.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps of a horizontal row: left before the first item, space between items, right after the last.
 */
public class SortItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int left;
    private final int right;

    public SortItemDecoration(int space, int left, int right) {
        this.space = space;
        this.left = left;
        this.right = right;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // Example with left 20, space 10, right 30 and three items: position 0 gets left 20,
        // position 1 gets left 10, and position 2 gets left 10 and right 30.
        outRect.left = position == 0 ? left : space;
        outRect.right = position == count - 1 ? right : 0;
    }
}
