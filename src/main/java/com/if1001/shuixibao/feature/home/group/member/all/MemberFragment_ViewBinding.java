/*
 * Binds MemberFragment's member list and refresh layout from the given root view and clears both
 * fields in unbind. The views in the list header are looked up by hand in the fragment.
 */
package com.if1001.shuixibao.feature.home.group.member.all;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberFragment_ViewBinding implements Unbinder {
    private MemberFragment target;

    @UiThread
    public MemberFragment_ViewBinding(MemberFragment target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or of another type.
        target.rv_members = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_members'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberFragment target = this.target;
        // A second unbind throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv_members = null;
        target.refresh = null;
    }
}
