/*
 * Assigns FindFragment's bound views, plus its tab-title array from resources, from the inflated
 * layout. unbind nulls the view fields again and may run only once.
 */
package com.if1001.shuixibao.feature.find;

import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.if1001.shuixibao.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  @UiThread
  public FindFragment_ViewBinding(FindFragment target, View source) {
    this.target = target;

    // Every lookup here is required, so a layout missing any of these ids fails binding with an
    // error naming the field.
    target.blank_view = Utils.findRequiredView(source, R.id.blank_view, "field 'blank_view'");
    target.rv_hot_topic = Utils.findRequiredViewAsType(source, R.id.rv_hot_topic, "field 'rv_hot_topic'", RecyclerView.class);
    target.rv_special_topic = Utils.findRequiredViewAsType(source, R.id.rv_special_topic, "field 'rv_special_topic'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mBanner'", ConvenientBanner.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.cl_container = Utils.findRequiredViewAsType(source, R.id.cl_container, "field 'cl_container'", CoordinatorLayout.class);
    Context context = source.getContext();
    // titles1 comes from resources rather than the view tree, so only the source view's context is
    // needed.
    target.titles1 = context.getResources().getStringArray(R.array.if_find_tab1);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are released here, and titles1 stays assigned.
    target.blank_view = null;
    target.rv_hot_topic = null;
    target.rv_special_topic = null;
    target.mBanner = null;
    target.tab1 = null;
    target.vp = null;
    target.appBarLayout = null;
    target.cl_container = null;
  }
}
