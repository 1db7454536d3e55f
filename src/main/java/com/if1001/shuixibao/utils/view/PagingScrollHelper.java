/*
 * Attaches a PagerSnapHelper so that flings stop on a single item. Each time scrolling settles,
 * the first fully visible item is taken as the current page, and the listener is told only when
 * that page differs from the last one reported.
 */
package com.if1001.shuixibao.utils.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a RecyclerView turn one page at a time and reports the page shown (from 0).
 */
public class PagingScrollHelper {

    private onPageChangeListener mOnPageChangeListener;
    /**
     * Starts at -1 so that the first settled page, page 0 included, counts as a change.
     */
    private int currentPage = -1;

    public PagingScrollHelper(Context context, RecyclerView recyclerView) {
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE || !(rv.getLayoutManager() instanceof LinearLayoutManager)) return;
                int page = ((LinearLayoutManager) rv.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                // A negative position, returned when no item is fully visible, is skipped; the
                // layout manager must be a LinearLayoutManager or nothing is reported.
                if (page >= 0 && page != currentPage) {
                    currentPage = page;
                    if (mOnPageChangeListener != null) mOnPageChangeListener.onPageChange(page);
                }
            }
        });
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public interface onPageChangeListener {
        void onPageChange(int index);
    }
}
