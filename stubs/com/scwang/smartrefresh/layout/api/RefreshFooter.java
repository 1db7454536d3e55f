// Stand-in for SmartRefreshLayout 1.x (not served): the view shown below the content while loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    /** Told when a load starts (true) or ends (false). */
    void onLoading(boolean loading);

    /** Shows that there is nothing more to load; returns whether the footer shows that state. */
    boolean setNoMoreData(boolean noMoreData);
}
