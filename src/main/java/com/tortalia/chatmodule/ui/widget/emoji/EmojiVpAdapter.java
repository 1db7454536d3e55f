/*
 * Feeds a ViewPager from a list of page views that are already built. Each page's view is attached
 * when the pager asks for it and detached when the pager drops it, and the view itself is the page
 * key.
 */
package com.tortalia.chatmodule.ui.widget.emoji;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class EmojiVpAdapter extends PagerAdapter {
    /**
     * This list is held by reference, so page order and count follow whatever the caller passed
     * in.
     */
    private List<View> mViewList;

    public EmojiVpAdapter(List<View> views){
        this.mViewList = views;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added for this position.
        container.removeView(mViewList.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return mViewList == null ? 0 : mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity is enough because instantiateItem returns the view itself as the key.
        return view == o;
    }
}
