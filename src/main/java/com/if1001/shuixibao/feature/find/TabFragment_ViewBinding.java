/*
 * Binds TabFragment's tab strip and pager by view id, and loads its tab titles from resources,
 * when built with the fragment and its root view. unbind clears both view fields and drops the
 * fragment reference, so a second call throws IllegalStateException; titles2 is left unchanged.
 */
package com.if1001.shuixibao.feature.find;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.if1001.shuixibao.R;

public class TabFragment_ViewBinding implements Unbinder {
    private TabFragment target;

    @UiThread
    public TabFragment_ViewBinding(TabFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has a different type, and
        // the error message names the field.
        target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);


        Context context = source.getContext();
        target.titles2 = context.getResources().getStringArray(R.array.if_find_tab2);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab2 = null;
        target.vp = null;

    }
}
