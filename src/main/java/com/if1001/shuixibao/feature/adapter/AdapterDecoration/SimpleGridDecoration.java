/*
 * Sets grid item offsets so the outer left and right edges get 2 * space, and each gap between
 * columns or rows also adds up to 2 * space. The column is the adapter position modulo col, so
 * items are assumed to fill rows of col from left to right.
 */
package com.if1001.shuixibao.feature.adapter.AdapterDecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleGridDecoration extends RecyclerView.ItemDecoration {
    private int col;
    private int space;

    public SimpleGridDecoration(int col, int space) {
        this.col = col;
        this.space = space;

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < col; i++) {

            // Example with col 3 and space 4: position 5 gives 5 % 3 = 2, the last column, so left
            // is 4 and right is 8. The first column's right 4 plus the middle column's left 4 also
            // make 8.
            if (parent.getChildAdapterPosition(view) % col == 0) {
                outRect.left = space * 2;
                outRect.right = space;
            } else if (parent.getChildAdapterPosition(view) % col == col - 1) {
                outRect.left = space;
                outRect.right = space * 2;
            } else {
                outRect.left = space;
                outRect.right = space;
            }


        }

        // Positions 0 to col - 1 form the first row and get no top gap.
        if (parent.getChildAdapterPosition(view) >= col) {
            outRect.top = space * 2;
        } else {
            outRect.top = 0;
        }
    }
}
