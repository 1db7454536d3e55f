/*
 * Creates its RecyclerView in code with a vertical LinearLayoutManager and adds it as the only
 * child, so the pull gesture acts on that list; callers reach it through getRecyclerView to set an
 * adapter.
 */
package com.if1001.sdk.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A vertical list in a pull-to-refresh layout.
 */
public class SwipeRefreshRecyclerView extends SwipeRefreshLayout {

    private final RecyclerView recyclerView;

    public SwipeRefreshRecyclerView(Context context) {
        super(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
}
