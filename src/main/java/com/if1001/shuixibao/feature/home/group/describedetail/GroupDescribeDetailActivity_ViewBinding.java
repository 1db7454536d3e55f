/*
 * Uses ButterKnife to attach the activity's annotated view fields to views found under a root and
 * to route taps on the expand/shrink icon to expandShrink. The one-argument constructor uses the
 * window's decor view as the root. unbind reverses the work: it nulls every bound field, detaches
 * the click listener and clears the stored target, so a second unbind throws.
 */
package com.if1001.shuixibao.feature.home.group.describedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class GroupDescribeDetailActivity_ViewBinding implements Unbinder {
    private GroupDescribeDetailActivity target;
    /**
     * Kept only so that unbind can remove the click listener from this view.
     */
    private View view2131296885;

    @UiThread
    public GroupDescribeDetailActivity_ViewBinding(GroupDescribeDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupDescribeDetailActivity_ViewBinding(GroupDescribeDetailActivity target, View source) {
        this.target = target;

        // Each required lookup fails right away if the layout lacks the id or the view has a
        // different type, rather than leaving a null field.
        target.tv_view = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tv_view'", TextView.class);
        target.rv_content = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rv_content'", RecyclerView.class);
        target.rv_member = Utils.findRequiredViewAsType(source, R.id.rv_member, "field 'rv_member'", RecyclerView.class);
        target.iv_group_cover = Utils.findRequiredViewAsType(source, R.id.iv_group_cover, "field 'iv_group_cover'", ImageView.class);
        target.tv_punch_take = Utils.findRequiredViewAsType(source, R.id.tv_punch_take, "field 'tv_punch_take'", TextView.class);
        // The view is looked up once and serves both as the icon field and as the click source, so
        // the field and the handler always refer to the same view.
        View view = Utils.findRequiredView(source, R.id.iv_expand_shrink, "field 'iv_expand_shrink' and method 'expandShrink'");
        target.iv_expand_shrink = Utils.castView(view, R.id.iv_expand_shrink, "field 'iv_expand_shrink'", ImageView.class);
        view2131296885 = view;
        // The debouncing listener drops taps that come in rapid succession, so one quick double
        // tap cannot toggle the member list twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.expandShrink();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupDescribeDetailActivity target = this.target;
        // A null target means unbind has already run, so a repeated call fails instead of touching
        // views that have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_view = null;
        target.rv_content = null;
        target.rv_member = null;
        target.iv_group_cover = null;
        target.tv_punch_take = null;
        target.iv_expand_shrink = null;

        view2131296885.setOnClickListener(null);
        view2131296885 = null;
    }
}
