/*
 * Sets offsets for a linear RecyclerView so the two outer ends of the list get 2 * dividerHeight.
 * Between neighbours, one item's trailing side and the next item's leading side each add
 * dividerHeight, so the visible gap is also 2 * dividerHeight. Only the first and the last adapter
 * positions are treated specially, in either orientation.
 */
package com.if1001.shuixibao.feature.adapter.AdapterDecoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SimpleLinearDecoration extends RecyclerView.ItemDecoration {
    private Context mContext;
    private int dividerHeight;
    private int mOrientation;

    /**
     * Defaults to vertical, so callers that pass only a height get the top-and-bottom layout.
     */
    public SimpleLinearDecoration(Context context, int dividerHeight) {
        this(context, RecyclerView.VERTICAL, dividerHeight);
    }

    public SimpleLinearDecoration(Context context, int orientation, int dividerHeight) {
        this.mContext = context;
        this.dividerHeight = dividerHeight;
        mOrientation = orientation;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Any orientation value other than RecyclerView.VERTICAL takes the horizontal branch.
        if (mOrientation == RecyclerView.VERTICAL) {
            // A list with a single item matches this first branch, so it gets the doubled top but
            // only a single bottom.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = dividerHeight * 2;

                outRect.left = outRect.right = outRect.bottom=dividerHeight;
            } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.top = outRect.left = outRect.right = dividerHeight;
                outRect.bottom = dividerHeight * 2;

            } else {
                outRect.top = dividerHeight;
                outRect.left = outRect.right = outRect.bottom=dividerHeight;
            }

        } else {
            // Horizontal case doubles the left edge of the first item and the right edge of the
            // last, while top and bottom stay single.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = outRect.right = outRect.bottom=dividerHeight;
                outRect.left = dividerHeight * 2;

            } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.top = outRect.left = outRect.bottom = dividerHeight;
                outRect.right = dividerHeight * 2;
            } else {
                outRect.top  = outRect.left = outRect.right =outRect.bottom = dividerHeight;

            }


        }

    }
}
