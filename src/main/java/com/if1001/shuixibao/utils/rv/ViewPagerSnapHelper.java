/*
 * Pages a RecyclerView one item per fling like PagerSnapHelper, but a computed target at or past
 * the item count is sent back to position 0.
 */
package com.if1001.shuixibao.utils.rv;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class ViewPagerSnapHelper extends PagerSnapHelper {
    /**
     * 目标位置超出条目数时回到第一项
     */
    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int targetPos=  super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        // With 5 items, a target of 5 becomes 0 and a target of 4 stays 4.
        return targetPos >= layoutManager.getItemCount() ? 0 : super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
    }
}
