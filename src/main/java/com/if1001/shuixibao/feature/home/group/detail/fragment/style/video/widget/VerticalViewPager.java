/*
 * Turns ViewPager's horizontal paging into vertical paging. Each touch event has its x and y
 * swapped, scaled by the view's width-to-height ratio, before ViewPager reads it, so a vertical
 * drag is handled as a horizontal one. The page transformer then cancels the built-in horizontal
 * slide and offsets each visible page vertically instead.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.style.video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 垂直滑动 viewpager
 */
public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);

        setPageTransformer(false, new DefaultTransformer());
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        setPageTransformer(false, new DefaultTransformer());
    }

    /**
     * 处理滑动事件：按宽高比例交换 x、y 坐标
     */
    private MotionEvent swapTouchEvent(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();

        // The event is changed in place and the same object is returned. Example: width 1080,
        // height 1920, touch at (540, 480) gives swappedX = 480/1920*1080 = 270 and swappedY =
        // 540/1080*1920 = 960, so each coordinate keeps its fraction of the view.
        float swappedX = (event.getY() / height) * width;
        float swappedY = (event.getX() / width) * height;

        event.setLocation(swappedX, swappedY);

        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapTouchEvent(event));
        // Applying the swap a second time restores the original coordinates, since (((x/w)*h)/h)*w
        // = x. The event therefore leaves interception as it arrived.
        swapTouchEvent(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapTouchEvent(event));
    }

    public class DefaultTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(@NonNull View page, float position) {
            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left.
                page.setAlpha(0);

            } else if (position <= 1) { // [-1,1]

                // Position 0 is the page in view; -1 and 1 are the neighbouring pages.
                page.setAlpha(1);

                // Counteract the default slide transition
                page.setTranslationX(page.getWidth() * -position);

                //set Y position to swipe in from top
                float yPosition = position * page.getHeight();
                // Example: position 0.5 on a 1920-pixel page gives translationY 960, so the page
                // sits half a page lower.
                page.setTranslationY(yPosition);

            } else { // (1,+Infinity]
                // This page is way off-screen to the right.
                page.setAlpha(0);
            }
        }
    }
}
