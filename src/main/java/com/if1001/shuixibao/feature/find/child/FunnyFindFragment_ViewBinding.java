/*
 * Attaches a FunnyFindFragment to its layout: the constructor looks up the refresh layout and the
 * list view under the given root view and stores them on the fragment, and unbind clears both
 * references again.
 */
package com.if1001.shuixibao.feature.find.child;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FunnyFindFragment_ViewBinding implements Unbinder {
    private FunnyFindFragment target;

    @UiThread
    public FunnyFindFragment_ViewBinding(FunnyFindFragment target, View source) {
        this.target = target;

        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FunnyFindFragment target = this.target;
        // A second unbind finds target already null and throws, so the bindings can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh = null;
        target.rv_list = null;
    }
}
