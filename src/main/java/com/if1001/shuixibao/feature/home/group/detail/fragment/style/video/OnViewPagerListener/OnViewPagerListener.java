/*
 * Callback contract for a paged video list: frees the page at position and selects the next.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.style.video.OnViewPagerListener;

public interface OnViewPagerListener {
    /**
     * 释放控件
     */
    void onPageRelease(int position,boolean isNext);

    /**
     * 选中控件
     */
    void onPageSelected(int position,boolean isBottom);

}
