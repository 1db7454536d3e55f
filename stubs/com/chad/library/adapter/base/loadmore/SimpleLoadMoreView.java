// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): a plain load-more row of three texts, one per status.
package com.chad.library.adapter.base.loadmore;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleLoadMoreView extends LoadMoreView {
    @Override
    public View createView(ViewGroup parent) {
        FrameLayout layout = new FrameLayout(parent.getContext());
        int height = (int) (40 * parent.getResources().getDisplayMetrics().density);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        for (String text : new String[]{"正在加载中...", "加载失败，请点我重试", "没有更多数据"}) {
            TextView tv = new TextView(parent.getContext());
            tv.setText(text);
            tv.setGravity(Gravity.CENTER);
            layout.addView(tv, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return layout;
    }

    @Override
    public void convert(View view, int status) {
        ViewGroup layout = (ViewGroup) view;
        // STATUS_DEFAULT shows the loading text in this stub. The library's load-more view instead
        // hides the loading, failure and end views for that status.
        layout.getChildAt(0).setVisibility(status == STATUS_LOADING || status == STATUS_DEFAULT ? View.VISIBLE : View.GONE);
        layout.getChildAt(1).setVisibility(status == STATUS_FAIL ? View.VISIBLE : View.GONE);
        layout.getChildAt(2).setVisibility(status == STATUS_END && !isLoadEndMoreGone() ? View.VISIBLE : View.GONE);
    }

    @Override
    public View getLoadFailView(View view) {
        return ((ViewGroup) view).getChildAt(1);
    }
}
