/*
 * GridView for use inside a scrolling parent: it measures with a very large height limit, so it
 * takes the full height of all its rows.
 */
package com.if1001.shuixibao.feature.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * @describe 修改gridview高度，解决与scrollview冲突，footview不显示的情况。
 */
public class GridViewForScrollView extends GridView {
    public GridViewForScrollView(Context context, AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewForScrollView(Context context) {
        super(context);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is a very large limit that still fits in a MeasureSpec's size
        // bits; AT_MOST lets the grid grow up to it.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec,
                expandSpec + 30);
    }
}
