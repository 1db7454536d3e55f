/*
 * A LinearLayoutManager that snaps one item per page through a PagerSnapHelper and reports page
 * events to an OnViewPagerListener. Attaching to a RecyclerView adds the snap helper and a child
 * listener; detaching removes that listener. A page is selected after the first layout and again
 * each time scrolling goes idle. Repeats of the same position are dropped. The last scroll delta
 * is recorded so a page leaving the screen can be reported as forward or backward.
 */
package com.if1001.shuixibao.feature.home.custom.style.utils;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that snaps one item a page and reports page changes to an OnViewPagerListener.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    private RecyclerView mRecyclerView;
    /**
     * Sign of the last scroll step; positive or zero counts as moving forward when a page is
     * released.
     */
    private int mDrift;
    /**
     * Stays -1 until the first page is selected, which also gates onInitComplete and the selection
     * after layout.
     */
    private int mLastPosition = -1;
    private RecyclerView.OnChildAttachStateChangeListener mChildAttachListener;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        mPagerSnapHelper.attachToRecyclerView(view);
        mChildAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // Fires for the first attached child, while it is the only one and no page has yet
                // been selected.
                if (mOnViewPagerListener != null && getChildCount() == 1 && mLastPosition < 0) {
                    mOnViewPagerListener.onInitComplete();
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                if (mOnViewPagerListener != null) {
                    // getPosition reads the detaching view's adapter position, so the released
                    // page's index is reported.
                    mOnViewPagerListener.onPageRelease(mDrift >= 0, getPosition(view));
                }
            }
        };
        view.addOnChildAttachStateChangeListener(mChildAttachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (mChildAttachListener != null) {
            // Removing the listener keeps a later re-attach from adding a second one that would
            // double every event.
            view.removeOnChildAttachStateChangeListener(mChildAttachListener);
            mChildAttachListener = null;
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Only the first layout selects here; later pages are selected when scrolling stops.
        if (mLastPosition < 0 && getChildCount() > 0) {
            select();
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            select();
        }
    }

    private void select() {
        int position = findSnapPosition();
        // No snap view, or the same page as before, yields no event.
        if (position < 0 || position == mLastPosition) return;
        mLastPosition = position;
        if (mOnViewPagerListener != null) {
            // With 10 items, settling at position 9 reports isBottom true.
            mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
        }
    }

    /** Adapter position of the page the snap helper holds, or -1 when there is none. */
    public int findSnapPosition() {
        View snap = mPagerSnapHelper.findSnapView(this);
        return snap == null ? RecyclerView.NO_POSITION : getPosition(snap);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A positive dy scrolls toward later items; the value is kept for the next page release.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
