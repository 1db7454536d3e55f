/*
 * Binds the activity's three annotated view fields to views looked up by id in a source view, and
 * clears them again on unbind. Utils.findRequiredViewAsType throws an exception naming the field
 * when a view is missing or has the wrong type.
 */
package com.if1001.shuixibao.feature.home.group.rank;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.CustomViewPager;

public class PunchRankActivity_ViewBinding implements Unbinder {
    private PunchRankActivity target;

    @UiThread
    public PunchRankActivity_ViewBinding(PunchRankActivity target) {
        // Uses the window's decor view as the source, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PunchRankActivity_ViewBinding(PunchRankActivity target, View source) {
        this.target = target;

        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
        target.tv_create_poster = Utils.findRequiredViewAsType(source, R.id.tv_create_poster, "field 'tv_create_poster'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PunchRankActivity target = this.target;
        // A second unbind throws because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab = null;
        target.vp = null;
        target.tv_create_poster = null;
    }
}
