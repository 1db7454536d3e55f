// Stand-in for SmartRefreshLayout 1.x (not served): the view shown above the content while pulling down and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** Told when a refresh starts (true) or ends (false). */
    void onRefreshing(boolean refreshing);
}
