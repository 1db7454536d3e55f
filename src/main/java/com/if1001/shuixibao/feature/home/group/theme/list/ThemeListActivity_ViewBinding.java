/*
 * Links ThemeListActivity's refresh layout, list and add-theme text to the views with matching
 * ids, and throws an exception naming the field when a required view is missing. The add-theme
 * view also gets a debouncing click listener that calls buildTheme. unbind clears those fields and
 * that listener, and it throws if called a second time.
 */
package com.if1001.shuixibao.feature.home.group.theme.list;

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

public class ThemeListActivity_ViewBinding implements Unbinder {
    private ThemeListActivity target;

    private View view7f0905c8;

    @UiThread
    public ThemeListActivity_ViewBinding(ThemeListActivity target) {
        // Looks the views up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThemeListActivity_ViewBinding(final ThemeListActivity target, View source) {
        this.target = target;

        View view;
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_notice, "field 'addTheme' and method 'buildTheme'");
        target.addTheme = Utils.castView(view, R.id.tv_add_notice, "field 'addTheme'", TextView.class);
        view7f0905c8 = view;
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
        ThemeListActivity target = this.target;
        // target is nulled before the fields are cleared, so a repeated unbind fails at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh = null;
        target.recyclerView = null;
        target.addTheme = null;

        view7f0905c8.setOnClickListener(null);
        view7f0905c8 = null;
    }
}
