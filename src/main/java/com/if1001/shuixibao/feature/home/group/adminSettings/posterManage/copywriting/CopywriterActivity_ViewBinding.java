/*
 * Binds the three view fields of CopywriterActivity by looking each id up under a source view, and
 * clears them on unbind. Each lookup is required, so a layout missing any of the ids makes binding
 * fail. After the first unbind the target is gone, so a second call throws IllegalStateException.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.copywriting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CopywriterActivity_ViewBinding implements Unbinder {
    private CopywriterActivity target;

    @UiThread
    public CopywriterActivity_ViewBinding(CopywriterActivity target) {
        // Without an explicit source view, the window's decor view is searched, so the activity's
        // content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CopywriterActivity_ViewBinding(CopywriterActivity target, View source) {
        this.target = target;

        target.tv_add_notice = Utils.findRequiredViewAsType(source, R.id.tv_add_notice, "field 'tv_add_notice'", TextView.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CopywriterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_add_notice = null;
        target.rv_list = null;
        target.refresh = null;
    }
}
