/*
 * Connects MemberActivity's annotated fields and its back handler to views inside a given root
 * view, by default the window's decor view, and disconnects them again in unbind.
 */
package com.if1001.shuixibao.feature.home.group.member;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.CustomViewPager;

public class MemberActivity_ViewBinding implements Unbinder {
    private MemberActivity target;

    private View view7f09025a;

    @UiThread
    public MemberActivity_ViewBinding(MemberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberActivity_ViewBinding(final MemberActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is missing or of another type, so a layout that lacks
        // tab, vp, tv_title or iv_back fails here at bind time and not later.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
        target.tv_title = Utils.findRequiredViewAsType(source, com.if1001.sdk.R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        view7f09025a = view;
        // The debouncing listener drops further clicks while one is being handled, so quick
        // repeated taps do not call back more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberActivity target = this.target;
        // A second unbind throws, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.vp = null;
        target.tv_title = null;

        // The listener is removed from the back view so the view no longer calls into the activity
        // after unbinding.
        view7f09025a.setOnClickListener(null);
        view7f09025a = null;
    }
}
