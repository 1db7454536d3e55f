/*
 * Binds HomeFragment's four view fields to views in the inflated layout, and later releases them.
 * The constructor looks up each id in source, and the required-view lookups fail when an id is
 * missing or, for typed fields, has the wrong class. unbind nulls the target and every field. A
 * second unbind throws IllegalStateException, because target is already null by then.
 */
package com.if1001.shuixibao.feature.home.custom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.blank_view = Utils.findRequiredView(source, R.id.blank_view, "field 'blank_view'");
        target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.mSmartRefresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tvDays =  Utils.findRequiredViewAsType(source, R.id.tvDays, "field 'tvDays'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields is what makes any later unbind call reach the
        // exception above.
        this.target = null;

        target.blank_view = null;
        target.mSmartRefresh = null;
        target.mRecyclerView = null;
        target.tvDays = null;

    }
}
