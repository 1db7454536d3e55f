/*
 * Connects GroupSquareActivity's tabLayout and viewPager fields to the views with ids tab and
 * viewPager under the given root, and clears them again on unbind.
 */
package com.if1001.shuixibao.feature.home.square;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class GroupSquareActivity_ViewBinding implements Unbinder {
    private GroupSquareActivity target;

    @UiThread
    public GroupSquareActivity_ViewBinding(GroupSquareActivity target, View source) {
        this.target = target;

        // Throws an exception naming the field if the view is missing or not of the expected type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupSquareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping target first makes a second unbind throw instead of clearing the fields again.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
