/*
 * Connects the activity's annotated fields and click handler to views found under a root view, and
 * undoes this in unbind. The constructor looks up refresh, rvList and tvAddNotice, throwing
 * through Utils if one is absent, and routes clicks on tvAddNotice to buildTheme. unbind nulls the
 * fields and removes that listener.
 */
package com.if1001.shuixibao.feature.home.group.theme.category;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ThemeCategoryActivity_ViewBinding implements Unbinder {
    private ThemeCategoryActivity target;

    private View view7f0905c8;

    @UiThread
    public ThemeCategoryActivity_ViewBinding(ThemeCategoryActivity target) {
        // Without an explicit root, the views are looked up under the activity window's decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThemeCategoryActivity_ViewBinding(final ThemeCategoryActivity target, View source) {
        this.target = target;

        View view;
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_notice, "field 'tvAddNotice' and method 'buildTheme'");
        target.tvAddNotice = Utils.castView(view, R.id.tv_add_notice, "field 'tvAddNotice'", TextView.class);
        // The view is kept in view7f0905c8 so that unbind can detach its click listener.
        view7f0905c8 = view;
        // DebouncingOnClickListener drops rapid repeat clicks before it calls buildTheme.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buildTheme();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ThemeCategoryActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh = null;
        target.rvList = null;
        target.tvAddNotice = null;

        view7f0905c8.setOnClickListener(null);
        view7f0905c8 = null;


    }
}
