/*
 * A RecyclerView decoration that spaces the cells of a grid with spanCount columns. Within a row,
 * the space is shared between the columns' left and right offsets, so every gap has the same width
 * and the outer edges get none. Each row after the first gets the space above it.
 */
package com.if1001.shuixibao.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps (in dp) between the cells of a grid of spanCount columns, none at the outer edges.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int spaceDp;

    public SpaceItemDecoration(int spanCount, int spaceDp) {
        this.spanCount = spanCount;
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Converts dp to pixels with rounding. For example, 10dp at density 3 gives 30.
        int space = (int) (spaceDp * view.getResources().getDisplayMetrics().density + 0.5f);
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION, for example while a view is being removed, leaves the offsets untouched.
        if (position < 0) return;
        int column = position % spanCount;
        outRect.left = column * space / spanCount;
        // With spanCount 3 and space 30, the (left, right) offsets are (0,20), (10,10) and (20,0).
        // Every gap is then 20+10 = 30, and each cell loses 20 pixels.
        outRect.right = space - (column + 1) * space / spanCount;
        if (position >= spanCount) outRect.top = space;
    }
}
