package com.if1001.shuixibao.feature.home.custom.style.utils;

/**
 * Page events of ViewPagerLayoutManager.
 */
public interface OnViewPagerListener {

    /** The first page is laid out. */
    void onInitComplete();

    /** A page left the screen; isNext tells whether the list moved forward. */
    void onPageRelease(boolean isNext, int position);

    /** The list settled on a page; isBottom tells whether it is the last one. */
    void onPageSelected(int position, boolean isBottom);
}
