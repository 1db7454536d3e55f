/*
 * ListView that, when its last row comes into view, calls onRefreshFromEnd once and then waits.
 * The refreshing flag blocks further calls until onRefreshComplete is called.
 */
package com.tortalia.chatmodule.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView that asks for more rows when scrolled to its end.
 */
public class AutoRefreshListView extends ListView {

    public interface OnRefreshListener {
        void onRefreshFromEnd();
    }

    private OnRefreshListener onRefreshListener;

    private boolean refreshing;

    public AutoRefreshListView(Context context) {
        this(context, null);
    }

    public AutoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires when the last visible row reaches the end. For example, first 15 with 5
                // visible and 20 in total gives 20 ≥ 20, so it fires. An empty list never fires,
                // and a listener set later is used on the next scroll.
                if (!refreshing && onRefreshListener != null && totalItemCount > 0
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    refreshing = true;
                    onRefreshListener.onRefreshFromEnd();
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /** The requested rows have arrived (or there are none); the next end of list asks again. */
    public void onRefreshComplete() {
        // If this is never called, scrolling to the end asks no more.
        refreshing = false;
    }
}
